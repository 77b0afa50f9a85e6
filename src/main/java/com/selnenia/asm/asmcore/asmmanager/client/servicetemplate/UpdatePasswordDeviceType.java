package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

/**
 * The kinds of device whose passwords an update-password service template changes, each with
 * the label reported back to the caller.
 */
public enum UpdatePasswordDeviceType {
    FLEXOS("flexos"),
    SERVER("server"),
    OS("os"),
    SVM("svm");

    private final String label;

    UpdatePasswordDeviceType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
