package com.selnenia.asm.asmcore.asmmanager.exception;

/**
 * Unchecked failure of a manager job or service, described by a plain message.
 */
public class AsmManagerRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -7268430551893045172L;

    public AsmManagerRuntimeException(String message) {
        super(message);
    }

    public AsmManagerRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
