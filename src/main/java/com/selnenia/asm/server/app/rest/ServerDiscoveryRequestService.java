/*
 * Keeps the server discovery requests for the discovery request REST endpoints, over
 * ServerIPDiscoveryReqDAO. Every request has the server discovery ref type; a new one gets a
 * random ref id. A request needs an address and the id of a credential of the server type.
 * Validation failures become 400, an unknown request 404 and storage failures 500, each carrying
 * its localizable message.
 */
package com.selnenia.asm.server.app.rest;

import com.selnenia.asm.i18n2.exception.AsmValidationException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.exception.InvalidServerPolicyRefException;
import com.selnenia.asm.server.app.exception.ServerDAOException;
import com.selnenia.asm.server.app.providers.DiscoveryProvider;
import com.selnenia.pg.asm.server.app.db.ServerIPDiscoveryReqDAO;
import com.selnenia.pg.asm.server.app.db.entity.ServerIPDiscoveryReqEntity;
import com.selnenia.pg.asm.server.client.discovery.IServerDiscoveryRequestService;
import com.selnenia.pg.asm.server.client.discovery.ServerDiscoveryRequest;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Keeps server discovery requests.
 */
@Service
public class ServerDiscoveryRequestService implements IServerDiscoveryRequestService {
    private static final Logger _logger = Logger.getLogger(ServerDiscoveryRequestService.class);

    /**
     * Taken from DiscoveryProvider, so every request stored, looked up or deleted here has the ref
     * type that discoverServer accepts and loads requests under.
     */
    private static final String REF_TYPE = DiscoveryProvider.DISCOVERY_REQUEST_REF_TYPE;

    /**
     * Used only by validateRequest, to check that a request's credential exists and is of the
     * server type.
     */
    @Autowired
    CredentialDAO credentialDAO;

    @Override
    public ServerDiscoveryRequest[] getDiscoveryRequests() {
        // Each public method runs its body in a try block and throws what mapException returns, so
        // a caller only ever sees a WebApplicationException carrying an HTTP status.
        try {
            List<ServerIPDiscoveryReqEntity> entities = ServerIPDiscoveryReqDAO.getInstance().getDiscoveryRequests();
            // The array is sized from the list, so no stored requests gives an empty array, not
            // null.
            ServerDiscoveryRequest[] requests = new ServerDiscoveryRequest[entities.size()];
            for (int i = 0; i < requests.length; i++) {
                requests[i] = toRequest(entities.get(i));
            }
            return requests;
        } catch (Exception exception) {
            // A listing names no single request, so no id is passed on to the not-found message.
            throw mapException(null, exception);
        }
    }

    @Override
    public ServerDiscoveryRequest getDiscoveryRequest(String discoveryRequestId) {
        try {
            // A blank id fails here with 400 before any lookup; an id with no stored request comes
            // back from the DAO as a RECORD_NOT_FOUND ServerDAOException and so becomes 404.
            validateRefId(discoveryRequestId);
            return toRequest(ServerIPDiscoveryReqDAO.getInstance().getDiscoveryRequest(REF_TYPE, discoveryRequestId));
        } catch (Exception exception) {
            throw mapException(discoveryRequestId, exception);
        }
    }

    /**
     * Stores a new request under a random ref id; a ref id in the body is not used.
     */
    @Override
    public ServerDiscoveryRequest createDiscoveryRequest(ServerDiscoveryRequest discoveryRequest) {
        try {
            validateRequest(discoveryRequest);
            // The server gives the ref id; toEntity also replaces any ref type in the body with
            // REF_TYPE.
            ServerIPDiscoveryReqEntity entity = toEntity(UUID.randomUUID().toString(), discoveryRequest);
            return toRequest(ServerIPDiscoveryReqDAO.getInstance().createDiscoveryRequest(entity));
        } catch (Exception exception) {
            // There is no request id yet, so none goes into a not-found message.
            throw mapException(null, exception);
        }
    }

    @Override
    public void updateDiscoveryRequest(String discoveryRequestId, ServerDiscoveryRequest discoveryRequest) {
        try {
            // The id comes from the path, not the body: toEntity stores under this id whatever ref
            // id the body holds. The id is checked before the body, so a blank id is reported even
            // when the body is also invalid.
            validateRefId(discoveryRequestId);
            validateRequest(discoveryRequest);
            ServerIPDiscoveryReqDAO.getInstance().updateDiscoveryRequest(toEntity(discoveryRequestId, discoveryRequest));
        } catch (Exception exception) {
            throw mapException(discoveryRequestId, exception);
        }
    }

    /**
     * Removes a request; an unknown one gives 404.
     */
    @Override
    public void deleteDiscoveryRequest(String discoveryRequestId) {
        try {
            validateRefId(discoveryRequestId);
            // Looked up first, so that a missing request is told apart from a failed delete
            ServerIPDiscoveryReqDAO.getInstance().getDiscoveryRequest(REF_TYPE, discoveryRequestId);
            // Reached only when the lookup above found the request, so a failure here maps to 500
            // unless the DAO reports the record as missing.
            ServerIPDiscoveryReqDAO.getInstance().deleteDiscoveryRequest(REF_TYPE, discoveryRequestId);
        } catch (Exception exception) {
            throw mapException(discoveryRequestId, exception);
        }
    }

    /**
     * Blank covers null, empty and whitespace only, so an id of "  " is rejected with 400.
     */
    private void validateRefId(String discoveryRequestId) {
        if (StringUtils.isBlank(discoveryRequestId)) {
            throw new AsmValidationException(ServerMessages.invalidDiscoveryRequestId(discoveryRequestId));
        }
    }

    /**
     * A request needs an address and a credential of the server type; a ref type, when given, must
     * be the server discovery one.
     */
    private void validateRequest(ServerDiscoveryRequest request) {
        // A null body and a blank address both give the same invalid-request message.
        if (request == null || StringUtils.isBlank(request.getIpAddress())) {
            throw new AsmValidationException(ServerMessages.invalidDiscoveryRequest());
        }
        // A blank ref type is accepted because toEntity overwrites it; a different non-blank one,
        // such as "serverRefType", is rejected.
        if (StringUtils.isNotBlank(request.getRefType()) && !REF_TYPE.equals(request.getRefType())) {
            throw new AsmValidationException(ServerMessages.invalidDiscoveryRequestType(request.getRefType()));
        }
        String credentialId = request.getCredentialId();
        // A blank credential id skips the lookup and is reported in the same way as an id with no
        // stored credential.
        CredentialEntity credential = StringUtils.isBlank(credentialId) ? null : credentialDAO.findById(credentialId);
        if (credential == null) {
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialId(credentialId));
        }
        // The type is compared ignoring case, so "SERVER" passes. This is the same rule
        // DiscoveryProvider.getCredential applies when the request is run.
        if (!"server".equalsIgnoreCase(credential.getType())) {
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialType(credentialId, credential.getType()));
        }
    }

    private ServerIPDiscoveryReqEntity toEntity(String refId, ServerDiscoveryRequest request) {
        ServerIPDiscoveryReqEntity entity = new ServerIPDiscoveryReqEntity();
        entity.setRefId(refId);
        entity.setRefType(REF_TYPE);
        entity.setDisplayName(request.getDisplayName());
        entity.setIpAddress(request.getIpAddress().trim());
        entity.setCredentialId(request.getCredentialId());
        return entity;
    }

    /**
     * Copies each stored field back into the REST type, including the stored ref id and ref type.
     */
    private ServerDiscoveryRequest toRequest(ServerIPDiscoveryReqEntity entity) {
        ServerDiscoveryRequest request = new ServerDiscoveryRequest();
        request.setRefId(entity.getRefId());
        request.setRefType(entity.getRefType());
        request.setDisplayName(entity.getDisplayName());
        request.setIpAddress(entity.getIpAddress());
        request.setCredentialId(entity.getCredentialId());
        return request;
    }

    /**
     * Maps a failure to its HTTP status: validation 400, a missing request 404, anything else 500.
     */
    private WebApplicationException mapException(String discoveryRequestId, Exception exception) {
        // Exceptions that already carry a status pass through unchanged, so their status is not
        // replaced by 500.
        if (exception instanceof WebApplicationException) {
            return (WebApplicationException) exception;
        }
        // InvalidServerPolicyRefException extends AsmValidationException, so credential errors
        // also give 400. All of the exception's localizable messages are carried over.
        if (exception instanceof AsmValidationException) {
            return new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    ((AsmValidationException) exception).getEEMILocalizableMessages());
        }
        if (exception instanceof ServerDAOException) {
            ServerDAOException databaseException = (ServerDAOException) exception;
            if (databaseException.getReasonCode() == ServerDAOException.REASON_CODE.RECORD_NOT_FOUND) {
                // Uses the id passed to mapException, which is null for the list and create calls.
                return new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                        ServerMessages.discoveryRequestNotFound(discoveryRequestId, REF_TYPE));
            }
            return new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    ServerMessages.internalError(databaseException));
        }
        // Only failures not matched above are logged; validation and DAO failures go back to the
        // caller without a log entry.
        _logger.error("Server discovery request operation failed", exception);
        return new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                ServerMessages.internalError(exception));
    }
}
