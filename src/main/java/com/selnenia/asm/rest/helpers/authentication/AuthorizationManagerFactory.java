/*
 * Gives every caller the same AuthorizationManager, created once when the class loads; outside its
 * package, AuthorizationManager's package-private constructor leaves this as the way to obtain
 * one.
 */
package com.selnenia.asm.rest.helpers.authentication;

/**
 * Gives the program's one {@link AuthorizationManager}.
 */
public final class AuthorizationManagerFactory {

    private static final AuthorizationManager INSTANCE = new AuthorizationManager();

    private AuthorizationManagerFactory() {
    }

    public static AuthorizationManager getAuthorizationManager() {
        return INSTANCE;
    }
}
