/*
 * Maps one row of logical_network_identity, which is a single identity value of one type carried
 * by a logical network interface, kept as both a permanent and a current value. Rows are tied to
 * their interface through interface_ref, the same column LogicalNetworkInterfaceEntity uses to
 * join its identityList. A transient presence flag is kept in memory only and is never stored.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "logical_network_identity")
public class LogicalNetworkIdentityInventoryEntity  {

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", nullable = false)
    private String id;

    /**
     * Holds the owning interface's id; LogicalNetworkInterfaceEntity's identityList join also
     * writes this column, so the two mappings share it.
     */
    @Column(name = "interface_ref")
    private String interfaceRef;

    /**
     * Free text; the shown code does not check it against IdentityType or the integer constants
     * below.
     */
    @Column(name = "identity_type")
    private String identityType;

    @Column(name = "permanent_identity")
    private String permanentIdentity;

    @Column(name = "current_identity")
    private String currentIdentity;

    /**
     * Not persisted, so every instance loaded from the database starts as true, whatever was set
     * before saving.
     */
    @Transient
    private boolean bPresent = true;

    /**
     * These codes follow the same order as IdentityType's constants, so each one equals that
     * constant's ordinal; for example, IQN_TARGET is 9 in both.
     */
    public static final int IDENTITY_TYPE_UNKNOWN = 0;
    public static final int IDENTITY_TYPE_WWPN = 1;
    public static final int IDENTITY_TYPE_WWNN = 2;
    public static final int IDENTITY_TYPE_ISCSI_MAC = 3;
    public static final int IDENTITY_TYPE_FIPS_MAC = 4;
    public static final int IDENTITY_TYPE_LAN_MAC = 5;
    public static final int IDENTITY_TYPE_IQN_INITIATOR = 6;
    public static final int IDENTITY_TYPE_IP_INITIATOR = 7;
    public static final int IDENTITY_TYPE_BOOTLUN = 8;
    public static final int IDENTITY_TYPE_IQN_TARGET = 9;
    public static final int IDENTITY_TYPE_IP_TARGET = 10;
    public static final int IDENTITY_TYPE_WWPN_TARGET = 11;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterfaceRef() {
        return interfaceRef;
    }

    public void setInterfaceRef(String interfaceRef) {
        this.interfaceRef = interfaceRef;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getPermanentIdentity() {
        return permanentIdentity;
    }

    public void setPermanentIdentity(String permanentIdentity) {
        this.permanentIdentity = permanentIdentity;
    }

    public String getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(String currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

    public boolean isbPresent() {
        return bPresent;
    }

    public void setbPresent(boolean bPresent) {
        this.bPresent = bPresent;
    }
}
