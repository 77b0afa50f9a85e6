/*
 * Publishes the firmwareRepository REST endpoints: deleting, listing, creating, reading, updating
 * and connection-testing repositories, looking up software components and bundles, listing
 * repositories offered on ESRS, and allowing unsigned RCM processing. Each handler forwards its
 * arguments unchanged to the service obtained from the injected factory, casts or converts the
 * result, and picks the HTTP status. The controller holds no state besides the factory. The
 * boolean flags on the two repository reads are passed through to the service, which decides how
 * much related data to include. Literal paths such as softwarecomponent and esrslist sit beside
 * the firmwareRepository/{id} pattern and are matched before it.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.FirmwareRepositoryServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.FirmwareRepository;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareBundle;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareComponent;
import com.selnenia.asm.asmcore.asmmanager.client.firmwarerepository.ESRSFile;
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
public class FirmwareRepositoryController {

    /**
     * Spring passes the factory through this constructor; the service is fetched from it on every
     * call rather than cached.
     */
    public FirmwareRepositoryController(FirmwareRepositoryServiceFactory serviceFactory) {
        service = serviceFactory;
    }

    /**
     * Package-private and assigned only in the constructor; every handler reaches the service
     * through it.
     */
    FirmwareRepositoryServiceFactory service;

    @Operation(description = "Delete firmware repository", tags={ "repository"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "firmwareRepository/{id}", method = RequestMethod.DELETE)
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    void deleteRepository(@Parameter(description = "Repository Id")
                                    @PathVariable("id") String refId) {
        // Void with ResponseStatus, so a normal return gives 204 No Content and an empty body; any
        // exception the service raises decides the failure reply instead.
        service.getService().deleteRepository(refId);
    }

    /**
     * Each boolean flag is a primitive, so when it is left out Spring binds false rather than
     * null. A request like firmwareRepository?bundles=true therefore asks for bundles while
     * related, components and the other flags stay false.
     */
    @Operation(description = "Retrieve all FirmwareRepository with filter, sort, pagination" , tags={ "repository"})
    @GetMapping(value = "firmwareRepository",produces = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<FirmwareRepository[]> getFirmwareRepositories(@Parameter(description = "Valid sort columns: id,status,statusMessage")
                                                               @RequestParam(value = "sort", required = false) String sort,

                                                               @Parameter(description = "Valid filter columns: id,status,statusMessage")
                                                               @RequestParam(value = "filter", required = false) String[] filter,

                                                               @Parameter(description = "pagination offset")
                                                               @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,

                                                               @Parameter(description = "page limit")
                                                               @RequestParam(value = "limit", required = false, defaultValue = "50") Integer limit,

                                                               @Parameter(description = "Get related objects")
                                                               @RequestParam(value = "related", required = false) boolean related,

                                                               @Parameter(description = "Get software bundle objects")
                                                               @RequestParam(value = "bundles", required = false) boolean bundles,

                                                               @Parameter(description = "Get software component objects")
                                                               @RequestParam(value = "components", required = false) boolean components,

                                                               @Parameter(description = "Get Deployments using this firmware")
                                                               @RequestParam(value = "deployments", required = false) boolean deployments,

                                                               @Parameter(description = "Get ServiceTemplates using this firmware")
                                                               @RequestParam(value = "templates", required = false) boolean templates,

                                                               @Parameter(description = "Get OSRepository in this firmware")
                                                               @RequestParam(value = "osRepositories", required = false) boolean osRepositories,

                                                               @Parameter(description = "Get DeviceCompliance in this firmware")
                                                               @RequestParam(value = "deviceCompliance", required = false) boolean deviceCompliance
    ){
        // Arguments reach the service positionally in the order declared: sort, the filter list,
        // offset and limit (defaulting to 0 and 50), then related, bundles, components,
        // deployments, templates, osRepositories and deviceCompliance. Swapping two of the
        // booleans here would still compile but silently change what is requested.
        return new ResponseEntity<>(service.getService().getFirmwareRepositories(sort,RestUtil.asList(filter),offset, limit,related,
                bundles,components,deployments,templates,osRepositories,deviceCompliance),HttpStatus.OK);
    }

    @Operation(description = "Create new repository", tags={ "repository"})
    @RequestMapping(value = "firmwareRepository", method = RequestMethod.POST,consumes = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE},produces = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<FirmwareRepository> createFirmwareRepository(@RequestBody FirmwareRepository firmwareRepository){
        // Answers 201 Created with the repository as the service returns it, cast to
        // FirmwareRepository.
        return new ResponseEntity<>(service.getService().createFirmwareRepository(firmwareRepository),HttpStatus.CREATED);
    }

    /**
     * Spring ranks this literal path above firmwareRepository/{id}, so a GET on
     * firmwareRepository/softwarecomponent reaches this handler and is never read as a repository
     * whose id is softwarecomponent.
     */
    @Operation(description = "Retrieve all FirmwareRepository with filter, sort, pagination" , tags={ "repository"})
    @GetMapping(value = "firmwareRepository/softwarecomponent",produces = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<SoftwareComponent[]> getSoftwareComponents(@Parameter(description = "Component ID")
                                                                    @RequestParam(value = "componentId", required = false) String componentId,

                                                                    @Parameter(description = "Device ID")
                                                                    @RequestParam(value = "deviceId", required = false) String deviceId,

                                                                    @Parameter(description = "Sub Device ID")
                                                                    @RequestParam(value = "subDeviceId", required = false) String subDeviceId,

                                                                    @Parameter(description = "Vendor ID")
                                                                    @RequestParam(value = "vendorId", required = false) String vendorId,

                                                                    @Parameter(description = "Sub Vendor ID")
                                                                    @RequestParam(value = "subVendorId", required = false) String subVendorId,

                                                                    @Parameter(description = "System ID")
                                                                    @RequestParam(value = "systemId", required = false) String systemId,

                                                                    @Parameter(description = "Type")
                                                                    @RequestParam(value = "type", required = false) String type,

                                                                    @Parameter(description = "Operating System")
                                                                    @RequestParam(value = "operatingSystem", required = false)String operatingSystem
    ){
        // All eight criteria are optional strings and arrive as null when omitted. They are passed
        // positionally in the order componentId, deviceId, subDeviceId, vendorId, subVendorId,
        // systemId, type, operatingSystem, and the service decides how each null affects the
        // search.
        return new ResponseEntity<>(service.getService().getSoftwareComponents(componentId, deviceId, subDeviceId, vendorId,
                subVendorId, systemId, type, operatingSystem),HttpStatus.OK);
    }

    @Operation(description = "Retrieve an individual Software Bundle", tags={ "repository"})
    @GetMapping(value = "firmwareRepository/softwarebundle/{id}",produces = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})  
    @RolesAllowed("ReadOnly")
    public ResponseEntity<SoftwareBundle>  getSoftwareBundle(@Parameter(description = "Reference Id") @PathVariable("id") String refId) {
        // The id here names a software bundle, not a repository; the extra softwarebundle segment
        // keeps this path apart from firmwareRepository/{id}.
        return new ResponseEntity<>(service.getService().getSoftwareBundle(refId),HttpStatus.OK);
    }



    /**
     * id is required and taken from the path; the seven flags become false when absent, the same
     * as on the list endpoint.
     */
    @Operation(description = "Retrieve an individual FirmwareRepository with conditions", tags={ "repository"})
    @GetMapping(value = "firmwareRepository/{id}",produces = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})  
    @RolesAllowed("ReadOnly")
    public ResponseEntity<FirmwareRepository> getFirmwareRepository(@Parameter(description = "Repo Id", required = true) @PathVariable("id") String id,
                                                                    @Parameter(description = "Get related objects")
                                                                    @RequestParam(value = "related", required = false) boolean related,

                                                                    @Parameter(description = "Get software bundle objects")
                                                                    @RequestParam(value = "bundles", required = false) boolean bundles,

                                                                    @Parameter(description = "Get software component objects")
                                                                    @RequestParam(value = "components", required = false) boolean components,

                                                                    @Parameter(description = "Get Deployments using this firmware")
                                                                    @RequestParam(value = "deployments", required = false) boolean deployments,

                                                                    @Parameter(description = "Get ServiceTemplates using this firmware")
                                                                    @RequestParam(value = "templates", required = false) boolean templates,

                                                                    @Parameter(description = "Get OSRepository in this firmware")
                                                                    @RequestParam(value = "osRepositories", required = false) boolean osRepositories,

                                                                    @Parameter(description = "Get DeviceCompliance in this firmware")
                                                                    @RequestParam(value = "deviceCompliance", required = false) boolean deviceCompliance){
        // The flags go to the service in declaration order after the id, so a call with only
        // components=true passes false for all the others.
        return new ResponseEntity<>(service.getService().getFirmwareRepository(id,related,
                        bundles,components,deployments,templates,osRepositories,deviceCompliance),HttpStatus.OK);
    }

    @Operation(description = "Returns list of devices found by specified IP range", tags={ "repository"})
    @RequestMapping(value = "firmwareRepository/{id}", method = RequestMethod.PUT,consumes = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE},produces = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<FirmwareRepository> update(@Parameter(description = "Id of FirmwareRepository to update") @PathVariable("id") String id,
                                                     @Parameter(description = "Firmware Repository to update") @RequestBody FirmwareRepository firmwareRepository) {
        // Success answers 202 Accepted, not 200, with the repository returned by the service; the
        // path id and the body are handed over separately and are not compared here.
        return new ResponseEntity<>(service.getService().update(id,firmwareRepository),HttpStatus.ACCEPTED);

    }

    /**
     * Only the request body is read and nothing is returned, so success is 204 No Content; this
     * check is annotated for the ReadOnly role, unlike the create, update and delete calls here.
     */
    @Operation(description = "Tests the connection to a remote path", tags={ "repository"})
    @RequestMapping(value = "firmwareRepository/connection", method = RequestMethod.POST,consumes = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void testConnection(@Parameter(description = "Firmware Repository to test" )@RequestBody FirmwareRepository firmwareRepository){
        // Because the method is void, any failed connection test can only reach the client as an
        // exception thrown by the service.
        service.getService().testConnection(firmwareRepository);
    }

    @Operation(description = "Retrieve FirmwareRepositories available on ESRS", tags={ "repository"})
    @GetMapping(value = "firmwareRepository/esrslist",produces = {MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})  
    @RolesAllowed("ReadOnly")
    public ResponseEntity<ESRSFile[]> getESRSRepositories() {
        // The service returns a collection; toArray with a zero-length array lets it allocate an
        // ESRSFile array of exactly its size, so an empty collection is sent as an empty array.
        return new ResponseEntity<>(service.getService().getESRSRepositories().toArray(new ESRSFile[0]), HttpStatus.OK);
    }

    /**
     * The allowunsignedfile segment makes this PUT distinct from the update on
     * firmwareRepository/{id}; only the id from the path is passed on.
     */
    @Operation(description = "Allow Unsigned RCM for Processing", tags={ "repository"})
    @RequestMapping(value = "firmwareRepository/{id}/allowunsignedfile", method = RequestMethod.PUT,consumes = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE},produces = { MediaType.APPLICATION_JSON_VALUE,MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void allowUnsignedRCMProcessing(@Parameter(description = "Repository Id")
                                       @PathVariable("id") String refId) {
        // Void with ResponseStatus, so a normal return yields 204 No Content.
        service.getService().allowUnsignedRCMProcessing(refId);
    }

}
