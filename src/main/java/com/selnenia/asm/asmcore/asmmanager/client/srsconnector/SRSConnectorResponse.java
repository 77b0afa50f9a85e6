package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The alert connector's answer to a request: an HTTP-like status code, the data (text) on success
 * or a hint such as the connection type on failure, and the error text.
 */
@XmlRootElement(name = "SRSConnectorResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SRSConnectorResponse {
    @XmlElement(name = "code")
    private int code;
    @XmlElement(name = "data")
    private String data;
    @XmlElement(name = "error")
    private String error;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "SRSConnectorResponse{code=" + code + ", data=" + data + ", error=" + error + "}";
    }
}
