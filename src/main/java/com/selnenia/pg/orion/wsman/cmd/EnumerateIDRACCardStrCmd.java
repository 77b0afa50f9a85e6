package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.IDRACCardStringView;

/**
 * Enumerates DCIM_iDRACCardString: the string attributes of the management card (its network settings, name, MAC address).
 */
public class EnumerateIDRACCardStrCmd extends AbstractEnumerateCmd<IDRACCardStringView> {

    public static final String CLASS_NAME = "DCIM_iDRACCardString";

    public EnumerateIDRACCardStrCmd() {
        super(CLASS_NAME, IDRACCardStringView.class);
    }
}
