/*
 * Starts a server discovery run for a referenced source and returns the service's response with
 * HTTP 201; the controller only maps the URL onto IServerDiscoveryService.
 */
package com.selnenia.asm.server.app.controller;

import com.selnenia.pg.asm.server.client.discovery.IServerDiscoveryService;
import com.selnenia.pg.asm.server.client.discovery.ServerDiscoveryResponse;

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

/**
 * Handles requests for the SeverDiscovery from ASM' point of view.
 */
@RestController
public class ServerDiscoveryController {

    /**
     * Injected through the constructor and used by the single handler.
     */
    IServerDiscoveryService service;

    public ServerDiscoveryController(IServerDiscoveryService service){
        this.service = service;
    }

    /**
     * The URL carries refId before refType, but the handler passes them to the service as
     * (refType, refId); keep that order if the signature changes.
     */
    @Operation(description = "Runs a Node Discovery Request", tags = "node disocvery")
    @RequestMapping(value = "server/discovery/{refId}/type/{refType}",
            method = RequestMethod.PUT,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({"Administrator"})
    public ResponseEntity<ServerDiscoveryResponse> runDiscoveryRequest(@Parameter(description = "Discovery Type", example = "discoveryIpRefType ,discoveryIpRefType")
                                                  @PathVariable("refType") String refType,
                                         @PathVariable("refId") String refId) {
        // Answers 201 CREATED with the response body produced by the service.
        return new ResponseEntity<>(service.runDiscoveryRequest(refType, refId), HttpStatus.CREATED);
    }



}
