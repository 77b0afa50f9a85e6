/*
 * Exposes REST endpoints to create, delete, fetch one and list software licenses. Each handler
 * binds its HTTP inputs and hands them straight to a service obtained from the injected factory.
 * The controller keeps no state besides the factory reference, and it asks the factory for the
 * service on every request instead of holding one. Create and delete declare the Administrator
 * role and the two reads declare ReadOnly. Request bodies and results may be JSON or XML, chosen
 * from the request's Content-Type and Accept headers.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.SoftwareLicenseServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.SoftwareLicenseRepository;
import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.SoftwareLicenseType;
import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.model.UploadSoftwareLicenseRequest;
import com.selnenia.asm.rest.common.util.RestUtil;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SoftwareLicenseController {

    /**
     * The only shared state: set once by the constructor and read by every handler through
     * getService().
     */
    SoftwareLicenseServiceFactory service;

    /**
     * Constructor injection: Spring supplies the factory bean, so the field is filled before any
     * request is routed here.
     */
    public SoftwareLicenseController(SoftwareLicenseServiceFactory serviceFactory) {
	this.service = serviceFactory;
    }

    @Operation(description = "Create a new software bundle for inventory device", tags = "software license")
    @RequestMapping(value = "softwareLicense", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "Administrator" })
    public ResponseEntity<SoftwareLicenseRepository> createSoftwareLicense(
            @Parameter(description = "Specify content and name of license to upload") @RequestBody UploadSoftwareLicenseRequest uploadLicenseRequest,
            @Parameter(description = "Software license type") @RequestParam("type") SoftwareLicenseType softwareLicenseType) {

	// The type query parameter must name a SoftwareLicenseType constant, or Spring's conversion
	// fails and the service is not called. The repository the service returns becomes the body,
	// with status 201 Created.
	return new ResponseEntity<>(service.getService().createSoftwareLicense(uploadLicenseRequest, softwareLicenseType),
	        HttpStatus.CREATED);
    }

    @Operation(description = "Delete software license", tags = "software license")
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "softwareLicense/{id}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    // HTTP 204
    void deleteSoftwareLicense(@Parameter(description = "License Id") @PathVariable(value = "id") String id) {
	// Nothing is returned, so the method-level status makes a successful delete answer 204 with an
	// empty body.
	service.getService().deleteSoftwareLicense(id);
    }

    @Operation(description = "Find a software license", tags = "software license")
    @GetMapping(value = "softwareLicense/{id}", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<SoftwareLicenseRepository> getSoftwareLicense(
            @Parameter(description = "License Id") @PathVariable(value = "id") String refId,
            @Parameter(description = "Get Deployments using this license") @RequestParam(value = "deployments", required = false) boolean deployments,
            @Parameter(description = "Get ServiceTemplates using this license") @RequestParam(value = "templates", required = false) boolean templates) {
	// Both flags are optional primitives, so Spring binds an absent flag as false. For example,
	// GET softwareLicense/abc?templates=true asks the service for license abc with deployments
	// false and templates true.
	return new ResponseEntity<>(service.getService().getSoftwareLicense(refId, deployments, templates), HttpStatus.OK);
    }

    @Operation(description = "Retrieve software license", tags = "software license")
    @GetMapping(value = "softwareLicense", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<SoftwareLicenseRepository[]> getSoftwareLicenses(
            @Parameter(description = "Sort by: createdDate,createdBy,updatedDate,,updatedBy,name,type,state") @RequestParam(value = "sort", required = false) String sort,
            @Parameter(description = "Filter by: id,createdDate,createdBy,updatedDate,,updatedBy,name,type,state") @RequestParam(value = "filter", required = false) String[] filter,
            @Parameter(description = "Pagination Offset") @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,
            @Parameter(description = "Page Limit") @RequestParam(value = "limit", required = false, defaultValue = "50") Integer limit,
            @Parameter(description = "Get Deployments using this license") @RequestParam(value = "deployments", required = true) boolean deployments,
            @Parameter(description = "Get ServiceTemplates using this license") @RequestParam(value = "templates", required = true) boolean templates) {

	// Offset and limit fall back to 0 and 50 when absent, while deployments and templates must be
	// present or the request is rejected before this line. Sort may be null, and RestUtil turns
	// the filter array into a list before the service sees it.
	return new ResponseEntity<>(service.getService().getSoftwareLicenses(sort, RestUtil.asList(filter), offset, limit,
	        deployments, templates), HttpStatus.OK);
    }
}
