/*
 * Exposes discovery operations over REST, forwarding each call unchanged to the injected
 * IJrafDiscoveryManagerService and wrapping its return value as the response body. Discovery can
 * be started from a single request reference or from a whole request group, and its results are
 * fetched afterwards by job name. The remaining endpoints create, read, update, delete and search
 * request groups. Reading and starting discovery are marked for the ReadOnly role, while create,
 * update and delete are marked for Administrator.
 */
package com.selnenia.pg.jraf.app.discoverymgr;

import com.selnenia.pg.jraf.client.common.JrafAsyncResponse;
import com.selnenia.pg.jraf.client.discoverymgr.IJrafDiscoveryManagerService;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestGroup;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestGroupList;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestRef;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryResult;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class JrafDiscoveryManagerController
{

    /**
     * Set once by the constructor; Spring autowires a class's only constructor without an
     * annotation, so the service bean is supplied when the controller is created.
     */
    IJrafDiscoveryManagerService service;

    public JrafDiscoveryManagerController(IJrafDiscoveryManagerService service)
    {
        this.service = service;
    }

    @Operation(description = "Initiate a device discovery by discovery request", tags = "Discovery")
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "discovery", method = RequestMethod.POST, consumes = { "application/json", "application/xml" }, produces = { "application/json", "application/xml" })
    public ResponseEntity<JrafAsyncResponse> discoverDevicesByRequestRef(@Parameter(description = "Device discovery request reference") @RequestBody JrafDiscoveryRequestRef ref)
    {
        // The status is fixed at 200 and the service's result becomes the body, so any failure has
        // to surface as an exception thrown by the service.
        return new ResponseEntity<>(service.discoverDevicesByRequestRef(ref), HttpStatus.OK);
    }

    @Operation(description = "Initiate a device discovery by discovery request group", tags = "Discovery")
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "discovery/byRequestGroup", method = RequestMethod.POST, consumes = { "application/json", "application/xml" }, produces = { "application/json",
            "application/xml" })
    public ResponseEntity<JrafAsyncResponse> discoverDevicesByRequestGroup(@Parameter(description = "Device discovery request group")
    @RequestBody JrafDiscoveryRequestGroup discoveryRequestGroup)
    {
        // Same pattern as the single-reference endpoint, but the whole group is passed to the
        // service.
        return new ResponseEntity<>(service.discoverDevicesByRequestGroup(discoveryRequestGroup), HttpStatus.OK);
    }

    @Operation(description = "Retrieve the results of a device discovery job", tags = "Discovery")
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "discovery/{jobName}/devices", method = RequestMethod.GET)
    public ResponseEntity<JrafDiscoveryResult> getDiscoveredDevices(@Parameter(description = "Discovery job name") @PathVariable("jobName") String jobName)
    {
        // This pattern has a second segment, /devices, so it never collides with the
        // single-segment discovery/{name} mappings.
        return new ResponseEntity<>(service.getDiscoveredDevices(jobName), HttpStatus.OK);
    }

    @Operation(description = "Retrieve a discovery request group", tags = "Discovery")
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "discovery/{name}", method = RequestMethod.GET)
    public ResponseEntity<JrafDiscoveryRequestGroup> get(@Parameter(description = "Discovery group name") @PathVariable("name") String discoveryRequestGroupName)
    {
        // A GET to discovery/findAll matches the literal findAll mapping ahead of this pattern, so
        // a group named findAll cannot be read through this endpoint.
        return new ResponseEntity<>(service.get(discoveryRequestGroupName), HttpStatus.OK);
    }

    @Operation(description = "Create a discovery request group", tags = "Discovery")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "discovery/requestGroup", method = RequestMethod.POST, consumes = { "application/json", "application/xml" }, produces = { "application/json", "application/xml" })
    public ResponseEntity<JrafDiscoveryRequestGroup> create(@Parameter(description = "Discovery group details") @RequestBody JrafDiscoveryRequestGroup discoveryRequestGroup)
    {
        // The literal requestGroup segment keeps this POST apart from the update pattern; it
        // answers 200 with the group the service returns, not 201.
        return new ResponseEntity<>(service.create(discoveryRequestGroup), HttpStatus.OK);
    }

    @Operation(description = "Update a discovery request group", tags = "Discovery")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "discovery/{name}", method = RequestMethod.POST, consumes = { "application/json", "application/xml" })
    void update(@Parameter(description = "Discovery group nane") @PathVariable("name") String discoveryRequestGroupName,
            @Parameter(description = "Updated discovery group details") @RequestBody JrafDiscoveryRequestGroup discoveryRequestGroup)
    {
        // A void method with no @ResponseStatus answers 200 with an empty body. POSTs to
        // discovery/requestGroup, byRequestGroup or findAll reach those literal mappings instead,
        // so groups with these names cannot be updated through this path.
        service.update(discoveryRequestGroupName, discoveryRequestGroup);
    }

    @Operation(description = "Delete a discovery request group", tags = "Discovery")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "discovery/{name}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    void delete(@Parameter(description = "Discovery group name") @PathVariable("name") String discoveryRequestGroupName)
    {
        // On success the answer is 204 No Content, as set by @ResponseStatus, and no body is
        // written.
        service.delete(discoveryRequestGroupName);
    }

    @Operation(description = "Find discovery request groups matching filter criteria", tags = "Discovery")
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "discovery/findAll", method = RequestMethod.GET)
    public ResponseEntity<JrafDiscoveryRequestGroupList> findAll(
            @Parameter(description = "Discovery request group name") @RequestParam("groupName") String groupName)
    {
        // groupName is a required query parameter, so a request without it is rejected with 400
        // before the service is called. How the name is matched is left to the service.
        return new ResponseEntity<>(service.findAll(groupName), HttpStatus.OK);
    }

    @Operation(description = "Find all discovery request groups containing a specific discovery request", tags = "Discovery")
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "discovery/findAll", method = RequestMethod.POST, consumes = { "application/json", "application/xml" }, produces = { "application/json", "application/xml" })
    public ResponseEntity<JrafDiscoveryRequestGroupList> findByDiscoveryRequestRef(@Parameter(description = "Discovery request reference")
    @RequestBody JrafDiscoveryRequestRef discoveryRequestRef)
    {
        // This shares the path with findAll above; only the HTTP method, POST with a body versus
        // GET with a query parameter, decides which search runs.
        return new ResponseEntity<>(service.findByDiscoveryRequestRef(discoveryRequestRef), HttpStatus.OK);
    }

}
