package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

/**
 * Whether a device's firmware and software comply with what its service asks; the value is what
 * the inventory stores.
 */
public enum CompliantState {
    /** Every component has the version its firmware repository asks for. */
    COMPLIANT("compliant"),
    /** At least one component has another version than its firmware repository asks for. */
    UPDATE_REQUIRED("update_required"),
    /** The components of the device are not known, so neither is its compliance. */
    UNKNOWN("unknown");

    private final String value;

    CompliantState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * @param value a stored value, or null
     * @return the state with that value, UNKNOWN when none has it
     */
    public static CompliantState fromValue(String value) {
        for (CompliantState state : values()) {
            if (state.value.equalsIgnoreCase(value)) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
