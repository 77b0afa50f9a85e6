package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicinteger.DCIMNICIntegerType;

/**
 * Enumerates DCIM_NICInteger: the integer attributes of the network ports (boot LUNs, ...).
 */
public class EnumerateNICIntegerCmd extends AbstractEnumerateCmd<DCIMNICIntegerType> {

    public static final String CLASS_NAME = "DCIM_NICInteger";

    public EnumerateNICIntegerCmd() {
        super(CLASS_NAME, DCIMNICIntegerType.class);
    }
}
