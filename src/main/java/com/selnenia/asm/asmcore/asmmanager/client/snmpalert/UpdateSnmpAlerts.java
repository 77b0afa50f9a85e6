package com.selnenia.asm.asmcore.asmmanager.client.snmpalert;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An update of SNMP alerts: the ids of the alerts and whether they count as sent to the remote
 * support.
 */
@XmlRootElement(name = "UpdateSnmpAlerts")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateSnmpAlerts {
    @XmlElement(name = "alertIds")
    private List<String> alertIds;
    @XmlElement(name = "srsSent")
    private boolean srsSent;
}
