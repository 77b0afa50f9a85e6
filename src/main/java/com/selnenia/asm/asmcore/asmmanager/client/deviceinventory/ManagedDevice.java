package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.wordnik.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A device of the manager's device inventory, as its REST clients see it: how it is reached, what
 * it is, its state and the facts last gathered from it (JSON).
 */
@XmlRootElement(name = "ManagedDevice")
@ApiModel
@JsonIgnoreProperties(ignoreUnknown = true)
public class ManagedDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refId;
    private String displayName;
    private String serviceTag;
    private String ipAddress;
    private DeviceType deviceType;
    private String puppetCertName;
    private String hostname;
    private DeviceState state;
    private String facts;
    private Date createdDate;
    private Date updatedDate;
    private CompliantState compliance;
    private ManagedState managedState;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getPuppetCertName() {
        return puppetCertName;
    }

    public void setPuppetCertName(String puppetCertName) {
        this.puppetCertName = puppetCertName;
    }

    /**
     * @return the host name of the device, as its facts report it, or null
     */
    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public DeviceState getState() {
        return state;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }

    public String getFacts() {
        return facts;
    }

    public void setFacts(String facts) {
        this.facts = facts;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * @return how the device complies with the firmware repository it is held to, as a compliance
     *         check found; null when the device was listed without one
     */
    public CompliantState getCompliance() {
        return compliance;
    }

    public void setCompliance(CompliantState compliance) {
        this.compliance = compliance;
    }

    public ManagedState getManagedState() {
        return managedState;
    }

    public void setManagedState(ManagedState managedState) {
        this.managedState = managedState;
    }
}
