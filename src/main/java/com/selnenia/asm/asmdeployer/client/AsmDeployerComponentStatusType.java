package com.selnenia.asm.asmdeployer.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The status of one component of a deployment as the deployer reports it: waiting, being worked
 * on, done, failed, or cancelled before it was done.
 */
@XmlType(name = "AsmDeployerComponentStatusType")
@XmlEnum
public enum AsmDeployerComponentStatusType {
    PENDING,
    IN_PROGRESS,
    COMPLETE,
    ERROR,
    CANCELLED
}
