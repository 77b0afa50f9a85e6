package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * A firmware or software component found on a device of the inventory (table
 * firmware_device_inventory), one row per component of the device with the ref id deviceRefId:
 * its name, the component id a firmware repository knows it by, whether it is firmware or
 * software (componentType, TYPE_FIRMWARE or TYPE_SOFTWARE), the version the device has, and when
 * it was installed or an update of it was last started.
 */
@Entity
@Table(name = "firmware_device_inventory")
public class FirmwareDeviceInventoryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The componentType of a firmware component. */
    public static final String TYPE_FIRMWARE = "firmware";

    /** The componentType of a software component (a driver, a package of the operating system). */
    public static final String TYPE_SOFTWARE = "software";

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "device_ref_id", nullable = false)
    private String deviceRefId;

    @Column(name = "name")
    private String name;

    @Column(name = "component_id", nullable = false)
    private String componentId;

    @Column(name = "component_type", nullable = false)
    private String componentType = TYPE_FIRMWARE;

    @Column(name = "version")
    private String version;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "last_update_time")
    private Date lastUpdateTime;

    public String getId() {
        return id;
    }

    public String getDeviceRefId() {
        return deviceRefId;
    }

    public void setDeviceRefId(String deviceRefId) {
        this.deviceRefId = deviceRefId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    /**
     * @return TYPE_FIRMWARE or TYPE_SOFTWARE
     */
    public String getComponentType() {
        return componentType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return when the component was installed, as the device reports it, or an update of it was
     *         last started since; null when neither is known
     */
    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public String toString() {
        return "FirmwareDeviceInventoryEntity{deviceRefId='" + deviceRefId + "', componentId='" + componentId
                + "', name='" + name + "', version='" + version + "'}";
    }
}
