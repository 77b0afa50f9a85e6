package com.selnenia.pg.orion.wsman;

/**
 * Checked failure of a WS-Management exchange, such as a response that cannot be parsed or does
 * not have the expected shape, or a command the server reports as failed.
 */
public class WSManException extends Exception {
    private static final long serialVersionUID = 2604913586723470119L;

    public WSManException(String message) {
        super(message);
    }
}
