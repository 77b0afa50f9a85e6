package com.selnenia.pg.asm.updatepackagemgr.db.entity;

/**
 * Which bundle of the catalog an update package takes its packages from, for each server model:
 * the newest one or the one before it.
 */
public enum BundleStagingType {
    LATEST,
    LATEST_BUT_ONE
}
