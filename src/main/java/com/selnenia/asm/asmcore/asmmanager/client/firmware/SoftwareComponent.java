/*
 * Carries one catalog component between the manager and its clients, as XML through JAXB field
 * access and as JSON through Jackson, which ignores properties it does not model. Components are
 * read and written through the getters and setters below and are kept in the component set of
 * SoftwareBundle. Because the class does not override equals or hashCode, that set tells two
 * components apart only by object identity, so two objects with the same values are both kept.
 */
package com.selnenia.asm.asmcore.asmmanager.client.firmware;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A firmware or software package of a firmware repository's catalog: the component id and PCI ids
 * of the devices it fits, the systems it fits, its version and the path of its file in the
 * repository.
 */
@XmlRootElement(name = "SoftwareComponent")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SoftwareComponent implements Serializable {

    /**
     * Kept fixed so a serialized component can still be read after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String componentId;
    /**
     * The four PCI ids are plain strings; nothing in this class checks or normalizes their form,
     * so case or leading zeros pass through as given.
     */
    private String deviceId;
    private String subDeviceId;
    private String vendorId;
    private String subVendorId;
    private String vendorVersion;
    private String componentType;
    private String category;
    private String operatingSystem;
    private String path;
    /**
     * Stored as given; this class computes no digest of the file at path.
     */
    private String hashMd5;
    /**
     * Named differently from fwRepositoryId in SoftwareBundle, so the JSON and XML of the two
     * classes use different property names for the repository id.
     */
    private String firmwareRepoId;
    /**
     * A LinkedHashSet drops a repeated system id string and keeps the first-seen order; the getter
     * hands out this set itself.
     */
    private Set<String> systemIDs = new LinkedHashSet<>();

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

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSubDeviceId() {
        return subDeviceId;
    }

    public void setSubDeviceId(String subDeviceId) {
        this.subDeviceId = subDeviceId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getSubVendorId() {
        return subVendorId;
    }

    public void setSubVendorId(String subVendorId) {
        this.subVendorId = subVendorId;
    }

    public String getVendorVersion() {
        return vendorVersion;
    }

    public void setVendorVersion(String vendorVersion) {
        this.vendorVersion = vendorVersion;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHashMd5() {
        return hashMd5;
    }

    public void setHashMd5(String hashMd5) {
        this.hashMd5 = hashMd5;
    }

    public String getFirmwareRepoId() {
        return firmwareRepoId;
    }

    public void setFirmwareRepoId(String firmwareRepoId) {
        this.firmwareRepoId = firmwareRepoId;
    }

    public Set<String> getSystemIDs() {
        return systemIDs;
    }

    /**
     * Replaces the set outright, null included, so the duplicate-free ordered default is lost
     * unless the caller passes such a set.
     */
    public void setSystemIDs(Set<String> systemIDs) {
        this.systemIDs = systemIDs;
    }
}
