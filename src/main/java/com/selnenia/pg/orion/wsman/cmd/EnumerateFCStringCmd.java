package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcstring.DCIMFCStringType;

/**
 * Enumerates DCIM_FCString: the string attributes of the Fibre Channel ports (WWPN, WWN, boot targets).
 */
public class EnumerateFCStringCmd extends AbstractEnumerateCmd<DCIMFCStringType> {

    public static final String CLASS_NAME = "DCIM_FCString";

    public EnumerateFCStringCmd() {
        super(CLASS_NAME, DCIMFCStringType.class);
    }
}
