/*
 * Runs one server discovery request for the discovery REST endpoint: the discovery provider
 * inventories the server at the request's address with the request's credential and saves it,
 * and the answer names the request and the saved server. Validation failures become 400, an
 * unknown request 404, and a server that cannot be reached or inventoried 500, each carrying its
 * localizable message.
 */
package com.selnenia.asm.server.app.rest;

import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.i18n2.exception.AsmValidationException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.exception.ServerDAOException;
import com.selnenia.asm.server.app.providers.DiscoveryProvider;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.client.discovery.IServerDiscoveryService;
import com.selnenia.pg.asm.server.client.discovery.ServerDiscoveryResponse;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Runs server discovery requests.
 */
@Service
public class ServerDiscoveryService implements IServerDiscoveryService {
    private static final Logger _logger = Logger.getLogger(ServerDiscoveryService.class);

    /**
     * discoverServer checks the ref, loads the request, checks its credential, inventories the
     * server and saves it; this class only builds the answer and maps failures to HTTP statuses.
     */
    @Autowired
    DiscoveryProvider discoveryProvider;

    @Override
    public ServerDiscoveryResponse runDiscoveryRequest(String refType, String refId) {
        try {
            // A ref type other than the server discovery one fails inside discoverServer with a
            // validation error, so the caller gets 400.
            ServerInventoryEntity server = discoveryProvider.discoverServer(refType, refId);

            ServerDiscoveryResponse response = new ServerDiscoveryResponse();
            // The request's ref is echoed back as given. The device ref is that of the saved
            // server: the stored one's when a server with the same service tag and MAC address was
            // found, otherwise the one the DAO gave it.
            response.setDiscoveryRequestRefId(refId);
            response.setDiscoveryRequestRefType(refType);
            response.setDeviceRefId(server.getRefId());
            response.setDeviceRefType(server.getRefType());
            // Never blank for a saved server, because discoverServer falls back to the address it
            // reached the server at.
            response.setIpAddress(server.getManagementIP());
            response.setServiceTag(server.getServiceTag());
            return response;
        } catch (AsmValidationException validationException) {
            // Credential errors, which are InvalidServerPolicyRefException, are caught here too
            // and give 400.
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, validationException.getEEMILocalizableMessages());
        } catch (ServerDAOException databaseException) {
            if (databaseException.getReasonCode() == ServerDAOException.REASON_CODE.RECORD_NOT_FOUND) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, ServerMessages.discoveryRequestNotFound(refId, refType));
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(databaseException));
        } catch (AsmRuntimeException discoveryException) {
            _logger.error("Discovery request " + refId + " failed", discoveryException);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, discoveryException.getEEMILocalizableMessage());
        } catch (WebApplicationException webException) {
            // Rethrown unchanged, so a status already chosen is kept and not turned into a generic
            // 500.
            throw webException;
        } catch (Exception exception) {
            // Any other failure is logged and answered with the generic internal-error message.
            _logger.error("Discovery request " + refId + " failed", exception);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(exception));
        }
    }
}
