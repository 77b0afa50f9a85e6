package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

/**
 * The states of a server configuration (SNMP and IPMI set-up, test alerts) that the alert
 * connector records in a status row while it works.
 */
public enum ConfigureServerSnmpAndIpmiResponseType {
    IN_PROGRESS,
    SUCCESSFUL,
    FAILED
}
