package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

/**
 * The kind of existing (brownfield) service a cluster or host is taken over as.
 */
public enum BrownfieldServiceType {
    /** Storage and compute on the same nodes. */
    HYPERCONVERGED,
    /** Hosts that use the storage of other nodes. */
    COMPUTEONLY,
    /** Nodes that serve storage only. */
    STORAGEONLY,
    /** Hypervisor hosts without storage software. */
    ESXIONLY
}
