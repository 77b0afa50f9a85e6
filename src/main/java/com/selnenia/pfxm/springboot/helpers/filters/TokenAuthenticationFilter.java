/*
 * Authenticates REST requests by a signature carried in request headers. It reads the key,
 * timestamp and signature headers and looks up the user and stored secret for the key. It then
 * recomputes a signature over timestamp, key, HTTP method, URI and user agent, and compares it
 * with the one sent. A match yields a username-password token carrying the user's roles, with the
 * AuthenticateResponse as details, which the authentication manager then finalises. Success stores
 * the result in the security context and lets the request continue; requests are skipped entirely
 * when security is off or the skip matcher matches.
 */
package com.selnenia.pfxm.springboot.helpers.filters;

import com.selnenia.asm.rest.common.authentication.AsmUserRoleSet;
import com.selnenia.asm.rest.common.authentication.RestAPIRequestString;
import com.selnenia.asm.rest.common.authentication.RestAPISignature;
import com.selnenia.asm.usermanager.db.entity.UserEntity;
import com.selnenia.pfxm.springboot.helpers.authentication.AuthenticateResponse;
import com.selnenia.pfxm.springboot.helpers.authentication.AuthorizationUserDetailsService;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.AbstractAuthenticationProcessingFilter;
import org.springframework.security.web.util.matcher.RequestMatcher;
import org.springframework.util.StringUtils;

public class TokenAuthenticationFilter extends AbstractAuthenticationProcessingFilter {

    private static final Logger logger = Logger.getLogger(TokenAuthenticationFilter.class);

    private final AuthorizationUserDetailsService authorizationUserDetailsService;
    /**
     * Requests matching this pass without authentication even when they also match the
     * requires-auth matcher given to the superclass.
     */
    private final RequestMatcher skipAuthenticationMatchers;
    /**
     * False turns the filter off for every request.
     */
    private final boolean securityEnabled;

    public TokenAuthenticationFilter(final RequestMatcher requiresAuth, RequestMatcher skipAuth, boolean securityEnabled, AuthorizationUserDetailsService authorizationUserDetailsService) {
        super(requiresAuth);
        this.authorizationUserDetailsService = authorizationUserDetailsService;
        this.skipAuthenticationMatchers = skipAuth;
        this.securityEnabled = securityEnabled;
    }

    /**
     * Overridden method to determine if <code>request</code> should be processed by filter or not.
     *
     * @param request
     * @param response
     * @return true if request need to be processed.
     */
    @Override
    protected boolean requiresAuthentication(final HttpServletRequest request, final HttpServletResponse response) {

        // The checks run in order: the global switch, then the skip matcher, then the superclass
        // matcher. Returning false makes the base filter pass the request on untouched.
        if (!securityEnabled) {
            logger.debug("Skipping security check for URL " + request.getRequestURI());
            return false;
        }

        if (skipAuthenticationMatchers.matches(request)) {
            return false;
        }

        return super.requiresAuthentication(request, response);
    }

    /**
     * Method called by filter to check request credentials (token)
     *
     * @param httpRequest
     * @param httpResponse
     * @return
     * @throws AuthenticationException
     */
    public Authentication attemptAuthentication(final HttpServletRequest httpRequest, final HttpServletResponse httpResponse) throws AuthenticationException {
        // Failure throws AuthenticationServiceException, which the base filter routes to its
        // unsuccessful-authentication handling instead of continuing the chain.
        final AuthenticateResponse requestToken = createToken(httpRequest);
        if (validateAuthSignature(requestToken)) {
            List<GrantedAuthority> lstAuthorities = new ArrayList<>();
            // A null role collection becomes an empty authority list here instead of a
            // NullPointerException.
            if (requestToken.getRoles() != null) {
                lstAuthorities = requestToken.getRoles().stream().map(SimpleGrantedAuthority::new)
                        .collect(Collectors.toList());
            }
            // Principal and credentials are both the user name, so the provider's non-blank check
            // passes whenever the name is non-blank. The no-op eraseCredentials keeps them on the
            // token.
            UsernamePasswordAuthenticationToken userAuthenticationToken = new UsernamePasswordAuthenticationToken(requestToken.getUserName(), requestToken.getUserName(), lstAuthorities) {
                @Override
                public void eraseCredentials() {

                }
            };
            // The provider reads the roles back from these details to rebuild the authorities.
            userAuthenticationToken.setDetails(requestToken);
            return getAuthenticationManager().authenticate(userAuthenticationToken);
        }
        else{
            throw new AuthenticationServiceException(MessageFormat.format("{0}, URL = {1}", "Request validation failed", httpRequest.getRequestURI()));
        }
    }

    /**
     * If authentication is successful, set the SecurityContextHolder and continue other filters
     *
     * @param request
     * @param response
     * @param chain
     * @param authResult
     * @throws IOException
     * @throws ServletException
     */
    protected void successfulAuthentication(final HttpServletRequest request, final HttpServletResponse response, final FilterChain chain, final Authentication authResult) throws IOException, ServletException {
        // Unlike the base implementation, no success handler runs, so the request itself goes on
        // to its target rather than ending in the filter.
        SecurityContextHolder.getContext().setAuthentication(authResult);
        chain.doFilter(request, response);
    }

    /**
     * Returns false, with an error log, when there is no token or no secret for the key. A null
     * secret covers both an unknown key and a user without a key pair.
     */
    private boolean validateAuthSignature(AuthenticateResponse tokenInfo) {

        if (tokenInfo == null) {
            logger.error("No token - authentication failed!");
            return false;
        }

        boolean signatureValid = false;

        String userAgent = tokenInfo.getUserAgent();
        String httpMethod = tokenInfo.getHttpMethod();
        String uri = tokenInfo.getRequestUri();
        String apiKey = tokenInfo.getApiKey();
        String signatureFromRequest = tokenInfo.getAuthSignature();
        String apiSecret = tokenInfo.getApiSecret();

        if (apiSecret == null) {
            logger.error("No API secret for key [" + apiKey + "] - authentication failed!");
            return false;
        }

        // A missing or non-numeric timestamp header is signed as 0, so the request string is still
        // built and the comparison decides the outcome.
        long timeStamp;
        try {
            timeStamp = Long.parseLong(tokenInfo.getTimeStamp());
        } catch (NumberFormatException nfe) {
            timeStamp = 0;
        }

        // The fields set here must match what clients sign; adding, dropping or altering one
        // changes the expected signature for every client.
        RestAPIRequestString apiRequest = RestAPIRequestString.createRestAPIRequestString()
                .setTimestamp(timeStamp)
                .setApiKey(apiKey)
                .setHttpMethod(httpMethod)
                .setHttpURI(uri)
                .setHttpUserAgent(userAgent);

        logger.trace("request string is:" + apiRequest.toString());

        // The secret comes from storage, not from the request; only the client's signature header
        // is taken from the request for comparison.
        RestAPISignature signature = RestAPISignature.createRestAPISignature(apiSecret, apiRequest);

        if (signature.authenticateSignature(signatureFromRequest)) {
            signatureValid = true;
        }

        return signatureValid;
    }

    /**
     * Never returns null. User fields, roles and merged privileges stay unset when the key matches
     * no user. Key, timestamp, signature, method, URI, secret and user agent are always set,
     * possibly to null.
     */
    private AuthenticateResponse createToken(final HttpServletRequest httpRequest) {

        String encodedServiceContext = httpRequest.getHeader("x-dell-service-context");
        String timeStamp = httpRequest.getHeader("x-dell-auth-timestamp");
        String apiKey = httpRequest.getHeader("x-dell-auth-key");
        String authSignature = httpRequest.getHeader("x-dell-auth-signature");

        String originalPath = httpRequest.getHeader("x-dell-orig-path");

        logger.trace("Received serviceContext : " + encodedServiceContext);
        logger.trace("Received timeStamp : " + timeStamp);
        logger.trace("Received apiKey : " + apiKey);
        logger.trace("Received authSignature : " + authSignature);

        final AuthenticateResponse requestToken = new AuthenticateResponse();
        // A null key header yields no user, since the service returns null for a null key.
        final UserEntity userEntity = authorizationUserDetailsService.getUserByApiKey(apiKey);
        if (userEntity!= null) {
            requestToken.setUserId(userEntity.getUserSeqId());
            requestToken.setUserName(userEntity.getUserName());
            requestToken.setDomain(userEntity.getDomainName());
            // Roles hold every role name at or below the user's merged privilege value, while
            // merged privileges hold the OR of the user's own roles, so both derive from the same
            // role collection.
            requestToken.setRoles(authorizationUserDetailsService.getUserAllRoles(userEntity));
            AsmUserRoleSet userRoleSet = authorizationUserDetailsService.buildUserRoleSet(userEntity.getRole());
            requestToken.setMergedPrivileges(userRoleSet.getMergedPrivilegeSet());
        }
        requestToken.setApiKey(apiKey);
        requestToken.setTimeStamp(timeStamp);
        requestToken.setAuthSignature(authSignature);
        requestToken.setHttpMethod(httpRequest.getMethod());

        // use x-dell-orig-path for the signature if available
        if (StringUtils.isEmpty(originalPath)) {
            // A missing or empty header falls back to the container's request URI.
            requestToken.setRequestUri(httpRequest.getRequestURI());
        }
        else {
            requestToken.setRequestUri(originalPath);
        }
        logger.trace("request token URI: " + requestToken.getRequestUri());

        // Get API secret
        requestToken.setApiSecret(authorizationUserDetailsService.getApiSecret(apiKey));

        // Get User agent
        requestToken.setUserAgent(httpRequest.getHeader("User-Agent"));

        return requestToken;
    }
}
