/*
 * Signs each outgoing RestTemplate request with an API key and a signature computed from the key's
 * secret over the timestamp, key, method, raw path and user agent. intercept hands the request's
 * URI, headers and method to addAuthenticationHeaders, which changes the headers in place before
 * the request is executed. The key pair comes from the Spring Security principal when it is a
 * PFXMUserDetails, otherwise from PFXMUserDetails.fromContext(). A blank secret is looked up again
 * through LocalUserManager by user id. The logRequests flag gates all debug and trace output.
 */
package com.selnenia.pfxm.springboot.helpers.interceptors;

import com.selnenia.asm.rest.common.authentication.RestAPIRequestString;
import com.selnenia.asm.rest.common.authentication.RestAPISignature;
import com.selnenia.asm.rest.common.model.AccessKeyPair;
import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMAuthenticationException;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.shiro.util.CollectionUtils;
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
 * Intercepts Rest Template requests and sets the authentication and content headers on them.
 *
 */
@Component
public class RestTemplateHeaderModifierInterceptor implements ClientHttpRequestInterceptor {
    private static final Logger logger = Logger.getLogger(RestTemplateHeaderModifierInterceptor.class);
    /**
     * Used as the User-Agent, and therefore signed, whenever the caller has not set one.
     */
    public static final String INTERNAL_API_CLIENT = "PowerFlex Internal API Client";
    /**
     * False unless log.request.enabled is set; when true, paths, the API key and whole request
     * bodies are logged.
     */
    @Value("${log.request.enabled:false}")
    boolean logRequests;

    private final LocalUserManager localUserManager;

    public RestTemplateHeaderModifierInterceptor(LocalUserManager localUserManager) {
        this.localUserManager = localUserManager;
    }

    /**
     * Sets User-Agent, Accept, Content-Type and the three auth headers on the given headers.
     * Throws PFXMAuthenticationException when no secret can be found, and NullPointerException
     * when method is null.
     */
    public void addAuthenticationHeaders(URI uri, HttpHeaders headers, HttpMethod method) {
        PFXMUserDetails principal = null;
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null) {
            Object userDetails = authentication.getPrincipal();
            // User details can be something different then expected, i.e. String and a random string.
            // Default to System User
            if (userDetails instanceof PFXMUserDetails) {
                principal = (PFXMUserDetails) userDetails;
            }
        }
        // Reached both when there is no authentication and when its principal has another type.
        if (principal == null) {
            if (logRequests) {
                logger.debug("Request not authenticated within Spring security context, setting principal to default for request URL= "
                        + uri.getPath());
            }
            principal = PFXMUserDetails.fromContext();
        }
        // Whole seconds, so 1700000000123 ms becomes 1700000000; the same value is signed and sent
        // in the timestamp header, so the two always agree.
        long timeStamp = System.currentTimeMillis() / 1000;

        String httpUserAgent;
        // A caller's User-Agent is kept and signed as is, so the signed value equals the header
        // that is sent.
        if (headers.containsKey(HttpHeaders.USER_AGENT)) {
            httpUserAgent = headers.getFirst(HttpHeaders.USER_AGENT);
        } else {
            httpUserAgent = INTERNAL_API_CLIENT;
            headers.set(HttpHeaders.USER_AGENT, httpUserAgent);
        }

        String httpMethod = Objects.requireNonNull(method).name();
        // Only the raw path, still percent-encoded and without the query string, goes into the
        // signature.
        String suri = uri.getRawPath();

        if (logRequests) {
            logger.debug("request URI: " + suri);
        }

        String apiKey = principal.getAuthToken().getApiKey();
        String apiSecret = principal.getAuthToken().getApiSecret();
        // The key store is consulted only when the principal carries no usable secret.
        if (StringUtils.isBlank(apiSecret)) {
            if (logRequests) {
                logger.debug("ApiSecret missed in the Principal, recreate by user: " + principal.getAuthToken().getUserName());
            }
            AccessKeyPair keyPair = localUserManager.getKeyPairByUserId(principal.getAuthToken().getUserId());
            if (keyPair != null) {
                // When the stored key differs, the stored key is used so that the key sent belongs
                // to the secret that signs.
                if (!keyPair.getApiKey().equals(apiKey)) {
                    // API key does not match Principal, change to actual.
                    apiKey = keyPair.getApiKey();
                }
                apiSecret = keyPair.getApiSecret();
            } else {
                logger.error("Missing Keypair for user " + principal.getAuthToken().getUserName());
            }
        }
        // Still blank here means no key pair was found or it had a blank secret; the request then
        // fails before any auth header is set.
        if (StringUtils.isBlank(apiSecret)) {
            throw new PFXMAuthenticationException("Cannot find apiSecret for " + principal.getUsername());
        }
        // Generate a request string.
        RestAPIRequestString request = RestAPIRequestString.createRestAPIRequestString()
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

        // Apply Content type headers if not already present
        if (CollectionUtils.isEmpty(headers.getAccept())) {
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        }
        if (headers.getContentType() == null) {
            headers.setContentType(MediaType.APPLICATION_JSON);
        }
        // Apply headers to MultiMap
        headers.set("x-dell-auth-key", apiKey);
        headers.set("x-dell-auth-signature", signatureBase64);
        headers.set("x-dell-auth-timestamp", Long.toString(timeStamp));
        if (logRequests) {
            logger.trace("====================================================");
            logger.trace("URI: " + httpMethod + " " + uri);
            logger.trace("ApiKey: " + apiKey);
            logger.trace("Timestamp: " + timeStamp);
            logger.trace("User: " + principal.getUsername());
            logger.trace("Roles: " + principal.getAuthorities());
            logger.trace("====================================================");
        }
    }

    @Override
    public ClientHttpResponse intercept(final HttpRequest httpRequest, final byte[] body, final ClientHttpRequestExecution execution)
            throws IOException {
        // The headers are changed before execute so the request goes out already signed.
        addAuthenticationHeaders(httpRequest.getURI(), httpRequest.getHeaders(), httpRequest.getMethod());

        if (logRequests) {
            // The body is decoded as UTF-8 for the log only; the bytes passed on are unchanged.
            logger.debug("Request body: {" + new String(body, StandardCharsets.UTF_8) + "}");
        }

        return execution.execute(httpRequest, body);
    }
}
