/*
 * Serves one read-only REST endpoint that looks up a Puppet device by the id in its path. It gets
 * its service from the injected factory on each request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.PuppetDeviceServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.puppetdevice.PuppetDevice;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PuppetDeviceController {
    PuppetDeviceServiceFactory service;

    public PuppetDeviceController(PuppetDeviceServiceFactory serviceFactory) {
        service = serviceFactory;
    }

    @RequestMapping(value = "PuppetDevice/{id}",
            method = RequestMethod.GET,
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve an installed Puppet Modules based on its name", tags = "puppet")
    public ResponseEntity<PuppetDevice> getPuppetDevice(@Parameter(description = "Reference Id") @PathVariable("id") String id) {
        // The path id is forwarded unchanged, and the service's result is sent back as the body
        // with status 200, serialized as JSON or XML depending on the Accept header.
        return new ResponseEntity(service.getService().getPuppetDevice(id), HttpStatus.OK);
    }
}
