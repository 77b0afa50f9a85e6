/*
 * Reports a discovery of IP ranges by its id, with an overall status and message and the
 * per-address outcomes as DiscoveredDevice entries. JAXB binds the fields directly, and Jackson
 * skips unknown keys.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The result of a discovery of IP ranges: its status and what each address gave.
 */
@XmlRootElement(name = "DiscoveryResult")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscoveryResult {

    private String id;
    /**
     * Covers the whole discovery. Each entry in devices carries its own status, so a SUCCESS here,
     * meaning at least one device was found, can sit beside FAILED entries.
     */
    private DiscoveryStatus status;
    private String statusMessage;
    /**
     * Starts empty, so getDevices returns null only after setDevices is given null. The setter
     * stores the given list itself.
     */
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

    public List<DiscoveredDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<DiscoveredDevice> devices) {
        this.devices = devices;
    }
}
