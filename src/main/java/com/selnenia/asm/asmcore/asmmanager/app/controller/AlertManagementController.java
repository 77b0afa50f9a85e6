/*
 * Accepts alert updates on a single PUT endpoint and hands the JSON request body to the service,
 * which is obtained from AlertManagementServiceFactory on each call.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.AlertManagementServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.alert.AlertManagementRequest;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AlertManagementController {

    AlertManagementServiceFactory service;

    public AlertManagementController(AlertManagementServiceFactory serviceFactory) {
        this.service =  serviceFactory;
    }

    @Operation(summary = "Updates the alert generated from VXFM data", tags = {"module"})
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "alertmanagement/updatealerts", method = RequestMethod.PUT, consumes = "application/json")
    public void updateAlert(@Parameter(description = "Alert details for SRS", required = true) @RequestBody AlertManagementRequest request) {
        // Only application/json bodies are accepted, and the ReadOnly role is enough to call this.
        // Because the handler returns void, a normal return gives status 200 with an empty body.
        service.getService().updateAlerts(request);
    }
}
