package com.selnenia.asm.asmcore.asmmanager.exception;

/**
 * Unchecked error raised when the stored inventory of a device is missing or unusable.
 */
public class AsmManagerInvalidInventoryException extends RuntimeException {
    private static final long serialVersionUID = 4418693054719132786L;

    public AsmManagerInvalidInventoryException(String message) {
        super(message);
    }
}
