package com.selnenia.asm.rest.common;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMICategory;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMISeverity;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

/**
 * Builds the user-facing error messages of the common REST helpers (sorting, paging, filtering,
 * error mapping). Each message names a key of the RestCommon resource bundle.
 */
public final class RestCommonMessages {
    /*
     * String constant for the message bundle name.
     */
    private static final String MESSAGE_BUNDLE_NAME = "RestCommon";

    /**
     * Private constructor for utility class.
     */
    private RestCommonMessages() {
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

    public static EEMILocalizableMessage forbiddenOperation() {
        return buildErrorMessage("RESTCOMMON0001");
    }

    public static EEMILocalizableMessage emptySortParameter(final String sortParam) {
        return buildErrorMessage("RESTCOMMON0002", sortParam);
    }

    public static EEMILocalizableMessage invalidSortColumn(final String columnName) {
        return buildErrorMessage("RESTCOMMON0003", columnName);
    }

    public static EEMILocalizableMessage invalidoffSet(final int offset) {
        return buildErrorMessage("RESTCOMMON0004", offset);
    }

    public static EEMILocalizableMessage invalidLimit(final int limit) {
        return buildErrorMessage("RESTCOMMON0005", limit);
    }

    public static EEMILocalizableMessage invalidFilterValue(final String columnName, final String value) {
        return buildErrorMessage("RESTCOMMON0006", columnName, value);
    }

    public static EEMILocalizableMessage invalidContainsFilter(final String columnName) {
        return buildErrorMessage("RESTCOMMON0007", columnName);
    }
}
