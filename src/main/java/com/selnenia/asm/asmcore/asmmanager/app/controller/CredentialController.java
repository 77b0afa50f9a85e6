/*
 * Publishes create, read, update and delete REST endpoints for stored credentials, along with an
 * action that restarts the SNMP trap converter. Reads need only ReadOnly, while changes and the
 * restart need Administrator. Every handler fetches the credential service from the injected
 * factory per call and passes its path, query or body values straight through. Successful reads
 * and writes return 200 with the service's DTO, while delete and restart reply 204 with no body.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.CredentialServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.credential.AsmCredentialDTO;
import com.selnenia.asm.asmcore.asmmanager.client.credential.AsmCredentialListDTO;
import com.selnenia.asm.asmcore.asmmanager.client.credential.CredentialType;
import com.selnenia.asm.rest.common.util.RestUtil;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CredentialController {

    private static final String GET_METHOD = "getCredential";
    /**
     * The only state the handlers use, set by the constructor and read on every request.
     */
    CredentialServiceFactory service;

    public CredentialController (CredentialServiceFactory serviceFactory) {
        this.service = serviceFactory;
    }

    /**
     * All query parameters are optional. When no offset or limit is sent, the service gets offset
     * 0 and limit 50, so a bare GET on credential asks for the first 50 entries. Repeating the
     * filter parameter builds up the String array.
     */
    @Operation(summary = "Retrieve a list of all credentials with filter, sort, pagination", tags = {"credentials"})
    @ApiResponses(@ApiResponse(responseCode = "200", description = "successful operation"))
    @RolesAllowed({ "ReadOnly" })
    @GetMapping(value = "credential", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @ResponseBody
    public ResponseEntity<AsmCredentialListDTO> getAllCredentials(
            @Parameter(description = "Filter on credential type") @RequestParam(value = "type", required = false) CredentialType typeFilter,
            @Parameter(description = "Specify sort columns in a comma separated list of column names to sort. Default order is ascending. Column name can be prefixed with a minus sign to indicate descending for that column. ") @RequestParam(value = "sort", required = false) String sort,
            @Parameter(description = "Specify filter criteria, Example co,label,default") @RequestParam(value = "filter", required = false) String[] filter,
            @Parameter(description = "Specify pagination offset") @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,
            @Parameter(description = "Specify page limit") @RequestParam(value = "limit", defaultValue = "50") Integer limit
    ) {
        // The filter array goes through RestUtil.asList before the call, so the service receives a
        // list, not an array. The other values pass through unchanged.
        return new ResponseEntity<>(service.getService().getAllCredentials(typeFilter, sort, RestUtil.asList(filter), offset, limit), HttpStatus.OK);
    }

    /**
     * The id path segment is handed to the service as a String, without parsing.
     */
    @Operation(summary = "Find credential by id", tags = {"credentials"})
    @ApiResponses(@ApiResponse(responseCode = "200", description = "successful operation"))
    @RolesAllowed({ "ReadOnly" })
    @GetMapping(value = "credential/{id}", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @ResponseBody
    public ResponseEntity<AsmCredentialDTO> getCredential(@Parameter(description = "Id of the credential", required = true) @PathVariable("id") String id) {
        return new ResponseEntity<>(service.getService().getCredential(id), HttpStatus.OK);
    }

    /**
     * Posts a new AsmCredentialDTO, and the reply is the DTO the service returns after creating
     * it.
     */
    @Operation(summary = "Add new credential",
            tags = {"credentials"})
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "credential",
            method = RequestMethod.POST,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<AsmCredentialDTO> createCredential(
            @Parameter(description = "Credential to create", required = true)
            @RequestBody AsmCredentialDTO credential) {
        return new ResponseEntity<>(service.getService().createCredential(credential), HttpStatus.OK);
    }

    /**
     * The id comes from the path, the DTO comes from the body, and both go to updateCredential.
     * Any check that the two agree has to happen inside the service.
     */
    @Operation(summary = "Updates an existing credential",
            tags = {"credentials"})
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "credential/{id}",
            method = RequestMethod.PUT,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<AsmCredentialDTO> updateCredential(
            @Parameter(description = "Id of the credential", required = true) @PathVariable("id") String id,
            @Parameter(description = "Credential", required = true)
            @RequestBody AsmCredentialDTO credential) {
        return new ResponseEntity<>(service.getService().updateCredential(id,credential), HttpStatus.OK);
    }

    /**
     *
     * @param id
     *            Id of the credential to delete
     */
    @RequestMapping(value = "credential/{id}", method = RequestMethod.DELETE)
    @RolesAllowed({ "Administrator" })
    @Operation(summary = "Deletes an existing credential",
            tags = {"credentials"})
    @ApiResponses({
            @ApiResponse(responseCode = "204", description = "successful operation"),
            @ApiResponse(responseCode = "404", description = "Module not found")
    })
    @ResponseStatus(HttpStatus.NO_CONTENT)
    void deleteCredential(@Parameter(description = "Id of credential to delete", required = true)
                                @PathVariable("id") String id) {
        // Nothing is returned, so success is always a 204 with an empty body. Any not-found result
        // can only reach the client as an exception from the service.
        service.getService().deleteCredential(id);
    }

    /**
     * Mapped to GET even though it triggers a restart, so a plain GET on this path runs the
     * action. It returns void, so the response carries 204 and no body.
     */
    @Operation(summary = "Restarts SNMP Trap converter service for newly edited credentials", tags = {"credentials"})
    @ApiResponses(@ApiResponse(responseCode = "200", description = "successful operation"))
    @RolesAllowed({ "Administrator" })
    @GetMapping("credential/restart_snmp")
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void restartSnmpConverterService() {
        service.getService().restartSnmpConverterService();
    }
}
