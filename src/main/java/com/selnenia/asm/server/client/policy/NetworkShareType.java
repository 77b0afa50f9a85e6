/*
 * Enumerates the NFS and CIFS network share types, each with the string it is written and read as.
 */
package com.selnenia.asm.server.client.policy;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Network Share Type enumeration. XML style data type
 */
@ApiModel(value = "Network Share Type", description = "Network Share Type Enumeration")
public enum NetworkShareType {
    NFS("NFS"),
    CIFS("CIFS");
    private final String value;

    NetworkShareType(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    /**
     * An exact, case-sensitive match on that string; "nfs" or null throws IllegalArgumentException
     * with the input as the message.
     */
    public static NetworkShareType fromValue(String v) {
        for (NetworkShareType c: NetworkShareType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
