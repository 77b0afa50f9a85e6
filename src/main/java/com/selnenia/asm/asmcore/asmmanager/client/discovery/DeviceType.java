package com.selnenia.asm.asmcore.asmmanager.client.discovery;

/**
 * The kinds of devices the manager keeps in its device inventory.
 */
public enum DeviceType {
    rackserver,
    bladeserver,
    towerserver,
    scaleio,
    vcenter,
    presentationserver,
    clc,
    storage,
    vm,
    /** A top of rack switch that servers are cabled to. */
    torswitch;

    /**
     * @param deviceType a device type, or null
     * @return whether the type is a server
     */
    public static boolean isServer(DeviceType deviceType) {
        return deviceType == rackserver || deviceType == bladeserver || deviceType == towerserver;
    }

    /**
     * @return whether this type is a server
     */
    public boolean isServer() {
        return isServer(this);
    }

    /**
     * @return whether devices of this type are shared among services (storage gateways,
     *         virtualization managers and CloudLink centers)
     */
    public boolean isSharedDevice() {
        return this == scaleio || this == vcenter || this == clc;
    }
}
