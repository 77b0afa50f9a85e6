/*
 * Exposes server inventory over REST by passing each request straight to IServerDeviceService. It
 * covers listing with sort, filter and paging, counting, lookup by ref id or service tag,
 * deletion, and starting or stopping a drive LED flash. Each endpoint is guarded by @RolesAllowed
 * and answers in JSON or XML, with the count also available as plain text.
 */
package com.selnenia.asm.server.app.controller;

import com.selnenia.asm.rest.common.util.RestUtil;
import com.selnenia.pg.asm.server.client.device.IServerDeviceService;
import com.selnenia.pg.asm.server.client.device.Server;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handles requests for the devices.
 */
@RestController
public class ServerDeviceController {

    /**
     * Injected through the constructor; it is the only collaborator, and every handler delegates
     * to it.
     */
    IServerDeviceService service;

    public ServerDeviceController(IServerDeviceService service){
        this.service = service;
    }

    /**
     * With no query parameters, the service receives sort null, the converted filter array, offset
     * 0 and limit 50. For example, GET Server?offset=100 asks for rows 100 onward, still 50 at
     * most.
     */
    @RolesAllowed({"ReadOnly"})
    @Operation(description = "Gets a list of nodes", tags = "nodes")
    @RequestMapping(value = "Server", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Server[]> getServers(@Parameter(description = "Valid sort columns: health,managementIP,serviceTag,powerState,credentialId")
                                               @RequestParam(value = "sort", required = false) String sort,
                                               @Parameter(description = "Valid filter columns: health,managementIP,serviceTag,powerState,credentialId")
                                               @RequestParam(value = "filter", required = false) String[] filter,
                                               @Parameter(description = "Pagination Offset")
                                               @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,
                                               @Parameter(description = "Page Limit")
                                               @RequestParam(value = "limit", required = false, defaultValue = "50") Integer limit) {
        // RestUtil.asList turns the repeated filter parameters into a list, so each filter value
        // is one separate criterion.
        return new ResponseEntity<>(service.getServers(sort, RestUtil.asList(filter), offset, limit), HttpStatus.OK);
    }

    /**
     * The count goes through String.valueOf, so a text/plain client receives a bare number such as
     * "42".
     */
    @Operation(description = "Retrieve Node total count", tags = "nodes")
    @RequestMapping(value = "Server/count", method = RequestMethod.GET, produces = {MediaType.TEXT_PLAIN_VALUE, MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({"ReadOnly"})
    public ResponseEntity<String> getServersCount(@Parameter(description = "Filter Criteria") @RequestParam(value="filter", required=false) String[] filter) {
        // Only filters apply here; the count ignores sort and paging, so it matches the total
        // behind all pages of getServers.
        return new ResponseEntity<>(String.valueOf(service.getServersCount(RestUtil.asList(filter))), HttpStatus.OK);
    }

    /**
     * The refId path segment is handed to the service unchanged, so not-found handling is left to
     * the service.
     */
    @RolesAllowed({"ReadOnly"})
    @Operation(description = "Retrieve Device by Id.", tags = "nodes")
    @RequestMapping(value = "Server/{refId}", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Server> getServer(@Parameter(description = "Device id")
                                                  @PathVariable("refId") String refid) {
        return new ResponseEntity<>(service.getServer(refid), HttpStatus.OK);
    }

    /**
     * Returns 204 with no body. No consumes restriction is set, so Spring matches the request
     * whatever its Content-Type, since no body is read.
     */
    @Operation(description = "Delete Device from Inventory", tags = "nodes")
    @RolesAllowed({"Administrator"})
    @RequestMapping(value= "Server/{refId}", method=RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void deleteServer(@Parameter(description = "Reference Id")
                             @PathVariable("refId") String refId) {
            service.deleteServer(refId);
    }

    /**
     * Despite the method name, only the service tag from the path is passed on; no MAC address is
     * taken from the request.
     */
    @RolesAllowed({"ReadOnly"})
    @Operation(description = "Retrieves an individual Node with serviceTag", tags = "nodes")
    @RequestMapping(value = "Server/serviceTag/{serviceTag}", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Server> getServerByServiceTagAndMACAddress(@Parameter(description = "Device id")
                                                                           @PathVariable("serviceTag") String serviceTag) {
        return new ResponseEntity<>(service.getServerByServiceTagAndMACAddress(serviceTag), HttpStatus.OK);
    }

    /**
     * Needs the "standard" role, unlike the ReadOnly reads and Administrator delete. All three
     * parameters are required, so Spring rejects the request before this method if any is missing.
     */
    @RolesAllowed({"standard"})
    @Operation(description = "Star/stop flashing LED on node drive.", tags = "nodes")
    @RequestMapping(value= "Server/flashled", method=RequestMethod.PUT, consumes= {MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    public void flashLED(@Parameter(description = "Device Inventory Id")
                         @RequestParam(value = "deviceId", required = true) String deviceId,
                         @Parameter(description = "Device drive Id")
                         @RequestParam(value = "driveId", required = true) String driveId,
                         @Parameter(description = "Start/stop blinking")
                         @RequestParam(value = "flash", required = true) boolean flash) {
        // flash true starts blinking and false stops it for the given drive on the given device;
        // nothing is returned in the body.
        service.flashLED(deviceId, driveId, flash);
    }



}
