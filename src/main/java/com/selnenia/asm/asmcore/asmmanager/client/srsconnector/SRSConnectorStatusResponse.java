package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The alert connector's answer to a status read: a status code, the registered device's status,
 * the error text.
 */
@XmlRootElement(name = "SRSConnectorStatusResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SRSConnectorStatusResponse {
    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "data")
    private SRSConnectorStatus data;
    @XmlElement(name = "error")
    private String error;

    public int getCode() {
        return code;
    }

    public SRSConnectorStatus getData() {
        return data;
    }
}
