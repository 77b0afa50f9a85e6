/*
 * Supplies the DCIM_PhysicalDiskView class name and the PhysicalDiskView model; request and result
 * handling are inherited unchanged from the enumeration base.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.PhysicalDiskView;

/**
 * Enumerates DCIM_PhysicalDiskView: the physical disks.
 */
public class EnumeratePhysicalDiskView extends AbstractEnumerateCmd<PhysicalDiskView> {

    public static final String CLASS_NAME = "DCIM_PhysicalDiskView";

    public EnumeratePhysicalDiskView() {
        super(CLASS_NAME, PhysicalDiskView.class);
    }
}
