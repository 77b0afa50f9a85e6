package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The operating system credential of a host of an existing (brownfield) service: the host (by its
 * identifier in the hypervisor manager, as its component has it) and the credential of this
 * manager that logs in to it.
 */
@XmlRootElement(name = "PasswordSetting")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PasswordSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The identifier of the host. */
    private String id;
    /** The name of the host. */
    private String name;
    /** The credential of this manager for its operating system, or null when none is chosen yet. */
    private String credentialId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }
}
