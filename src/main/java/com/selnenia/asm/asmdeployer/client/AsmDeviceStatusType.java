package com.selnenia.asm.asmdeployer.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How far the deployer has come in gathering the facts of a device: waiting, gathering, done, or
 * failed.
 */
@XmlType(name = "AsmDeviceStatusType")
@XmlEnum
public enum AsmDeviceStatusType {
    PENDING,
    IN_PROGRESS,
    SUCCESS,
    FAILED;

    /**
     * A terminal status does not change any more without a new request for the device.
     *
     * @return true for SUCCESS and FAILED
     */
    public boolean isTerminalStatus() {
        return this == SUCCESS || this == FAILED;
    }
}
