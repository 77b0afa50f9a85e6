/*
 * Spring Security authentication failure type carrying a message and, optionally, a cause.
 */
package com.selnenia.pfxm.springboot.helpers.authentication;

import org.springframework.security.core.AuthenticationException;

public class PFXMAuthenticationException extends AuthenticationException {
    public PFXMAuthenticationException(String msg, Throwable t) {
        super(msg, t);
    }

    public PFXMAuthenticationException(String msg) {
        super(msg);
    }
}
