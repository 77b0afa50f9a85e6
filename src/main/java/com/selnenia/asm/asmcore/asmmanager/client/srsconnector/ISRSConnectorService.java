package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.SnmpAlertResponse;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.UpdateSnmpAlerts;

/**
 * The alert connector service behind the srsconnector endpoints: registration of the appliance
 * with the remote-support gateway or phone-home server, suspension of alerting, device alerting
 * set-up, the SNMP alerts the connector received, and its e-mail settings.
 */
public interface ISRSConnectorService {

    /**
     * @return the connector's settings, with the registration state and status
     */
    SRSConnectorSettings getConfiguration();

    /**
     * Registers the appliance with the settings' connection type.
     *
     * @param setting the connector settings
     * @return the connector's answer
     */
    String saveConfiguration(SRSConnectorSettings setting);

    /**
     * Suspends alerting for a duration, or resumes it.
     *
     * @param duration the duration, or "Enabled" to resume
     * @return the connector's answer
     */
    String suspend(String duration);

    /**
     * @return the connector's answer to the deregistration
     */
    String deregister();

    /**
     * Starts the job that configures the servers to send SNMP alerts and to allow IPMI.
     */
    void enableSnmpAndIpmi();

    /**
     * @return the connector's answer to the start of its timer
     */
    String startTimerService();

    /**
     * Starts the job that has the servers send test alerts.
     *
     * @param setting the servers to test
     */
    void generateTestAlerts(SRSConnectorTestAlerts setting);

    /**
     * @return the SNMP alerts the connector received, with the host of each alerting server
     */
    SnmpAlertResponse getAllSnmpAlerts();

    /**
     * Marks SNMP alerts as sent or not sent to the remote-support gateway.
     *
     * @param setting the alerts and the mark
     */
    void updateSnmpAlerts(UpdateSnmpAlerts setting);

    /**
     * Tests the connection to a mail server.
     *
     * @param setting the mail server settings
     */
    void testConnection(VxRackFlexAlertEmailServerConfig setting);

    /**
     * Sends a test e-mail through a mail server.
     *
     * @param setting the mail server settings and the recipients
     */
    void sendTestEmail(VxRackFlexAlertEmailServerConfig setting);

    /**
     * @param ip the address of a storage gateway
     * @return the gateway's software id, "Unknown" when the connector has none, null for no address
     */
    String getPowerflexGatewaySWID(String ip);
}
