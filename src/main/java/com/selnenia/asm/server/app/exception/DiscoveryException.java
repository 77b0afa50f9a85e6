package com.selnenia.asm.server.app.exception;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;

/**
 * Unchecked failure to discover or inventory a server, carrying the localizable message that says
 * why.
 */
public class DiscoveryException extends AsmRuntimeException {
    private static final long serialVersionUID = -6026731984468517215L;

    public DiscoveryException(EEMILocalizableMessage eemiLocalizableMessage) {
        super(eemiLocalizableMessage);
    }
}
