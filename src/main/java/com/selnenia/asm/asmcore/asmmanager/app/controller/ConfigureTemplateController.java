/*
 * Offers two Administrator-only REST endpoints for service templates: one uploads a template from
 * an upload request, and the other creates a configurable template from a full template body. Both
 * fetch the service from the injected factory on each call and return the resulting
 * ServiceTemplate with status 200.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.ConfigureTemplateServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateUploadRequest;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ConfigureTemplateController {
    /**
     * The factory used by both handlers, set only by the constructor.
     */
    ConfigureTemplateServiceFactory service;

    public ConfigureTemplateController (ConfigureTemplateServiceFactory serviceFactory) {
        this.service = serviceFactory;
    }

    /**
     * The input is a ServiceTemplateUploadRequest, not a template, and the service turns it into
     * the ServiceTemplate that is returned.
     */
    @Operation(description = "Upload a ServiceTemplate", tags = { "configure template" })
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = { "ConfigureTemplate/upload" }, method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<ServiceTemplate> uploadTemplate(@Parameter(description  =  "Service Template upload request") @RequestBody ServiceTemplateUploadRequest uploadRequest) {
        return new ResponseEntity<>(service.getService().uploadTemplate(uploadRequest), HttpStatus.OK);
    }

    /**
     * Posts to the bare ConfigureTemplate path. The submitted ServiceTemplate is passed on, and
     * whatever ServiceTemplate the service returns is sent back.
     */
    @Operation(description = "Create new Configurable ServiceTemplate", tags = { "configure template" })
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = { "ConfigureTemplate" }, method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<ServiceTemplate> createTemplate(@Parameter(description  =  "Configurable ServiceTemplate to be created") @RequestBody ServiceTemplate serviceTemplate) {
        return new ResponseEntity<>(service.getService().createTemplate(serviceTemplate), HttpStatus.OK);
    }

}
