package com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The appliance's compatibility management settings: where the compatibility matrix comes from
 * (source and repository path), the version in use and the newest one available. On upload it
 * also carries the matrix itself, encrypted (compatibilityDataBytes, Base64 in JSON and XML).
 */
@XmlRootElement(name = "CompatibilityManagementSettings")
@XmlType(name = "CompatibilityManagementSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompatibilityManagementSettings {

    private String id;
    private String source;
    private String repositoryPath;
    private String currentVersion;
    private String availableVersion;
    private byte[] compatibilityDataBytes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRepositoryPath() {
        return repositoryPath;
    }

    public void setRepositoryPath(String repositoryPath) {
        this.repositoryPath = repositoryPath;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getAvailableVersion() {
        return availableVersion;
    }

    public void setAvailableVersion(String availableVersion) {
        this.availableVersion = availableVersion;
    }

    public byte[] getCompatibilityDataBytes() {
        return compatibilityDataBytes;
    }

    public void setCompatibilityDataBytes(byte[] compatibilityDataBytes) {
        this.compatibilityDataBytes = compatibilityDataBytes;
    }
}
