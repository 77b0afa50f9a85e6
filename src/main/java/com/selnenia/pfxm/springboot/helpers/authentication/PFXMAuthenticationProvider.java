/*
 * Completes authentication for username-password tokens whose details carry an
 * AuthenticateResponse, as the token filter builds them. It rebuilds the user details from the
 * token's principal, credentials and the roles held in those details, then returns a fresh token.
 * No credential store is consulted here; the only check is that principal and credentials are
 * non-blank.
 */
package com.selnenia.pfxm.springboot.helpers.authentication;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;

@Component
public class PFXMAuthenticationProvider implements AuthenticationProvider {

    /**
     * The cast relies on supports having limited this provider to username-password tokens. The
     * three-argument token constructor marks the result authenticated, and copying the details
     * keeps the AuthenticateResponse available to later code.
     */
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {

        final UserDetails userDetails = authenticateUser((UsernamePasswordAuthenticationToken) authentication);
        // re-build the authentication object with the authorities
        final UsernamePasswordAuthenticationToken result = new UsernamePasswordAuthenticationToken(userDetails, authentication.getCredentials(), userDetails.getAuthorities()) {
            @Override
            public void eraseCredentials() {
                // credentials are kept
            }
        };
        result.setDetails(authentication.getDetails());
        return result;
    }

    public boolean supports(Class<?> auth) {
        return UsernamePasswordAuthenticationToken.class.isAssignableFrom(auth);
    }

    /**
     * Principal and credentials must be Strings, and details must be an AuthenticateResponse with
     * a non-null role collection, or a cast or null dereference fails. A blank principal or
     * credential is rejected with BadCredentialsException.
     */
    private UserDetails authenticateUser(UsernamePasswordAuthenticationToken authenticationToken) throws AuthenticationException {
        if (StringUtils.isBlank((String)authenticationToken.getPrincipal()) || StringUtils.isBlank((String)authenticationToken.getCredentials())){
            throw new BadCredentialsException(null);
        }
        else{
            AuthenticateResponse requestToken = (AuthenticateResponse)authenticationToken.getDetails();

            List<GrantedAuthority> lstAuthorities =  requestToken.getRoles().stream().map(SimpleGrantedAuthority::new)
                    .collect(Collectors.toList());
            return new PFXMUserDetails((String)authenticationToken.getPrincipal(), (String)authenticationToken.getCredentials(), lstAuthorities, requestToken);
        }
    }
}
