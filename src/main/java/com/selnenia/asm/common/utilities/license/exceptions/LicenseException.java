/*
 * Checked base exception for license errors; the context and validation exceptions extend it.
 */
package com.selnenia.asm.common.utilities.license.exceptions;

/**
 * Parent for all ASM license exceptions.
 */
public class LicenseException extends Exception {

    private static final long serialVersionUID = 7047260902191453694L;

    public LicenseException(String message) {
        super(message);
    }

    /**
     * Keeps the given exception as the cause.
     */
    public LicenseException(String message, Exception e) {
        super(message, e);
    }
}
