package com.selnenia.pg.orion.security.credential.entity;

import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A stored credential (label, user name and password) of a given type, such as "server".
 * The password is kept only as an EncryptedString of the encryption store; the kinds of
 * credential share the one table, told apart by the dtype column.
 */
@Entity
@Table(name = "credential")
@Inheritance
public class CredentialEntity {

    /**
     * Assigned by CredentialDAO.save (a random UUID) when a new credential has none.
     */
    @Id
    @Column(name = "id", insertable = true, updatable = false, nullable = false, unique = true)
    private String id;

    @Column(name = "label")
    private String label;

    @Column(name = "username")
    private String username;

    /**
     * The credential type, such as "server"; read and written through getType/setType.
     */
    @Column(name = "cred_type")
    private String credType;

    /**
     * Saved and removed together with the credential.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "password_id", referencedColumnName = "id")
    private EncryptedString passwordData;

    @Column(name = "created_by")
    private String createdBy;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created_date")
    private Date createdDate;

    @Column(name = "updated_by")
    private String updatedBy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getType() {
        return credType;
    }

    public void setType(String type) {
        this.credType = type;
    }

    /**
     * Encrypts the plain text password with the store's default method, into the current
     * password data or into new password data when there is none yet.
     *
     * @param password the plain text password
     */
    public void setPassword(String password) {
        if (this.passwordData == null) {
            this.passwordData = new EncryptedString();
        }
        this.passwordData.setString(password);
    }

    public EncryptedString getPasswordData() {
        return passwordData;
    }

    public void setPasswordData(EncryptedString passwordData) {
        this.passwordData = passwordData;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate == null ? null : (Date) createdDate.clone();
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate == null ? null : (Date) createdDate.clone();
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
