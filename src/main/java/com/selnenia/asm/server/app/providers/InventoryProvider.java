/*
 * Runs a fresh inventory of one server and writes the result over its stored inventory record.
 * Both inventoryServer overloads first load a credential that must exist and have type "server",
 * then call ServerDiscoveryMgr with a management IP and hand the discovered entity to persist.
 * persist finds the stored record by service tag and iDRAC MAC address, copies its ref id and ref
 * type, stamps the inventory time, updates it and converts it to a client Server. The checked
 * discovery and reflection exceptions are wrapped in ServerInternalErrorException. The single
 * provider instance and the two DAO singletons are static and shared by every caller.
 */
package com.selnenia.asm.server.app.providers;

import com.selnenia.asm.server.api.spi.IInventoryProvider;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.business.ServerDiscoveryMgr;
import com.selnenia.asm.server.app.exception.InvalidServerDeviceRefException;
import com.selnenia.asm.server.app.exception.InvalidServerPolicyRefException;
import com.selnenia.asm.server.app.exception.ServerInternalErrorException;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.server.app.db.DevicesDAO;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.app.rest.utils.ServerDiscoveryUtils;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.jraf.api.ref.IDeviceRef;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.WSManException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public class InventoryProvider implements IInventoryProvider{
    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static final IInventoryProvider _instance = new InventoryProvider();
    private static final DevicesDAO deviceDao = DevicesDAO.getInstance();
    private static final CredentialDAO credentialDao = CredentialDAO.getInstance();

    public static synchronized IInventoryProvider getInstance() {
        return _instance;
    }

    @Override
    public Server inventoryServer(IDeviceRef deviceRef) {
        // The stored record supplies both the management IP and the credential id; an unknown ref
        // fails here before any network call is made.
        ServerInventoryEntity device = getDevice(deviceRef);
        CredentialEntity credential = getCredential(device.getCredentialId());

        Server currentInventory = new Server();
        try {
            // The stored entity is replaced by the freshly discovered one, which persist then
            // matches back to the stored record to recover its ref id and ref type.
            device = ApplicationContextHolder.getContext().getBean(ServerDiscoveryMgr.class).inventoryServer(device.getManagementIP(), credential, true, false);
            currentInventory = persist(device);
            return currentInventory;
        } catch (WSManException | IOException | IllegalAccessException | InvocationTargetException e) {
            throw new ServerInternalErrorException("Inventory Provider", "Device Inventory", e);
        }

    }

    @Override
    public Server inventoryServer(IDeviceRef deviceRef, String credentialId, String ipAdress) {
        CredentialEntity credential = getCredential(credentialId);
        Server currentInventory = new Server();
        ServerInventoryEntity device = deviceDao.getDeviceByRef(deviceRef.getRefType(), deviceRef.getRefId());
        try {
            device = ApplicationContextHolder.getContext().getBean(ServerDiscoveryMgr.class).inventoryServer(ipAdress, credential, true, false);
            currentInventory = persist(device);
            return currentInventory;
        } catch (WSManException | IOException | IllegalAccessException | InvocationTargetException e) {
            throw new ServerInternalErrorException("Inventory Provider", "Device Inventory", e);
        }

    }

    /**
     * If no stored record matches the entity's service tag and MAC, nothing is written and the
     * discovered entity is converted as is. Such an entity has no ref id or inventory time set
     * here.
     */
    private Server persist(ServerInventoryEntity entity) throws IllegalAccessException, InvocationTargetException, FileNotFoundException {
        Date now = new Date();
        ServerInventoryEntity device = deviceDao.getServerByServiceTagAndMACAddress(entity.getServiceTag(), entity.getIdracMACAddress());
        if (device != null) {
            entity.setRefId(device.getRefId());
            entity.setRefType(device.getRefType());
            entity.setInventoryTime(now);
            // The entity returned by the DAO is the one converted, so the result reflects what was
            // stored.
            entity = deviceDao.updateDevice(entity);
        }
        return ServerDiscoveryUtils.toServerDevice(entity);
    }

    private ServerInventoryEntity getDevice(IDeviceRef deviceRef) {
        ServerInventoryEntity device = deviceDao.getDeviceByRef(deviceRef.getRefType(), deviceRef.getRefId());
        if (device == null) {
            throw new InvalidServerDeviceRefException(ServerMessages.invalidDevicelId(deviceRef.getRefId()));
        }
        return device;
    }

    private CredentialEntity getCredential(String credentialId) {
        CredentialEntity credential = credentialDao.findById(credentialId);
        if (credential == null) {
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialId(credentialId));
        }
        // The type comparison is exact and case-sensitive, so a credential of type "Server" is
        // rejected with the invalid-type message.
        if (!credential.getType().equals("server")) {
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialType(credentialId, credential.getType()));
        }
        return credential;
    }
}
