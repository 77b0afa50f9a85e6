package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

/**
 * How a node is put in service mode while it is worked on.
 */
public enum ServiceModeType {
    PROTECTED;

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
