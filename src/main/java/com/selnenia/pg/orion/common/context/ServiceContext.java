package com.selnenia.pg.orion.common.context;

import com.selnenia.pfxm.springboot.helpers.authentication.AuthenticateResponse;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The user on whose behalf the current thread works, read from its Spring Security context: the
 * user of the REST request being served, or the user a job runs for.
 */
public final class ServiceContext {

    private ServiceContext() {
    }

    /**
     * @return true when the current thread carries an authenticated program user
     */
    public static boolean haveLocalContext() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        return authentication != null && authentication.getPrincipal() instanceof PFXMUserDetails;
    }

    /**
     * @return the current thread's user; the system user when the thread carries none (see
     *         {@link PFXMUserDetails#fromContext()}, which then also installs that user)
     */
    public static Context get() {
        PFXMUserDetails userDetails = PFXMUserDetails.fromContext();
        AuthenticateResponse token = userDetails.getAuthToken();
        return new Context(userDetails.getUsername(), token == null ? null : token.getDomain());
    }

    /**
     * A snapshot of the user's name and domain.
     */
    public static final class Context {
        private final String userName;
        private final String userDomain;

        public Context(String userName, String userDomain) {
            this.userName = userName;
            this.userDomain = userDomain;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserDomain() {
            return userDomain;
        }
    }
}
