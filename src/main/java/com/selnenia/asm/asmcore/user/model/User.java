/*
 * Carries one user between the user administration operations and their XML clients. With field
 * access, JAXB reads and writes the fields themselves, not the getters, so each field below
 * becomes an element of the "user" document. The operations of IUserResource take it in to add or
 * change a user, and hand it back with its id.
 */
package com.selnenia.asm.asmcore.user.model;

import java.util.GregorianCalendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A user as the user administration reads and writes it: name, domain, personal details, the
 * enabled and system-user flags, the password (sent in to set it, never sent out), the role name
 * (such as "Administrator") and who created and last updated the user, and when.
 */
@XmlRootElement(name = "user")
@XmlAccessorType(XmlAccessType.FIELD)
public class User {

    /**
     * The id that getUser, updateUser and deleteUser take; it is a primitive, so a user built
     * without one reads 0 rather than null.
     */
    private long userSeqId;
    private String userName;
    private String domainName;
    private String groupName;
    private String groupDN;
    private String firstName;
    private String lastName;
    /**
     * Primitive flags: when the XML leaves out the element, the value stays false.
     */
    private boolean enabled;
    private boolean systemUser;
    private String email;
    private String phoneNumber;
    /**
     * JAXB writes this field out whenever it is non-null, so a user leaves without a password only
     * while this field is null.
     */
    private String password;
    private boolean updatePassword;
    private String userPreference;
    private String role;
    private String createdBy;
    private GregorianCalendar createdDate;
    private String updatedBy;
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
     * @return the role name, such as "Administrator"
     */
    public String getRole() {
        return role;
    }

    /**
     * Any text is accepted, null included; nothing here checks it against known role names.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the stored calendar itself, not a copy, so changing it changes this user's creation
     * date; getUpdatedDate does the same for the update date.
     */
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

    /**
     * @return the id, name, domain and role of the user; never the password
     */
    @Override
    public String toString() {
        // Example: id 7, name jdoe, domain corp and role Administrator give "User[7, jdoe@corp,
        // Administrator]"; an unset name, domain or role prints as "null", so this works on a
        // partly filled user.
        return "User[" + userSeqId + ", " + userName + "@" + domainName + ", " + role + "]";
    }
}
