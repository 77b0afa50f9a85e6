/*
 * Maps one discovery run to a row of device_discover; the class has no logic, and every accessor
 * reads or replaces one column. It keeps no link to its result rows, so loading it never loads
 * them.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryStatus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * A discovery of the servers in IP ranges (table device_discover): the ranges asked for (JSON) and
 * how far it has come. What each address gave are its DiscoveryResultEntity rows.
 */
@Entity
@Table(name = "device_discover")
public class DeviceDiscoverEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * Stored as the constant's name in a 32-character column, so each DiscoveryStatus name must
     * fit in it, and renaming a constant leaves older rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "status", length = 32)
    private DiscoveryStatus status;

    @Column(name = "status_message", length = 1024)
    private String statusMessage;

    /**
     * A text column, so the JSON of the ranges has no length limit set here, unlike the 1024
     * characters of statusMessage.
     */
    @Column(name = "ip_ranges", columnDefinition = "text")
    private String ipRanges;

    @Column(name = "created_by")
    private String createdBy;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created_date")
    private Date createdDate;

    /**
     * Like every other field, the caller sets this; nothing in the entity fills it on save.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "updated_date")
    private Date updatedDate;

    /**
     * There is no setter: Hibernate's uuid generator assigns the id on the first save, and it is
     * null before that.
     */
    public String getId() {
        return id;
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

    public String getIpRanges() {
        return ipRanges;
    }

    public void setIpRanges(String ipRanges) {
        this.ipRanges = ipRanges;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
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
}
