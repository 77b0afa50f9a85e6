/*
 * Gives the enumeration base the DCIM_NICView class name and the generated DCIMNICViewType model;
 * no request or result step is overridden here.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicview.DCIMNICViewType;

/**
 * Enumerates DCIM_NICView: the network ports and partitions.
 */
public class EnumerateNICView extends AbstractEnumerateCmd<DCIMNICViewType> {

    public static final String CLASS_NAME = "DCIM_NICView";

    public EnumerateNICView() {
        super(CLASS_NAME, DCIMNICViewType.class);
    }
}
