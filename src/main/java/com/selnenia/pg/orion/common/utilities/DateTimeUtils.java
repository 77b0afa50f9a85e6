package com.selnenia.pg.orion.common.utilities;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the date and time values that managed devices report.
 */
public final class DateTimeUtils {

    /**
     * A CIM datetime, yyyyMMddHHmmss.mmmmmm followed by the UTC offset: a sign and the offset in
     * minutes (three digits in the CIM format), or Z. The fraction and the offset may be missing.
     */
    private static final Pattern CIM_DATETIME =
            Pattern.compile("^(\\d{14})(?:\\.(\\d{1,6}))?(?:([+-])(\\d{1,4})|(Z))?$");

    private static final DateTimeFormatter NORMALIZED =
            DateTimeFormatter.ofPattern("yyyyMMddHHmmss.'000'SSSZ");

    private DateTimeUtils() {
    }

    /**
     * Rewrites a device timestamp as yyyyMMddHHmmss.000mmm+HHMM, which parses with both
     * SimpleDateFormat patterns "yyyyMMddHHmmss.SSSSSSZ" and "yyyyMMddHHmmss.SSSSSSX". The input
     * is a CIM datetime, such as 20230415103000.123456+060 (offset in minutes, here UTC+1), which
     * becomes 20230415103000.000123+0100. The microseconds are cut to milliseconds and written
     * with three leading zeros, because SimpleDateFormat reads all six digits as milliseconds. An
     * ISO-8601 date-time with an offset, such as 2023-04-15T10:30:00+01:00, is accepted too.
     *
     * @param timeStamp the device's timestamp
     * @return the normalized timestamp; the input unchanged when it has neither form (such as a
     *         CIM interval), and an empty string for null, so that parsing it fails with a
     *         ParseException
     */
    public static String normalizeTimeStamp(String timeStamp) {
        if (timeStamp == null) {
            return "";
        }
        String value = timeStamp.trim();
        Matcher matcher = CIM_DATETIME.matcher(value);
        if (matcher.matches()) {
            String fraction = matcher.group(2) == null ? "" : matcher.group(2);
            String millis = (fraction + "000").substring(0, 3);
            int offsetMinutes = 0;
            if (matcher.group(3) != null) {
                String offset = matcher.group(4);
                if (offset.length() == 4) {
                    // Already hours and minutes (HHMM).
                    offsetMinutes = Integer.parseInt(offset.substring(0, 2)) * 60
                            + Integer.parseInt(offset.substring(2));
                } else {
                    offsetMinutes = Integer.parseInt(offset);
                }
                if ("-".equals(matcher.group(3))) {
                    offsetMinutes = -offsetMinutes;
                }
            }
            return matcher.group(1) + ".000" + millis + formatOffset(offsetMinutes);
        }
        try {
            return OffsetDateTime.parse(value).format(NORMALIZED);
        } catch (DateTimeParseException e) {
            return timeStamp;
        }
    }

    private static String formatOffset(int offsetMinutes) {
        int abs = Math.abs(offsetMinutes);
        return String.format("%s%02d%02d", offsetMinutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }
}
