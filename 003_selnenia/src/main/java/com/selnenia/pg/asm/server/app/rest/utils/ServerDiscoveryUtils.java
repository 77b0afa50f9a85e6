/*
 * Converts the stored inventory of a server into the client view that the server endpoints
 * return: the reference, how the server is reached, what it is and the summary of its last
 * inventory. The self link is left to the caller, which knows the request's base URI.
 */
package com.selnenia.pg.asm.server.app.rest.utils;

import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.client.device.Server;

/**
 * Conversions between the server inventory records and their client views.
 */
public final class ServerDiscoveryUtils {

    private ServerDiscoveryUtils() {
    }

    /**
     * @param entity the stored server
     * @return the client view of the server, or null for a null entity
     */
    public static Server toServerDevice(ServerInventoryEntity entity) {
        if (entity == null) {
            return null;
        }
        Server server = new Server();
        server.setRefId(entity.getRefId());
        server.setRefType(entity.getRefType());
        server.setDisplayName(entity.getDisplayName());
        server.setManagementIP(entity.getManagementIP());
        server.setCredentialId(entity.getCredentialId());
        server.setServiceTag(entity.getServiceTag());
        server.setAssetTag(entity.getAssetTag());
        server.setModel(entity.getModel());
        server.setServerType(entity.getServerType());
        server.setHostname(entity.getHostname());
        server.setOperatingSystemName(entity.getOperatingSystemName());
        server.setPowerState(entity.getPowerState());
        server.setHealth(entity.getHealth());
        server.setMemory(entity.getMemory());
        server.setHarddisk(entity.getHarddisk());
        server.setNoOfControllers(entity.getNoOfControllers());
        server.setSdState(entity.getSdState());
        server.setBootSource(entity.getBootSource());
        server.setInventoryTime(entity.getInventoryTime());
        server.setCurrentJob(entity.getCurrentJob());
        return server;
    }
}
