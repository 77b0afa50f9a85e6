/*
 * Maps one row per discovered address. All columns except the generated key are set and read
 * through plain getter and setter pairs, with no checks or derived values between them.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryStatus;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * What the discovery of one address of a DeviceDiscoverEntity (parentJobId) gave (table
 * discovery_result): the server found, with its ref id in the inventory, or why there was none.
 */
@Entity
@Table(name = "discovery_result")
public class DiscoveryResultEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Hibernate's uuid generator fills the key when a new row is first persisted; the class has no
     * accessor for it, so callers never set or read it here.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * Ties the result to its discovery job; the column is not nullable, so setParentJobId must be
     * called before the row is saved.
     */
    @Column(name = "parent_job_id", length = 64, nullable = false)
    private String parentJobId;

    @Column(name = "ip_address")
    private String ipAddress;

    @Column(name = "ref_id")
    private String refId;

    @Column(name = "service_tag")
    private String serviceTag;

    @Column(name = "model")
    private String model;

    /**
     * Stored by enum constant name in a 32-character column, as is status below, so renaming a
     * DeviceType or DiscoveryStatus constant leaves rows already written with the old name
     * unreadable as that enum.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "device_type", length = 32)
    private DeviceType deviceType;

    @Enumerated(EnumType.STRING)
    @Column(name = "status", length = 32)
    private DiscoveryStatus status;

    /**
     * Sized for 1024 characters, where the other unsized text columns take the JPA default length
     * of 255.
     */
    @Column(name = "status_message", length = 1024)
    private String statusMessage;

    public String getParentJobId() {
        return parentJobId;
    }

    public void setParentJobId(String parentJobId) {
        this.parentJobId = parentJobId;
    }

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
