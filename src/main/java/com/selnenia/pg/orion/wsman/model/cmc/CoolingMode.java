/*
 * JAXB-mapped enum for a cooling mode, where each constant carries the exact XML text it is read
 * from and written as.
 */
package com.selnenia.pg.orion.wsman.model.cmc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CoolingMode")
@XmlEnum
public enum CoolingMode {

    @XmlEnumValue("Enabled")
    ENABLED("Enabled"), @XmlEnumValue("Disabled")
    DISABLED("Disabled");
    private final String value;

    CoolingMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "enabled" or null throws IllegalArgumentException.
     */
    public static CoolingMode fromValue(String v) {
        for (CoolingMode c: CoolingMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
