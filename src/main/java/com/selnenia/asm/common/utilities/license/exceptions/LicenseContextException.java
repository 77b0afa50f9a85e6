package com.selnenia.asm.common.utilities.license.exceptions;

/**
 * Notifies about errors happening while license context actualization.
 */
public class LicenseContextException extends LicenseException {

    private static final long serialVersionUID = -1007447909945830028L;

    public LicenseContextException(String message) {
        super(message);
    }
}
