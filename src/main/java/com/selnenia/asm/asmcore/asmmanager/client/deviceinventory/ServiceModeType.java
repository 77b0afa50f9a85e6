package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

/**
 * How a node is put in service mode while it is worked on.
 */
public enum ServiceModeType {
    /** The node's data stays protected while it is out: its storage is kept in place. */
    PROTECTED,
    /** The node's virtual machines and data are moved to the other nodes first. */
    EVACUATE;

    /**
     * @param value a mode's name, in any case, or null
     * @return the mode of that name, or null when the value names none
     */
    public static ServiceModeType fromString(String value) {
        for (ServiceModeType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
