/*
 * A Spring Security user whose account flags are always enabled and unexpired. It also carries the
 * AuthenticateResponse from authentication and a replaceable PFXMServiceContext. When tokens are
 * present, equality and hashing follow the token's API credentials. fromContext() returns the
 * principal of the current security context. If that principal is not of this type, it builds a
 * "system" Administrator principal, installs it as the current authentication and returns it, so
 * later calls against the same context get that same object.
 */
package com.selnenia.pfxm.springboot.helpers.authentication;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.security.authentication.RememberMeAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;

public class PFXMUserDetails extends User {

	private static final long serialVersionUID = -7451040421305712349L;
	private AuthenticateResponse m_token;
	private PFXMServiceContext context;

	private static final String DEFAULT_CONTEXT_APIKEY = "system";
	private static final String DEFAULT_CONTEXT_USERNAME = "system";
	public static final String DOMAIN_NAME = "VXFMLOCAL";
	private static final long DEFAULT_CONTEXT_ROLEPRIV = 15L;

	public PFXMUserDetails(String username, String password, Collection<? extends GrantedAuthority> authorities, AuthenticateResponse restToken) {
		super(username, password, true, true, true, true, authorities);
		this.m_token = restToken;
		// Each instance starts with a fresh context whose job step is -1.
		this.context = new PFXMServiceContext();
	}

	public AuthenticateResponse getAuthToken() {
		return m_token;
	}

	@Override
	public boolean equals(Object rhs)
	{
		// When both sides have tokens, two instances are equal if API key and secret both match,
		// even when their usernames differ; otherwise User's username-based equality applies.
		if (rhs instanceof PFXMUserDetails && m_token != null && ((PFXMUserDetails)rhs).getAuthToken() != null)
		{
			return Objects.equals(m_token.getApiKey(), ((PFXMUserDetails)rhs).getAuthToken().getApiKey())
					&& Objects.equals(m_token.getApiSecret(), ((PFXMUserDetails)rhs).getAuthToken().getApiSecret());
		}
		return super.equals(rhs);
	}

	@Override
	public int hashCode()
	{
		// When the secret is set, instances that are equal by key and secret share it and so share
		// this hash.
		if (m_token != null && m_token.getApiSecret() != null) {
			return m_token.getApiSecret().hashCode();
		}
		return super.hashCode();
	}

	public static PFXMUserDetails fromContext()
	{
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		Object aPrincipal = null;

		if (authentication != null)
			aPrincipal = authentication.getPrincipal();
		// Any other principal type, or no authentication at all, falls through to building the
		// default principal.
		if (aPrincipal instanceof PFXMUserDetails)
			return (PFXMUserDetails) aPrincipal;

        Set<GrantedAuthority> lstAuthorities = new HashSet<>();
        lstAuthorities.add(new SimpleGrantedAuthority("Administrator"));

		AuthenticateResponse restToken = new AuthenticateResponse();
        restToken.setRole("Administrator");
        restToken.setRoles(lstAuthorities.stream().map(GrantedAuthority::getAuthority).collect(Collectors.toSet()));
		restToken.setApiKey(DEFAULT_CONTEXT_APIKEY);
        restToken.setDomain(DOMAIN_NAME);
		restToken.setMergedPrivileges(DEFAULT_CONTEXT_ROLEPRIV);
		restToken.setUserId(0L);

        PFXMUserDetails userDetails = new PFXMUserDetails(DEFAULT_CONTEXT_USERNAME,
                "",
                lstAuthorities,
                restToken);

		// This token type is created already authenticated, so later checks treat the installed
		// system principal as logged in.
		RememberMeAuthenticationToken authenticationToken =
				new RememberMeAuthenticationToken(DEFAULT_CONTEXT_USERNAME, userDetails, lstAuthorities);

		SecurityContextHolder.getContext().setAuthentication(authenticationToken);
        return userDetails;
	}

	public PFXMServiceContext getContext() {
		return this.context;
	}

	public void setContext(PFXMServiceContext context) {
		this.context = context;
	}
}
