package com.selnenia.asm.asmcore.asmmanager.client.discovery;

/**
 * How far a discovery of IP ranges, or the discovery of one address of it, has come.
 */
public enum DiscoveryStatus {
    INPROGRESS,
    /** It found a device (of a request: at least one). */
    SUCCESS,
    /** It found no device, or could not run. */
    FAILED
}
