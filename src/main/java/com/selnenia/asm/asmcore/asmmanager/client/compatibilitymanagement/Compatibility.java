package com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How compatible a change of compliance file is with the compliance file in use.
 */
@XmlType(name = "Compatibility")
@XmlEnum
public enum Compatibility {
    RECOMMENDED("Recommended"),
    SUPPORTED("Supported"),
    NOT_ALLOWED("Not Allowed");

    private final String label;

    Compatibility(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
