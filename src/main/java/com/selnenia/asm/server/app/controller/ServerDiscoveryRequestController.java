/*
 * Provides create, read, update and delete over REST for server discovery requests, each delegated
 * to IServerDiscoveryRequestService. Reads need the ReadOnly role and changes need Administrator.
 * Create returns the stored request, while update and delete return no body.
 */
package com.selnenia.asm.server.app.controller;

import com.selnenia.pg.asm.server.client.discovery.IServerDiscoveryRequestService;
import com.selnenia.pg.asm.server.client.discovery.ServerDiscoveryRequest;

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
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handles requests for the SeverDiscoveryRequest from Client's point of view.
 */
@RestController
public class ServerDiscoveryRequestController {

    /**
     * Injected through the constructor; every handler delegates to it without extra checks.
     */
    IServerDiscoveryRequestService service;

    public ServerDiscoveryRequestController(IServerDiscoveryRequestService service) {
        this.service = service;
    }



    /**
     * Takes no paging or filter parameters and returns the service's full array of discovery
     * requests.
     */
    @RolesAllowed({"ReadOnly"})
    @Operation(description = "Retrieves a list of Node Discovery Requests", tags = "node discovery")
    @RequestMapping(value = "ServerDiscoveryRequest", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<ServerDiscoveryRequest[]> getServer() {
        return new ResponseEntity<>(service.getDiscoveryRequests(), HttpStatus.OK);
    }


    /**
     * The refId path value is passed through unchanged, so lookup failures surface from the
     * service.
     */
    @RolesAllowed({"ReadOnly"})
    @Operation(description = "Retrieve Device by Id.", tags = "node discovery")
    @RequestMapping(value = "ServerDiscoveryRequest/{refId}", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<ServerDiscoveryRequest> getDiscoveryRequest(@Parameter(description = "Request ID")
                                                  @PathVariable("refId") String refid) {
        return new ResponseEntity<>(service.getDiscoveryRequest(refid), HttpStatus.OK);
    }


    /**
     * The returned ResponseEntity carries status OK together with the request the service created.
     */
    @RolesAllowed({"Administrator"})
    @Operation(description = "Creates a Node Discovery request", tags = "nodes")
    @RequestMapping(value = "ServerDiscoveryRequest", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public ResponseEntity<ServerDiscoveryRequest> createDiscoveryRequest( @Parameter(description = "Discovery Request")
                                                                         @RequestBody ServerDiscoveryRequest request) {
        // The request body is bound from XML or JSON according to the consumes list before it
        // reaches the service.
        return new ResponseEntity<>(service.createDiscoveryRequest(request), HttpStatus.OK);
    }

    /**
     * Both the path refId and the body go to the service, so the id in the URL selects which
     * request is updated.
     */
    @RolesAllowed({"Administrator"})
    @Operation(description = "Update a Node Discovery request", tags = "nodes")
    @RequestMapping(value = "ServerDiscoveryRequest/{refId}", method = RequestMethod.PUT, consumes = {MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void updateDiscoveryRequest(@Parameter(description = "Request ID")
                                           @PathVariable("refId") String refId,
                                          @Parameter(description = "Discovery Request")
                                           @RequestBody ServerDiscoveryRequest request) {
        service.updateDiscoveryRequest(refId, request);
    }


    /**
     * No consumes restriction is set, so Spring matches this DELETE whatever the Content-Type,
     * since no body is read.
     */
    @RolesAllowed({"Administrator"})
    @Operation(description = "Delete a Node Discovery request", tags = "nodes")
    @RequestMapping(value = "ServerDiscoveryRequest/{refId}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void deleteDiscoveryRequest(@Parameter(description = "Request ID")
                                           @PathVariable("refId") String refId ) {
        // Returns 204 with no body after the service removes the request.
        service.deleteDiscoveryRequest(refId);
    }


}
