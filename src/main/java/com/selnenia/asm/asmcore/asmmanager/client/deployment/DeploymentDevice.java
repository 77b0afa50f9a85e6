/*
 * Carries one deployment device between the manager and its REST clients as a plain bean. Callers
 * fill it through setters, and only the component id, the status and the brownfield status can be
 * read back through getters. Field access still makes JAXB write every field to XML. Unknown JSON
 * properties are ignored on reading, so a client can still read a device that carries extra
 * properties.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldStatus;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceHealth;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A device that a deployment uses, as REST clients see it: the inventory device, the template
 * component it stands for, and its state, health, compliance and status within the deployment.
 */
@XmlRootElement(name = "DeploymentDevice")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeploymentDevice implements Serializable {

    /**
     * Fixed at 1 for Java serialization; changing it makes instances serialized before the change
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set only through setters, with no getter; JAXB field access still writes it out.
     */
    private String refId;
    private String refType;
    /**
     * Ties the device to its template component, and is the only string field with a getter.
     */
    private String componentId;
    private String ipAddress;
    private String currentIpAddress;
    private String serviceTag;
    private String model;
    /**
     * The enum fields are null until their setters run; JAXB leaves a null field out of the XML
     * rather than writing an empty element.
     */
    private DeviceType deviceType;
    private DeviceState deviceState;
    private DeviceHealth deviceHealth;
    private String healthMessage;
    private CompliantState compliantState;
    /**
     * The device's own deployment status. DeploymentStatusType.isTransient() is true while it is
     * PENDING or IN_PROGRESS, and canUpdateLifeCycleMode() is false then and in SERVICE_MODE.
     */
    private DeploymentStatusType status;
    private String puppetCertName;
    private String deviceGroupName;
    /**
     * These flags default to false, so a device whose setters are never called reads as not
     * brownfield, with cloudLink and dasCache both false.
     */
    private boolean brownfield;
    private boolean cloudLink;
    private boolean dasCache;
    private BrownfieldStatus brownfieldStatus;

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setCurrentIpAddress(String currentIpAddress) {
        this.currentIpAddress = currentIpAddress;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
    }

    public void setDeviceHealth(DeviceHealth deviceHealth) {
        this.deviceHealth = deviceHealth;
    }

    public void setHealthMessage(String healthMessage) {
        this.healthMessage = healthMessage;
    }

    public void setCompliantState(CompliantState compliantState) {
        this.compliantState = compliantState;
    }

    public DeploymentStatusType getStatus() {
        return status;
    }

    public void setStatus(DeploymentStatusType status) {
        this.status = status;
    }

    public void setPuppetCertName(String puppetCertName) {
        this.puppetCertName = puppetCertName;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public void setBrownfield(boolean brownfield) {
        this.brownfield = brownfield;
    }

    public void setCloudLink(boolean cloudLink) {
        this.cloudLink = cloudLink;
    }

    public void setDasCache(boolean dasCache) {
        this.dasCache = dasCache;
    }

    /**
     * @return whether the device, found in an existing environment, can be taken into the service
     */
    public BrownfieldStatus getBrownfieldStatus() {
        return brownfieldStatus;
    }

    public void setBrownfieldStatus(BrownfieldStatus brownfieldStatus) {
        this.brownfieldStatus = brownfieldStatus;
    }
}
