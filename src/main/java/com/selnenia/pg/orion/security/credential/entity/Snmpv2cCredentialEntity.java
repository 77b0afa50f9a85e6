/*
 * Adds an encrypted SNMP v2c community string to the shared credential fields;
 * setSnmpCommunityString encrypts plain text into an EncryptedString that is saved along with the
 * credential row.
 */
package com.selnenia.pg.orion.security.credential.entity;

import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

/**
 * An SNMP v2c credential, which also holds an encrypted SNMP community string.
 */
@Entity
public class Snmpv2cCredentialEntity extends CredentialEntity {

    /**
     * Uses the same snmp_community_string_id column as the element manager credential, since all
     * kinds share the one table.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "snmp_community_string_id", referencedColumnName = "id")
    private EncryptedString snmpCommunityStringData;

    public EncryptedString getSnmpCommunityStringData() {
        return snmpCommunityStringData;
    }

    /**
     * @param communityString the plain text SNMP community string
     */
    public void setSnmpCommunityString(String communityString) {
        // The holder is created only on first use; later calls re-encrypt into the same
        // EncryptedString, so its row is updated in place.
        if (this.snmpCommunityStringData == null) {
            this.snmpCommunityStringData = new EncryptedString();
        }
        this.snmpCommunityStringData.setString(communityString);
    }
}
