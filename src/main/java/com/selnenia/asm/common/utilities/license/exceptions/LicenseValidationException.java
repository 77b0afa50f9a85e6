/*
 * Checked license exception for validity problems; handlers catching LicenseException also receive
 * it.
 */
package com.selnenia.asm.common.utilities.license.exceptions;

/**
 * Notifies about license validity issue.
 */
public class LicenseValidationException extends LicenseException {

    private static final long serialVersionUID = 8111997654730432478L;

    public LicenseValidationException(String message) {
        super(message);
    }

    /**
     * Wraps an underlying exception as the cause, keeping its stack trace.
     */
    public LicenseValidationException(String message, Exception e) {
        super(message, e);
    }
}
