/*
 * Supplies only the DCIM_EnclosureView class name and the EnclosureView model type; all request
 * and result handling is inherited from the base.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.EnclosureView;

/**
 * Enumerates DCIM_EnclosureView: the storage enclosures (backplanes).
 */
public class EnumerateEnclosureViewcmd extends AbstractEnumerateCmd<EnclosureView> {

    public static final String CLASS_NAME = "DCIM_EnclosureView";

    public EnumerateEnclosureViewcmd() {
        super(CLASS_NAME, EnclosureView.class);
    }
}
