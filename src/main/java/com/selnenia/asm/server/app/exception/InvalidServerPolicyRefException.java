package com.selnenia.asm.server.app.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmValidationException;

/**
 * Validation error for a credential reference that names no stored credential or one that is not
 * of the server type.
 */
public class InvalidServerPolicyRefException extends AsmValidationException {
    private static final long serialVersionUID = -8740315536124920961L;

    public InvalidServerPolicyRefException(EEMILocalizableMessage eemiLocalizableMessage) {
        super(eemiLocalizableMessage);
    }
}
