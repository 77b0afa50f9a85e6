package com.selnenia.asm.i18n2.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;

/**
 * A checked exception of the manager, carrying the localizable message to show for it.
 */
public class AsmCheckedException extends AsmException {
    private static final long serialVersionUID = -6632183954025217723L;

    public AsmCheckedException(EEMILocalizableMessage eemiLocalizableMessage) {
        super(eemiLocalizableMessage);
    }

    public AsmCheckedException(EEMILocalizableMessage eemiLocalizableMessage, Throwable cause) {
        super(eemiLocalizableMessage, cause);
    }
}
