/*
 * Publishes REST endpoints for reading and changing the appliance's compatibility management
 * settings and for checking RCM versions against the PFXM version. Each handler calls through the
 * injected factory, passing its body or path value straight to the service and returning the
 * result with status 200. Writes need Administrator. Reads and the all-deployments check need only
 * ReadOnly. The version checks accept plain text as well as JSON or XML and may arrive with no
 * body at all.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.CompatibilityManagementServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.CompatibilityManagementSettings;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.ComplianceFileCompatibility;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CompatibilityManagementController {
    /**
     * Holds the factory that every handler uses to get the compatibility management service afresh
     * on each call. It is set only by the constructor.
     */
    CompatibilityManagementServiceFactory service;

    /**
     * Stores the injected factory. No other setup happens here.
     */
    public CompatibilityManagementController (CompatibilityManagementServiceFactory serviceFactory) {
        this.service = serviceFactory;
    }

    /**
     * Posts a full CompatibilityManagementSettings object, and the reply is the settings object
     * the service returns after setting it.
     */
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "compatibilityManagement",
            method = RequestMethod.POST,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    @Operation(description = "Sets compatibility management settings", tags = { "compatibility management" })
    public ResponseEntity<CompatibilityManagementSettings> setCompatibilityManagementSettings(@Parameter(description  =  "Setting to update") @RequestBody CompatibilityManagementSettings compatibilityManagementSettings) {
        return new ResponseEntity<>(service.getService().setCompatibilityManagementSettings(compatibilityManagementSettings), HttpStatus.OK);
    }

    /**
     * Sends a ComplianceFileCompatibility body and returns the object of the same type produced by
     * changeComplianceFile.
     */
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "compatibilityManagement/changeComplianceFile",
            method = RequestMethod.POST,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    @Operation(description = "Change compliance file", tags = { "compatibility management" })
    public ResponseEntity<ComplianceFileCompatibility> changeComplianceFile(@Parameter(description  =  "Setting to update") @RequestBody ComplianceFileCompatibility complianceFileCompatibility) {
        return new ResponseEntity<>(service.getService().changeComplianceFile(complianceFileCompatibility), HttpStatus.OK);
    }

    /**
     * Maps to GET on the same compatibilityManagement path as the POST setter, so the HTTP method
     * alone decides between reading and writing the settings.
     */
    @RequestMapping(value = "compatibilityManagement",
            method = RequestMethod.GET,
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    @Operation(description = "Gets the compatibility management settings for the appliance", tags = { "compatibility management" })
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<CompatibilityManagementSettings> getCompatibilityManagementSettings() {
        return new ResponseEntity<>(service.getService().getCompatibilityManagementSettings(), HttpStatus.OK);
    }

    /**
     * The rcmVersion path segment goes through unchanged, and the service's String result becomes
     * the body. Because text/plain is among the produced types, a client asking for plain text
     * gets the raw string.
     */
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "compatibilityManagement/compatiblePowerflexVersions/{rcmVersion}",
            method = RequestMethod.GET,
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE, MediaType.TEXT_PLAIN_VALUE })
    @Operation(description = "Get PowerFlex versions compatible with passed in version", tags = { "compatibility management" })
    public ResponseEntity<String> compatiblePowerflexVersions(@PathVariable("rcmVersion") String rcmVersion) {
        return new ResponseEntity<>(service.getService().compatiblePowerflexVersions(rcmVersion), HttpStatus.OK);
    }

    /**
     * The body is optional: when a client posts nothing, checkVersion is null and still reaches
     * the service, so that service alone decides what a missing version means. A plain text body
     * such as a bare version string binds directly to the String.
     */
    @RolesAllowed({ "ReadOnly" })
    @RequestMapping(value = "compatibilityManagement/checkAllDeploymentRCMsCompatibleWithPFXMVersion",
            method = RequestMethod.POST,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE, MediaType.TEXT_PLAIN_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE, MediaType.TEXT_PLAIN_VALUE })
    @Operation(description = "Check if current service RCMs are compatible with PFXM version", tags = { "compatibility management" })
    public ResponseEntity<Boolean> checkAllDeploymentRCMsCompatibleWithPFXMVersion(@Parameter(description  =  "PFXM version") @RequestBody(required = false) String checkVersion) {
        return new ResponseEntity<>(service.getService().checkAllDeploymentRCMsCompatibleWithPFXMVersion(checkVersion), HttpStatus.OK);
    }

    /**
     * Works like the all-deployments check but needs Administrator. It takes an optional RCM
     * version as the body, which is null when none is sent, and returns the service's Boolean.
     */
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "compatibilityManagement/checkRCMCompatibleWithCurrentPFXMVersion",
            method = RequestMethod.POST,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE, MediaType.TEXT_PLAIN_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE, MediaType.TEXT_PLAIN_VALUE })
    @Operation(description = "Check if passed in rcmVersion ic compatible with current PFXM", tags = { "compatibility management" })
    public ResponseEntity<Boolean> checkRCMCompatibleWithCurrentPFXMVersion(@Parameter(description  =  "RCM version to check") @RequestBody(required = false) String rcmVersion) {
        return new ResponseEntity<>(service.getService().checkRCMCompatibleWithCurrentPFXMVersion(rcmVersion), HttpStatus.OK);
    }

    /**
     * Mapped to GET with no parameters, it returns the settings object from
     * downloadCompatibilityManagementSettings. Calling it therefore runs a service operation, not
     * just a read of stored values.
     */
    @RolesAllowed({ "ReadOnly" })
    @RequestMapping(value = "compatibilityManagement/downloadCompatibilityManagementSettings",
            method = RequestMethod.GET,
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    @Operation(description = "Downloads and sets compatibility management settings", tags = { "compatibility management" })
    public ResponseEntity<CompatibilityManagementSettings> downloadCompatibilityManagementSettings() {
        return new ResponseEntity<>(service.getService().downloadCompatibilityManagementSettings(), HttpStatus.OK);
    }

}
