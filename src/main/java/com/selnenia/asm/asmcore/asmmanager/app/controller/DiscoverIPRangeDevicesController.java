/*
 * Maps the DiscoveryRequest endpoints that start a discovery over an IP range, preview the devices
 * in a range, and read, list or delete discovery requests and their results. Every handler hands
 * its arguments to the service obtained from the injected factory and only chooses the HTTP
 * status. Request validation and the discovery work itself therefore live in that service. A
 * discovery is started by a POST and then followed through the GET endpoints by the id in the
 * returned request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.DiscoverIPRangeDevicesServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryRequest;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryResult;
import com.selnenia.asm.rest.common.util.RestUtil;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DiscoverIPRangeDevicesController {

    /**
     * Spring injects the factory through this constructor; getService is called per request, so
     * nothing but the factory is held here.
     */
    public DiscoverIPRangeDevicesController(DiscoverIPRangeDevicesServiceFactory serviceFactory) {
        service = serviceFactory;
    }

    DiscoverIPRangeDevicesServiceFactory service;

    @Operation(description = "Runs the discovery request for devices in the given IP Range and returns the discovery Id", tags = {"discovery"})
    @RequestMapping(value = "DiscoveryRequest", method = RequestMethod.POST)
    @RolesAllowed("Administrator")
    public ResponseEntity<DiscoveryRequest> deviceIPRangeDiscoveryRequest(@RequestBody DiscoveryRequest discoveryRequest){
        // Replies 202 Accepted with the DiscoveryRequest the service returns, which per the
        // operation description carries the discovery id to query later through
        // DiscoveryRequest/{id}.
        return new ResponseEntity<>(service.getService().deviceIPRangeDiscoveryRequest(discoveryRequest),HttpStatus.ACCEPTED);
    }

    @Operation(description = "Returns list of devices found by specified IP range", tags = {"discovery"})
    @RequestMapping(value = "DiscoveryRequest/listdevices", method = RequestMethod.POST)
    @RolesAllowed("Administrator")
    public ResponseEntity<DiscoveryRequest> listDevicesForIPRangeDiscoveryRequest(@RequestBody DiscoveryRequest discoveryRequest){
        // The literal listdevices segment keeps this POST apart from the one on DiscoveryRequest;
        // it also answers 202 Accepted, with the service's DiscoveryRequest describing the devices
        // found in the range.
        return new ResponseEntity<>(service.getService().listDevicesForIPRangeDiscoveryRequest(discoveryRequest),HttpStatus.ACCEPTED);
    }

    @Operation(description = "Retrieve discovery request based on Id" , tags = {"discovery"})
    @GetMapping("DiscoveryRequest/{id}")
    @RolesAllowed("ReadOnly")
    public ResponseEntity<DiscoveryRequest> getDiscoveryRequest(@Parameter(description = "Reference Id") @PathVariable("id") String refId) {
        // The template variable is named id while the parameter is refId; the name given to
        // PathVariable must match the template for the binding to work.
        return new ResponseEntity<>(service.getService().getDiscoveryRequest(refId),HttpStatus.OK);
    }

    @Operation(description = "Delete discovery result", tags = {"discovery"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "DiscoveryRequest/{refId}", method = RequestMethod.DELETE)
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    void deleteDiscoveryResult(@Parameter(description = "Reference Id") @PathVariable("refId") String refId) {
        // Void with ResponseStatus, so a normal return yields 204 No Content and no body.
        service.getService().deleteDiscoveryResult(refId);
    }

    @Operation(description = "Retrieve all current discovery requests", tags = {"discovery"})
    @GetMapping("DiscoveryRequest")
    @RolesAllowed("ReadOnly")
    public ResponseEntity<DiscoveryRequest[]> getDiscoveryRequests(@Parameter(description = "Valid sort columns: id,status,statusMessage")
                                                                   @RequestParam(value = "sort", required = false) String sort,

                                                                   @Parameter(description = "Valid filter columns: id,status,statusMessage")
                                                                   @RequestParam(value = "filter", required = false) String[] filter,

                                                                   @Parameter(description = "pagination offset")
                                                                   @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,

                                                                   @Parameter(description = "page limit")
                                                                   @RequestParam(value = "limit", required = false, defaultValue = "50") Integer limit
    ) {
        // Offset and limit fall back to 0 and 50 when absent. Unlike the other handlers, the
        // service result goes into the response without a cast, so its declared type must already
        // fit DiscoveryRequest[].
        return new ResponseEntity<>(service.getService().getDiscoveryRequests(sort, RestUtil.asList(filter), offset, limit), HttpStatus.OK);

    }


    @Operation(description = "Retrieve discovery result based on Id" , tags = {"discovery"})
    @GetMapping("DiscoveryRequest/discoveryresult/{id}")
    @RolesAllowed("ReadOnly")
    public ResponseEntity<DiscoveryResult> getDiscoveryResult(@Parameter(description = "Reference Id") @PathVariable("id") String refId) {
        // The extra discoveryresult segment gives this path three segments, so it never competes
        // with DiscoveryRequest/{id}; the service result is cast to DiscoveryResult.
        return new ResponseEntity<>(service.getService().getDiscoveryResult(refId),HttpStatus.OK);
    }
}
