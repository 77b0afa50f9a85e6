/*
 * Serves REST endpoints that create, sync, list, fetch, update, delete and connection-test OS
 * repositories. Every handler gets its service from the injected factory's getService() at call
 * time and passes the request data to it unchanged, except for one flag. Handlers that take an
 * OSRepository body, in JSON or XML, call setFromWeb(true) on it before delegating. Create answers
 * 201, delete and the connection test answer 204 with no body, and the rest answer 200. Write
 * operations are annotated for the Administrator role, and the reads and the connection test for
 * ReadOnly. The class holds no state beyond the factory reference, so handlers need no particular
 * call order.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.OSRepositoryServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.osrepository.OSRepository;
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
public class OSRepositoryController {

    /**
     * Assigned only in the constructor; as the sole constructor, Spring uses it to inject the
     * factory, so the field is non-null once the controller is built.
     */
    OSRepositoryServiceFactory service;

    public OSRepositoryController(OSRepositoryServiceFactory serviceFactory) {
        service = serviceFactory;
    }
   
    @RequestMapping(value = "osRepository",
            method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    @Operation(description = "Creates a new OS Repository", tags = "OS Repository")
    public ResponseEntity<OSRepository> createOSRepository(@RequestBody OSRepository osRepo) {
        // The deserialized body is flagged as web-originated before the service sees it; sync,
        // update and test-connection set the same flag, while the read and delete handlers have no
        // body to mark.
        osRepo.setFromWeb(true);
        // The service's return value becomes the response body with status 201 Created rather than
        // the 200 used by the other write handlers.
        return new ResponseEntity(service.getService().createOSRepository(osRepo), HttpStatus.CREATED);
    }

    @RequestMapping(value = "osRepository/sync/{id}",
            method = RequestMethod.PUT,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    @Operation(description = "Syncs the OS Repository by its ID", tags = "OS Repository")
    public ResponseEntity<OSRepository> syncOSRepositoryById(@PathVariable("id") String id, @RequestBody OSRepository osRepo) {
        // The id in the path and the body are passed separately, so the service receives both and
        // any id inside the body is not replaced here.
        osRepo.setFromWeb(true);
        return new ResponseEntity(service.getService().syncOSRepositoryById(id, osRepo), HttpStatus.OK);
    }

    @GetMapping(value = "osRepository",
                produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @Operation(description = "Gets a list of existing OS Repositories", tags = "OS Repository")
    public ResponseEntity<OSRepository[]> getOSRepositories(@Parameter(description = "Include all default OS Repositories") @RequestParam(value = "includeDefaults", defaultValue = "false", required = false) Boolean includeDefaults,
                                                               @Parameter(description = "Include all Obsolete OS Repositories") @RequestParam(value = "includeObsolete", defaultValue = "false", required = false) Boolean includeObsoletes,
                                                               @Parameter(description = "Valid filter columns: razorName,imageType,repoType") @RequestParam(value = "filter", required = false) String[] filter,
                                                               @Parameter(description = "Check for OS Repository Usage") @RequestParam(value = "checkUsage", defaultValue = "false", required = false) Boolean checkUsage) {
        // Absent query flags bind to false through their defaults, but filter has no default and
        // arrives as null when omitted, which is handed straight to RestUtil.asList. The service's
        // list is copied into an array through toArray with a zero-length seed, which makes
        // toArray allocate one of the right size; three repositories give a three-element array
        // and none gives an empty array.
        return new ResponseEntity(service.getService().getOSRepositories(includeDefaults, includeObsoletes, RestUtil.asList(filter), checkUsage).toArray(new OSRepository[]{}),HttpStatus.OK);
    }

    @GetMapping(value = "osRepository/{id}",
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @Operation(description = "Gets the OS Repository by its ID", tags = "OS Repository")
    public ResponseEntity<OSRepository> getOSRepository(@Parameter(description = "OS Repository ID") @PathVariable("id") String id) {
        // The path id is passed unchanged, and whatever the service returns for it is sent back
        // with status 200.
        return new ResponseEntity(service.getService().getOSRepositoryById(id),HttpStatus.OK);
    }

    @RequestMapping(value = "osRepository/{refId}",
                method = RequestMethod.DELETE)
    @RolesAllowed("Administrator")
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    @Operation(description = "Deletes an existing OS Repository", tags = "OS Repository")
    void deleteOSRepository(@Parameter(description = "Reference Id") @PathVariable("refId") String refId) {
        // Because the method returns void and carries @ResponseStatus(NO_CONTENT), a normal return
        // yields 204 with an empty body; the path variable here is named refId, not id.
        service.getService().deleteOSRepository(refId);
    }

    @RequestMapping(value = "osRepository/connection",
            method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    @Operation(description = "Tests the connection to a remote path", tags = "OS Repository")
    public void testConnection(@RequestBody OSRepository osRepo) {
        // No result is returned, so a normal return from the service produces 204; any failure
        // surfaces only through what the service call throws.
        osRepo.setFromWeb(true);
        service.getService().testConnection(osRepo);
    }

    @RequestMapping(value = "osRepository/{id}",
            method = RequestMethod.PUT,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    @Operation(description = "Update OS Repository", tags = "OS Repository" )
    public ResponseEntity<OSRepository> updateOSRepository(@PathVariable("id") String id,
                                                           @RequestBody OSRepository osRepo,
                                                           @Parameter(description = "Sync ISO") @RequestParam(value = "sync", required = false, defaultValue = "false") Boolean sync) {
        osRepo.setFromWeb(true);
        // The sync query parameter defaults to false when omitted and is forwarded with the id and
        // the flagged body in one service call.
        return new ResponseEntity(service.getService().updateOSRepository(id, osRepo, sync), HttpStatus.OK);
    }
}
