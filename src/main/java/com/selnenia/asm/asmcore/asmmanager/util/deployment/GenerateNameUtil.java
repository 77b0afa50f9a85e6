package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import java.util.Set;
import java.util.regex.Matcher;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Makes names from name templates: the number field of a template ("${num}", or "${num_2d}" to
 * "${num_5d}" for a number of that many digits, with leading zeros; see HostnameUtil) is replaced
 * by a number.
 */
public final class GenerateNameUtil {

    private static final Logger logger = Logger.getLogger(GenerateNameUtil.class);

    private GenerateNameUtil() {
    }

    /**
     * Makes a name from a template that no other object has: the number field takes the lowest
     * number from 1 up that gives a name not in {@code allNames}, and the name made is added to
     * {@code allNames}, so that names made one after the other differ. A template without a number
     * field is the name itself.
     *
     * @param template the name template, or null
     * @param allNames the names in use
     * @return the name, or null when the template is null or every name it gives is in use
     */
    public static String generateNameFromNumTemplate(String template, Set<String> allNames) {
        if (template == null) {
            return null;
        }
        String numPattern = returnNumberPattern(template);
        if (numPattern.isEmpty()) {
            if (!allNames.add(template)) {
                logger.debug("The name " + template + " is in use and its template has no number field");
                return null;
            }
            return template;
        }
        int numLength = numberLength(numPattern);
        long maxNumber = numLength > 0 ? (long) Math.pow(10, numLength) - 1 : Integer.MAX_VALUE;
        for (int number = 1; number <= maxNumber; number++) {
            String name = replaceNumLengthPattern(template, number, numPattern, numLength);
            if (allNames.add(name)) {
                return name;
            }
        }
        logger.debug("Every name of the template " + template + " is in use");
        return null;
    }

    /**
     * @param template a name template (or a name being made from one), or null
     * @return the last number field of the template as it is written there ("${num}",
     *         "${num_3d}" ...), or an empty string when it holds none
     */
    public static String returnNumberPattern(String template) {
        String numPattern = StringUtils.EMPTY;
        if (template != null) {
            Matcher matcher = HostnameUtil.NUM_FIELD_PATTERN.matcher(template);
            while (matcher.find()) {
                numPattern = matcher.group();
            }
        }
        return numPattern;
    }

    /**
     * Writes a number in the place of a number field.
     *
     * @param template the name template (or the name being made from one)
     * @param number the number
     * @param numPattern the number field as written in the template
     * @param numLength the number of digits of the number, filled with leading zeros; 0 for as
     *            many as it has
     * @return the name
     */
    public static String replaceNumLengthPattern(String template, Integer number, String numPattern, int numLength) {
        String digits = numLength > 0 ? String.format("%0" + numLength + "d", number) : String.valueOf(number);
        return template.replace(numPattern, digits);
    }

    private static int numberLength(String numPattern) {
        Matcher matcher = HostnameUtil.NUM_FIELD_PATTERN.matcher(numPattern);
        return matcher.matches() && matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
