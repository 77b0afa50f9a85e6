package com.selnenia.asm.asmcore.asmmanager.exception;

/**
 * Unchecked signal that a firmware catalog leaves nothing to do for a device, so an update job
 * ends without applying anything.
 */
public class AsmManagerCatalogNoOpException extends RuntimeException {
    private static final long serialVersionUID = -2871524620947354617L;

    public AsmManagerCatalogNoOpException(String message) {
        super(message);
    }
}
