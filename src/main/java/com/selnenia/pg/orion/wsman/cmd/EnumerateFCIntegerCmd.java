package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcinteger.DCIMFCIntegerType;

/**
 * Enumerates DCIM_FCInteger: the integer attributes of the Fibre Channel ports (boot LUN, ...).
 */
public class EnumerateFCIntegerCmd extends AbstractEnumerateCmd<DCIMFCIntegerType> {

    public static final String CLASS_NAME = "DCIM_FCInteger";

    public EnumerateFCIntegerCmd() {
        super(CLASS_NAME, DCIMFCIntegerType.class);
    }
}
