/*
 * Maps one row of support_alert_details to a JPA entity. Callers fill the alert fields through the
 * setters, and the provider assigns the row id on persist. The alert body is kept as a raw JSON
 * string, and nothing here parses it or checks it against the other fields.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * An alert to send through remote support (table support_alert_details): its id and type, its
 * severity, the service tag of the device it concerns, the alert itself as JSON (AlertEventData)
 * and whether the sender has acknowledged it.
 */
@Entity
@Table(name = "support_alert_details")
public class VxflexosAlertDetailsEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * This alert id is separate from the generated row id and is declared not null. No unique
     * constraint is declared, so the same alert id can be stored in more than one row.
     */
    @Column(name = "alert_id", nullable = false)
    private String alertId;

    @Column(name = "alert_type")
    private String alertType;

    @Column(name = "severity")
    private String severity;

    @Column(name = "service_tag")
    private String serviceTag;

    /**
     * The JSON text is stored unparsed, so severity or service tag inside it can differ from the
     * columns above.
     */
    @Column(name = "alert")
    private String alert;

    /**
     * A new instance starts unacknowledged, since the primitive field defaults to false; the
     * column is not null.
     */
    @Column(name = "acknowledgement", nullable = false)
    private boolean acknowledgement;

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

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public boolean isAcknowledgement() {
        return acknowledgement;
    }
}
