package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

/**
 * The health a device of a service shows.
 */
public enum DeviceHealth {
    UNKNOWN,
    SERVICE_MODE
}
