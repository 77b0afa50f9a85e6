/*
 * Converts the stored inventory of a server into the client view that the server endpoints
 * return: the reference, how the server is reached, what it is, the summary of its last inventory
 * and, when they were loaded, its storage controllers with their disks. The self link is left to the caller, which knows the request's base URI.
 */
package com.selnenia.pg.asm.server.app.rest.utils;

import com.selnenia.pg.asm.server.app.db.entity.ControllerEntity;
import com.selnenia.pg.asm.server.app.db.entity.PhysicalDiskEntity;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.client.device.Server;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.Hibernate;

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
        if (entity.getControllers() != null && Hibernate.isInitialized(entity.getControllers())) {
            for (ControllerEntity controllerEntity : entity.getControllers()) {
                Server.Controller controller = new Server.Controller();
                controller.setFqdd(controllerEntity.getFqdd());
                if (Hibernate.isInitialized(controllerEntity.getPhysicalDisks())) {
                    for (PhysicalDiskEntity diskEntity : controllerEntity.getPhysicalDisks()) {
                        Server.PhysicalDisk disk = new Server.PhysicalDisk();
                        disk.setFqdd(diskEntity.getFqdd());
                        if (StringUtils.isNotBlank(diskEntity.getSupportedEncryptionTypes())) {
                            disk.getSupportedEncryptionTypes().addAll(
                                    Arrays.asList(diskEntity.getSupportedEncryptionTypes().split(",")));
                        }
                        controller.getPhysicalDisks().add(disk);
                    }
                }
                server.getControllers().add(controller);
            }
        }
        return server;
    }
}
