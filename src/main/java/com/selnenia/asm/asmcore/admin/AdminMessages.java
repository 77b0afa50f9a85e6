package com.selnenia.asm.asmcore.admin;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMICategory;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMISeverity;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

/**
 * Builds the user-facing error messages of the user administration resource. Each message names a
 * key of the Admin resource bundle and carries its positional arguments.
 */
public final class AdminMessages {
    /*
     * String constant for the message bundle name.
     */
    private static final String MESSAGE_BUNDLE_NAME = "Admin";

    /**
     * Private constructor for utility class.
     */
    private AdminMessages() {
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

    public static EEMILocalizableMessage userNotFound(final long userId) {
        return buildErrorMessage("ADMIN0001", userId);
    }

    public static EEMILocalizableMessage userExists(final String userName, final String domainName) {
        return buildErrorMessage("ADMIN0002", userName, domainName);
    }

    public static EEMILocalizableMessage sameUsernamePassword(final String userName) {
        return buildErrorMessage("ADMIN0003", userName);
    }

    public static EEMILocalizableMessage internalError() {
        return buildErrorMessage("ADMIN0004");
    }

    /**
     * The user ID of the request path differs from the one in the request body.
     */
    public static EEMILocalizableMessage mismatchedId(final long pathUserId, final long bodyUserId) {
        return buildErrorMessage("ADMIN0005", pathUserId, bodyUserId);
    }

    public static EEMILocalizableMessage disableDefaultUser(final String userName) {
        return buildErrorMessage("ADMIN0006", userName);
    }

    public static EEMILocalizableMessage changeRoleDefaultUser(final String userName) {
        return buildErrorMessage("ADMIN0007", userName);
    }

    public static EEMILocalizableMessage disableSelf() {
        return buildErrorMessage("ADMIN0008");
    }

    public static EEMILocalizableMessage deleteSelf() {
        return buildErrorMessage("ADMIN0009");
    }

    public static EEMILocalizableMessage deleteDefaultUser(final String userName) {
        return buildErrorMessage("ADMIN0010", userName);
    }

    public static EEMILocalizableMessage userNameRequired() {
        return buildErrorMessage("ADMIN0011");
    }

    public static EEMILocalizableMessage invalidRole(final String role) {
        return buildErrorMessage("ADMIN0012", role);
    }

    public static EEMILocalizableMessage passwordRequired(final String userName) {
        return buildErrorMessage("ADMIN0013", userName);
    }
}
