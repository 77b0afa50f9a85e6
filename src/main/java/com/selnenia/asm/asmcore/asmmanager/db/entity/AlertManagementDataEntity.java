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
 * A maintenance-mode alert of one storage data node (table alert_management_data): the node's IP
 * address, the ref id of its gateway, when the node was first seen in maintenance mode and
 * whether the alert has expired (the node left maintenance mode). alertId names the alert, also
 * in the remote-support alert raised for it.
 */
@Entity
@Table(name = "alert_management_data")
public class AlertManagementDataEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "alert_id", nullable = false)
    private String alertId;

    @Column(name = "alert_type")
    private String alertType;

    @Column(name = "ip_address")
    private String ipAddress;

    @Column(name = "gateway_ref_id")
    private String gatewayRefId;

    @Column(name = "is_expired", nullable = false)
    private boolean isExpired;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "create_date")
    private Date createDate;

    public String getId() {
        return id;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getGatewayRefId() {
        return gatewayRefId;
    }

    public void setGatewayRefId(String gatewayRefId) {
        this.gatewayRefId = gatewayRefId;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        this.isExpired = expired;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
