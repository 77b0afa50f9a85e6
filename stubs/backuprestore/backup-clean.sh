#!/usr/bin/env bash
# Stand-in for the appliance's script that removes the temporary files of a backup from the
# backup staging directory, which BackupApplianceCallable runs through sudo before and after each
# backup (setting asm.backup.clean.command of 004's application.properties). It empties the
# staging directory $BACKUP_STAGING_DIR (default: data/backup of the working directory, the
# setting asm.backup.staging.dir), creating it when missing. Exit codes: 0 done, 1 failure.
set -uo pipefail

staging=${BACKUP_STAGING_DIR:-data/backup}
if [ -z "$staging" ] || [ "$staging" = "/" ]; then
    echo "no staging directory"
    exit 1
fi
mkdir -p "$staging" || exit 1
find "$staging" -mindepth 1 -maxdepth 1 -exec rm -rf {} + || exit 1
echo "cleaned $staging"
