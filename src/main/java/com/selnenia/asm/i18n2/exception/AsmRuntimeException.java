/*
 * The unchecked counterpart of AsmException: it carries the same kind of message and builds the
 * same default detail text, but has no constructor that takes a cause.
 */
package com.selnenia.asm.i18n2.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;

/**
 * An unchecked exception that carries the localizable message to show for it.
 */
public class AsmRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -2380527331187009213L;

    private final EEMILocalizableMessage eemiLocalizableMessage;

    public AsmRuntimeException(EEMILocalizableMessage eemiLocalizableMessage) {
        // The text is localized once, in the default locale; a null message gives a null detail
        // message.
        super(eemiLocalizableMessage == null ? null : eemiLocalizableMessage.getDisplayMessage().localize());
        this.eemiLocalizableMessage = eemiLocalizableMessage;
    }

    public AsmRuntimeException(String message, EEMILocalizableMessage eemiLocalizableMessage) {
        super(message);
        this.eemiLocalizableMessage = eemiLocalizableMessage;
    }

    public EEMILocalizableMessage getEEMILocalizableMessage() {
        return eemiLocalizableMessage;
    }
}
