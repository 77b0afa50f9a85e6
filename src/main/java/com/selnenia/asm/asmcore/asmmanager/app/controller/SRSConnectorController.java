/*
 * Serves REST endpoints for the SRS connector: reading and saving its settings, suspending,
 * deregistering, starting its timer, and working with SNMP alerts, test alerts and email settings.
 * Each handler fetches the service from the injected factory on every call and delegates in a
 * single step. Handlers returning a String allow text/plain besides JSON and XML. Void handlers
 * carry no @ResponseStatus, so a normal return gives 200 with an empty body. Settings changes,
 * suspend, deregister, enabling SNMP and IPMI and alert updates are annotated for the
 * Administrator role; the rest are annotated for ReadOnly.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.SRSConnectorServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.SnmpAlertResponse;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.UpdateSnmpAlerts;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorSettings;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorTestAlerts;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.VxRackFlexAlertEmailServerConfig;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SRSConnectorController {
    /**
     * Set once in the constructor from the injected factory, and read by every handler.
     */
    SRSConnectorServiceFactory service;

    public SRSConnectorController(SRSConnectorServiceFactory serviceFactory) {
        this.service = serviceFactory;
    }

    @GetMapping(value = {"srsconnector/settings"}, produces = {"application/json", "application/xml"})
    @RolesAllowed({"ReadOnly"})
    @Operation(description = "Retrieves the SRS Connector configuration", tags = {"SRS connection"})
    public ResponseEntity<SRSConnectorSettings> getConfiguration() {
        return new ResponseEntity(this.service.getService().getConfiguration(), HttpStatus.OK);
    }

    @RolesAllowed({"Administrator"})
    @RequestMapping(value = {"srsconnector/registersettings"}, method = {RequestMethod.POST}, consumes = {"application/json", "application/xml"}, produces = {"application/json", "application/xml", "text/plain"})
    @Operation(description = "Saves the SRS Connector configuration", tags = {"SRS connection"})
    public ResponseEntity<String> saveConfiguration(@Parameter(description = "Configuration") @RequestBody SRSConnectorSettings setting) {
        // The settings body is bound from JSON or XML, and the String the service returns is sent
        // back as the body with status 200.
        return new ResponseEntity(this.service.getService().saveConfiguration(setting), HttpStatus.OK);
    }

    @RolesAllowed({"Administrator"})
    @RequestMapping(value = {"srsconnector/suspend"}, method = {RequestMethod.POST}, consumes = {"application/json", "application/xml"}, produces = {"application/json", "application/xml", "text/plain"})
    @Operation(description = "Suspends the alerts for specified amount of time", tags = {"SRS connection"})
    public ResponseEntity<String> suspend(@Parameter(description = "Duration for which alert connector has to be suspended") @RequestBody String duration) {
        // Because the parameter is a String, Spring's string converter binds the raw body text
        // instead of parsing it as JSON, so any quotes around the value stay part of the duration
        // the service receives.
        return new ResponseEntity(this.service.getService().suspend(duration), HttpStatus.OK);
    }

    @RolesAllowed({"Administrator"})
    @RequestMapping(value = {"srsconnector/deregister"}, method = {RequestMethod.POST}, produces = {"application/json", "application/xml", "text/plain"})
    @Operation(description = "Deregister SRS Connector", tags = {"SRS connection"})
    public ResponseEntity<String> deregister() {
        // The handler takes no body and declares no consumes type, so a bodiless POST is accepted,
        // and the service's String result is returned with status 200.
        return new ResponseEntity(this.service.getService().deregister(), HttpStatus.OK);
    }

    @RolesAllowed({"Administrator"})
    @RequestMapping(value = {"srsconnector/enablesnmpandipmi"}, method = {RequestMethod.POST})
    @Operation(description = "Enables SNMP and IPMI", tags = {"SRS connection"})
    public void enableSnmpAndIpmi() {
        // The handler takes no body and returns nothing, so a normal return gives 200 with an
        // empty body.
        this.service.getService().enableSnmpAndIpmi();
    }

    @RolesAllowed({"ReadOnly"})
    @RequestMapping(value = {"srsconnector/starttimerservice"}, method = {RequestMethod.POST}, produces = {"application/json", "application/xml", "text/plain"})
    @Operation(description = "Start SRS-Connector Timer", tags = {"SRS connection"})
    public ResponseEntity<String> starttimerservice() {
        // This POST carries no body; only the String the service returns is sent back.
        return new ResponseEntity(this.service.getService().startTimerService(), HttpStatus.OK);
    }

    @RolesAllowed({"ReadOnly"})
    @RequestMapping(value = {"srsconnector/testidracalerts"}, method = {RequestMethod.POST}, consumes = {"application/json", "application/xml"})
    @Operation(description = "Generate IDRAC Test Alerts", tags = {"SRS connection"})
    public void generateTestAlerts(@Parameter(description = "Test Alerts") @RequestBody SRSConnectorTestAlerts testAlerts) {
        // The test-alert request is bound from JSON or XML and passed on; nothing comes back but
        // the status.
        this.service.getService().generateTestAlerts(testAlerts);
    }

    @GetMapping(value = {"srsconnector/getallsnmpalerts"}, produces = {"application/json", "application/xml"})
    @RolesAllowed({"ReadOnly"})
    @Operation(description = "Retrieves the SNMP alerts", tags = {"SRS connection"})
    public ResponseEntity<SnmpAlertResponse> getAllSnmpAlerts() {
        return new ResponseEntity(this.service.getService().getAllSnmpAlerts(), HttpStatus.OK);
    }

    @RolesAllowed({"Administrator"})
    @RequestMapping(value = {"srsconnector/updatesnmpalerts"}, method = {RequestMethod.POST}, consumes = {"application/json", "application/xml"})
    @Operation(description = "Updates the srs_sent field of SNMP Alerts", tags = {"SRS connection"})
    public void updateSnmpAlerts(@Parameter(description = "SNMP Alerts") @RequestBody UpdateSnmpAlerts updateSnmpAlerts) {
        // The whole UpdateSnmpAlerts body goes to the service in one call, and the handler returns
        // no body of its own.
        this.service.getService().updateSnmpAlerts(updateSnmpAlerts);
    }

    @RolesAllowed({"ReadOnly"})
    @RequestMapping(value = {"srsconnector/testconnection"}, method = {RequestMethod.POST}, consumes = {"application/json", "application/xml"})
    @Operation(description = "Test email settings", tags = {"SRS connection"})
    public void testConnection(@Parameter(description = "Email settings") @RequestBody VxRackFlexAlertEmailServerConfig setting) {
        // The handler returns nothing, so success shows only as status 200; any failure surfaces
        // through what the service throws.
        this.service.getService().testConnection(setting);
    }

    @RolesAllowed({"ReadOnly"})
    @RequestMapping(value = {"srsconnector/sendtestemail"}, method = {RequestMethod.POST}, consumes = {"application/json", "application/xml"})
    @Operation(description = "Send test email", tags = {"SRS connection"})
    public void sendTestEmail(@Parameter(description = "Email settings") @RequestBody VxRackFlexAlertEmailServerConfig setting) {
        // It takes the same email settings type as the connection test but calls the service's
        // sendTestEmail.
        this.service.getService().sendTestEmail(setting);
    }

    @RolesAllowed({"ReadOnly"})
    @RequestMapping(value = {"srsconnector/powerflexgatewayswid"}, method = {RequestMethod.POST}, consumes = {"application/json", "application/xml"}, produces = {"application/json", "application/xml", "text/plain"})
    @Operation(description = "Get PowerFlex gateway SWID", tags = {"SRS connection"})
    public ResponseEntity<String> getPowerflexGatewaySWID(@Parameter(description = "PowerFlex Gateway IP") @RequestBody String ip) {
        // As with suspend, the IP is bound as the raw body text rather than parsed JSON, and the
        // service's String result is returned with status 200.
        return new ResponseEntity(this.service.getService().getPowerflexGatewaySWID(ip), HttpStatus.OK);
    }
}
