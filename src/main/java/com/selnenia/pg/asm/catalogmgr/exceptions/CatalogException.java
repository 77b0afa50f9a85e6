package com.selnenia.pg.asm.catalogmgr.exceptions;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmException;

/**
 * Checked failure to obtain or process a firmware catalog or release bundle. It has a technical
 * message for the log, the localizable message to show and, optionally, a reason code; without a
 * code, getReasonCode returns null.
 */
public class CatalogException extends AsmException {
    private static final long serialVersionUID = -2194601833471185566L;

    /**
     * Classifies the failure.
     */
    public enum REASON_CODE {
        NO_DATA_FOUND,
        DOWNLOAD_FAILED
    }

    private final REASON_CODE reasonCode;

    public CatalogException(String message, EEMILocalizableMessage eemiLocalizableMessage) {
        this(null, message, eemiLocalizableMessage);
    }

    public CatalogException(String message, EEMILocalizableMessage eemiLocalizableMessage, Throwable cause) {
        this(message, eemiLocalizableMessage);
        initCause(cause);
    }

    public CatalogException(REASON_CODE reasonCode, String message, EEMILocalizableMessage eemiLocalizableMessage) {
        super(message, eemiLocalizableMessage);
        this.reasonCode = reasonCode;
    }

    public REASON_CODE getReasonCode() {
        return reasonCode;
    }
}
