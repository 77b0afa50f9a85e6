/*
 * Names the kinds of network identity a logical interface can carry; each constant's string form
 * equals its own name.
 */
package com.selnenia.pg.asm.server.app.db.entity;

public enum IdentityType {

    UNKNOWN ("UNKNOWN"),
    WWPN ("WWPN"),
    WWNN ("WWNN"),
    ISCSI_MAC ("ISCSI_MAC"),
    FIPS_MAC("FIPS_MAC"),
    LAN_MAC ("LAN_MAC"),
    IQN_INITIATOR ("IQN_INITIATOR"),
    IP_INITIATOR ("IP_INITIATOR"),
    BOOTLUN ("BOOTLUN"),
    IQN_TARGET ("IQN_TARGET"),
    IP_TARGET ("IP_TARGET"),
    WWPN_TARGET ("WWPN_TARGET");

    private final String value;

    IdentityType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the input against each constant's string with a case-sensitive search. An unmatched
     * or null input throws IllegalArgumentException with the input as its message, so "wwpn"
     * fails.
     */
    public static IdentityType fromValue(String v) {
        for (IdentityType c: IdentityType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
