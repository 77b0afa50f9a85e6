/*
 * Offers two POST endpoints that take the same troubleshooting bundle parameters: one exports the
 * bundle and one tests whether the export can succeed. Each handler delegates to a service fetched
 * from the injected factory and answers 204 on success. Both declare only the ReadOnly role.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.TroubleshootingBundleServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.troubleshootingbundle.TroubleshootingBundleParams;

import io.swagger.v3.oas.annotations.Operation;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TSBController {

    /**
     * The only state, assigned once in the constructor and read on every request to reach the
     * service.
     */
    TroubleshootingBundleServiceFactory service;

    public TSBController(TroubleshootingBundleServiceFactory serviceFactory) {
	this.service = serviceFactory;
    }

    @Operation(description = "Exports the TroubleshootingBundle", tags = "Troubleshooting Bundle")
    @RequestMapping(value = "troubleshootingbundle/export", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    @ResponseStatus(HttpStatus.NO_CONTENT) // HTTP 204
    public void exportTroubleshootingBundle(@RequestBody TroubleshootingBundleParams params) {
	// No result is returned to the client; when the service call returns normally, the client gets
	// 204 with an empty body.
	service.getService().exportTroubleshootingBundle(params);
    }

    @Operation(description = "Tests if the TroubleshootingBundle can be exported", tags = "Troubleshooting Bundle")
    @RequestMapping(value = "troubleshootingbundle/test", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    @ResponseStatus(HttpStatus.NO_CONTENT) // HTTP 204
    public void testTroubleshootingBundle(@RequestBody TroubleshootingBundleParams params) {
	// Takes the same parameter type as export, so a client can send one body to test first and
	// then export. Success again yields 204.
	service.getService().testTroubleshootingBundle(params);
    }

}
