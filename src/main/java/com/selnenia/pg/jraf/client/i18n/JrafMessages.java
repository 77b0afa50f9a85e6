/*
 * Builds localizable error messages from the JRAF resource bundle. resourceAdapterNotFound passes
 * the device type as the single message parameter and marks the result as a user-facing error.
 */
package com.selnenia.pg.jraf.client.i18n;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

public final class JrafMessages {
    private static final String MESSAGE_BUNDLE_NAME = "JRAF";

    /**
     * Each constant's name is the bundle key looked up, so renaming one changes which text is
     * found.
     */
    public enum MsgCode {
        REGISTRY_RA_NOT_FOUND
    }

    private static EEMILocalizableMessage buildErrorMsg(MsgCode msgCode, Object... params) {
        return new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode.name(), params),
                EEMILocalizableMessage.EEMISeverity.ERROR, EEMILocalizableMessage.EEMICategory.USER_FACING);
    }

    private JrafMessages() {
    }

    public static EEMILocalizableMessage resourceAdapterNotFound(String deviceType) {
        return buildErrorMsg(MsgCode.REGISTRY_RA_NOT_FOUND, deviceType);
    }
}
