/*
 * Exposes create, list, read, update and delete of device groups as REST endpoints under the
 * DeviceGroup path. Each handler passes its request straight to the service obtained from the
 * injected factory and wraps the result in a status code. The controller keeps no state besides
 * the factory, so calls can arrive in any order. All validation, persistence and error mapping
 * happen in that service. Writes are annotated for the Administrator role and reads for ReadOnly,
 * and the mapped endpoints accept and produce JSON or XML bodies.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.DeviceGroupServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.devicegroup.DeviceGroup;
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
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DeviceGroupController {
    /**
     * Spring supplies the factory through this sole constructor; the service itself is fetched
     * from it on every request rather than stored here.
     */
    public DeviceGroupController(DeviceGroupServiceFactory serviceFactory) {
        service = serviceFactory;
    }

    DeviceGroupServiceFactory service;


    /**
     * Answers 201 Created with the group as the service returns it, cast to DeviceGroup; per the
     * documented responses, an invalid group gives 400 and an existing one 409, reporting only the
     * first error found.
     */
    @Operation(description = "Create Device Group in Inventory", tags = {"device group"})
    @RequestMapping(value="DeviceGroup", method = RequestMethod.POST,consumes = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE},produces = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "201", description = "successful operation"),
            @ApiResponse(responseCode = "400", description = "Invalid Device Group object to create in inventory, first error encountered error causes an error response to return. Call will not return a list of errors."),
            @ApiResponse(responseCode = "409", description = "Group already exists in inventory, first error encountered error causes an error response to return. Call will not return a list of errors.")})
    public ResponseEntity<DeviceGroup> createDeviceGroup(@RequestBody DeviceGroup group) {
        return new ResponseEntity<>(service.getService().createDeviceGroup( group), HttpStatus.CREATED);
    }

    @Operation(description = "Retrieve all Device Group from Inventory with filter, sort, paginate, return Device Group which contains list of Managed Devices and User if exist", tags = {"device group"})
    @GetMapping(value="DeviceGroup",produces = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<DeviceGroup[]> getAllDeviceGroup(@Parameter(description = "Valid sort columns: name,description,createdBy,createdDate,updatedBy,updatedDate")
                                                           @RequestParam(value= "sort", required = false) String sort,
                                                           @Parameter(description = "Valid filter columns: name,description,users,devices,createdBy,updatedBy,createdDate,updatedDate")
                                                           @RequestParam(value= "filter",required = false) String[] filter,
                                                           @Parameter(description = "Pagination Offset")
                                                           @RequestParam(value= "offset",required = false,defaultValue = "0") Integer offset,
                                                           @Parameter(description = "Page Limit")
                                                           @RequestParam(value= "limit",required = false,defaultValue = "50") Integer limit ){
        // When the query string omits them, offset becomes 0 and limit 50 through the declared
        // defaults, so the service never gets null for these two, while an absent sort stays null
        // and an absent filter is null until passed through RestUtil.asList. Repeated filter
        // parameters, such as filter=a&filter=b, bind as a two-element array.
        return new ResponseEntity<>(service.getService().getAllDeviceGroup(sort,RestUtil.asList(filter),offset,limit),HttpStatus.OK);
    }

    @Operation(description = "Retrieve Device Group from Inventory based on refId", tags = {"device group"})
    @GetMapping(value="DeviceGroup/{refId}" ,produces = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<DeviceGroup> getDeviceGroup(@Parameter(description = "Reference Id") @PathVariable("refId") String refId) {
        // refId is taken from the last path segment; what happens when no group has that id is
        // left to the service.
        return new ResponseEntity<>(service.getService().getDeviceGroup(refId),HttpStatus.OK);
    }

    @Operation(description = "Update Device Group in Inventory", tags = {"device group"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "DeviceGroup/{refId}", method = RequestMethod.PUT,consumes = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE},produces = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<DeviceGroup> updateDeviceGroup(@Parameter(description = "Reference Id") @PathVariable("refId") String refId,
                                                         @Parameter(description = "Device Group to be updated")@RequestBody DeviceGroup group){
        // The refId from the path and the body are passed separately, so any id inside the body is
        // not compared with the path here; success answers 201 Created with the updated group.
        return new ResponseEntity<>(service.getService().updateDeviceGroup(refId,group),HttpStatus.CREATED);
    }

    @Operation(description = "Delete Device Group from Inventory", tags = {"device group"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "DeviceGroup/{refId}", method = RequestMethod.DELETE)
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    void deleteDeviceGroup(@Parameter(description = "Reference Id") @PathVariable("refId") String refId) {
        // The handler returns nothing, so on normal completion the ResponseStatus annotation makes
        // the reply 204 No Content with an empty body.
        service.getService().deleteDeviceGroup(refId);
    }
}
