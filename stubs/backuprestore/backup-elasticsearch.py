#!/usr/bin/env python3
"""Stand-in for the appliance's script that snapshots the search engine's indices into the backup
staging directory, which BackupApplianceCallable runs through sudo (setting
asm.backup.elasticsearch.command of 004's application.properties). This machine runs no search
engine; its index data is the directory $ELASTICSEARCH_DATA_DIR (default: data/elasticsearch of
the working directory, made when missing), copied to elasticsearch/ of $BACKUP_STAGING_DIR
(default: data/backup, the setting asm.backup.staging.dir). Exit codes: 0 done, 1 failure."""
import os
import shutil
import sys

staging = os.environ.get("BACKUP_STAGING_DIR", "data/backup")
source = os.environ.get("ELASTICSEARCH_DATA_DIR", "data/elasticsearch")
try:
    os.makedirs(source, exist_ok=True)
    target = os.path.join(staging, "elasticsearch")
    shutil.rmtree(target, ignore_errors=True)
    shutil.copytree(source, target)
except OSError as e:
    print("snapshot failed: %s" % e)
    sys.exit(1)
print("copied %s to %s" % (source, target))
