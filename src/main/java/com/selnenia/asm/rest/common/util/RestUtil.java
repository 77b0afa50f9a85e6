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
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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
     * Gets a builder for the base URI of the current request, as the client sent it: the one the
     * JAX-RS request information holds, or else the scheme, host, port and context path of the
     * servlet request.
     *
     * @param uriInfo the JAX-RS request information, or null
     * @param servletRequest the servlet request, read when uriInfo is null
     * @param httpHeaders the JAX-RS request headers (not needed for the base URI)
     * @return a new builder holding the base URI
     */
    public static UriBuilder getProxyBaseURIBuilder(final UriInfo uriInfo, final HttpServletRequest servletRequest,
            final HttpHeaders httpHeaders) {
        if (uriInfo != null) {
            return uriInfo.getBaseUriBuilder();
        }
        return UriBuilder.fromUri(URI.create(servletRequest.getRequestURL().toString()))
                .replacePath(servletRequest.getContextPath()).replaceQuery(null);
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
