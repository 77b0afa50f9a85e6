/*
 * Declares the REST contract for a single POST on /policy/apply. The call takes a
 * ServerPolicyApplicationRequest as XML or JSON and returns no body; Swagger annotations describe
 * it and a JAX-RS implementation supplies the behavior.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.asm.i18n2.AsmDetailedMessageList;
import com.wordnik.swagger.annotations.Api;
import com.wordnik.swagger.annotations.ApiOperation;
import com.wordnik.swagger.annotations.ApiResponse;
import com.wordnik.swagger.annotations.ApiResponses;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;

/**
 * Interface for exposing operation to apply server policy
 */
@Path("/policy/apply")
@Produces({ "application/xml", "application/json" })
@Consumes({ "application/xml", "application/json" })
@Api(value = "/policy/apply", description = "Provides access to Server Policies", produces = "application/json, application/xml" , consumes = "application/json, application/xml" )
public interface IServerPolicyApplicationService {

    // Callers need the "standard" role. The void return maps to 204 on success, and a request the
    // implementation rejects is documented to come back as 400 with an AsmDetailedMessageList
    // describing the problems.
    @POST
    @Path("/")
    @RolesAllowed("standard")
    @ApiOperation(value="Apply identities and policies")
    @ApiResponses(value={
            @ApiResponse(code = 204, message = "Applied"),
            @ApiResponse(code = 500, message = "Server Internal Error, contact your system administrator"),
            @ApiResponse(code = 400, message = "Bad Request, verify Server Policy Application request object is correct",
                    response = AsmDetailedMessageList.class)
    })
    void applyIdentityAndPolicies(ServerPolicyApplicationRequest serverPolicyApplicationRequest)
        throws WebApplicationException;
}
