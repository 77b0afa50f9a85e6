package com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding;

/**
 * The SNMP trap configuration of the appliance's trap daemon, kept in its configuration file.
 */
public interface ISnmpTrapForwardingService {

    /**
     * @return the communities, users and forwarding destinations of the configuration file
     */
    SnmpTrapForwardingParams getSnmpTrapConfigurations();

    /**
     * Writes the communities, users and forwarding destinations into the configuration file, in
     * place of those it held, and restarts the trap daemon. A user given without passwords keeps
     * those it had.
     */
    void setSnmpTrapConfigurations(SnmpTrapForwardingParams params);
}
