/*
 * Enumerates network types, mapping each constant to a display string whose form differs from the
 * constant name.
 */
package com.selnenia.asm.server.client.policy;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Network Type enumeration. XML style data type
 */
@ApiModel(value = "Network Type", description = "Network Type Enumeration")
public enum NetworkType {

    SAN_I_SCSI("SAN(iSCSI)"),
    SAN_F_CO_E("SAN(FCoE)"),
    LAN_PUBLIC("LAN(PUBLIC)"),
    LAN_PRIVATE("LAN(PRIVATE)"),
    MANAGEMENT_HYPERVISOR("MANAGEMENT(HYPERVISOR)");
    private final String value;

    NetworkType(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    /**
     * Matches the display string only: "SAN(iSCSI)" returns SAN_I_SCSI, but the constant name
     * "SAN_I_SCSI" throws IllegalArgumentException.
     */
    public static NetworkType fromValue(String v) {
        for (NetworkType c: NetworkType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
