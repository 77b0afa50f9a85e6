package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.SoftwareIdentity;

/**
 * Enumerates DCIM_SoftwareIdentity as firmware inventory entries: each installed or available
 * component with its version and the identifiers that match it to update packages.
 */
public class EnumerateFirmwareInventoryCmd extends AbstractEnumerateCmd<SoftwareIdentity> {

    public static final String CLASS_NAME = EnumerateSoftwareIdentityCmd.CLASS_NAME;

    /** Status of a component that is installed, as opposed to one only available for install. */
    public static final String STATUS_INSTALLED = "Installed";

    public EnumerateFirmwareInventoryCmd() {
        super(CLASS_NAME, SoftwareIdentity.class);
    }
}
