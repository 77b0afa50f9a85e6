/*
 * Ties the DCIM_ControllerView class name to the ControllerView model; request building and result
 * mapping come unchanged from the enumeration base.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.idrac.ControllerView;

/**
 * Enumerates DCIM_ControllerView: the storage controllers.
 */
public class EnumerateControllerViewCmd extends AbstractEnumerateCmd<ControllerView> {

    public static final String CLASS_NAME = "DCIM_ControllerView";

    public EnumerateControllerViewCmd() {
        super(CLASS_NAME, ControllerView.class);
    }
}
