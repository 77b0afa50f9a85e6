package com.selnenia.asm.asmcore.asmmanager.client.discovery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A discovery of the servers in IP ranges. A client gives the ranges; the manager gives the id by
 * which the discovery is followed, its status and, when it only lists the devices of the ranges,
 * the devices found.
 */
@XmlRootElement(name = "DiscoveryRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscoveryRequest {

    private String id;
    private DiscoveryStatus status;
    private String statusMessage;
    private Date createdDate;
    private List<DiscoverIPRangeDeviceRequest> ipRanges = new ArrayList<>();
    private List<DiscoveredDevice> devices = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DiscoveryStatus getStatus() {
        return status;
    }

    public void setStatus(DiscoveryStatus status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public List<DiscoverIPRangeDeviceRequest> getIpRanges() {
        return ipRanges;
    }

    public void setIpRanges(List<DiscoverIPRangeDeviceRequest> ipRanges) {
        this.ipRanges = ipRanges;
    }

    public List<DiscoveredDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<DiscoveredDevice> devices) {
        this.devices = devices;
    }
}
