#!/usr/bin/env bash
# Stand-in for the appliance's script that copies the configuration-management server's code and
# data into the backup staging directory, which BackupApplianceCallable runs through sudo (setting
# asm.backup.puppet.command of 004's application.properties). The configuration-management data of
# this machine is the directory $PUPPET_DIR (default: data/puppet of the working directory, made
# when missing); it is archived as puppet.tar in $BACKUP_STAGING_DIR (default: data/backup, the
# setting asm.backup.staging.dir). Exit codes: 0 done, 1 failure.
set -uo pipefail

staging=${BACKUP_STAGING_DIR:-data/backup}
puppet=${PUPPET_DIR:-data/puppet}
mkdir -p "$staging" "$puppet" || exit 1
tar -cf "$staging/puppet.tar" -C "$puppet" . || exit 1
echo "archived $puppet in $staging/puppet.tar"
