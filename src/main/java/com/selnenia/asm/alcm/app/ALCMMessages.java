package com.selnenia.asm.alcm.app;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMICategory;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMISeverity;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

/**
 * Builds the user-facing error messages of the appliance lifecycle code (certificates, system
 * commands). Each message names a key of the ALCM resource bundle.
 */
public final class ALCMMessages {
    /*
     * String constants for the message bundle name and the agent ID.
     */
    private static final String MESSAGE_BUNDLE_NAME = "ALCM";
    private static final String AGENT_ID = "ALCM";

    /**
     * Private constructor for utility class.
     */
    private ALCMMessages() {
    }

    /**
     * Builds an error message for a key of the bundle whose text takes no arguments.
     *
     * @param msgCode the key of the text in the bundle
     * @return EEMILocalizableMessage
     */
    public static EEMILocalizableMessage buildDetailedErrorMsg(final String msgCode) {
        return new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode),
                EEMISeverity.ERROR, EEMICategory.USER_FACING, AGENT_ID);
    }
}
