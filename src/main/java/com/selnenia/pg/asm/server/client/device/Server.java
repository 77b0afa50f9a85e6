/*
 * The client view of one discovered server: its reference, how it is reached, what it is, and the
 * summary of its last inventory, with a self link. ServerDiscoveryUtils builds it from the stored
 * inventory record; the server type and SD card state enums are shared with that record.
 */
package com.selnenia.pg.asm.server.client.device;

import com.selnenia.asm.rest.common.model.Link;
import com.selnenia.pg.orion.common.print.Dump;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Discovered server, as the REST endpoints return it.
 */
@XmlRootElement(name = "Server")
@XmlAccessorType(XmlAccessType.FIELD)
public class Server {

    /**
     * The kind of server: a blade in a chassis, a rack server, or a storage appliance built on a
     * server.
     */
    public enum ServerType {
        BLADE, RACK, STORAGE_APPLIANCE
    }

    /**
     * Whether the server has its internal SD card turned on, as its BIOS reports it.
     */
    public enum SDCardState {
        SD_PRESENT, SD_ABSENT, SD_UNKNOWN
    }

    private Link url;
    private String refId;
    private String refType;
    private String displayName;
    private String managementIP;
    private String credentialId;
    private String serviceTag;
    private String assetTag;
    private String model;
    private ServerType serverType;
    private String hostname;
    private String operatingSystemName;
    private String powerState;
    private String health;
    private Long memory;
    private int harddisk;
    private int noOfControllers;
    private SDCardState sdState;
    private String bootSource;
    private Date inventoryTime;
    private String currentJob;
    private List<Controller> controllers = new ArrayList<>();
    private List<LogicalNetworkInterface> networkInterfaceList = new ArrayList<>();
    private String config;

    public Link getUrl() {
        return url;
    }

    public void setUrl(Link url) {
        this.url = url;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getManagementIP() {
        return managementIP;
    }

    public void setManagementIP(String managementIP) {
        this.managementIP = managementIP;
    }

    public String getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getAssetTag() {
        return assetTag;
    }

    public void setAssetTag(String assetTag) {
        this.assetTag = assetTag;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public ServerType getServerType() {
        return serverType;
    }

    public void setServerType(ServerType serverType) {
        this.serverType = serverType;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getOperatingSystemName() {
        return operatingSystemName;
    }

    public void setOperatingSystemName(String operatingSystemName) {
        this.operatingSystemName = operatingSystemName;
    }

    public String getPowerState() {
        return powerState;
    }

    public void setPowerState(String powerState) {
        this.powerState = powerState;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public Long getMemory() {
        return memory;
    }

    public void setMemory(Long memory) {
        this.memory = memory;
    }

    public int getHarddisk() {
        return harddisk;
    }

    public void setHarddisk(int harddisk) {
        this.harddisk = harddisk;
    }

    public int getNoOfControllers() {
        return noOfControllers;
    }

    public void setNoOfControllers(int noOfControllers) {
        this.noOfControllers = noOfControllers;
    }

    public SDCardState getSdState() {
        return sdState;
    }

    public void setSdState(SDCardState sdState) {
        this.sdState = sdState;
    }

    public String getBootSource() {
        return bootSource;
    }

    public void setBootSource(String bootSource) {
        this.bootSource = bootSource;
    }

    public Date getInventoryTime() {
        return inventoryTime == null ? null : (Date) inventoryTime.clone();
    }

    public void setInventoryTime(Date inventoryTime) {
        this.inventoryTime = inventoryTime == null ? null : (Date) inventoryTime.clone();
    }

    public String getCurrentJob() {
        return currentJob;
    }

    public void setCurrentJob(String currentJob) {
        this.currentJob = currentJob;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    /**
     * @return the storage controllers of the server, with their physical and virtual disks
     */
    public List<Controller> getControllers() {
        return controllers;
    }

    /**
     * @return the logical network interfaces (the partitions of the network ports) of the server
     */
    public List<LogicalNetworkInterface> getNetworkInterfaceList() {
        return networkInterfaceList;
    }

    /**
     * @return the system configuration document (XML) downloaded from the server, or null when
     *         none was downloaded
     */
    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * A physical disk of a controller: its FQDD, size in bytes, media type ("HDD", "SSD" or
     * "NVME", null when unknown) and the encryption types it supports.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class PhysicalDisk {
        private String fqdd;
        private long size;
        private String mediaType;
        private List<String> supportedEncryptionTypes = new ArrayList<>();

        public String getFqdd() {
            return fqdd;
        }

        public void setFqdd(String fqdd) {
            this.fqdd = fqdd;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public List<String> getSupportedEncryptionTypes() {
            return supportedEncryptionTypes;
        }

        /**
         * @return whether the disk supports the encryption type (in any case)
         */
        public boolean supportsEncryptionType(String encryptionType) {
            return supportedEncryptionTypes.stream().anyMatch(encryptionType::equalsIgnoreCase);
        }
    }

    /**
     * A virtual disk (RAID volume) of a controller: its FQDD, its RAID type as the inventory
     * reports it, and the FQDDs of the physical disks it is made of.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class VirtualDisk {
        private String fqdd;
        private String raidType;
        private List<String> physicalDisks = new ArrayList<>();

        public String getFqdd() {
            return fqdd;
        }

        public void setFqdd(String fqdd) {
            this.fqdd = fqdd;
        }

        public String getRaidType() {
            return raidType;
        }

        public void setRaidType(String raidType) {
            this.raidType = raidType;
        }

        public List<String> getPhysicalDisks() {
            return physicalDisks;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
