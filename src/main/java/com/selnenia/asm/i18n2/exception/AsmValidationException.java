/*
 * An unchecked exception holding several validation failures; the single-message constructors wrap
 * their message in a one-element list.
 */
package com.selnenia.asm.i18n2.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;

import java.util.Collections;
import java.util.List;

/**
 * Thrown when input fails validation; it carries one localizable message for each failure.
 */
public class AsmValidationException extends RuntimeException {
    private static final long serialVersionUID = 7405518412391806121L;

    private final List<EEMILocalizableMessage> eemiLocalizableMessages;

    public AsmValidationException(EEMILocalizableMessage eemiLocalizableMessage) {
        // Unlike in AsmException, a null message here throws NullPointerException, since it is
        // localized without a null check.
        this(eemiLocalizableMessage.getDisplayMessage().localize(), eemiLocalizableMessage);
    }

    public AsmValidationException(String message, EEMILocalizableMessage eemiLocalizableMessage) {
        // The singleton list is immutable, so callers cannot add to it through the getter; a list
        // given to the next constructor is stored as is.
        this(message, Collections.singletonList(eemiLocalizableMessage));
    }

    public AsmValidationException(String message, List<EEMILocalizableMessage> eemiLocalizableMessages) {
        super(message);
        this.eemiLocalizableMessages = eemiLocalizableMessages;
    }

    public List<EEMILocalizableMessage> getEEMILocalizableMessages() {
        return eemiLocalizableMessages;
    }
}
