package com.selnenia.pg.orion.security.credential.entity;

import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

/**
 * An SNMP v3 credential: an SNMP user name with an MD5 authentication password and a DES
 * privacy password, both kept encrypted.
 */
@Entity
public class Snmpv3CredentialEntity extends CredentialEntity {

    @Column(name = "snmp_username")
    private String snmpUsername;

    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "md5_authentication_password_id", referencedColumnName = "id")
    private EncryptedString md5AuthenticationPasswordData;

    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "des_privacy_password_id", referencedColumnName = "id")
    private EncryptedString desPrivacyPasswordData;

    public String getSnmpUsername() {
        return snmpUsername;
    }

    public void setSnmpUsername(String snmpUsername) {
        this.snmpUsername = snmpUsername;
    }

    /**
     * @return the plain text MD5 authentication password, or null if none is stored
     */
    public String getMd5AuthenticationPassword() {
        return md5AuthenticationPasswordData == null ? null : md5AuthenticationPasswordData.getString();
    }

    /**
     * @param password the plain text MD5 authentication password
     */
    public void setMd5AuthenticationPassword(String password) {
        if (this.md5AuthenticationPasswordData == null) {
            this.md5AuthenticationPasswordData = new EncryptedString();
        }
        this.md5AuthenticationPasswordData.setString(password);
    }

    public EncryptedString getMd5AuthenticationPasswordData() {
        return md5AuthenticationPasswordData;
    }

    /**
     * @return the plain text DES privacy password, or null if none is stored
     */
    public String getDesPrivacyPassword() {
        return desPrivacyPasswordData == null ? null : desPrivacyPasswordData.getString();
    }

    /**
     * @param password the plain text DES privacy password
     */
    public void setDesPrivacyPassword(String password) {
        if (this.desPrivacyPasswordData == null) {
            this.desPrivacyPasswordData = new EncryptedString();
        }
        this.desPrivacyPasswordData.setString(password);
    }

    public EncryptedString getDesPrivacyPasswordData() {
        return desPrivacyPasswordData;
    }
}
