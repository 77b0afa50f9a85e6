package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An IP address a component of a service takes on one of the template's networks (by network id).
 */
@XmlType(name = "NetworkIpAddress")
@XmlAccessorType(XmlAccessType.FIELD)
public class NetworkIpAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String ipAddress;

    public NetworkIpAddress() {
    }

    public NetworkIpAddress(String id, String ipAddress) {
        this.id = id;
        this.ipAddress = ipAddress;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
