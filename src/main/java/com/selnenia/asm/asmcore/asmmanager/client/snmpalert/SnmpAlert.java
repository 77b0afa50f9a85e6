package com.selnenia.asm.asmcore.asmmanager.client.snmpalert;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An SNMP alert the alert connector received from a server: its id, when it came, whether the
 * connector sent it on to the remote support, its details, and the host name or address of the
 * server it came from, which the manager fills in from its inventory.
 */
@XmlRootElement(name = "SnmpAlert")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnmpAlert {
    @XmlElement(name = "id")
    private String id;
    @XmlElement(name = "receivedTime")
    private String receivedTime;
    @XmlElement(name = "srsSent")
    private boolean srsSent;
    @XmlElement(name = "hostname")
    private String hostname;
    @XmlElement(name = "alertDetails")
    private SnmpAlertDetails alertDetails;

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public SnmpAlertDetails getAlertDetails() {
        return alertDetails;
    }
}
