#!/usr/bin/env bash
# Prepares the local PostgreSQL 15 for the program: installs it (Debian package) when it is
# missing, starts its cluster, and creates what no part of the program creates itself: the role
# that the settings name (allowed to create databases, as DatabaseImpl creates the ones it manages)
# and the encryptionmgr database of the credential and encryption store.
# With --fresh (as CI runs it) it first drops every database of that role, so that the program
# creates its databases anew from its current schema scripts.
set -euo pipefail

ROLE=orion
PASSWORD=orion
DATABASES="encryptionmgr"

if [ ! -x /usr/lib/postgresql/15/bin/postgres ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql-15
fi
if ! pg_lsclusters -h | grep -q '^15 \+main '; then
    pg_createcluster 15 main
fi
if ! pg_lsclusters -h | grep -q '^15 \+main .* online '; then
    pg_ctlcluster 15 main start
fi

psql_admin() {
    su postgres -c "psql -v ON_ERROR_STOP=1 -qtA $*"
}
for i in $(seq 1 30); do
    psql_admin "-c 'select 1'" >/dev/null 2>&1 && break
    sleep 1
done

if [ "${1:-}" = "--fresh" ]; then
    for db in $(psql_admin "-c \"select datname from pg_database d join pg_roles r on d.datdba = r.oid where r.rolname = '$ROLE'\""); do
        psql_admin "-c 'drop database if exists $db with (force)'"
    done
fi
if [ "$(psql_admin "-c \"select 1 from pg_roles where rolname = '$ROLE'\"")" != "1" ]; then
    psql_admin "-c \"create role $ROLE login createdb password '$PASSWORD'\""
fi
for db in $DATABASES; do
    if [ "$(psql_admin "-c \"select 1 from pg_database where datname = '$db'\"")" != "1" ]; then
        psql_admin "-c \"create database $db owner $ROLE\""
    fi
done
echo "PostgreSQL 15 is up on localhost:5432 with role $ROLE and database(s) $DATABASES"
