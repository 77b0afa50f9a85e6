package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The static addressing of a network of a service template: the IP address given on it.
 */
@XmlType(name = "StaticNetworkConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticNetworkConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ipAddress;

    public String getIpAddress() {
        return ipAddress;
    }
}
