/*
 * Wraps a list of IP address strings so it can travel as one XML root element or JSON object.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A list of IP addresses.
 */
@XmlRootElement(name = "IPAddressList")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IPAddressList {

    /**
     * Starts empty rather than null, but the setter replaces it with the list given, null
     * included.
     */
    private List<String> ipAddress = new ArrayList<>();

    public List<String> getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(List<String> ipAddress) {
        this.ipAddress = ipAddress;
    }
}
