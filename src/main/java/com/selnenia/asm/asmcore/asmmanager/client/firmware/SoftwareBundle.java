/*
 * Carries a firmware bundle between the manager and its clients, as XML through JAXB, which reads
 * and writes the fields directly, and as JSON through Jackson, which skips properties it does not
 * know. The bundle holds its own identity, dates and target device, the repository it belongs to,
 * and an ordered set of the components it installs.
 */
package com.selnenia.asm.asmcore.asmmanager.client.firmware;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A bundle of a firmware repository: the components to install together on one kind of device
 * (its device type and model). A bundle is read from the repository's catalog, or made by a user
 * (userBundle) from a file of its own (userBundlePath).
 */
@XmlRootElement(name = "SoftwareBundle")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SoftwareBundle implements Serializable {

    /**
     * Kept fixed so a serialized bundle can still be read after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String version;
    /**
     * The bundle's own date, a separate value from createdDate and updatedDate below.
     */
    private Date bundleDate;
    private String description;
    private String bundleType;
    private String deviceType;
    private String deviceModel;
    private String criticality;
    /**
     * A primitive, so a bundle whose source leaves it out reads as false, never null.
     */
    private boolean userBundle;
    private String userBundlePath;
    private String fwRepositoryId;
    private Date createdDate;
    private Date updatedDate;
    /**
     * A LinkedHashSet keeps the components in the order they were added; SoftwareComponent does
     * not override equals, so two separate objects with the same values both stay in the set.
     */
    private Set<SoftwareComponent> softwareComponents = new LinkedHashSet<>();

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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Date getBundleDate() {
        return bundleDate;
    }

    public void setBundleDate(Date bundleDate) {
        this.bundleDate = bundleDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBundleType() {
        return bundleType;
    }

    public void setBundleType(String bundleType) {
        this.bundleType = bundleType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getCriticality() {
        return criticality;
    }

    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    public boolean isUserBundle() {
        return userBundle;
    }

    public void setUserBundle(boolean userBundle) {
        this.userBundle = userBundle;
    }

    public String getUserBundlePath() {
        return userBundlePath;
    }

    public void setUserBundlePath(String userBundlePath) {
        this.userBundlePath = userBundlePath;
    }

    public String getFwRepositoryId() {
        return fwRepositoryId;
    }

    public void setFwRepositoryId(String fwRepositoryId) {
        this.fwRepositoryId = fwRepositoryId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Returns the set itself, so adding to it changes the bundle; the caller does not get a copy.
     */
    public Set<SoftwareComponent> getSoftwareComponents() {
        return softwareComponents;
    }

    /**
     * Replaces the set with the one passed, which may be of any Set type or null; later reads see
     * that object, not the default LinkedHashSet.
     */
    public void setSoftwareComponents(Set<SoftwareComponent> softwareComponents) {
        this.softwareComponents = softwareComponents;
    }
}
