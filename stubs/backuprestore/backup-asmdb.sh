#!/usr/bin/env bash
# Stand-in for the appliance's script that dumps the manager's database and packs the backup,
# which BackupApplianceCallable runs through sudo as the last step of a backup, with the name of
# the tar file to make in $TAR_FILE_NAME (setting asm.backup.asmdb.command of 004's
# application.properties). It dumps the database $BACKUP_DATABASE (default: asm_manager) with
# pg_dump (custom format, <database>.dump; server $PGHOST:$PGPORT, user $PGUSER, password
# $PGPASSWORD, by default localhost:5432, orion, orion) into $BACKUP_STAGING_DIR (default:
# data/backup, the setting asm.backup.staging.dir), packs the dump with the encrypted
# configuration-management archive and the index snapshot into $TAR_FILE_NAME, compresses it to
# $TAR_FILE_NAME.gz and writes its SHA-256 sum to $TAR_FILE_NAME.gz.sum (sha256sum format).
# Exit codes: 0 done, 1 failure.
set -uo pipefail

staging=${BACKUP_STAGING_DIR:-data/backup}
database=${BACKUP_DATABASE:-asm_manager}
if [ -z "${TAR_FILE_NAME-}" ] || [[ "$TAR_FILE_NAME" == */* ]]; then
    echo "no tar file name"
    exit 1
fi
export PGPASSWORD=${PGPASSWORD:-orion}
pg_dump -Fc -h "${PGHOST:-localhost}" -p "${PGPORT:-5432}" -U "${PGUSER:-orion}" -d "$database" \
    -f "$staging/$database.dump" || exit 1
parts=("$database.dump")
for part in puppet.tar.enc elasticsearch; do
    if [ -e "$staging/$part" ]; then
        parts+=("$part")
    fi
done
tar -cf "$staging/$TAR_FILE_NAME" -C "$staging" "${parts[@]}" || exit 1
gzip -f "$staging/$TAR_FILE_NAME" || exit 1
(cd "$staging" && sha256sum "$TAR_FILE_NAME.gz" > "$TAR_FILE_NAME.gz.sum") || exit 1
echo "wrote $staging/$TAR_FILE_NAME.gz with ${parts[*]}"
