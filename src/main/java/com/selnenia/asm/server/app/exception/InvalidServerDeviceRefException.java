package com.selnenia.asm.server.app.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmValidationException;

/**
 * Validation error for a server device reference that is blank or names no stored server.
 */
public class InvalidServerDeviceRefException extends AsmValidationException {
    private static final long serialVersionUID = 2381694627037519458L;

    public InvalidServerDeviceRefException(EEMILocalizableMessage eemiLocalizableMessage) {
        super(eemiLocalizableMessage);
    }
}
