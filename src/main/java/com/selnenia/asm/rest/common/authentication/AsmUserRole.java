package com.selnenia.asm.rest.common.authentication;

/**
 * The user roles of the REST API. The role name is what {@code @RolesAllowed} names (as the
 * authority ROLE_&lt;name&gt;) and what the user database stores. Each role's privilege set is a
 * bit set that holds the bits of every lower role, so the roles are ordered by it and a user is
 * granted every role whose privilege set is at most the user's merged privileges:
 * ReadOnly (1) &lt; operator (3) &lt; standard (7) &lt; Administrator (15, all bits).
 */
public enum AsmUserRole {
    READONLY("ReadOnly", 0x1L),
    OPERATOR("operator", 0x3L),
    STANDARD("standard", 0x7L),
    ADMINISTRATOR("Administrator", 0xFL);

    private final String roleName;
    private final long privilegeSet;

    AsmUserRole(String roleName, long privilegeSet) {
        this.roleName = roleName;
        this.privilegeSet = privilegeSet;
    }

    public String getRoleName() {
        return roleName;
    }

    public long getPrivilegeSet() {
        return privilegeSet;
    }

    /**
     * Finds a role by its role name or its constant name, ignoring case, so "readonly",
     * "ReadOnly" and "READONLY" all give {@link #READONLY}.
     *
     * @param role the name
     * @return the role, or null when the name is null or names no role
     */
    public static AsmUserRole getEnum(String role) {
        if (role == null) {
            return null;
        }
        String name = role.trim();
        for (AsmUserRole value : values()) {
            if (value.roleName.equalsIgnoreCase(name) || value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }

    /**
     * @return the role name, the form in which the role is stored
     */
    @Override
    public String toString() {
        return roleName;
    }
}
