package com.selnenia.asm.asmcore.asmmanager.client.snmpalert;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The alert connector's answer to a read of its SNMP alerts: a status code, the error text, the
 * alerts.
 */
@XmlRootElement(name = "SnmpAlertResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnmpAlertResponse {
    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "error")
    private String error;
    @XmlElement(name = "alerts")
    private List<SnmpAlert> alerts = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<SnmpAlert> getAlerts() {
        return alerts;
    }
}
