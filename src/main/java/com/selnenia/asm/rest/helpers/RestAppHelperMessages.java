package com.selnenia.asm.rest.helpers;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMICategory;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMISeverity;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

/**
 * Builds the user-facing error messages of the REST application helpers. Each message names a key
 * of the RestAppHelper resource bundle.
 */
public final class RestAppHelperMessages {
    /*
     * String constant for the message bundle name.
     */
    private static final String MESSAGE_BUNDLE_NAME = "RestAppHelper";

    /**
     * Private constructor for utility class.
     */
    private RestAppHelperMessages() {
    }

    /**
     * Private method creates EEMILocalizableMessage object.
     *
     * @param msgCode
     * @param params
     * @return EEMILocalizableMessage
     */
    private static EEMILocalizableMessage buildErrorMessage(final String msgCode, final Object... params) {
        return new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode, params),
                EEMISeverity.ERROR, EEMICategory.USER_FACING);
    }

    public static EEMILocalizableMessage authorizationFailed() {
        return buildErrorMessage("RESTHELPER0001");
    }
}
