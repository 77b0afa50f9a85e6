package com.selnenia.asm.asmcore.asmmanager.client.firmware;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How far the download of a firmware repository's files has come.
 */
@XmlType(name = "RepositoryStatus")
@XmlEnum
public enum RepositoryStatus {
    PENDING,
    COPYING,
    AVAILABLE,
    ERROR,
    NEEDS_APPROVAL
}
