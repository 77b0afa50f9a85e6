package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A data interface of a storage data server node: the name of the interface on the node, the IP
 * address it has and its MTU (as text, "9000" for jumbo frames).
 */
@XmlType(name = "SDSInterface")
@XmlAccessorType(XmlAccessType.FIELD)
public class SDSInterface implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String ipAddress;
    private String mtu;

    public String getName() {
        return name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMtu() {
        return mtu;
    }
}
