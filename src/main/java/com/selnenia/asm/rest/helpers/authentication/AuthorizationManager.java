package com.selnenia.asm.rest.helpers.authentication;

import com.selnenia.asm.rest.common.authentication.AsmUserRole;
import com.selnenia.asm.rest.common.authentication.AsmUserRoleSet;
import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.asm.usermanager.exception.UserManagerDAOException;

import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Decides whether a user may act in one of a set of roles. A user may when it holds one of the
 * roles by name (as "Name" or as the authority "ROLE_Name"), or when its merged privileges hold
 * every privilege bit of one of the roles, so that a higher role covers the lower ones. The
 * privilege set of a role is read from the user database.
 */
public class AuthorizationManager {
    private static final Logger LOGGER = Logger.getLogger(AuthorizationManager.class);

    private static final String ROLE_PREFIX = "ROLE_";

    AuthorizationManager() {
    }

    /**
     * @param userRoleSet the user's role names or authorities and merged privileges
     * @param allowedRoles the role names allowed, such as "Administrator"
     * @param userManager the user manager that holds the roles' privilege sets; when null, the
     *            privilege sets of AsmUserRole are used
     * @return whether the user may act in one of the allowed roles
     */
    public boolean authorizeUserRole(AsmUserRoleSet userRoleSet, Set<String> allowedRoles, LocalUserManager userManager) {
        if (userRoleSet == null || allowedRoles == null) {
            return false;
        }
        Set<String> userRoles = userRoleSet.getRoles();
        long merged = userRoleSet.getMergedPrivilegeSet();
        for (String allowedRole : allowedRoles) {
            if (allowedRole == null) {
                continue;
            }
            if (userRoles.contains(allowedRole) || userRoles.contains(ROLE_PREFIX + allowedRole)) {
                return true;
            }
            long required = getPrivilegeSet(allowedRole, userManager);
            if (required != 0 && (merged & required) == required) {
                return true;
            }
        }
        return false;
    }

    /** @return the privilege set of the role, or 0 when the role is unknown */
    private static long getPrivilegeSet(String roleName, LocalUserManager userManager) {
        if (userManager != null) {
            try {
                return userManager.getRolePrivSet(roleName);
            } catch (UserManagerDAOException e) {
                LOGGER.warn("No privilege set for role " + roleName + ": " + e.getMessage());
                return 0;
            }
        }
        AsmUserRole role = AsmUserRole.getEnum(roleName);
        return role == null ? 0 : role.getPrivilegeSet();
    }
}
