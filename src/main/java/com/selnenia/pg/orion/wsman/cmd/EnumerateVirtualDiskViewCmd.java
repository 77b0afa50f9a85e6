/*
 * Names the DCIM_VirtualDiskView class and its VirtualDiskView model for the generic enumeration
 * base; no request or result step is overridden here.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.VirtualDiskView;

/**
 * Enumerates DCIM_VirtualDiskView: the virtual disks (RAID volumes).
 */
public class EnumerateVirtualDiskViewCmd extends AbstractEnumerateCmd<VirtualDiskView> {

    public static final String CLASS_NAME = "DCIM_VirtualDiskView";

    public EnumerateVirtualDiskViewCmd() {
        super(CLASS_NAME, VirtualDiskView.class);
    }
}
