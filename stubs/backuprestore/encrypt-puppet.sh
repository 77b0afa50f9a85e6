#!/usr/bin/env bash
# Stand-in for the appliance's script that encrypts the configuration-management backup in the
# staging directory with the backup's encryption password, which BackupApplianceCallable runs
# through sudo with the password in $PASSWORD (setting asm.backup.puppet.encrypt.command of 004's
# application.properties). It encrypts puppet.tar of $BACKUP_STAGING_DIR (default: data/backup,
# the setting asm.backup.staging.dir) into puppet.tar.enc (AES-256-CBC, key derived from the
# password with PBKDF2, by openssl) and removes the plain archive. Exit codes: 0 done, 1 failure.
set -uo pipefail

staging=${BACKUP_STAGING_DIR:-data/backup}
if [ -z "${PASSWORD-}" ]; then
    echo "no encryption password"
    exit 1
fi
if [ ! -f "$staging/puppet.tar" ]; then
    echo "no $staging/puppet.tar to encrypt"
    exit 1
fi
openssl enc -aes-256-cbc -pbkdf2 -salt -pass env:PASSWORD -in "$staging/puppet.tar" \
    -out "$staging/puppet.tar.enc" || exit 1
rm -f "$staging/puppet.tar"
echo "encrypted $staging/puppet.tar.enc"
