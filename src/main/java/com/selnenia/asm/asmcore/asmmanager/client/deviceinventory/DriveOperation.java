package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

/**
 * What a drive operation does on a node: add a drive or remove one.
 */
public enum DriveOperation {
    ADD,
    REMOVE;

    /**
     * @return the operation's name in lower case, as a template setting carries it
     */
    public String label() {
        return name().toLowerCase();
    }
}
