package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

/**
 * Whether a device found in an existing (brownfield) environment can be taken into the service
 * built from it, and why not when it cannot.
 */
public enum BrownfieldStatus {
    /** A managed or reserved device of the inventory, in no other service. */
    AVAILABLE,
    /** As AVAILABLE, found when the existing service is looked at again. */
    NEWLY_AVAILABLE,
    /** A device the existing service holds already. */
    CURRENTLY_DEPLOYED_IN_BROWNFIELD,
    /** A device whose inventory state does not matter. */
    NOT_APPLICABLE,
    /** A device of the inventory that another service holds. */
    UNAVAILABLE_IN_EXISTING_SERVICE,
    /** A device the inventory does not have. */
    UNAVAILABLE_NOT_IN_INVENTORY,
    /** A device of the inventory that is neither managed nor reserved. */
    UNAVAILABLE_NOT_MANAGED_OR_RESERVED
}
