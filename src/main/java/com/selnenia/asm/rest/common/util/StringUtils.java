package com.selnenia.asm.rest.common.util;

/**
 * String checks for the REST parameter parsers of this package.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @param value the string to check
     * @return true when the string is null or has no characters
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
