package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcview.DCIMFCViewType;

/**
 * Enumerates DCIM_FCView: the Fibre Channel ports; a server without FC adapters has none.
 */
public class EnumerateFCView extends AbstractEnumerateCmd<DCIMFCViewType> {

    public static final String CLASS_NAME = "DCIM_FCView";

    public EnumerateFCView() {
        super(CLASS_NAME, DCIMFCViewType.class);
    }
}
