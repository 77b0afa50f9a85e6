package com.selnenia.pg.asm.catalogmgr.db.entity;

/**
 * The operating system a firmware bundle's packages are built for. The servers' management
 * controllers install the 64-bit Windows packages.
 */
public enum OScode {
    WIN64
}
