#!/usr/bin/env bash
# Stand-in for the appliance's restore of a backup that RestoreApplianceJob downloaded into the
# backup staging directory and checked against its sum (setting asm.backup.restore.command of
# 004's application.properties). The backup is the tar file $TAR_FILE_NAME, relative to
# $BACKUP_STAGING_DIR (default: data/backup, the setting asm.backup.staging.dir); its encryption
# password is in $PASSWORD. It unpacks the backup next to the tar file, decrypts the
# configuration-management archive with the password and puts it back into $PUPPET_DIR (default:
# data/puppet), puts the index snapshot back into $ELASTICSEARCH_DATA_DIR (default:
# data/elasticsearch), and restores each database dump <database>.dump into the database of its
# name with pg_restore --clean (server $PGHOST:$PGPORT, user $PGUSER, password $PGPASSWORD, by
# default localhost:5432, orion, orion): a backup of asm_manager replaces the manager's data.
# Exit codes: 0 restored, 1 bad backup or failure, 2 wrong encryption password.
set -uo pipefail

staging=${BACKUP_STAGING_DIR:-data/backup}
puppet=${PUPPET_DIR:-data/puppet}
search=${ELASTICSEARCH_DATA_DIR:-data/elasticsearch}
if [ -z "${TAR_FILE_NAME-}" ] || [ ! -f "$staging/$TAR_FILE_NAME" ] || [ -z "${PASSWORD-}" ]; then
    echo "no backup or no encryption password"
    exit 1
fi
unpacked="$(dirname "$staging/$TAR_FILE_NAME")/unpacked"
rm -rf "$unpacked" && mkdir -p "$unpacked" || exit 1
tar -xf "$staging/$TAR_FILE_NAME" -C "$unpacked" || { echo "the backup cannot be unpacked"; exit 1; }
if [ -f "$unpacked/puppet.tar.enc" ]; then
    if ! openssl enc -d -aes-256-cbc -pbkdf2 -pass env:PASSWORD -in "$unpacked/puppet.tar.enc" \
            -out "$unpacked/puppet.tar" 2>/dev/null || ! tar -tf "$unpacked/puppet.tar" > /dev/null 2>&1; then
        echo "the encryption password does not open the backup"
        exit 2
    fi
fi
shopt -s nullglob
dumps=("$unpacked"/*.dump)
if [ ${#dumps[@]} -eq 0 ]; then
    echo "the backup holds no database dump"
    exit 1
fi
for dump in "${dumps[@]}"; do
    pg_restore --list "$dump" > /dev/null || { echo "$(basename "$dump") is no database dump"; exit 1; }
done
if [ -f "$unpacked/puppet.tar" ]; then
    mkdir -p "$puppet" && find "$puppet" -mindepth 1 -maxdepth 1 -exec rm -rf {} + \
        && tar -xf "$unpacked/puppet.tar" -C "$puppet" || exit 1
fi
if [ -d "$unpacked/elasticsearch" ]; then
    mkdir -p "$search" && find "$search" -mindepth 1 -maxdepth 1 -exec rm -rf {} + \
        && cp -a "$unpacked/elasticsearch/." "$search/" || exit 1
fi
export PGPASSWORD=${PGPASSWORD:-orion}
for dump in "${dumps[@]}"; do
    database=$(basename "$dump" .dump)
    pg_restore --clean --if-exists --no-owner -h "${PGHOST:-localhost}" -p "${PGPORT:-5432}" \
        -U "${PGUSER:-orion}" -d "$database" "$dump" || { echo "$database could not be restored"; exit 1; }
    echo "restored $database"
done
