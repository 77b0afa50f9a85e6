/*
 * Static helpers for REST code. They build absolute resource URIs from a base builder and render
 * Link entities as Link header values; PaginationParamParser uses the latter. They also pull ASM
 * detailed messages out of an error Response whose entity is either an InputStream holding XML or
 * JSON, or an AsmDetailedMessageList. asList normalizes arrays of filter parameters into
 * comma-joined filter strings.
 */
package com.selnenia.asm.rest.common.util;

import com.selnenia.asm.i18n2.AsmDetailedMessageList;
import com.selnenia.asm.rest.common.model.Link;
import com.selnenia.pfxm.springboot.helpers.error.PFXMRestException;
import com.selnenia.pfxm.springboot.helpers.error.PFXMRestExceptionXMLWrapper;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletMapping;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.MappingMatch;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import org.apache.log4j.Logger;

/**
 * This class contains convenience methods that can be used by the REST services for conversion
 * of various data structures and its data to REST specific entities.
 *
 */
public final class RestUtil {

    private RestUtil() {
    }

    /**
     *  Link's rel attribute.
     */
    public static final String REL = "rel";

    /**
     *  Link's type attribute.
     */
    public static final String TYPE = "type";

    /**
     *  Link's title attribute.
     */
    public static final String TITLE = "title";

    private static final Logger LOGGER = Logger.getLogger(RestUtil.class);

    /**
     * Gets an absolute URI for the resource whose name must be specified.
     *
     * @param baseUriBuilder the builder of the base URI (can be based on the context path or the servlet path
     * @param resourceUriPrefix the relative path of the resource (relative to baseUri)
     * @param resourceName the name of the resource (e.g. "pools/IP_POOL01")
     *
     * @return absolute URI of the resource
     */
    public static URI getAbsoluteUri(final UriBuilder baseUriBuilder, final String resourceUriPrefix, final String resourceName) {
        // Cloning leaves the caller's base builder reusable; each path call appends a segment
        // after the base path.
        return baseUriBuilder.clone().path(resourceUriPrefix).path(resourceName).build();
    }


    /**
     * Gets a builder for the base URI of the current request (the URI that the application's
     * resource paths are relative to) as the client sees it. Behind a reverse proxy the client
     * reaches another scheme, host, port or path prefix than the server receives, so the usual
     * proxy headers, when present, override the request's own values:
     * <ul>
     * <li>{@code Forwarded} (RFC 7239): the proto and host of its first element;</li>
     * <li>{@code X-Forwarded-Proto} and {@code X-Forwarded-Host}, first value of each, when
     * {@code Forwarded} gives none;</li>
     * <li>{@code X-Forwarded-Port};</li>
     * <li>{@code X-Forwarded-Prefix}, put in front of the base path.</li>
     * </ul>
     * A forwarded scheme or host without a port leaves the port to the scheme's default.
     *
     * @param uriInfo the JAX-RS request information; when null the base URI is built from the
     *        servlet request: its scheme, host and port, its context path, and its servlet path
     *        when the servlet is mapped to a path prefix
     * @param servletRequest the servlet request; read for the base URI without uriInfo, and for
     *        the proxy headers without httpHeaders
     * @param httpHeaders the JAX-RS request headers; may be null
     * @return a new builder holding the base URI, without query
     * @throws IllegalArgumentException when both uriInfo and servletRequest are null
     */
    public static UriBuilder getProxyBaseURIBuilder(final UriInfo uriInfo, final HttpServletRequest servletRequest,
            final HttpHeaders httpHeaders) {
        UriBuilder builder;
        String basePath;
        if (uriInfo != null) {
            builder = uriInfo.getBaseUriBuilder();
            basePath = uriInfo.getBaseUri().getRawPath();
        } else if (servletRequest != null) {
            basePath = servletRequest.getContextPath();
            HttpServletMapping mapping = servletRequest.getHttpServletMapping();
            if (mapping != null && mapping.getMappingMatch() == MappingMatch.PATH && servletRequest.getServletPath() != null) {
                basePath = basePath + servletRequest.getServletPath();
            }
            // The request URL is scheme://host[:port] followed by the request URI; only the
            // first part is kept.
            String requestUrl = servletRequest.getRequestURL().toString();
            String requestUri = servletRequest.getRequestURI();
            if (requestUri != null && requestUrl.endsWith(requestUri)) {
                requestUrl = requestUrl.substring(0, requestUrl.length() - requestUri.length());
            }
            builder = UriBuilder.fromUri(URI.create(requestUrl));
        } else {
            throw new IllegalArgumentException("Neither the URI info nor the servlet request of the request is known");
        }
        if (basePath == null || basePath.isEmpty()) {
            basePath = "/";
        }
        builder.replaceQuery(null).fragment(null);

        // The first of the comma-separated values of a header, from the JAX-RS headers or else
        // the servlet request; null when the header is absent or blank.
        final Function<String, String> header = name -> {
            String value = httpHeaders == null ? null : httpHeaders.getHeaderString(name);
            if (value == null && servletRequest != null) {
                value = servletRequest.getHeader(name);
            }
            if (value == null) {
                return null;
            }
            int comma = value.indexOf(',');
            value = (comma >= 0 ? value.substring(0, comma) : value).trim();
            return value.isEmpty() ? null : value;
        };
        // A port number, or -1 (the scheme's default) when the text is not a valid port.
        final Function<String, Integer> port = text -> {
            try {
                int value = Integer.parseInt(text.trim());
                return value > 0 && value <= 65535 ? value : -1;
            } catch (NumberFormatException e) {
                LOGGER.warn("Ignoring invalid forwarded port: " + text);
                return -1;
            }
        };

        String forwardedProto = null;
        String forwardedHost = null;
        String forwarded = header.apply("Forwarded");
        if (forwarded != null) {
            for (String pair : forwarded.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String key = pair.substring(0, eq).trim();
                    String value = pair.substring(eq + 1).trim();
                    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    if ("proto".equalsIgnoreCase(key) && !value.isEmpty()) {
                        forwardedProto = value;
                    } else if ("host".equalsIgnoreCase(key) && !value.isEmpty()) {
                        forwardedHost = value;
                    }
                }
            }
        }
        if (forwardedProto == null) {
            forwardedProto = header.apply("X-Forwarded-Proto");
        }
        if (forwardedHost == null) {
            forwardedHost = header.apply("X-Forwarded-Host");
        }

        if (forwardedProto != null) {
            builder.scheme(forwardedProto);
            builder.port(-1);
        }
        if (forwardedHost != null) {
            // A port follows the host, after the closing bracket of an IPv6 address.
            int portSeparator = forwardedHost.lastIndexOf(':');
            if (portSeparator > 0 && portSeparator > forwardedHost.lastIndexOf(']')) {
                builder.host(forwardedHost.substring(0, portSeparator));
                builder.port(port.apply(forwardedHost.substring(portSeparator + 1)));
            } else {
                builder.host(forwardedHost);
                builder.port(-1);
            }
        }
        String forwardedPort = header.apply("X-Forwarded-Port");
        if (forwardedPort != null) {
            builder.port(port.apply(forwardedPort));
        }

        String prefix = header.apply("X-Forwarded-Prefix");
        if (prefix != null) {
            while (prefix.endsWith("/")) {
                prefix = prefix.substring(0, prefix.length() - 1);
            }
            if (!prefix.isEmpty() && !prefix.startsWith("/")) {
                prefix = "/" + prefix;
            }
            basePath = prefix + basePath;
        }
        builder.replacePath(basePath);
        return builder;
    }

    /**
     * Convert a REST entity representing an HTTP link-value to an HTML string representation.
     *
     * @param link the REST entity representing a link.
     *
     * @return HTML string representation of link.
     */
    public static String toLinkHeaderString(final Link link) {

        final StringBuilder sb = new StringBuilder();

        // A null href and a blank href are rejected with different messages.
        if (link.getHref() == null) {
            throw new IllegalArgumentException("Link value can not be null");
        } else if (link.getHref().trim().length() == 0) {
            throw new IllegalArgumentException("Link URI is missing");
        }
        // The result has the form <href>;rel=<rel>;title="<title>";type=<type>, with each
        // parameter after the href present only when set.
        sb.append('<');
        sb.append(link.getHref());
        sb.append('>');

        String rels = link.getRel();
        // An empty rel leaves out the rel parameter entirely.
        if (!rels.isEmpty()) {
            sb.append(';').append(REL).append('=');
            writeListParamValues(sb, rels);
        }

        if (link.getTitle() != null) {
            // The title is wrapped in double quotes as is, without escaping quotes inside it.
            sb.append(';').append(TITLE).append("=\"").append(link.getTitle()).append('"');
        }

        if (link.getType() != null) {
            // The type is written without quotes.
            sb.append(';').append(TYPE).append('=').append(link.getType());
        }
        return sb.toString();
    }

    /**
     * Writes the specified list parameter value
     * @param sb a string buffer to append to
     * @param value The list value to append
     */
    private static void writeListParamValues(final StringBuilder sb, final String value) {

        if (StringUtils.isEmpty(value)) {
            return;
        }

        // A rel list containing a comma is quoted as a whole, so "a,b" is written as "a,b" in
        // quotes, while a single rel stays bare.
        boolean commaAvailable = value.contains(",");

        if (commaAvailable) {
            sb.append('"');
        }

        sb.append(value);

        if (commaAvailable) {
            sb.append('"');
        }
    }

    public static AsmDetailedMessageList unwrapExceptionToAsmDetailedMessageList(WebApplicationException webApplicationException) {
        // Unwraps the exception's Response using the overload below.
        return unwrapExceptionToAsmDetailedMessageList(webApplicationException.getResponse());
    }

    /**
     * This method will unwrap Response object and produce list of ASM detailed messages.
     * @param response
     * @return
     */
    public static AsmDetailedMessageList unwrapExceptionToAsmDetailedMessageList(Response response) {
        // Stays null when the entity is neither a stream nor a message list, or when parsing
        // fails.
        AsmDetailedMessageList aList = null;
        try {
            // The stream is read to its end here, so it cannot be read again from this Response.
            if (response.getEntity() instanceof InputStream) {

                // The body is decoded as UTF-8 and its lines are rejoined with "\n".
                InputStreamReader isr = new InputStreamReader((InputStream) response.getEntity(), StandardCharsets.UTF_8);
                String logBody = new BufferedReader(isr).lines().collect(Collectors.joining("\n"));
                // The body may be either XML or JSON; both cases are handled here
                if (logBody.length() > 0) {
                    PFXMRestException error = null;
                    // A body that starts with '<' after trimming is treated as XML; anything else
                    // is parsed as JSON.
                    if (logBody.trim().startsWith("<")) {
                        PFXMRestExceptionXMLWrapper wrapper = MarshalUtil.unmarshal(PFXMRestExceptionXMLWrapper.class, logBody);
                        error = new PFXMRestException(wrapper.getError(), wrapper.getMessages(), wrapper.getStatus());
                    } else {
                        ObjectMapper objectMapper = new ObjectMapper();
                        // Fields in the JSON that PFXMRestException does not declare are ignored
                        // instead of failing the parse.
                        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        error = objectMapper.readValue(logBody, PFXMRestException.class);
                    }
                    aList = new AsmDetailedMessageList();
                    aList.setMessages(error.getMessages());
                } else {
                    LOGGER.warn("No ASM messages found in Error response");
                    // An empty body gives an empty list rather than null, unlike a parse failure.
                    return new AsmDetailedMessageList();
                }
            } else if (response.getEntity() instanceof AsmDetailedMessageList) {
                aList = (AsmDetailedMessageList) response.getEntity();
            }
        } catch (Exception e) {
            // Any parse or read error is logged and swallowed; the caller then receives null
            // rather than an exception.
            LOGGER.warn("Unexpected error object in WebApplicationException Response", e);
        }
        return aList;
    }

    /**
     * A null array gives null. Exactly three elements without commas are treated as the pieces of
     * one filter and joined, so ["a", "b", "c"] becomes ["a,b,c"]. Otherwise, only elements that
     * already hold a comma-separated filter are kept.
     */
    public static <T> List<T> asList(T[] filterStr){
      List<T>  ret = null;
      if(filterStr!=null){
          if(filterStr.length==3 && filterStr[0].toString().indexOf(',')<0 && filterStr[1].toString().indexOf(',')<0 && filterStr[2].toString().indexOf(',')<0){
              ret = new ArrayList<>();
              String singleFilter = filterStr[0].toString()+","+filterStr[1].toString()+","+filterStr[2].toString();
              ret.add((T)singleFilter);
              return ret;
          }else{
              ret = Arrays.asList(filterStr);
              // Keeps non-blank String elements that contain a comma, plus every non-null element
              // that is not a String.
              ret = ret.stream().filter(o -> o instanceof String?org.apache.commons.lang3.StringUtils.isNotBlank((String)o)?((String)o).contains(","):false:o != null).collect(Collectors.toList());

              // If nothing survives the filter, all elements are joined with commas into one
              // entry, so ["eq", "name"] becomes ["eq,name"]; this join reads the array as a
              // String[].
              if(ret.size() == 0) {
                  ret.add((T) String.join(",", (String[]) filterStr));
              }
          }
      }
      return ret;
    }
}
