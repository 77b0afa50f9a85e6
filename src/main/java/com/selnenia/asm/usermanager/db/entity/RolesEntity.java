package com.selnenia.asm.usermanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user role as the user database stores it: its name (an AsmUserRole role name, such as
 * "Administrator") and its privilege set, a bit set that the privileges of a user's roles are
 * merged from.
 */
@Entity
@Table(name = "roles")
public class RolesEntity implements Serializable {
    private static final long serialVersionUID = 3266046785185617339L;

    @Id
    @Column(name = "role_name", nullable = false, length = 64)
    private String roleName;

    @Column(name = "privilege_set", nullable = false)
    private long privilegeSet;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getPrivilegeSet() {
        return privilegeSet;
    }

    public void setPrivilegeSet(long privilegeSet) {
        this.privilegeSet = privilegeSet;
    }
}
