/*
 * Names the enumerated CIM class and its CPUView model; everything else is inherited from the
 * generic enumeration base.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.CPUView;

/**
 * Enumerates DCIM_CPUView: the processors.
 */
public class EnumerateCPUViewCmd extends AbstractEnumerateCmd<CPUView> {

    public static final String CLASS_NAME = "DCIM_CPUView";

    public EnumerateCPUViewCmd() {
        super(CLASS_NAME, CPUView.class);
    }
}
