package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A server of the inventory that the server filters turned down for a component of a template, and
 * why.
 */
@XmlRootElement(name = "RejectedServer")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RejectedServer implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Why a server filter turned a server down.
     */
    @XmlType(name = "RejectedServerReason")
    @XmlEnum
    public enum Reason {
        /** The server's self-encrypting drives do not meet what the template's storage asks. */
        SED
    }

    private String refId;
    private String serviceTag;
    private String ipAddress;
    private String componentId;
    private Reason reason;

    public RejectedServer() {
    }

    public RejectedServer(String refId, String serviceTag, String ipAddress, String componentId, Reason reason) {
        this.refId = refId;
        this.serviceTag = serviceTag;
        this.ipAddress = ipAddress;
        this.componentId = componentId;
        this.reason = reason;
    }

    public String getRefId() {
        return refId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getComponentId() {
        return componentId;
    }

    public Reason getReason() {
        return reason;
    }
}
