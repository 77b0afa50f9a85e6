/*
 * Carries a list of per-device password changes, which Jackson or JAXB fill from a request body.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request to change the passwords of devices of the inventory, one entry a device.
 */
@XmlRootElement(name = "UpdatePasswordChangeRequest")
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdatePasswordChangeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Empty by default, so a body without devices leaves an empty list rather than null.
     * setDevices keeps the caller's list, not a copy.
     */
    private List<DevicePasswordChange> devices = new ArrayList<>();

    public List<DevicePasswordChange> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicePasswordChange> devices) {
        this.devices = devices;
    }
}
