package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.BIOSAttribute;

/**
 * Enumerates DCIM_BIOSEnumeration: the BIOS attributes that take one of a set of values; list values are kept JSON-encoded.
 */
public class EnumerateBIOSAttributeCmd extends AbstractEnumerateCmd<BIOSAttribute> {

    public static final String CLASS_NAME = "DCIM_BIOSEnumeration";

    public EnumerateBIOSAttributeCmd() {
        super(CLASS_NAME, BIOSAttribute.class);
    }
}
