/*
 * Serves the syslog forwarding settings over REST. One GET returns the current list from the
 * service, and one POST hands a submitted list to it. Both reach the service through the injected
 * factory on each call.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.SyslogForwardingServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding.SyslogForwardingParamsList;

import io.swagger.v3.oas.annotations.Operation;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SyslogForwardingConfigurationController {

    /**
     * Set only by the constructor; every handler resolves the service from it at call time rather
     * than caching a service instance.
     */
    SyslogForwardingServiceFactory service;

    public SyslogForwardingConfigurationController(SyslogForwardingServiceFactory serviceFactory) {
	this.service = serviceFactory;
    }

    @Operation(description = "Retrieve Syslog Forwarding Configuration settings", tags = "syslog forwarding configuration")
    @GetMapping(value = "syslogforwarding/getForwardingDetails", produces = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<SyslogForwardingParamsList> getForwardingDetails() {
	// The service result is returned as is with 200 OK, serialized to JSON or XML according to the
	// Accept header.
	return new ResponseEntity<>(service.getService().getForwardingDetails(), HttpStatus.OK);
    }

    @Operation(description = "Add/update syslog forwarding configurations", tags = "syslog forwarding configuration")
    @RequestMapping(value = "syslogforwarding/addForwardingDetails", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "Administrator" })
    public void addForwardingDetails(@RequestBody SyslogForwardingParamsList paramsList) {
	// The whole list is passed through unchanged. With a void return and no status annotation, the
	// response is 200 with an empty body.
	service.getService().addForwardingDetails(paramsList);
    }
}
