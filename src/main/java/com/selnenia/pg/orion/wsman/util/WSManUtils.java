package com.selnenia.pg.orion.wsman.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for values as WS-Management carries them: CIM datetimes and XML text.
 */
public final class WSManUtils {

    /**
     * CIM datetime: yyyymmddhhmmss.mmmmmm followed by the sign and the UTC offset in minutes, e.g.
     * {@code 20240131120000.000000+060}.
     */
    private static final Pattern CIM_DATETIME = Pattern.compile("(\\d{14})\\.(\\d{6})([+-])(\\d{3})");

    private static final DateTimeFormatter CIM_DATE_PART = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** Text dates some properties use instead, e.g. {@code Mon Jun 18 12:00:00 2018 UTC}. */
    private static final String[] TEXT_DATE_FORMATS = {"EEE MMM dd HH:mm:ss yyyy zzz", "EEE MMM dd HH:mm:ss yyyy"};

    private WSManUtils() {
    }

    /**
     * Reads a CIM datetime, an ISO-8601 date-time (a missing offset means UTC) or a text date.
     *
     * @return the date, or null for null or blank input
     * @throws ParseException the text is none of these (a CIM interval is not a date either)
     */
    public static Date parseCimDateTime(String value) throws ParseException {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String s = value.trim();
        Matcher m = CIM_DATETIME.matcher(s);
        if (m.matches()) {
            try {
                LocalDateTime local = LocalDateTime.parse(m.group(1), CIM_DATE_PART)
                        .plusNanos(Long.parseLong(m.group(2)) * 1000L);
                int offsetMinutes = Integer.parseInt(m.group(4)) * ("-".equals(m.group(3)) ? -1 : 1);
                return Date.from(local.toInstant(ZoneOffset.ofTotalSeconds(offsetMinutes * 60)));
            } catch (DateTimeParseException e) {
                throw new ParseException("Invalid CIM datetime: " + s, 0);
            }
        }
        try {
            return Date.from(OffsetDateTime.parse(s).toInstant());
        } catch (DateTimeParseException e) {
            // try the next form
        }
        try {
            return Date.from(LocalDateTime.parse(s).toInstant(ZoneOffset.UTC));
        } catch (DateTimeParseException e) {
            // try the next form
        }
        for (String format : TEXT_DATE_FORMATS) {
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            df.setLenient(false);
            try {
                return df.parse(s);
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new ParseException("Not a date: " + s, 0);
    }

    /**
     * Same as {@link #parseCimDateTime} for use where no checked exception may be thrown.
     *
     * @throws IllegalArgumentException the text is not a date
     */
    public static Date parseWSManDateString(String value) {
        try {
            return parseCimDateTime(value);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Writes a date as a CIM datetime in UTC, e.g. {@code 20240131110000.000000+000}; null gives null.
     */
    public static String printWSManDateString(Date value) {
        if (value == null) {
            return null;
        }
        OffsetDateTime t = value.toInstant().atOffset(ZoneOffset.UTC);
        return t.format(CIM_DATE_PART) + String.format(".%06d+000", t.getNano() / 1000);
    }

    /**
     * Escapes the five XML special characters for use in element text or attribute values.
     */
    public static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
