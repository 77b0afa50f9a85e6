package com.selnenia.asm.rest.common.authentication;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The roles of a user taken together: their authority names and the union (bitwise or) of their
 * privilege sets. An empty set has no roles and no privileges.
 */
public class AsmUserRoleSet {

    private final Set<String> roles;

    private final long mergedPrivilegeSet;

    public AsmUserRoleSet() {
        this(Collections.emptySet(), 0L);
    }

    public AsmUserRoleSet(Set<String> roles, long mergedPrivilegeSet) {
        this.roles = roles == null ? new HashSet<>() : new HashSet<>(roles);
        this.mergedPrivilegeSet = mergedPrivilegeSet;
    }

    public Set<String> getRoles() {
        return Collections.unmodifiableSet(roles);
    }

    public long getMergedPrivilegeSet() {
        return mergedPrivilegeSet;
    }
}
