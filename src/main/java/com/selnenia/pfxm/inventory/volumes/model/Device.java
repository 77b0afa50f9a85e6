package com.selnenia.pfxm.inventory.volumes.model;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;

/**
 * A device of the device inventory as the volumes inventory reads it: a storage gateway or a
 * virtualization manager whose volumes or datastores are collected.
 */
public class Device {
    private final String id;
    private final String puppetCertName;
    private final DeviceType deviceType;
    private final String facts;

    public Device(ManagedDevice managedDevice) {
        this.id = managedDevice.getRefId();
        this.puppetCertName = managedDevice.getPuppetCertName();
        this.deviceType = managedDevice.getDeviceType();
        this.facts = managedDevice.getFacts();
    }

    public String getId() {
        return id;
    }

    public String getPuppetCertName() {
        return puppetCertName;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    /** @return the facts of the device (JSON), or null when none were gathered */
    public String getFacts() {
        return facts;
    }
}
