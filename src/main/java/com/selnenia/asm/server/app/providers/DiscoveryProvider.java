/*
 * The server app's discovery provider, registered with the resource registry at start-up. Its
 * device type is the ref type of the server discovery requests (an address and a credential), so
 * the discovery manager hands it every such request. Running a request loads it, checks its
 * credential, inventories the server at its address over WS-Management and saves the server:
 * over the stored one with the same service tag and management MAC address, or as a new server.
 * The discovery REST service runs its requests through the same steps.
 */
package com.selnenia.asm.server.app.providers;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmException;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.i18n2.exception.AsmValidationException;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.business.ServerDiscoveryMgr;
import com.selnenia.asm.server.app.exception.DiscoveryException;
import com.selnenia.asm.server.app.exception.InvalidServerPolicyRefException;
import com.selnenia.asm.server.app.exception.ServerDAOException;
import com.selnenia.pg.asm.server.app.db.DevicesDAO;
import com.selnenia.pg.asm.server.app.db.ServerIPDiscoveryReqDAO;
import com.selnenia.pg.asm.server.app.db.entity.ServerIPDiscoveryReqEntity;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.api.ref.IDeviceRef;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;
import com.selnenia.pg.jraf.api.spi.IDiscoveryProvider;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.WSManException;

import java.io.IOException;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Discovers servers from server discovery requests.
 */
@Component
public class DiscoveryProvider implements IDiscoveryProvider {
    private static final Logger _logger = Logger.getLogger(DiscoveryProvider.class);

    /**
     * Ref type of the server discovery requests, and so the device type of this provider.
     */
    public static final String DISCOVERY_REQUEST_REF_TYPE = "discoveryIpRefType";

    /**
     * Ref type of the servers it saves.
     */
    private static final String SERVER_REF_TYPE = "serverRefType";

    @Autowired
    ServerDiscoveryMgr serverDiscoveryMgr;
    @Autowired
    DevicesDAO devicesDAO;
    @Autowired
    CredentialDAO credentialDAO;

    @Override
    public String getDeviceType() {
        return DISCOVERY_REQUEST_REF_TYPE;
    }

    /**
     * Runs one server discovery request. The server found is the result's device under the
     * request's ref id; a request that fails gets its error under the same key instead.
     */
    @Override
    public DiscoveryResult discover(IDiscoveryRequestRef reqRef) {
        DiscoveryResult result = new DiscoveryResult();
        String deviceKey = reqRef.getRefId();
        try {
            ServerInventoryEntity server = discoverServer(reqRef.getRefType(), reqRef.getRefId());
            result.addDeviceRef(deviceKey, new ServerRef(server.getRefId(), server.getRefType()));
        } catch (AsmValidationException e) {
            result.addException(deviceKey, new AsmException(e.getEEMILocalizableMessages().get(0), e));
        } catch (AsmRuntimeException e) {
            result.addException(deviceKey, new AsmException(e.getEEMILocalizableMessage(), e));
        } catch (ServerDAOException e) {
            EEMILocalizableMessage msg = e.getReasonCode() == ServerDAOException.REASON_CODE.RECORD_NOT_FOUND
                    ? ServerMessages.discoveryRequestNotFound(reqRef.getRefId(), reqRef.getRefType())
                    : ServerMessages.internalError(e);
            result.addException(deviceKey, new AsmException(msg, e));
        } catch (RuntimeException e) {
            _logger.error("Discovery of " + reqRef + " failed", e);
            result.addException(deviceKey, new AsmException(ServerMessages.internalError(e), e));
        }
        return result;
    }

    /**
     * Runs the server discovery request with the given ref: inventories the server at the
     * request's address with the request's credential and saves it.
     *
     * @param refType ref type of the request; only server discovery requests are served
     * @param refId ref id of the request
     * @return the saved server
     * @throws AsmValidationException the ref type or ref id is not valid, or the request has no
     *             address or no valid server credential
     * @throws ServerDAOException RECORD_NOT_FOUND when there is no such request
     * @throws DiscoveryException the server could not be reached or inventoried
     */
    public ServerInventoryEntity discoverServer(String refType, String refId) {
        if (!DISCOVERY_REQUEST_REF_TYPE.equals(refType)) {
            throw new AsmValidationException(ServerMessages.invalidDiscoveryRequestType(refType));
        }
        if (StringUtils.isBlank(refId)) {
            throw new AsmValidationException(ServerMessages.invalidDiscoveryRequestId(refId));
        }
        ServerIPDiscoveryReqEntity request = ServerIPDiscoveryReqDAO.getInstance().getDiscoveryRequest(refType, refId);
        String ipAddress = request.getIpAddress();
        if (StringUtils.isBlank(ipAddress)) {
            throw new AsmValidationException(ServerMessages.invalidDiscoveryRequest());
        }
        CredentialEntity credential = getCredential(request.getCredentialId());

        _logger.info("Discovering the server at " + ipAddress + " for discovery request " + refId);
        ServerInventoryEntity device;
        try {
            device = serverDiscoveryMgr.inventoryServer(ipAddress, credential, false, false);
        } catch (IOException e) {
            throw new DiscoveryException(ServerMessages.discoveryConnectionFailure(ipAddress, e.getMessage()));
        } catch (WSManException e) {
            throw new DiscoveryException(ServerMessages.discoveryFailure(ipAddress, e.getMessage()));
        }

        // A server seen before keeps its ref; a new one gets a ref id from the DAO
        ServerInventoryEntity stored = devicesDAO.getServerByServiceTagAndMACAddress(device.getServiceTag(),
                device.getIdracMACAddress());
        if (stored != null) {
            device.setRefId(stored.getRefId());
            device.setRefType(stored.getRefType());
        } else {
            device.setRefType(SERVER_REF_TYPE);
        }
        if (StringUtils.isNotBlank(request.getDisplayName())) {
            device.setDisplayName(request.getDisplayName());
        } else if (stored != null && StringUtils.isNotBlank(stored.getDisplayName())) {
            device.setDisplayName(stored.getDisplayName());
        } else {
            device.setDisplayName(device.getServiceTag());
        }
        // The management controller may not report its own address; the one it was reached at works
        if (StringUtils.isBlank(device.getManagementIP())) {
            device.setManagementIP(ipAddress);
        }
        device.setInventoryTime(new Date());

        ServerInventoryEntity saved = devicesDAO.updateDevice(device);
        _logger.info("Saved server " + saved.getServiceTag() + " at " + ipAddress + " as " + saved.getRefId());
        return saved;
    }

    /**
     * @return the credential, which must exist and be of the server type (in any case)
     */
    private CredentialEntity getCredential(String credentialId) {
        CredentialEntity credential = StringUtils.isBlank(credentialId) ? null : credentialDAO.findById(credentialId);
        if (credential == null) {
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialId(credentialId));
        }
        if (!"server".equalsIgnoreCase(credential.getType())) {
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialType(credentialId, credential.getType()));
        }
        return credential;
    }

    /**
     * Reference of a saved server, as a discovery result holds it.
     */
    private static final class ServerRef implements IDeviceRef {
        private final String refId;
        private final String refType;

        ServerRef(String refId, String refType) {
            this.refId = refId;
            this.refType = refType;
        }

        @Override
        public String getRefId() {
            return refId;
        }

        @Override
        public String getRefType() {
            return refType;
        }

        @Override
        public String toString() {
            return "ServerRef(refId=" + refId + ",refType=" + refType + ")";
        }
    }
}
