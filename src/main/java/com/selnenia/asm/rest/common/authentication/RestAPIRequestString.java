package com.selnenia.asm.rest.common.authentication;

import java.util.Locale;

/**
 * The canonical text of a signed REST request, the text its signature is computed over. It holds,
 * one per line in this order, the API key, the HTTP method in upper case, the raw (still encoded)
 * request path, the User-Agent header and the timestamp in epoch seconds:
 * <pre>
 * apiKey\nGET\n/api/v1/Server\nagent\n1700000000
 * </pre>
 * A missing value is written as an empty line. Newlines cannot occur in a header value or an
 * encoded path, so the text reads back unambiguously with {@link #createRestAPIRequestString(String)}.
 * Neither the query nor the body is covered.
 */
public final class RestAPIRequestString {

    private static final char SEPARATOR = '\n';

    private static final int FIELD_COUNT = 5;

    private long timestamp;

    private String apiKey;

    private String httpMethod;

    private String httpURI;

    private String httpUserAgent;

    private RestAPIRequestString() {
    }

    /**
     * @return an empty request string, to be filled through its setters
     */
    public static RestAPIRequestString createRestAPIRequestString() {
        return new RestAPIRequestString();
    }

    /**
     * Reads a canonical request string back, as {@link #toString()} writes it.
     *
     * @param requestString the canonical text
     * @return the request string with the same values
     * @throws IllegalArgumentException when the text is not a canonical request string
     */
    public static RestAPIRequestString createRestAPIRequestString(String requestString) {
        if (requestString == null) {
            throw new IllegalArgumentException("The request string is missing");
        }
        String[] fields = requestString.split(String.valueOf(SEPARATOR), -1);
        if (fields.length != FIELD_COUNT) {
            throw new IllegalArgumentException("A request string has " + FIELD_COUNT + " lines, not " + fields.length);
        }
        long timestamp;
        try {
            timestamp = Long.parseLong(fields[4]);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid request timestamp: " + fields[4], e);
        }
        return createRestAPIRequestString()
                .setApiKey(fields[0])
                .setHttpMethod(fields[1])
                .setHttpURI(fields[2])
                .setHttpUserAgent(fields[3])
                .setTimestamp(timestamp);
    }

    /**
     * @param timestamp the request time in seconds since the epoch
     */
    public RestAPIRequestString setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public RestAPIRequestString setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    /**
     * @param httpMethod the method, such as GET; it is kept in upper case
     */
    public RestAPIRequestString setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod == null ? null : httpMethod.toUpperCase(Locale.ROOT);
        return this;
    }

    /**
     * @param httpURI the raw request path, without scheme, host or query
     */
    public RestAPIRequestString setHttpURI(String httpURI) {
        this.httpURI = httpURI;
        return this;
    }

    public RestAPIRequestString setHttpUserAgent(String httpUserAgent) {
        this.httpUserAgent = httpUserAgent;
        return this;
    }

    /**
     * @return the canonical text that is signed
     */
    @Override
    public String toString() {
        return field(apiKey) + SEPARATOR + field(httpMethod) + SEPARATOR + field(httpURI) + SEPARATOR
                + field(httpUserAgent) + SEPARATOR + timestamp;
    }

    private static String field(String value) {
        return value == null ? "" : value;
    }
}
