/*
 * Handles software bundle create, read, update, delete and listing under softwareBundleFirmware by
 * delegating each call to the service the injected factory returns. POST on the collection creates
 * a bundle, POST on softwareBundleFirmware/{id} updates one, and GET and DELETE on that path read
 * and remove. Listing is scoped to a firmware repository through
 * softwareBundleFirmware/repository/{fwRepoId}. Handlers add no validation; they bind request
 * data, forward it and choose the status code.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.SoftwareBundleServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareBundle;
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
public class SoftwareBundleController {

    SoftwareBundleServiceFactory service;

    /**
     * Only constructor, used by Spring to inject the factory.
     */
    public SoftwareBundleController(SoftwareBundleServiceFactory service) {
        this.service = service;
    }

    @Operation(description = "Create a new software bundle for inventory device", tags = "software bundle")
    @RequestMapping(value = "softwareBundleFirmware",
        method = RequestMethod.POST,
        consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
        produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<SoftwareBundle> addSoftwareBundle(@RequestBody SoftwareBundle group) {
        // Returns 201 with the bundle the service produces from the body.
        return new ResponseEntity<>(service.getService().addSoftwareBundle(group), HttpStatus.CREATED);
    }

    @Operation(description = "Update software bundle for inventory device", tags = "software bundle")
    @RequestMapping(value = "softwareBundleFirmware/{id}",
        method = RequestMethod.POST,
        consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public void addSoftwareBundle(@Parameter(description = "Id of software bundle to update") @PathVariable("id") String id,
                                  @RequestBody SoftwareBundle group) {
        // Shares its Java name with the create handler but is a separate overload mapped to an id
        // path. It calls updateSoftwareBundle and, being void without a status annotation, answers
        // 200 with no body.
        service.getService().updateSoftwareBundle(id, group);
    }

    @Operation(description = "Delete existing software bundle", tags = "software bundle")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "softwareBundleFirmware/{refId}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    void deleteSoftwareBundle(@Parameter(description = "Bundle Id") @PathVariable("refId") String refId) {
        // A successful deletion answers 204 through the NO_CONTENT annotation.
        service.getService().deleteSoftwareBundle(refId);
    }

    @Operation(description = "Find a software bundle by id", tags = "software bundle")
    @GetMapping(value = "softwareBundleFirmware/{id}", produces = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<SoftwareBundle> getSoftwareBundle(@Parameter(description = "Bundle Id") @PathVariable("id") String refId) {
        // The repository listing has two segments after softwareBundleFirmware, so it never
        // collides with this single-segment pattern. A GET on softwareBundleFirmware/repository
        // alone would reach this method with id repository.
        return new ResponseEntity<>(service.getService().getSoftwareBundle(refId), HttpStatus.OK);
    }

    @Operation(description = "Retrieve software bundles", tags = "software bundle")
    @GetMapping(value = "softwareBundleFirmware/repository/{fwRepoId}", produces = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<SoftwareBundle[]> getAllSoftwareBundles(@Parameter(description = "Valid sort columns: name,version,description,bundleDate")
                                                                  @RequestParam(value = "sort", required = false) String sort,
                                                                  @Parameter(description = "Valid filter columns: name,bundleDate")
                                                                  @RequestParam(value = "filter", required = false) String[] filter,
                                                                  @Parameter(description = "Pagination Offset")
                                                                  @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,
                                                                  @Parameter(description = "Page Limit")
                                                                  @RequestParam(value = "limit", required = false, defaultValue = "50") Integer limit,
                                                                  @Parameter(description = "Id of fw repository bundle to retrieve") @PathVariable("fwRepoId") String fwRepoId) {
        // Missing paging values default to offset 0 and limit 50 and are passed on unchecked, so
        // offset=50&limit=50 reaches the service exactly as sent. filter stays null when absent
        // and is converted by RestUtil.asList. The repository id from the path is passed last,
        // after the paging arguments.
        return new ResponseEntity<>(service.getService().getAllSoftwareBundles(sort, RestUtil.asList(filter), offset, limit, fwRepoId),
            HttpStatus.OK);
    }

}
