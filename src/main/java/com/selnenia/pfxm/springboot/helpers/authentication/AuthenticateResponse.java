package com.selnenia.pfxm.springboot.helpers.authentication;

import java.io.Serializable;
import java.util.Set;

/**
 * What the program knows about the caller of a request: the signed-request values it sent (API
 * key, timestamp, signature, method, URI, user agent) and, once its API key is found, the user
 * it belongs to (id, name, domain, roles, merged privileges) with the user's API secret. It is
 * kept as the authentication token of a {@link PFXMUserDetails}, and never sent to a client.
 */
public class AuthenticateResponse implements Serializable {

    private static final long serialVersionUID = 2786102553961372409L;

    private Long userId;
    private String userName;
    private String domain;
    private String role;
    private Set<String> roles;
    private long mergedPrivileges;

    private String apiKey;
    private String apiSecret;
    private String timeStamp;
    private String authSignature;
    private String httpMethod;
    private String requestUri;
    private String userAgent;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * @return the user's main role name, such as "Administrator"
     */
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * @return the authority names the user is granted
     */
    public Set<String> getRoles() {
        return roles;
    }

    public void setRoles(Set<String> roles) {
        this.roles = roles;
    }

    /**
     * @return the union of the privilege sets of the user's roles
     */
    public long getMergedPrivileges() {
        return mergedPrivileges;
    }

    public void setMergedPrivileges(long mergedPrivileges) {
        this.mergedPrivileges = mergedPrivileges;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }

    /**
     * @return the request's timestamp header, epoch seconds as text
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * @return the request's signature header, Base64 encoded
     */
    public String getAuthSignature() {
        return authSignature;
    }

    public void setAuthSignature(String authSignature) {
        this.authSignature = authSignature;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    /**
     * @return the request path that was signed
     */
    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
