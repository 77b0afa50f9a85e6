package com.selnenia.asm.asmcore.asmmanager.client.snmpalert;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The alert connector's answer to an update of SNMP alerts: a status code and the error text.
 */
@XmlRootElement(name = "UpdateSnmpAlertResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateSnmpAlertResponse {
    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "error")
    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
