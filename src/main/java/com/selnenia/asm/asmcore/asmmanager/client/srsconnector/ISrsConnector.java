/*
 * Declares the JAX-RS contract of the alert connector service, relative to its base URL. Every
 * answer is a JSON envelope whose code field carries the connector's status (200, 201, 400, 401,
 * 404, 500, 503, ...); the HTTP status is a success whenever the connector handled the request, so
 * an HTTP error means the connector or the path is not there. Bodies are JSON; the maps are the
 * connector's plain key/value requests.
 */
package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.SnmpAlertResponse;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.UpdateSnmpAlertResponse;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.UpdateSnmpAlerts;

import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

public interface ISrsConnector {

    /** The connector's settings: registration, alert channels and suspension. */
    @GET
    @Path("/settings")
    @Produces("application/json")
    SRSConnectorReadSettingsResponse getSRSConnectorSettings();

    /** The status of the registered appliance; code 404 when nothing is registered. */
    @GET
    @Path("/status")
    @Produces("application/json")
    SRSConnectorStatusResponse getSRSConnectorStatus();

    /** Registers the appliance with a remote-support gateway; code 201 when registered. */
    @POST
    @Path("/register")
    @Consumes("application/json")
    @Produces("application/json")
    SRSConnectorResponse saveConfiguration(SRSConnectorSettings srsConnectorSettings);

    /** Registers the appliance with a phone-home server; code 201 when registered. */
    @POST
    @Path("/phonehome/register")
    @Consumes("application/json")
    @Produces("application/json")
    SRSConnectorResponse phoneHomeSaveConfiguration(SRSConnectorSettings srsConnectorSettings);

    /** Turns cloud telemetry on or off: {"cloudiq_flag": "true"|"false"}. */
    @POST
    @Path("/cloudiq")
    @Consumes("application/json")
    @Produces("application/json")
    SRSConnectorResponse saveCloudIqConfiguration(Map<String, String> cloudIqEnable);

    /** Deregisters the appliance. */
    @POST
    @Path("/deregister")
    @Produces("application/json")
    SRSConnectorResponse deRegister();

    /** Suspends alerting for a number of hours, or resumes it: {"suspend": "N"|"R"}. */
    @POST
    @Path("/suspend")
    @Consumes("application/json")
    @Produces("application/json")
    SRSConnectorResponse suspend(Map<String, String> suspend);

    /** Starts the timer that resumes alerting when the suspension ends. */
    @POST
    @Path("/timer/start")
    @Produces("application/json")
    SRSConnectorResponse startTimerService();

    /** The SNMP alerts the connector received. */
    @GET
    @Path("/snmpalerts")
    @Produces("application/json")
    SnmpAlertResponse getAllSnmpAlerts();

    /** Marks SNMP alerts as sent or not sent to the remote support. */
    @PUT
    @Path("/snmpalerts")
    @Consumes("application/json")
    @Produces("application/json")
    UpdateSnmpAlertResponse updateSnmpAlerts(UpdateSnmpAlerts updateSnmpAlerts);

    /** Tests the connection to a mail server. */
    @POST
    @Path("/email/testconnection")
    @Consumes("application/json")
    @Produces("application/json")
    SRSConnectorResponse testConnection(VxRackFlexAlertEmailServerConfig config);

    /** Sends a test e-mail through a mail server. */
    @POST
    @Path("/email/test")
    @Consumes("application/json")
    @Produces("application/json")
    SRSConnectorResponse sendTestEmail(VxRackFlexAlertEmailServerConfig config);

    /** The software id of a storage gateway: {"ip_address": "..."}; data "None" when unknown. */
    @POST
    @Path("/gateway/swid")
    @Consumes("application/json")
    @Produces("application/json")
    SRSConnectorResponse getPowerflexGatewaySWID(Map<String, String> request);

    /** Has servers send test alerts; the data is the id of the status row the connector keeps. */
    @POST
    @Path("/testalerts")
    @Consumes("application/json")
    @Produces("application/json")
    SRSConnectorResponse generateTestAlerts(SRSConnectorTestAlerts srsConnectorTestAlerts);

    /** Configures the servers for SNMP alerts and IPMI; the data is the id of the status row. */
    @POST
    @Path("/snmpandipmi")
    @Produces("application/json")
    SRSConnectorResponse enableSnmpAndIpmi();
}
