/*
 * Maps HTTP calls on the setting path to an ISettingRepositoryService: GET reads a setting by
 * name, PUT and DELETE address one by id, and POST creates one. The service is injected and held
 * directly rather than obtained through a factory. Each handler passes its arguments straight
 * through and wraps the result with a fixed status.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.client.setting.ISettingRepositoryService;
import com.selnenia.asm.asmcore.asmmanager.client.setting.Setting;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SettingRepositoryController {

    ISettingRepositoryService service;

    /**
     * Sole constructor, so Spring supplies the service through it.
     */
    public SettingRepositoryController(ISettingRepositoryService service) {
        this.service = service;
    }

    @Operation(description = "Retrieve setting by name", tags = "Mix settings")
    @GetMapping(value = "setting/{name}", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<Setting> get(@Parameter(description = "Setting name i.e. portsToPing") @PathVariable("name") String name) {
        // Reads use the name segment, as in GET setting/portsToPing, while update and delete treat
        // the same path position as an id; the value reaches the service unchanged.
        return new ResponseEntity(service.get(name), HttpStatus.OK);
    }

    @Operation(description = "Update Setting by ID", tags = "Mix settings")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "setting/{id}", method = RequestMethod.PUT, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Setting> update(@Parameter(description = "Setting to be updated") @RequestBody Setting setting,
                                          @Parameter(description = "Setting Id") @PathVariable("id") String id) {
        // Passes the body first and the path id second to the service, and the reply carries
        // status 201 with the service's result.
        return new ResponseEntity<>(service.update(setting, id), HttpStatus.CREATED);
    }

    @Operation(description = "Create Setting", tags = "Mix settings")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "setting", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Setting> create(@Parameter(description = "Setting to be updated") @RequestBody Setting setting) {
        // Creates a setting from the body alone and answers 201 with what the service returns.
        return new ResponseEntity<>(service.create(setting), HttpStatus.CREATED);
    }

    @Operation(description = "Delete a setting", tags = "Mix settings")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "setting/{id}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    void delete(@Parameter(description = "Setting Id") @PathVariable("id") String refId) {
        // The method is void and carries NO_CONTENT, so a successful delete replies 204 with no
        // body.
        service.delete(refId);
    }

}
