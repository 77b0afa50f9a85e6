package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

/**
 * Whether the manager manages a device of its inventory, holds it for later use, or leaves it
 * alone.
 */
public enum ManagedState {
    MANAGED,
    RESERVED,
    UNMANAGED
}
