/*
 * A checked exception whose detail message defaults to the carried message's text, localized at
 * construction in the default locale.
 */
package com.selnenia.asm.i18n2.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;

/**
 * A checked exception that carries the localizable message to show for it.
 */
public class AsmException extends Exception {
    private static final long serialVersionUID = 5203948836141203471L;

    private final EEMILocalizableMessage eemiLocalizableMessage;

    public AsmException(EEMILocalizableMessage eemiLocalizableMessage) {
        // A null message leaves the detail message null. A message whose display message is null
        // throws NullPointerException here.
        super(eemiLocalizableMessage == null ? null : eemiLocalizableMessage.getDisplayMessage().localize());
        this.eemiLocalizableMessage = eemiLocalizableMessage;
    }

    public AsmException(EEMILocalizableMessage eemiLocalizableMessage, Throwable cause) {
        super(eemiLocalizableMessage == null ? null : eemiLocalizableMessage.getDisplayMessage().localize(), cause);
        this.eemiLocalizableMessage = eemiLocalizableMessage;
    }

    /**
     * The caller gives the detail message independently of the carried message, which may then be
     * null.
     */
    public AsmException(String message, EEMILocalizableMessage eemiLocalizableMessage) {
        super(message);
        this.eemiLocalizableMessage = eemiLocalizableMessage;
    }

    public EEMILocalizableMessage getEEMILocalizableMessage() {
        return eemiLocalizableMessage;
    }
}
