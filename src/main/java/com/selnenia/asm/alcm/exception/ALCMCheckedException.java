package com.selnenia.asm.alcm.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmCheckedException;

/**
 * Checked failure of an appliance lifecycle operation, such as reading or writing the certificate
 * files, carrying the localizable message to show for it and the cause.
 */
public class ALCMCheckedException extends AsmCheckedException {
    private static final long serialVersionUID = 3167402285527129617L;

    public ALCMCheckedException(EEMILocalizableMessage eemiLocalizableMessage, Throwable cause) {
        super(eemiLocalizableMessage, cause);
    }
}
