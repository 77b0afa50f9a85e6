/*
 * Adds to the shared credential row an encrypted SNMP community string, linked by the
 * snmp_community_string_id column and loaded eagerly with the credential.
 */
package com.selnenia.pg.orion.security.credential.entity;

import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

/**
 * A credential of an element manager, which also holds an encrypted SNMP community string.
 */
@Entity
public class EMCredentialEntity extends CredentialEntity {

    /**
     * Cascade ALL saves and removes the EncryptedString row together with this credential.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "snmp_community_string_id", referencedColumnName = "id")
    private EncryptedString snmpCommunityStringData;

    /**
     * Returns the encrypted holder, not plain text; null while no community string is stored.
     */
    public EncryptedString getSnmpCommunityStringData() {
        return snmpCommunityStringData;
    }
}
