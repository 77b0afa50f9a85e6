package com.selnenia.asm.asmcore.asmmanager.client.configure;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoverIPRangeDeviceRequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A first-time configuration of chassis: the IP ranges they answer at, each with the credential to
 * reach them with, and the network of the network service whose addresses they are given, one
 * each.
 */
@XmlRootElement(name = "ConfigurationRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigurationRequest {

    private List<DiscoverIPRangeDeviceRequest> ipRanges = new ArrayList<>();
    private String networkId;

    public List<DiscoverIPRangeDeviceRequest> getIpRanges() {
        return ipRanges;
    }

    public void setIpRanges(List<DiscoverIPRangeDeviceRequest> ipRanges) {
        this.ipRanges = ipRanges;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }
}
