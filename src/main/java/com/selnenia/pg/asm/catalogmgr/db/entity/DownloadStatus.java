package com.selnenia.pg.asm.catalogmgr.db.entity;

/**
 * How the last download of a catalog ended; a catalog never downloaded has none.
 */
public enum DownloadStatus {
    SUCCESSFUL,
    FAILED
}
