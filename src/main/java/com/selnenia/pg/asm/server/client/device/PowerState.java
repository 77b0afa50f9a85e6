/*
 * The power state a power job brings a server to; its value is what the server's inventory record
 * stores as its power state.
 */
package com.selnenia.pg.asm.server.client.device;

/**
 * Power state of a server.
 */
public enum PowerState {
    ON, OFF;

    /**
     * @return the stored form of the state, such as "ON"
     */
    public String value() {
        return name();
    }
}
