package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicstring.DCIMNICStringType;

/**
 * Enumerates DCIM_NICString: the string attributes of the network ports (MAC addresses, WWNs, iSCSI names).
 */
public class EnumerateNICStringCmd extends AbstractEnumerateCmd<DCIMNICStringType> {

    public static final String CLASS_NAME = "DCIM_NICString";

    public EnumerateNICStringCmd() {
        super(CLASS_NAME, DCIMNICStringType.class);
    }
}
