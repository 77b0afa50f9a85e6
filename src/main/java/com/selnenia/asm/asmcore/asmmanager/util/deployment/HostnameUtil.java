package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the name templates the manager makes the names of the objects it creates from: a template
 * holds one number field, "${num}" for a number of any length or "${num_2d}" to "${num_5d}" for a
 * number of that many digits, which is filled in when a name is made (see GenerateNameUtil).
 */
public final class HostnameUtil {

    /** A number field of a name template; group 1 is the number of digits, when the field gives one. */
    static final Pattern NUM_FIELD_PATTERN = Pattern.compile("\\$\\{num(?:_([1-9])d)?\\}");

    /** The numbers of digits a number field may ask for. */
    private static final Pattern VALID_NUM_FIELD_LENGTH = Pattern.compile("[2-5]");

    private HostnameUtil() {
    }

    /**
     * @param template a name template, or null
     * @return true when the template holds a number field
     */
    public static boolean nameTemplateHasNumReplacementPattern(String template) {
        return template != null && NUM_FIELD_PATTERN.matcher(template).find();
    }

    /**
     * @param template a name template, or null
     * @return true when the template holds exactly one number field and that field asks for no
     *         number of digits or for 2 to 5 digits
     */
    public static boolean isNumFieldLengthValid(String template) {
        if (template == null) {
            return false;
        }
        Matcher matcher = NUM_FIELD_PATTERN.matcher(template);
        if (!matcher.find()) {
            return false;
        }
        String length = matcher.group(1);
        boolean validLength = length == null || VALID_NUM_FIELD_LENGTH.matcher(length).matches();
        return validLength && !matcher.find();
    }
}
