package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A server of the inventory that the server filters picked for a server component of a
 * deployment: its inventory id, service tag and management IP address.
 */
@XmlRootElement(name = "SelectedServer")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectedServer implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refId;
    private String serviceTag;
    private String ipAddress;

    public String getRefId() {
        return refId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
