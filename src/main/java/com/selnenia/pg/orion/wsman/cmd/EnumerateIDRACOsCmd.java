package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.IDRACCardStringView;

/**
 * Enumerates DCIM_SystemString: the string attributes of the host system, among them the OS name and host name the OS reported.
 */
public class EnumerateIDRACOsCmd extends AbstractEnumerateCmd<IDRACCardStringView> {

    public static final String CLASS_NAME = "DCIM_SystemString";

    public EnumerateIDRACOsCmd() {
        super(CLASS_NAME, IDRACCardStringView.class);
    }
}
