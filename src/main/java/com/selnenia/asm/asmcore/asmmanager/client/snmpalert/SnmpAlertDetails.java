package com.selnenia.asm.asmcore.asmmanager.client.snmpalert;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The details of an SNMP alert: its description, a JSON object of the alert's variable bindings
 * by name (among them the service tag of the alerting server).
 */
@XmlRootElement(name = "SnmpAlertDetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnmpAlertDetails {
    @XmlElement(name = "description")
    private String description;

    public String getDescription() {
        return description;
    }
}
