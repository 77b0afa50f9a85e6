package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicenumeration.DCIMNICEnumerationType;

/**
 * Enumerates DCIM_NICEnumeration: the enumerated attributes of the network ports (boot protocol, ...).
 */
public class EnumerateNICEnumerationCmd extends AbstractEnumerateCmd<DCIMNICEnumerationType> {

    public static final String CLASS_NAME = "DCIM_NICEnumeration";

    public EnumerateNICEnumerationCmd() {
        super(CLASS_NAME, DCIMNICEnumerationType.class);
    }
}
