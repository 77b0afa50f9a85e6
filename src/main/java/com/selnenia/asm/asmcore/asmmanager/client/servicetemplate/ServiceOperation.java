package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

/**
 * The operations on a deployed service that can be blocked for a device, each with its own set of
 * {@link BlockServiceOperations} reasons.
 */
public enum ServiceOperation {
    NODE_SCALE_UP,
    NODE_SCALE_DOWN,
    ADD_VOLUME,
    RESIZE_VOLUME,
    SERVICE_TEAR_DOWN,
    ADD_SERVICE_WITH_EXISTING_CLUSTER,
    RCM_UPGRADE,
    SERVICE_MODE,
    DRIVE_REPLACEMENT,
    RECONFIGURE_MDM
}
