/*
 * Offers REST endpoints for the first-time setup of devices. Callers can validate a configuration
 * and reserve IPs, configure and then discover chassis, or apply an initial configuration from a
 * service template. Each handler hands its body to the service fetched from the injected factory
 * on every call. Validation replies 204 with no body, while the other two reply 200 with the
 * service's result.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.ConfigureDeviceServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.configure.ConfigurationRequest;
import com.selnenia.asm.asmcore.asmmanager.client.configure.ConfigurationResponse;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import io.swagger.v3.oas.annotations.Operation;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller layer for device configuration.
 */

@RestController
public class ConfigureDeviceController {
    /**
     * The factory shared by all three handlers, assigned once in the constructor.
     */
    ConfigureDeviceServiceFactory service;

    /**
     * Receives the factory through constructor injection and keeps it for later lookups.
     */
    public ConfigureDeviceController (ConfigureDeviceServiceFactory serviceFactory) {
        this.service = serviceFactory;
    }

    /**
     * Validates the supplied configuration and reserves IP addresses.
     *
     * @param configurationRequest
     *            configuration data.
     */
    @RolesAllowed({ "Administrator" })
    @Operation(description = "Validate configuration and reserve IPs. Minimum role allowed: Administrator",
            tags = { "configure device" })
    @RequestMapping(value = { "Configure/process" }, method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE })
    @ResponseStatus(HttpStatus.NO_CONTENT)
    void processInitialConfiguration(@RequestBody ConfigurationRequest configurationRequest) {
        // Returns nothing, so a successful call yields 204 with an empty body. Any failed
        // validation or reservation has to surface as an exception from the service. The handler
        // has package-private access, unlike the public handlers beside it.
        service.getService().processInitialConfiguration(configurationRequest);
    }

    /**
     * Applies configuration and runs discovery of chassis.
     *
     * @param configurationRequest
     *            configuration data.
     * @return results of executed configurations and discoveries.
     */
    @RolesAllowed({ "Administrator" })
    @Operation(description = "Apply configuration and run discovery. " +
                             "Minimum role allowed: Administrator",
            tags = { "configure device" })
    @RequestMapping(value = {"Configure/discover"}, method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<ConfigurationResponse> configureAndDiscoverChassis(@RequestBody ConfigurationRequest configurationRequest) {
        // Takes the same ConfigurationRequest type as the process endpoint, but here the service
        // both applies and discovers, and its ConfigurationResponse comes back with 200.
        return new ResponseEntity<>(service.getService().configureAndDiscoverChassis(configurationRequest), HttpStatus.OK);
    }

    /**
     * Applies initial configuration to chassis using the delivered template.
     *
     * @param configuration
     *            configuration data.
     * @return results of executed configurations.
     */
    @RolesAllowed({ "Administrator" })
    @Operation(description = "Apply initial configuration. Minimum role allowed: Administrator",
            tags = { "configure device" })
    @RequestMapping(value = { "Configure/initial_configure" }, method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE, MediaType.TEXT_PLAIN_VALUE })
    public ResponseEntity<String> initialConfigureChassis(@RequestBody ServiceTemplate configuration) {
        // The body is a ServiceTemplate, not a ConfigurationRequest, and the service's String
        // result is returned as is. Text/plain is one of the produced types, so that string can be
        // sent as raw text.
        return new ResponseEntity<>(service.getService().initialConfigureChassis(configuration), HttpStatus.OK);
    }

}
