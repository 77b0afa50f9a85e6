package com.selnenia.pg.asm.discovery.exception;

/**
 * Checked error raised when the discovery manager holds no property of the asked name.
 */
public class PropertyNotFoundException extends Exception {
    private static final long serialVersionUID = 7713084105235563112L;

    public PropertyNotFoundException(String message) {
        super(message);
    }
}
