package com.selnenia.asm.usermanager.db.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * A user of the program as the user database stores it: name and domain (unique together),
 * personal details, the enabled and system-user flags, the BCrypt hash of the password, and the
 * user's roles, which are loaded with the user. The API key pair is kept apart
 * ({@link AccessKeyPairEntity}).
 */
@Entity
@Table(name = "users")
public class UserEntity implements Serializable {
    private static final long serialVersionUID = -5630470120311744718L;

    /** Taken from seq_users when the user is saved; the system user has id 0. */
    @Id
    @SequenceGenerator(name = "seq_users_name", sequenceName = "seq_users", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_users_name")
    @Column(name = "user_seq_id", nullable = false, unique = true)
    private long userSeqId;

    @Column(name = "user_name", nullable = false)
    private String userName;

    @Column(name = "domain_name", nullable = false)
    private String domainName;

    @Column(name = "group_name")
    private String groupName;

    @Column(name = "group_dn", length = 1024)
    private String groupDN;

    @Column(name = "first_name")
    private String firstName;

    @Column(name = "last_name")
    private String lastName;

    @Column(name = "enabled", nullable = false)
    private boolean enabled;

    @Column(name = "is_system_user", nullable = false)
    private boolean systemUser;

    @Column(name = "email")
    private String email;

    @Column(name = "phone_number", length = 64)
    private String phoneNumber;

    /** The BCrypt hash of the password, never the password itself. */
    @Column(name = "password")
    private String password;

    @Column(name = "update_password", nullable = false)
    private boolean updatePassword;

    @Column(name = "user_preference")
    private String userPreference;

    /** Selected in a second query rather than joined, so that paged user lists stay one row per user. */
    @ManyToMany(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinTable(name = "user_roles", joinColumns = @JoinColumn(name = "user_seq_id"),
            inverseJoinColumns = @JoinColumn(name = "role_name"))
    private Collection<RolesEntity> role = new ArrayList<>();

    @Column(name = "created_by")
    private String createdBy;

    /** A timestamp column (Hibernate's calendar type; JPA's @Temporal does not take GregorianCalendar). */
    @Column(name = "created_date")
    private GregorianCalendar createdDate;

    @Column(name = "updated_by")
    private String updatedBy;

    @Column(name = "updated_date")
    private GregorianCalendar updatedDate;

    public long getUserSeqId() {
        return userSeqId;
    }

    public void setUserSeqId(long userSeqId) {
        this.userSeqId = userSeqId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDN() {
        return groupDN;
    }

    public void setGroupDN(String groupDN) {
        this.groupDN = groupDN;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSystemUser() {
        return systemUser;
    }

    public void setSystemUser(boolean systemUser) {
        this.systemUser = systemUser;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * @return the stored BCrypt hash, or the plain password of a user not yet saved
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isUpdatePassword() {
        return updatePassword;
    }

    public void setUpdatePassword(boolean updatePassword) {
        this.updatePassword = updatePassword;
    }

    public String getUserPreference() {
        return userPreference;
    }

    public void setUserPreference(String userPreference) {
        this.userPreference = userPreference;
    }

    /**
     * @return the user's roles, a live collection that callers may add to
     */
    public Collection<RolesEntity> getRole() {
        return role;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public GregorianCalendar getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(GregorianCalendar createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public GregorianCalendar getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(GregorianCalendar updatedDate) {
        this.updatedDate = updatedDate;
    }
}
