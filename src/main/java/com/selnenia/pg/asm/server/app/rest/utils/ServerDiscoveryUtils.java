/*
 * Converts the stored inventory of a server into the client view that the server endpoints
 * return: the reference, how the server is reached, what it is, the summary of its last inventory
 * and, when they were loaded (the full inventory), its storage controllers with their disks, its
 * logical network interfaces and the system configuration downloaded from it. The self link is left to the caller, which knows the request's base URI.
 */
package com.selnenia.pg.asm.server.app.rest.utils;

import com.selnenia.asm.server.job.ApplyExportXmlConfigCallable;
import com.selnenia.pg.asm.server.app.db.entity.ControllerEntity;
import com.selnenia.pg.asm.server.app.db.entity.DiskMappingEntity;
import com.selnenia.pg.asm.server.app.db.entity.IdentityType;
import com.selnenia.pg.asm.server.app.db.entity.LogicalNetworkIdentityInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.LogicalNetworkInterfaceEntity;
import com.selnenia.pg.asm.server.app.db.entity.PhysicalDiskEntity;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.VirtualDiskEntity;
import com.selnenia.pg.asm.server.client.device.Controller;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkIdentityInventory;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkInterface;
import com.selnenia.pg.asm.server.client.device.Server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;

/**
 * Conversions between the server inventory records and their client views.
 */
public final class ServerDiscoveryUtils {

    private static final Logger logger = Logger.getLogger(ServerDiscoveryUtils.class);

    /** The media types of the inventory's disks by their codes (NVMe drives are stored as 2). */
    private static final String[] MEDIA_TYPES = {"HDD", "SSD", "NVME"};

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
                Controller controller = new Controller();
                controller.setFqdd(controllerEntity.getFqdd());
                controller.setProductName(controllerEntity.getProductName());
                if (Hibernate.isInitialized(controllerEntity.getPhysicalDisks())) {
                    for (PhysicalDiskEntity diskEntity : controllerEntity.getPhysicalDisks()) {
                        Server.PhysicalDisk disk = new Server.PhysicalDisk();
                        disk.setFqdd(diskEntity.getFqdd());
                        if (StringUtils.isNumeric(diskEntity.getSizeInBytes())) {
                            disk.setSize(Long.parseLong(diskEntity.getSizeInBytes()));
                        }
                        disk.setMediaType(toMediaType(diskEntity.getMediaType()));
                        if (StringUtils.isNotBlank(diskEntity.getSupportedEncryptionTypes())) {
                            disk.getSupportedEncryptionTypes().addAll(
                                    Arrays.asList(diskEntity.getSupportedEncryptionTypes().split(",")));
                        }
                        controller.getPhysicalDisks().add(disk);
                    }
                }
                if (controllerEntity.getVirtualDisks() != null && Hibernate.isInitialized(controllerEntity.getVirtualDisks())) {
                    for (VirtualDiskEntity virtualDiskEntity : controllerEntity.getVirtualDisks()) {
                        Server.VirtualDisk virtualDisk = new Server.VirtualDisk();
                        virtualDisk.setFqdd(virtualDiskEntity.getFqdd());
                        virtualDisk.setRaidType(virtualDiskEntity.getRaidType());
                        for (DiskMappingEntity mapping : virtualDiskEntity.getPhysicalDisks()) {
                            virtualDisk.getPhysicalDisks().add(mapping.getPhysicalDiskFQDD());
                        }
                        controller.getVirtualDisks().add(virtualDisk);
                    }
                }
                server.getControllers().add(controller);
            }
            server.setConfig(readConfig(entity));
        }
        if (entity.getNetworkInterfaceList() != null && Hibernate.isInitialized(entity.getNetworkInterfaceList())) {
            for (LogicalNetworkInterfaceEntity interfaceEntity : entity.getNetworkInterfaceList()) {
                LogicalNetworkInterface networkInterface = new LogicalNetworkInterface();
                networkInterface.setFqdd(interfaceEntity.getFqdd());
                networkInterface.setProductName(interfaceEntity.getProductName());
                networkInterface.setVendorName(interfaceEntity.getVendorName());
                if (interfaceEntity.getIdentityList() != null && Hibernate.isInitialized(interfaceEntity.getIdentityList())) {
                    for (LogicalNetworkIdentityInventoryEntity identityEntity : interfaceEntity.getIdentityList()) {
                        LogicalNetworkIdentityInventory identity = new LogicalNetworkIdentityInventory();
                        identity.setIdentityType(StringUtils.isBlank(identityEntity.getIdentityType()) ? IdentityType.UNKNOWN
                                : IdentityType.valueOf(identityEntity.getIdentityType()));
                        identity.setPermanentIdentity(identityEntity.getPermanentIdentity());
                        networkInterface.getIdentityList().add(identity);
                    }
                }
                server.getNetworkInterfaceList().add(networkInterface);
            }
        }
        return server;
    }

    /**
     * @param code the media type code of a disk of the inventory (0 HDD, 1 SSD, 2 NVMe)
     * @return the name of the media type, or null for a code that names none
     */
    private static String toMediaType(String code) {
        if (StringUtils.isNumeric(code) && code.length() == 1 && Integer.parseInt(code) < MEDIA_TYPES.length) {
            return MEDIA_TYPES[Integer.parseInt(code)];
        }
        return null;
    }

    /**
     * @return the system configuration document downloaded from the server, or null when there is
     *         none (or it cannot be read)
     */
    private static String readConfig(ServerInventoryEntity entity) {
        File configFile = ApplyExportXmlConfigCallable.getConfigFile(entity.getServiceTag(), entity.getManagementIP());
        if (!configFile.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            logger.warn("Could not read the system configuration of server " + entity.getRefId() + " from " + configFile, e);
            return null;
        }
    }
}
