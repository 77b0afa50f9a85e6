package com.selnenia.asm.asmcore.asmmanager.client.firmware;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A firmware or software component found on a device of the inventory: its name, the component id
 * a firmware repository knows it by, whether it is firmware or software, the version the device
 * has and when an update of it was last started.
 */
@XmlRootElement(name = "FirmwareDeviceInventory")
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirmwareDeviceInventory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String deviceRefId;
    private String name;
    private String componentId;
    private String componentType;
    private String version;
    private Date lastUpdateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the ref id of the device the component was found on
     */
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
     * @return "firmware" or "software"
     */
    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    /**
     * @return the version the device has, or null when it is not known
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return when an update of the component was last started, or null when none was
     */
    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
