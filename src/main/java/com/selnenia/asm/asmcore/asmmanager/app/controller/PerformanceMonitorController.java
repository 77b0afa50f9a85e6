/*
 * Serves one read-only REST endpoint that returns performance metrics for a device. It fetches the
 * service from the injected factory on each request and passes the three path segments through
 * unchanged.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.PerformanceMonitorServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.perfmonitoring.PerformanceMetric;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PerformanceMonitorController {
    PerformanceMonitorServiceFactory service;

    public PerformanceMonitorController(PerformanceMonitorServiceFactory serviceFactory) {
        service = serviceFactory;
    }

    @GetMapping(value = "PerformanceMetric/{refId}/{duration}/{time}",
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve performance metric")
    public ResponseEntity<PerformanceMetric[]> getDevicePerformanceMonitoring(@Parameter(description = "Reference Id") @PathVariable("refId") String refId,
                                                               @Parameter(description = "duration") @PathVariable("duration") String duration,
                                                               @Parameter(description = "time") @PathVariable("time") String time) {
        // All three path segments reach the service as raw strings with no parsing or validation
        // here; the result becomes the body with status 200, serialized as JSON or XML according
        // to the request's Accept header.
        return new ResponseEntity(service.getService().getDevicePerformanceMonitoring(refId, duration, time), HttpStatus.OK);
    }
}
