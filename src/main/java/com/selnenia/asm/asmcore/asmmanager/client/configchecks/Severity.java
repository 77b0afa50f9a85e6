package com.selnenia.asm.asmcore.asmmanager.client.configchecks;

/**
 * How serious the finding of a configuration check is, the most serious first (so the natural
 * order of the constants sorts results from the most to the least serious).
 */
public enum Severity {
    /** The device is failed or cannot be told apart from another one; it needs attention now. */
    CRITICAL("Critical"),
    /** The device works but is not configured as it should be. */
    WARNING("Warning"),
    /** Nothing to fix: the check passed or only reports a state. */
    INFO("Info");

    private final String label;

    Severity(String label) {
        this.label = label;
    }

    /**
     * @return the name of the severity as shown to a person
     */
    public String getLabel() {
        return label;
    }
}
