/*
 * Hands the DCIM_PCIeSSDBackPlaneView class name and the PCIeSSDBackPlaneView model to the generic
 * enumeration base, which does all the work; nothing is overridden.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.idrac.PCIeSSDBackPlaneView;

/**
 * Enumerates DCIM_PCIeSSDBackPlaneView: the PCIe SSD backplanes.
 */
public class EnumeratePCIeSSDBackPlaneViewCmd extends AbstractEnumerateCmd<PCIeSSDBackPlaneView> {

    public static final String CLASS_NAME = "DCIM_PCIeSSDBackPlaneView";

    public EnumeratePCIeSSDBackPlaneViewCmd() {
        super(CLASS_NAME, PCIeSSDBackPlaneView.class);
    }
}
