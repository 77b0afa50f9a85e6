package com.selnenia.asm.alcm.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;

/**
 * Unchecked failure of an appliance lifecycle operation, such as a system command that ended in
 * error, carrying the localizable message to show for it and, when there is one, the cause.
 */
public class ALCMRuntimeException extends AsmRuntimeException {
    private static final long serialVersionUID = -5419736208846275318L;

    public ALCMRuntimeException(EEMILocalizableMessage eemiLocalizableMessage) {
        super(eemiLocalizableMessage);
    }

    /**
     * @param cause the failure behind this one; may be null
     */
    public ALCMRuntimeException(EEMILocalizableMessage eemiLocalizableMessage, Throwable cause) {
        super(eemiLocalizableMessage);
        initCause(cause);
    }
}
