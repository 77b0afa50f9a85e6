/*
 * Declares the JAX-RS contract for server policies under /policy: a paged, filtered list read,
 * create by POST on the root, and get, update and delete addressed by the path segments refId and
 * refType. Every operation reads and writes XML or JSON and reports failure through
 * WebApplicationException. @RolesAllowed limits reads to the "ReadOnly" role, while create, update
 * and delete need "Administrator". Single-policy calls exchange the abstract AbstractServerPolicy
 * type, and the Swagger response lists name the concrete subclasses, such as NICPolicy or
 * NetworkingPolicy, that may travel in its place.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.asm.i18n2.AsmDetailedMessageList;
import com.wordnik.swagger.annotations.Api;
import com.wordnik.swagger.annotations.ApiOperation;
import com.wordnik.swagger.annotations.ApiParam;
import com.wordnik.swagger.annotations.ApiResponse;
import com.wordnik.swagger.annotations.ApiResponses;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;

/**
 * Interface for exposing operations to manage server policies
 */
@Path("/policy")
@Produces({ "application/xml", "application/json" })
@Consumes({ "application/xml", "application/json" })
@Api(value = "/policy", description = "Provides access to Server Policies", produces = "application/json, application/xml" , consumes = "application/json, application/xml" )
public interface IServerPolicyService {

    // When the query omits offset and limit, @DefaultValue supplies 0 and 50, so a bare GET asks
    // for offset 0 with limit 50, and offset=100 alone asks for offset 100 with limit 50. filter
    // is a repeatable query parameter, and each occurrence becomes one list element; sort arrives
    // as a raw string. How either is parsed is left to the implementation, which is documented to
    // answer 400 with an AsmDetailedMessageList for a bad parameter. The notes say paging can be
    // imposed, so callers must read the Link headers.
    @GET
    @Path("/")
    @RolesAllowed("ReadOnly")
    @ApiOperation(value = "Retrieve a list of Servers", response = ServerPolicyList.class,
            notes = "Operation support filters, sorting and pagination. See Parameters section for details. " +
                    "Note that system enforces a default pagination if result set reaches a system max of 50 objects. " +
                    "Caller needs to check Link pagination headers in the response to see if pagination occurred.")
    @ApiResponses(value={
            @ApiResponse(code = 200, message = "Retrieved", response=ServerPolicyList.class),
            @ApiResponse(code = 403, message = "User doesn't have privileges to access this operation"),
            @ApiResponse(code = 400, message = "Problem with a query parameter, check response for details",
                    response = AsmDetailedMessageList.class),
            @ApiResponse(code = 500, message = "Server Internal Error, contact your system administrator")

    })
    ServerPolicyList getPolicies(@ApiParam(value = "Sort", required = false) @QueryParam("sort") String sort,
                               @ApiParam(value = "filter", required = false) @QueryParam("filter") List<String> filter,
                               @ApiParam(value = "offset", required = false) @DefaultValue("0")@QueryParam("offset") Integer offset,
                               @DefaultValue("50") @QueryParam("limit") Integer limit)
            throws WebApplicationException;

    // The same /{refId}/type/{refType} template also serves updatePolicy (PUT) and deletePolicy
    // (DELETE), so only the HTTP method tells the three apart. Parameters bind by their @PathParam
    // names, not by position, which is why refType can come first in the signature while it
    // follows refId in the URL. For example, GET /policy/42/type/nicPolicyRefType yields refId
    // "42" and refType "nicPolicyRefType". The allowableValues list is documentation only and is
    // not checked here. A missing policy is documented as 404.
    @GET
    @Path("/{refId}/type/{refType}")
    @RolesAllowed("ReadOnly")
    @ApiOperation(value = "Retrieve a specific server policy object", response = AbstractServerPolicy.class)
    @ApiResponses(value={
            @ApiResponse(code = 200, message = "Retrieved", response = CredentialPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = IPPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = IDracUsersPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = FirmwarePolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = MonitoringPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = NetworkingPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = BIOSPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = BootInfoPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = BootOrderPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = NICPolicy.class),
            @ApiResponse(code = 200, message = "Retrieved", response = RAIDPolicy.class),
            @ApiResponse(code = 403, message = "User doesn't have privileges to access this operation"),
            @ApiResponse(code = 400, message = "Bad Request, verify policy parameters are correct",
                    response = AsmDetailedMessageList.class),
            @ApiResponse(code = 404, message = "Server policy not found"),
            @ApiResponse(code = 500, message = "Server Internal Error, contact your system administrator")
    })
    AbstractServerPolicy getPolicy(@ApiParam(
            value="Policy Type",
            allowableValues = "ipPolicyRefType, iDracUserRefType, firmwarePolicyRefType, networkingPolicyRefType," +
                    "monitoringPolicyRefType, timePolicyRefType, credPolicyRefType, bootOrderPolicyRefType, " +
                    "bootInfoPolicyRefType, nicPolicyRefType, raidPolicyRefType, biosPolicyRefType," +
                    "serverRequirementsPolicyRefType") @PathParam(value = "refType") String refType,
                                          @ApiParam(value="Id") @PathParam(value = "refId") String refId)
            throws WebApplicationException;


    /**
     * Adds a new server policy
     * @param serverPolicy Server Policy Object
     * @return Created policy
     * @throws WebApplicationException
     */
    @POST
    @Path("/")
    @RolesAllowed("Administrator")
    @ApiOperation("Adds a new server policy")
    @ApiResponses(value={
            @ApiResponse(code = 201, message = "Created", response = CredentialPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = IPPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = IDracUsersPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = FirmwarePolicy.class),
            @ApiResponse(code = 201, message = "Created", response = MonitoringPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = NetworkingPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = TimePolicy.class),
            @ApiResponse(code = 201, message = "Created", response = BIOSPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = BootInfoPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = BootOrderPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = NICPolicy.class),
            @ApiResponse(code = 201, message = "Created", response = RAIDPolicy.class),
            @ApiResponse(code = 403, message = "User doesn't have privileges to access this operation"),
            @ApiResponse(code = 400, message = "Bad Request, verify policy object is correct",
                    response = AsmDetailedMessageList.class),
            @ApiResponse(code = 500, message = "Server Internal Error, contact your system administrator")
    })
    AbstractServerPolicy createPolicy(AbstractServerPolicy serverPolicy)
            throws WebApplicationException;

    /**
     * Updates a Server Policy Object
     * @param serverPolicy Policy Object to be updated
     * @throws WebApplicationException
     */
    @PUT
    @Path("/{refId}/type/{refType}")
    @RolesAllowed("Administrator")
    @ApiOperation("Updates a Server Policy")
    @ApiResponses(value={
            @ApiResponse(code = 204, message = "Updated"),
            @ApiResponse(code = 403, message = "User doesn't have privileges to access this operation"),
            @ApiResponse(code = 400, message = "Bad Request, verify policy object is correct",
                    response = AsmDetailedMessageList.class),
            @ApiResponse(code = 500, message = "Server Internal Error, contact your system administrator")
    })
    void updatePolicy(@ApiParam(
            value="Policy Type",
            allowableValues = "ipPolicyRefType, iDracUserRefType, firmwarePolicyRefType, networkingPolicyRefType," +
                    "monitoringPolicyRefType, timePolicyRefType, credPolicyRefType, bootOrderPolicyRefType, " +
                    "bootInfoPolicyRefType, nicPolicyRefType, raidPolicyRefType, biosPolicyRefType," +
                    "serverRequirementsPolicyRefType") @PathParam(value = "refType") String refType,
                      @ApiParam(value="Id") @PathParam(value = "refId") String refId,
                      AbstractServerPolicy serverPolicy)
            throws WebApplicationException;


    /**
     * Removes Server Policy object
     * @param refType Server Policy Type
     * @param refId Id of the object to be deleted
     * @throws WebApplicationException
     */
    @DELETE
    @Path("/{refId}/type/{refType}")
    @RolesAllowed("Administrator")
    @ApiOperation(value="Removes a server policy")
    @ApiResponses(value={
            @ApiResponse(code = 204, message = "Deleted"),
            @ApiResponse(code = 403, message = "User doesn't have privileges to access this operation"),
            @ApiResponse(code = 400, message = "Bad Request, verify policy parameters are correct",
                    response = AsmDetailedMessageList.class),
            @ApiResponse(code = 500, message = "Server Internal Error, contact your system administrator")})
    void deletePolicy(@ApiParam(
            value="Policy Type",
            allowableValues = "ipPolicyRefType, iDracUserRefType, firmwarePolicyRefType, networkingPolicyRefType," +
                    "monitoringPolicyRefType, timePolicyRefType, credPolicyRefType, bootOrderPolicyRefType, " +
                    "bootInfoPolicyRefType, nicPolicyRefType, raidPolicyRefType, biosPolicyRefType," +
                    "serverRequirementsPolicyRefType") @PathParam(value = "refType") String refType,
                        @ApiParam(value="Id") @PathParam(value = "refId") String refId)
            throws WebApplicationException;
}
