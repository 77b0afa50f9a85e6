package com.selnenia.asm.asmcore.asmmanager.db.entity;

/**
 * The content of a remote-support alert, stored as JSON in the remote-support alert: its name
 * and uuid, type and severity, the affected object, and for a storage data node its IP address
 * and the service tag of its gateway.
 */
public class AlertEventData {

    private String name;
    private String uuid;
    private String alertType;
    private String severity;
    private String affectedObject;
    private String sdsIp;
    private String flexosGatewayServiceTag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getAffectedObject() {
        return affectedObject;
    }

    public void setAffectedObject(String affectedObject) {
        this.affectedObject = affectedObject;
    }

    public String getSdsIp() {
        return sdsIp;
    }

    public void setSdsIp(String sdsIp) {
        this.sdsIp = sdsIp;
    }

    public String getFlexosGatewayServiceTag() {
        return flexosGatewayServiceTag;
    }

    public void setFlexosGatewayServiceTag(String flexosGatewayServiceTag) {
        this.flexosGatewayServiceTag = flexosGatewayServiceTag;
    }
}
