package com.selnenia.asm.asmcore.asmmanager.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmCheckedException;

/**
 * Checked failure of a manager operation, carrying the localizable message to show for it and,
 * optionally, a reason code that classifies it. Without a code, getReasonCode returns null.
 */
public class AsmManagerCheckedException extends AsmCheckedException {
    private static final long serialVersionUID = 8034217756392215840L;

    /**
     * Classifies the failure.
     */
    public enum REASON_CODE {
        RECORD_NOT_FOUND
    }

    private final REASON_CODE reasonCode;

    public AsmManagerCheckedException(EEMILocalizableMessage eemiLocalizableMessage) {
        this(null, eemiLocalizableMessage);
    }

    public AsmManagerCheckedException(REASON_CODE reasonCode, EEMILocalizableMessage eemiLocalizableMessage) {
        super(eemiLocalizableMessage);
        this.reasonCode = reasonCode;
    }

    public REASON_CODE getReasonCode() {
        return reasonCode;
    }
}
