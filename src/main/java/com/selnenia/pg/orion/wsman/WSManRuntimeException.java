package com.selnenia.pg.orion.wsman;

/**
 * Unchecked failure of the WS-Management client's own set-up, such as an XML parser that cannot
 * be configured.
 */
public class WSManRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -1390452870017638964L;

    public WSManRuntimeException(Throwable cause) {
        super(cause);
    }
}
