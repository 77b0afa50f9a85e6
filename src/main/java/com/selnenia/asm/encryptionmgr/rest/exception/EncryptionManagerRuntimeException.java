/*
 * An unchecked Encryption Manager error whose constructors each pass their arguments straight to
 * RuntimeException, so callers need not declare it.
 */
package com.selnenia.asm.encryptionmgr.rest.exception;

/**
 * Common exception for Encryption Manager
 *
 */
public class EncryptionManagerRuntimeException extends RuntimeException {
    /**
     * Fixed so serialized instances stay compatible while this value is unchanged.
     */
    private static final long serialVersionUID = -6898483665322531234L;

    public EncryptionManagerRuntimeException() {
        super();
    }

    public EncryptionManagerRuntimeException(final Throwable exception) {
        super(exception);
    }

    public EncryptionManagerRuntimeException(final String message) {
        super(message);
    }

    public EncryptionManagerRuntimeException(final String message, final Throwable exception) {
        super(message, exception);
    }

    /**
     * Passing false for writableStackTrace skips stack capture, leaving getStackTrace empty.
     */
    public EncryptionManagerRuntimeException(final String message, final Throwable exception,
            final boolean enableSuppression, final boolean writableStackTrace) {
        super(message, exception, enableSuppression, writableStackTrace);
    }

}
