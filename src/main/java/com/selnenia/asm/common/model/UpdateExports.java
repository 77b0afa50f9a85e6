package com.selnenia.asm.common.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One client network of the appliance's file share exports: a server's IP address and the
 * netmask of its network, which together name the hosts allowed to mount the share.
 */
@XmlRootElement(name = "updateExports")
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateExports {

    private String ipAddress;

    private String netmask;

    public UpdateExports() {
    }

    public UpdateExports(String ipAddress, String netmask) {
        this.ipAddress = ipAddress;
        this.netmask = netmask;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }
}
