package com.selnenia.pg.asm.discovery.exception;

/**
 * Checked failure to read or write the discovery manager's stored request groups.
 */
public class DiscoveryManagerDataException extends Exception {
    private static final long serialVersionUID = -5725060410366983290L;

    public DiscoveryManagerDataException(String message) {
        super(message);
    }

    public DiscoveryManagerDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
