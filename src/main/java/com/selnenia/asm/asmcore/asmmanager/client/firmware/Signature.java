package com.selnenia.asm.asmcore.asmmanager.client.firmware;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether the catalog of a firmware repository came with a valid signature.
 */
@XmlType(name = "Signature")
@XmlEnum
public enum Signature {
    Signed,
    Unsigned;

    public String getValue() {
        return name();
    }
}
