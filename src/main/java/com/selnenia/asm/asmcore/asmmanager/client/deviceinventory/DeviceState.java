package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

/**
 * The state of a device in the device inventory: ready for use, in a service, being updated,
 * waiting to be removed or to enter service mode, or failed.
 */
public enum DeviceState {
    READY,
    PENDING,
    DEPLOYED,
    DEPLOYMENT_ERROR,
    UPDATING,
    UPDATE_FAILED,
    SERVICE_MODE,
    PENDING_SERVICE_MODE,
    PENDING_DELETE,
    CANCELLED
}
