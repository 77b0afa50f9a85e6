package com.selnenia.asm.asmcore.asmmanager.client.configure;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryStatus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * What a configuration of chassis did: the address reserved for each chassis (by the address it
 * answers at), and the discovery of the chassis that it started, by which the discovery is
 * followed, with its status.
 */
@XmlRootElement(name = "ConfigurationResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigurationResponse {

    private Map<String, String> reservedIpAddresses = new LinkedHashMap<>();
    private String discoveryRequestId;
    private DiscoveryStatus discoveryStatus;

    public Map<String, String> getReservedIpAddresses() {
        return reservedIpAddresses;
    }

    public void setReservedIpAddresses(Map<String, String> reservedIpAddresses) {
        this.reservedIpAddresses = reservedIpAddresses;
    }

    public String getDiscoveryRequestId() {
        return discoveryRequestId;
    }

    public void setDiscoveryRequestId(String discoveryRequestId) {
        this.discoveryRequestId = discoveryRequestId;
    }

    public DiscoveryStatus getDiscoveryStatus() {
        return discoveryStatus;
    }

    public void setDiscoveryStatus(DiscoveryStatus discoveryStatus) {
        this.discoveryStatus = discoveryStatus;
    }
}
