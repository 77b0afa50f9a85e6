package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A device of the manager's device inventory (table device_inventory): how it is reached, what it
 * is, its state and the facts last gathered from it (JSON).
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

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created_date")
    private Date createdDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "updated_date")
    private Date updatedDate;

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
