/*
 * Exposes SNMP trap forwarding configuration as one readable and one writable resource under
 * snmptrapforwarding. Both handlers fetch the service from the injected factory on each call. The
 * GET returns, and the POST accepts, the same SnmpTrapForwardingParams type, so a value read can
 * be sent back after editing.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.SnmpTrapForwardingServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding.SnmpTrapForwardingParams;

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
public class SnmpTrapForwardingController {

    SnmpTrapForwardingServiceFactory service;

    public SnmpTrapForwardingController(SnmpTrapForwardingServiceFactory service) {
        this.service = service;
    }

    @Operation(description = "Get SNMP Trap configurations of v2/v3/Trap Forwardings", tags = "SNMP Trap Forwarding")
    @GetMapping(value = "snmptrapforwarding/getSnmpTrapConfigurations", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<SnmpTrapForwardingParams> getSnmpTrapConfigurations() {
        // Returns 200 with the configuration the service reports.
        return new ResponseEntity<>(service.getService().getSnmpTrapConfigurations(), HttpStatus.OK);
    }

    @Operation(description = "Set SNMP Trap configurations of v2/v3/Trap Forwardings", tags = "SNMP Trap Forwarding")
    @RequestMapping(value = "snmptrapforwarding/setSnmpTrapConfigurations",
        method = RequestMethod.POST,
        consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public void setSnmpTrapConfigurations(@RequestBody SnmpTrapForwardingParams params) {
        // The method is void with no status annotation, so a successful save answers 200 with an
        // empty body. Only JSON or XML bodies are accepted; other content types are rejected with
        // 415.
        service.getService().setSnmpTrapConfigurations(params);
    }

}
