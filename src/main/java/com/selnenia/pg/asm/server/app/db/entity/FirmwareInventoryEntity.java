/*
 * Maps one row of firmware_inventory: one installed firmware or software component of a server,
 * with its FQDD, name, version, whether it can be updated, its component, device, sub-device,
 * vendor and sub-vendor ids, component type and install time. device_ref holds the server's ref
 * id; it is also the join column of ServerInventoryEntity's firmwareList. A transient presence
 * flag, true in memory by default, lets discovery mark the stored components that are gone; it
 * is never stored.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * Holds a single firmware record as a plain mutable JPA entity. The mapping annotations sit on the
 * fields, so Hibernate reads and writes the fields directly and the getters and setters serve
 * application code only. The key appears on first save, and the caller must supply the reference
 * to the owning server before saving.
 */
@Entity
@Table(name = "firmware_inventory")
public class FirmwareInventoryEntity {

    /**
     * Null on a new object. Hibernate's uuid strategy fills it with a 32-digit hexadecimal string
     * when the entity is first saved, so code must not use it as a key before then.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "firmware_id")
    private String firmwareId;

    /**
     * Keep this equal to the owning server's ref id. A row that carries another value is loaded
     * under that other server, or under none.
     */
    @Column(name = "device_ref")
    private String deviceRef;

    @Column(name = "fqdd")
    private String fqdd;

    @Column(name = "name")
    private String name;

    @Column(name = "version")
    private String version;

    /**
     * A primitive, so a new object reads false until it is set.
     */
    @Column(name = "updateable")
    private boolean updateable;

    @Column(name = "component_id")
    private String componentID;

    @Column(name = "device_id")
    private String deviceID;

    @Column(name = "subdevice_id")
    private String subdeviceID;

    @Column(name = "vendor_id")
    private String vendorID;

    @Column(name = "subvendor_id")
    private String subvendorID;

    @Column(name = "component_type")
    private String componentType;

    /**
     * Stored with both date and time. The setter keeps the Date object it is given, so changing
     * that object later also changes what is saved.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "last_update_time")
    private Date lastUpdateTime; // install time

    /**
     * Every instance starts as true through this initializer, including the ones Hibernate builds
     * when loading. A false set during one session is therefore gone once the object is loaded
     * again.
     */
    @Transient
    private boolean bPresent = true;

    public String getFirmwareId() {
        return firmwareId;
    }

    public void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }

    public String getDeviceRef() {
        return deviceRef;
    }

    public void setDeviceRef(String deviceRef) {
        this.deviceRef = deviceRef;
    }

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isUpdateable() {
        return updateable;
    }

    public void setUpdateable(boolean updateable) {
        this.updateable = updateable;
    }

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getSubdeviceID() {
        return subdeviceID;
    }

    public void setSubdeviceID(String subdeviceID) {
        this.subdeviceID = subdeviceID;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getSubvendorID() {
        return subvendorID;
    }

    public void setSubvendorID(String subvendorID) {
        this.subvendorID = subvendorID;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Named after the field, so bean tools see a property called bPresent.
     */
    public boolean isbPresent() {
        return bPresent;
    }

    public void setbPresent(boolean bPresent) {
        this.bPresent = bPresent;
    }
}
