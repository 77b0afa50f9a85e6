package com.selnenia.asm.rest.common.exception;

/**
 * Unchecked internal error of the common REST helpers, such as a bean column that cannot be read
 * or a missing settings file; it reflects a fault of the program, not of the request.
 */
public class RestCommonInternalErrorException extends RuntimeException {
    private static final long serialVersionUID = 5526014985127302269L;

    public RestCommonInternalErrorException(String message) {
        super(message);
    }

    public RestCommonInternalErrorException(Throwable cause) {
        super(cause);
    }

    public RestCommonInternalErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
