/*
 * Maps the envelope that ISrsConnector.getSRSConnectorSettings returns; callers must check code
 * for the connector's own status, because the HTTP status shows success whenever the connector
 * handled the request.
 */
package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The alert connector's answer to a settings read: a status code, the settings, the error text.
 */
@XmlRootElement(name = "SRSConnectorReadSettingsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SRSConnectorReadSettingsResponse {
    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "data")
    private SRSConnectorSettings data;
    /**
     * The error text has no getter here, so callers see a failure through getCode alone.
     */
    @XmlElement(name = "error")
    private String error;

    public int getCode() {
        return code;
    }

    public SRSConnectorSettings getData() {
        return data;
    }
}
