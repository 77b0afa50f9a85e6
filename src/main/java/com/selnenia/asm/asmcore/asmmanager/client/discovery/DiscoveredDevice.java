/*
 * Records the outcome of probing one address: the address, what was found there (ref id, service
 * tag, model, type) and a status with its message. JAXB reads and writes the fields directly, and
 * Jackson skips unknown keys.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * What the discovery of one address found: the device (its ref id once it is in the inventory), or
 * why there was none.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscoveredDevice {

    private String ipAddress;
    private String refId;
    private String serviceTag;
    private String model;
    /**
     * May be null when nothing was found. DeviceType.isServer accepts null and returns false for
     * it.
     */
    private DeviceType deviceType;
    /**
     * Belongs to this one address and is separate from the status of the whole discovery held by
     * DiscoveryResult and DiscoveryRequest. statusMessage carries the text that goes with it.
     */
    private DiscoveryStatus status;
    private String statusMessage;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public DiscoveryStatus getStatus() {
        return status;
    }

    public void setStatus(DiscoveryStatus status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
