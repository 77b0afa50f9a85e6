package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceHealth;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedState;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Formula;

/**
 * A device of the manager's device inventory (table device_inventory): how it is reached, what it
 * is, its state, health and compliance, and the facts last gathered from it (JSON). The services
 * it is deployed in (deployments, the inverse of DeploymentEntity's deployed devices) and its
 * device groups are loaded on demand (see DeviceInventoryDAO and DeploymentDAO).
 */
@Entity
@Table(name = "device_inventory")
public class DeviceInventoryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "ref_id", nullable = false, updatable = false)
    private String refId;

    @Column(name = "display_name")
    private String displayName;

    @Column(name = "service_tag")
    private String serviceTag;

    @Column(name = "ip_address")
    private String ipAddress;

    @Enumerated(EnumType.STRING)
    @Column(name = "device_type")
    private DeviceType deviceType;

    @Column(name = "puppet_cert_name")
    private String puppetCertName;

    @Enumerated(EnumType.STRING)
    @Column(name = "state")
    private DeviceState state;

    @Column(name = "facts")
    private String facts;

    @Column(name = "current_ip_address")
    private String currentIpAddress;

    @Column(name = "model")
    private String model;

    @Enumerated(EnumType.STRING)
    @Column(name = "health")
    private DeviceHealth health;

    @Column(name = "health_message")
    private String healthMessage;

    @Column(name = "cloudlink", nullable = false)
    private boolean cloudlink;

    @Column(name = "das_cache", nullable = false)
    private boolean dasCache;

    /** The value of the device's CompliantState with the firmware of its service. */
    @Column(name = "service_compliant")
    private String serviceCompliant;

    @Enumerated(EnumType.STRING)
    @Column(name = "managed_state", length = 32)
    private ManagedState managedState = ManagedState.MANAGED;

    /** How many inventory runs of the device failed in a row. */
    @Column(name = "failures_count", nullable = false)
    private int failuresCount;

    @ManyToMany(mappedBy = "deployedDevices", fetch = FetchType.LAZY)
    private List<DeploymentEntity> deployments = new ArrayList<>();

    /** How many services the device is deployed in, counted when the device is read. */
    @Formula("(select count(*) from deployment_device dd where dd.device_ref_id = ref_id)")
    private int deploymentCount;

    /** The configuration document of the device, when the caller read one for it; not stored. */
    @Transient
    private String config;

    /** The kind of template component the device stands for, when the caller names one; not stored. */
    @Transient
    private String refType;

    @ManyToMany(mappedBy = "devices", fetch = FetchType.LAZY)
    private List<DeviceGroupEntity> deviceGroupList = new ArrayList<>();

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created_date")
    private Date createdDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "updated_date")
    private Date updatedDate;

    public ManagedState getManagedState() {
        return managedState;
    }

    public void setManagedState(ManagedState managedState) {
        this.managedState = managedState;
    }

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

    public String getCurrentIpAddress() {
        return currentIpAddress;
    }

    public String getModel() {
        return model;
    }

    public DeviceHealth getHealth() {
        return health;
    }

    public void setHealth(DeviceHealth health) {
        this.health = health;
    }

    public String getHealthMessage() {
        return healthMessage;
    }

    public void setHealthMessage(String healthMessage) {
        this.healthMessage = healthMessage;
    }

    public boolean isCloudlink() {
        return cloudlink;
    }

    public boolean isDasCache() {
        return dasCache;
    }

    public String getServiceCompliant() {
        return serviceCompliant;
    }

    /**
     * @param serviceCompliant the value of the device's CompliantState with the firmware of its
     *            service
     */
    public void setServiceCompliant(String serviceCompliant) {
        this.serviceCompliant = serviceCompliant;
    }

    /**
     * @return the value of the device's CompliantState, as the inventory keeps it (the compliance
     *         with the firmware of its service, see {@link #getServiceCompliant()})
     */
    public String getCompliant() {
        return serviceCompliant;
    }

    /**
     * @param compliant the value of the device's CompliantState
     */
    public void setCompliant(String compliant) {
        this.serviceCompliant = compliant;
    }

    public void setFailuresCount(int failuresCount) {
        this.failuresCount = failuresCount;
    }

    /**
     * @return the services the device is deployed in; loaded when the device was read with its
     *         deployments (DeviceInventoryDAO.getDeviceInventory(refId, true))
     */
    public List<DeploymentEntity> getDeployments() {
        return deployments;
    }

    /**
     * @return how many services the device is deployed in, as counted when it was read (0 for a
     *         device that was not read from the inventory)
     */
    public int getDeploymentCount() {
        return deploymentCount;
    }

    /**
     * @return the configuration document of the device, when the caller set one; the inventory
     *         does not store it
     */
    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * @param refType the kind of template component the device stands for (not stored)
     */
    public void setRefType(String refType) {
        this.refType = refType;
    }

    /**
     * @return the groups of the device; loaded with the deployed devices of a deployment
     *         (DeploymentDAO)
     */
    public List<DeviceGroupEntity> getDeviceGroupList() {
        return deviceGroupList;
    }

    /**
     * @return the kind of resource the device is, for messages: "server" for rack, blade and tower
     *         servers, else the name of its device type; null when it has no type
     */
    public String getResourceType() {
        if (deviceType == null) {
            return null;
        }
        return DeviceType.isServer(deviceType) ? "server" : deviceType.name();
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

    @Override
    public String toString() {
        return "DeviceInventoryEntity{refId='" + refId + "', deviceType=" + deviceType + ", serviceTag='" + serviceTag
                + "', ipAddress='" + ipAddress + "', state=" + state + "}";
    }
}
