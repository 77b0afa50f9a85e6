package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.DCIMSoftwareIdentityType;

/**
 * Enumerates DCIM_SoftwareIdentity: the installed and available firmware and software components.
 */
public class EnumerateSoftwareIdentityCmd extends AbstractEnumerateCmd<DCIMSoftwareIdentityType> {

    public static final String CLASS_NAME = "DCIM_SoftwareIdentity";

    public EnumerateSoftwareIdentityCmd() {
        super(CLASS_NAME, DCIMSoftwareIdentityType.class);
    }
}
