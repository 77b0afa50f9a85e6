package com.selnenia.pfxm.springboot.helpers.interceptors;

import com.selnenia.asm.rest.common.authentication.RestAPIRequestString;
import com.selnenia.asm.rest.common.authentication.RestAPISignature;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpRequest;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * Interceptor to pre-process REST messages for PFXM requests.
 * Adds default headers and signs the request for authentication
 *
 */
@Component
public class RestTemplateHeaderModifierNoDB implements ClientHttpRequestInterceptor {


    private static final Logger logger = Logger.getLogger(RestTemplateHeaderModifierNoDB.class);


    public static final String INTERNAL_API_CLIENT = "PowerFlex Internal API Client";

    @Value("${log.request.enabled:false}")
    boolean logRequests;

    /**
    This method adds default headers and a signature based authentication to the request,
    if the principal in the security context is a PFXMUserDetails.
     */
    public void addAuthenticationHeaders(URI uri, HttpHeaders headers, HttpMethod method) {

            // add auth headers if the user is authenticated and approved
            Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
            Object aPrincipal = null;
            if (authentication != null) {
                aPrincipal = authentication.getPrincipal();
            }
            if (!(aPrincipal instanceof PFXMUserDetails)) {
                if (logRequests) {
                    logger.debug("Request not authenticated within Spring security context, principal = "
                            + aPrincipal + ", request URL= " + uri.getPath());
                }
                return;
            }
            PFXMUserDetails principal = (PFXMUserDetails) aPrincipal;

            // use epoch time - given in seconds, not milliseconds
            long timeStamp = System.currentTimeMillis() / 1000;
            String httpUserAgent;
            // if user-agent is set, then use it, else set it
            if (headers.containsKey(HttpHeaders.USER_AGENT)) {
                httpUserAgent = headers.getFirst(HttpHeaders.USER_AGENT);
            } else {
                httpUserAgent = INTERNAL_API_CLIENT;
                headers.set(HttpHeaders.USER_AGENT, httpUserAgent);
            }

            // by default set accept header to application/json
            List<MediaType> acceptHeaders = headers.getAccept();
            if (CollectionUtils.isEmpty(acceptHeaders)) {
                headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            } else if (acceptHeaders.size() > 1 && !MediaType.APPLICATION_JSON.equals(acceptHeaders.get(0))) {
                if (acceptHeaders.removeIf(value -> value.equals(MediaType.APPLICATION_JSON))) {
                    acceptHeaders.add(0, MediaType.APPLICATION_JSON);
                    headers.setAccept(acceptHeaders);
                }
            }

            // set content type to application/json if not set already
            if (headers.getContentType() == null && !HttpMethod.GET.equals(method)) {
                headers.setContentType(MediaType.APPLICATION_JSON);
            }

            String httpMethod = Objects.requireNonNull(method).name();
            // the raw (still encoded) path is signed
            String suri = uri.getRawPath();
            if (logRequests) {
                logger.debug("request URI: " + suri);
            }

            // compute hash of the request. All values are concatenated into one string
            // this value is authenticated by the PFXM server
            String apiKey = principal.getAuthToken().getApiKey();
            String apiSecret = principal.getAuthToken().getApiSecret();
            if (StringUtils.isBlank(apiSecret)) {
                // this should not happen
                logger.error("Failed to add Auth headers - cannot find API Secret for " + principal.getUsername());
                return;
            }

            RestAPIRequestString request;
            request = RestAPIRequestString.createRestAPIRequestString()
                   .setTimestamp(timeStamp)
                   .setApiKey(apiKey)
                   .setHttpMethod(httpMethod)
                   .setHttpURI(suri)
                   .setHttpUserAgent(httpUserAgent);
            if (logRequests) {
                logger.debug("request: " + request.toString());
            }
            RestAPIRequestString.createRestAPIRequestString(request.toString());
            RestAPISignature signature = RestAPISignature.createRestAPISignature(apiSecret, request);
            String signatureBase64 = signature.extractSignature();

            // add in the headers
            headers.set("x-dell-auth-key", apiKey);
            headers.set("x-dell-auth-signature", signatureBase64);
            headers.set("x-dell-auth-timestamp", Long.toString(timeStamp));
        }

    /**
     * Add signature based authentication to the request headers.
     * Body of request is logged at trace level, if request logging is enabled
     */
    @Override
    public ClientHttpResponse intercept(HttpRequest httpRequest, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        addAuthenticationHeaders(httpRequest.getURI(), httpRequest.getHeaders(), httpRequest.getMethod());
        if (logRequests) {
            logger.trace("Request body: {" + new String(body, StandardCharsets.UTF_8) + "}");
        }
        return execution.execute(httpRequest, body);
    }
}
