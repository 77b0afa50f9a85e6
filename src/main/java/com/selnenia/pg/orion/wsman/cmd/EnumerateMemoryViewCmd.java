/*
 * Pairs the DCIM_MemoryView class name with the MemoryView model; everything else comes from the
 * generic enumeration base unchanged.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.MemoryView;

/**
 * Enumerates DCIM_MemoryView: the memory modules.
 */
public class EnumerateMemoryViewCmd extends AbstractEnumerateCmd<MemoryView> {

    public static final String CLASS_NAME = "DCIM_MemoryView";

    public EnumerateMemoryViewCmd() {
        super(CLASS_NAME, MemoryView.class);
    }
}
