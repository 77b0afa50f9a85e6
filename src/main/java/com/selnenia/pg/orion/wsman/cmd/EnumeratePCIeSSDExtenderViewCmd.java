/*
 * Hands the DCIM_PCIeSSDExtenderView class name and the PCIeSSDExtenderView model to the generic
 * enumeration base, which does all the work; nothing is overridden.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.idrac.PCIeSSDExtenderView;

/**
 * Enumerates DCIM_PCIeSSDExtenderView: the PCIe SSD extender cards.
 */
public class EnumeratePCIeSSDExtenderViewCmd extends AbstractEnumerateCmd<PCIeSSDExtenderView> {

    public static final String CLASS_NAME = "DCIM_PCIeSSDExtenderView";

    public EnumeratePCIeSSDExtenderViewCmd() {
        super(CLASS_NAME, PCIeSSDExtenderView.class);
    }
}
