package com.selnenia.pg.asm.updatepackagemgr.db.entity;

/**
 * How the staging of an update package ended: SUCCESS when every component's package was
 * copied to this machine and checked; a package never staged has none.
 */
public enum StagingStatus {
    SUCCESS,
    FAILED
}
