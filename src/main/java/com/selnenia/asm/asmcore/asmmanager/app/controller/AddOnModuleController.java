/*
 * Exposes REST endpoints to create, fetch, list and delete add-on modules. Each handler asks the
 * injected factory for its service on every call and passes the request data straight through.
 * Results are wrapped in a 200 response, and delete returns 204 instead. When method security is
 * enabled, writes require the Administrator role and reads require ReadOnly.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.AddOnModuleServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.addonmodule.AddOnModule;
import com.selnenia.asm.rest.common.util.RestUtil;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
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
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AddOnModuleController {

    /**
     * Holds the factory, not a service: each handler calls getService() anew, so the factory
     * decides which service instance answers.
     */
    final AddOnModuleServiceFactory service;

    public AddOnModuleController(final AddOnModuleServiceFactory serviceFactory) {
        this.service =  serviceFactory;
    }

    @Operation(summary = "Create a new AddOnModule.", tags = {"module"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "addOnModule", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<AddOnModule> createAddOnModule(
            @Parameter(description = "Add-on module.", required = true)
            @RequestBody AddOnModule addOnModule) {
        // The body may arrive as JSON or XML, and whatever the service returns is sent back with
        // status 200.
        return new ResponseEntity<>(service.getService().createAddOnModule(addOnModule), HttpStatus.OK);
    }

    @Operation(summary = "Retrieve an individual AddOnModule.", tags = {"module"})
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "successful operation",
                    content = @Content(schema = @Schema(implementation = AddOnModule.class)))
    })
    @RolesAllowed("ReadOnly")
    @GetMapping(value = "addOnModule/{id}", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<AddOnModule> getAddOnModule(
            @Parameter(description = "Add-on module.", required = true)
            @PathVariable(value = "id") String addOnModuleId) {
        // The id is taken straight from the path, so GET addOnModule/42 passes "42" to the
        // service, and its result is returned with 200.
        return new ResponseEntity<>(service.getService().getAddOnModule(addOnModuleId), HttpStatus.OK);
    }

    @Operation(summary = "Retrieve all AddOnModule with filter, sort, paginate which returns Array of AddOnModule.class", tags = {"module"})
    @ApiResponses(value = {@ApiResponse(responseCode = "200", description = "successful operation")})
    @RolesAllowed("ReadOnly")
    @GetMapping(value = "addOnModule", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<AddOnModule[]> getAddOnModules(@Parameter(description = "Valid sort columns are: name,description,fileName,filePath,version,active,updatedBy,updatedDate") @RequestParam(value = "sort", required = false) String sort,
                                                             @Parameter(description = "Valid filter columns are: name,description,type,vlanId,createdBy,updatedBy,createdDate,updatedDate,destinationIpAddress,subnet,gateway") @RequestParam(value = "filter", required = false) String[] filter,
                                                             @Parameter(description = "Specify pagination offset") @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,
                                                             @Parameter(description = "Specify page limit") @RequestParam(value = "limit", defaultValue = "50") Integer limit) {
        // Only sort and filter may be absent. offset defaults to 0 and limit to 50, and giving
        // limit a default value also makes it optional. For example, GET addOnModule?offset=100
        // asks for the entries from 100 on, at most 50 of them. RestUtil.asList turns the filter
        // array into a list before it reaches the service.
        return new ResponseEntity<>(service.getService().getAddOnModules(sort, RestUtil.asList(filter), offset, limit), HttpStatus.OK);
    }

    @RequestMapping(value = "addOnModule/{id}", method = RequestMethod.DELETE)
    @RolesAllowed("Administrator")
    @Operation(summary = "Delete adOnModule", tags = {"module"})
    @ApiResponses(value = {@ApiResponse(responseCode = "204", description = "successful operation"),
            @ApiResponse(responseCode = "404", description = "Module not found")})
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    void deleteAddOnModule(@Parameter(description = "Id of the module to delete", required = true) @PathVariable("id") String id) {
        // Returning void under @ResponseStatus NO_CONTENT yields a 204 with no body when the
        // service returns normally. An exception from the service skips the 204 and goes to
        // Spring's exception handling. The method being package-private does not stop Spring MVC
        // from mapping it.
        service.getService().deleteAddOnModule(id);
    }
}
