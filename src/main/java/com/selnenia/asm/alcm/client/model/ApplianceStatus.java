/*
 * Holds one lifecycle stage of the appliance, starting at INITIALIZING until a setter moves it to
 * a later stage such as READY.
 */
package com.selnenia.asm.alcm.client.model;

public class ApplianceStatus {
    public STATUS getStatus() {
        return status;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }

    private STATUS status = STATUS.INITIALIZING;

    public enum STATUS {
        INITIALIZING,
        UPDATING_INVENTORY,
        UPDATING_TEMPLATES,
        UPGRADING,
        READY
    }
}
