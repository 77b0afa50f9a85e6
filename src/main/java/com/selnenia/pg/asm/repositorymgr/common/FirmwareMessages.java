package com.selnenia.pg.asm.repositorymgr.common;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMICategory;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMISeverity;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

/**
 * Builds the user-facing error messages of the firmware repositories and catalogs. Each message
 * names a key of the RepositoryManager resource bundle and carries its positional arguments.
 */
public final class FirmwareMessages {
    /*
     * String constants for the message bundle name and the agent ID.
     */
    private static final String MESSAGE_BUNDLE_NAME = "RepositoryManager";
    private static final String AGENT_ID = "Repository Manager";

    /**
     * Private constructor for utility class.
     */
    private FirmwareMessages() {
    }

    /**
     * Builds an error message for a key of the bundle.
     *
     * @param msgCode the key of the text in the bundle
     * @param params the arguments of the text, in order; may be null
     * @return EEMILocalizableMessage
     */
    public static EEMILocalizableMessage buildErrorMsg(final String msgCode, final Object... params) {
        return new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode,
                params), EEMISeverity.ERROR, EEMICategory.USER_FACING, AGENT_ID);
    }

    /**
     * A downloaded firmware package whose descriptor lacks an entry or holds a wrong one.
     *
     * @param sourceLocation where the package was downloaded from
     * @param entry the name of the descriptor entry at fault
     */
    public static EEMILocalizableMessage rcmBadDescriptor(final String sourceLocation, final String entry) {
        return buildErrorMsg("RCM_BAD_DESCRIPTOR", sourceLocation, entry);
    }
}
