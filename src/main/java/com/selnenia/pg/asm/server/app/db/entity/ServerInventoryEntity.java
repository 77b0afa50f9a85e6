/*
 * Maps one row of server_inventory: a discovered server, keyed by its ref id, with its ref type,
 * display name, management address, credential, identity (service tag, model, system id, asset
 * tag), inventory summary (operating system, boot source, BIOS attributes as JSON, disk, SD card
 * and controller counts, memory size), power state, health and the job that currently works on
 * it. Its processors, memory modules, firmware, sensors and logical network interfaces are
 * one-way collections joined on the child's server reference column; its controllers are owned by
 * ControllerEntity's server field. All collections cascade every operation and delete the rows
 * dropped from them; they load lazily, so DevicesDAO loads them before it returns an entity. A
 * server is the device reference the server app's InventoryProvider reads again.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.jraf.api.ref.IDeviceRef;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Scalar fields map the columns of the server's own row, and two of them are enums stored by
 * constant name. Once the server is loaded, the six child sets are live Hibernate collections, so
 * its inventory is changed by editing those sets in place and saving this one object. Five of the
 * sets write their join column themselves. For controllers, only each controller's own server
 * field decides the link.
 */
@Entity
@Table(name = "server_inventory")
public class ServerInventoryEntity implements IDeviceRef {

    /**
     * Assigned, not generated: DevicesDAO.updateDevice gives a new server a random UUID.
     */
    @Id
    @Column(name = "ref_id")
    private String refId;

    @Column(name = "ref_type")
    private String refType;

    @Column(name = "display_name")
    private String displayName;

    @Column(name = "management_ip")
    private String managementIP;

    @Column(name = "credential_id")
    private String credentialId;

    @Column(name = "device_id")
    private String deviceId; // system (model) id

    @Column(name = "service_tag")
    private String serviceTag;

    @Column(name = "mgmt_mac_address")
    private String idracMACAddress;

    @Column(name = "mgmt_dns_name")
    private String idracName;

    @Column(name = "net_mask")
    private String netMask;

    /**
     * Stored with both date and time. The setter keeps the Date object it is given.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "inventory_time")
    private Date inventoryTime;

    /**
     * Stored as the enum constant's name. Renaming a ServerType constant makes existing rows with
     * the old name fail to load, while reordering the constants is harmless.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "server_type")
    private Server.ServerType serverType;

    @Column(name = "operating_system_name")
    private String operatingSystemName;

    @Column(name = "hostname")
    private String hostname;

    @Column(name = "model")
    private String model;

    @Column(name = "asset_tag")
    private String assetTag;

    /**
     * A primitive count, so it reads 0 until set and is never null, like sdcard and
     * noOfControllers.
     */
    @Column(name = "harddisk")
    private int harddisk; // number of physical disks

    @Column(name = "sdcard")
    private int sdcard; // number of internal SD cards

    /**
     * Also stored by constant name, and a null state is saved as a null column.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "sd_state")
    private Server.SDCardState sdState;

    @Column(name = "boot_source")
    private String bootSource;

    /**
     * The BIOS attributes as a JSON array.
     */
    @Column(name = "bios")
    private String bios;

    /**
     * A Long, unlike the int counts, so it is null when never set. Unboxing it to a long without a
     * check then throws NullPointerException.
     */
    @Column(name = "memory")
    private Long memory; // total memory size

    /**
     * Set on its own, and nothing here keeps it in step with the size of the controllers set.
     */
    @Column(name = "no_of_controllers")
    private int noOfControllers;

    @Column(name = "power_state")
    private String powerState;

    @Column(name = "health")
    private String health;

    /**
     * Written only by DevicesDAO.updateCurrentJob and cleanupCurrentJobs, so saving the entity
     * never overwrites the marker of a running job.
     */
    @Column(name = "current_job", insertable = false, updatable = false)
    private String currentJob;

    /**
     * With subselect fetching, touching this set on one server loads the processors of every
     * server returned by the same query in one extra select, not one select per server.
     * ProcessorEntity does not override equals or hashCode, so the set tells processors apart by
     * object identity.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "server_ref")
    @Fetch(FetchMode.SUBSELECT)
    private Set<ProcessorEntity> processorList = new HashSet<>();

    /**
     * Nothing here adds the module sizes into the memory field, so that total is whatever was last
     * set.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "server_ref")
    @Fetch(FetchMode.SUBSELECT)
    private Set<MemoryEntity> memoryList = new HashSet<>();

    /**
     * Joined on device_ref rather than server_ref, because that is the reference column the
     * firmware table has. FirmwareInventoryEntity does not override equals or hashCode, so adding
     * two objects with the same FQDD and version keeps both and saves two rows.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "device_ref")
    @Fetch(FetchMode.SUBSELECT)
    private Set<FirmwareInventoryEntity> firmwareList = new HashSet<>();

    /**
     * Sensors are also compared by identity. Adding fresh objects for sensors already stored,
     * without removing the old ones, leaves rows for both.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "server_ref")
    @Fetch(FetchMode.SUBSELECT)
    private Set<IDracDCIMSensorEntity> iDracDCIMSensors = new HashSet<>();

    /**
     * Joined on the server_ref column of the network interface table, with the same cascade,
     * orphan removal and subselect loading as the other child sets.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "server_ref")
    @Fetch(FetchMode.SUBSELECT)
    private Set<LogicalNetworkInterfaceEntity> networkInterfaceList = new HashSet<>();

    /**
     * The controller side owns the link. A controller added here without its server field set to
     * this server is still inserted through the cascade, but with no server reference. Changing
     * only this set never moves a controller row to another server.
     */
    @OneToMany(mappedBy = "server", cascade = CascadeType.ALL, orphanRemoval = true)
    @Fetch(FetchMode.SUBSELECT)
    private Set<ControllerEntity> controllers = new HashSet<>();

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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getIdracMACAddress() {
        return idracMACAddress;
    }

    public void setIdracMACAddress(String idracMACAddress) {
        this.idracMACAddress = idracMACAddress;
    }

    public String getIdracName() {
        return idracName;
    }

    public void setIdracName(String idracName) {
        this.idracName = idracName;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public Date getInventoryTime() {
        return inventoryTime;
    }

    public void setInventoryTime(Date inventoryTime) {
        this.inventoryTime = inventoryTime;
    }

    public Server.ServerType getServerType() {
        return serverType;
    }

    public void setServerType(Server.ServerType serverType) {
        this.serverType = serverType;
    }

    public String getOperatingSystemName() {
        return operatingSystemName;
    }

    public void setOperatingSystemName(String operatingSystemName) {
        this.operatingSystemName = operatingSystemName;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAssetTag() {
        return assetTag;
    }

    public void setAssetTag(String assetTag) {
        this.assetTag = assetTag;
    }

    public int getHarddisk() {
        return harddisk;
    }

    public void setHarddisk(int harddisk) {
        this.harddisk = harddisk;
    }

    public int getSdcard() {
        return sdcard;
    }

    public void setSdcard(int sdcard) {
        this.sdcard = sdcard;
    }

    public Server.SDCardState getSdState() {
        return sdState;
    }

    public void setSdState(Server.SDCardState sdState) {
        this.sdState = sdState;
    }

    public String getBootSource() {
        return bootSource;
    }

    public void setBootSource(String bootSource) {
        this.bootSource = bootSource;
    }

    /**
     * Returns the stored JSON text unparsed, so a caller that needs single attributes must parse
     * it.
     */
    public String getBios() {
        return bios;
    }

    public void setBios(String bios) {
        this.bios = bios;
    }

    public Long getMemory() {
        return memory;
    }

    public void setMemory(Long memory) {
        this.memory = memory;
    }

    public int getNoOfControllers() {
        return noOfControllers;
    }

    public void setNoOfControllers(int noOfControllers) {
        this.noOfControllers = noOfControllers;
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

    /**
     * @return the name of the job that works on the server, or null when none does
     */
    public String getCurrentJob() {
        return currentJob;
    }

    /**
     * Returns the live collection, not a copy, so changes a caller makes to it are saved with the
     * server. Touching it after the loading session has closed throws LazyInitializationException
     * if it was not loaded before.
     */
    public Set<ProcessorEntity> getProcessorList() {
        return processorList;
    }

    /**
     * For a new server only. On a loaded server, change the contents through getProcessorList
     * instead, because Hibernate rejects a flush once a managed collection with orphan removal has
     * been replaced; the same holds for every collection setter here.
     */
    public void setProcessorList(Set<ProcessorEntity> processorList) {
        this.processorList = processorList;
    }

    public Set<MemoryEntity> getMemoryList() {
        return memoryList;
    }

    public void setMemoryList(Set<MemoryEntity> memoryList) {
        this.memoryList = memoryList;
    }

    public Set<FirmwareInventoryEntity> getFirmwareList() {
        return firmwareList;
    }

    public void setFirmwareList(Set<FirmwareInventoryEntity> firmwareList) {
        this.firmwareList = firmwareList;
    }

    public Set<IDracDCIMSensorEntity> getIDracDCIMSensors() {
        return iDracDCIMSensors;
    }

    public void setiDracDCIMSensors(Set<IDracDCIMSensorEntity> iDracDCIMSensors) {
        this.iDracDCIMSensors = iDracDCIMSensors;
    }

    public Set<LogicalNetworkInterfaceEntity> getNetworkInterfaceList() {
        return networkInterfaceList;
    }

    public void setNetworkInterfaceList(Set<LogicalNetworkInterfaceEntity> networkInterfaceList) {
        this.networkInterfaceList = networkInterfaceList;
    }

    public Set<ControllerEntity> getControllers() {
        return controllers;
    }

    /**
     * Replacing the set does not change any controller's server field, so this alone does not link
     * the new controllers to this server.
     */
    public void setControllers(Set<ControllerEntity> controllers) {
        this.controllers = controllers;
    }
}
