package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request for test alerts: the service tags of the servers whose management controllers are to
 * send a test alert to the alert connector.
 */
@XmlRootElement(name = "SRSConnectorTestAlerts")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SRSConnectorTestAlerts {
    @XmlElement(name = "serviceTags")
    private List<String> serviceTags;
}
