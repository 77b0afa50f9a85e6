/*
 * Carries a credential of the manager between REST clients and the service that keeps credentials,
 * as JSON through Jackson and as XML through JAXB field access. Which of the user name, password
 * and SNMP fields matter depends on type. Nothing in this class checks that the filled fields
 * match the type.
 */
package com.selnenia.asm.asmcore.asmmanager.client.credential;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A credential of the manager. Its secrets (password, SNMP community string, SNMP v3 passwords)
 * are written by clients and never read back.
 */
@XmlRootElement(name = "credential")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmCredentialDTO {

    private String id;
    private String label;
    /**
     * By default Jackson writes and reads the enum by its constant name, such as snmpv3.
     */
    private CredentialType type;
    private String username;
    /**
     * WRITE_ONLY lets Jackson read this from a JSON request but leaves it out of any JSON it
     * writes. Java code still gets it from the getter, so the service side can use it.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String password;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String snmpCommunityString;
    /**
     * Not write-only, unlike the secrets around it, so it shows in JSON responses.
     */
    private String snmpUsername;
    /**
     * Same write-only rule as password. For snmpv3 credentials it goes with snmpUsername, as
     * desPrivacyPassword does.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String md5AuthenticationPassword;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String desPrivacyPassword;
    /**
     * These audit fields carry no Jackson restriction, so they are both read and written in JSON.
     */
    private String createdBy;
    private Date createdDate;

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

    public CredentialType getType() {
        return type;
    }

    public void setType(CredentialType type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSnmpCommunityString() {
        return snmpCommunityString;
    }

    public void setSnmpCommunityString(String snmpCommunityString) {
        this.snmpCommunityString = snmpCommunityString;
    }

    public String getSnmpUsername() {
        return snmpUsername;
    }

    public void setSnmpUsername(String snmpUsername) {
        this.snmpUsername = snmpUsername;
    }

    public String getMd5AuthenticationPassword() {
        return md5AuthenticationPassword;
    }

    public void setMd5AuthenticationPassword(String md5AuthenticationPassword) {
        this.md5AuthenticationPassword = md5AuthenticationPassword;
    }

    public String getDesPrivacyPassword() {
        return desPrivacyPassword;
    }

    public void setDesPrivacyPassword(String desPrivacyPassword) {
        this.desPrivacyPassword = desPrivacyPassword;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
