package com.selnenia.pg.orion.common.utilities;

import java.util.List;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Helpers for values kept in a single database column.
 */
public final class DBUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private DBUtils() {
    }

    /**
     * Encodes a list of strings as one column value: a compact JSON array, so ["On", "Off"]
     * becomes {@code ["On","Off"]} and an empty list {@code []}. Quotes, commas and backslashes
     * inside the strings are escaped, so the list can always be read back with a JSON parser.
     *
     * @param list the strings, null elements allowed
     * @return the encoded list, or null for a null list
     */
    public static String encodeStringList(List<String> list) {
        if (list == null) {
            return null;
        }
        try {
            return MAPPER.writeValueAsString(list);
        } catch (JsonProcessingException e) {
            // Strings always serialize; this only guards the checked signature.
            throw new IllegalStateException("Unable to encode string list", e);
        }
    }
}
