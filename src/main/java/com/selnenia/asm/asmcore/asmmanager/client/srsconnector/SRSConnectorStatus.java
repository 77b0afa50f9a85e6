package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The status of the appliance registered with the remote support: its connectivity status, its
 * alerting state and the connection type.
 */
@XmlRootElement(name = "SRSConnectorStatus")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SRSConnectorStatus {
    @XmlElement(name = "deviceStatus")
    private String deviceStatus;
    @XmlElement(name = "deviceState")
    private String deviceState;
    @XmlElement(name = "connectionType")
    private String connectionType;

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public String getConnectionType() {
        return connectionType;
    }
}
