/*
 * A plain holder for one firmware or software component's inventory values, each kept as the text
 * the server sent with no parsing, checks or defaults, and set and read through matching getters
 * and setters.
 */
package com.selnenia.pg.orion.wsman.model;

/**
 * One firmware or software component installed on (or available to) the server, with the PCI
 * identifiers that tell update packages which device it belongs to.
 */
public class SoftwareIdentity {

    /**
     * All fields start null and stay null until a setter runs, so a caller must not assume any of
     * them is present.
     */
    private String instanceID;
    private String elementName;
    private String versionString;
    /**
     * Status text is stored verbatim, so any comparison against words such as Installed depends on
     * the exact case and spacing the server used.
     */
    private String status;
    private String componentID;
    private String componentType;
    /**
     * The device and vendor identifiers are strings, not numbers, so their format, including any
     * prefix or leading zeros, is whatever the server sent.
     */
    private String deviceID;
    private String subDeviceID;
    private String vendorID;
    private String subVendorID;
    private String fQDD;
    /**
     * Kept as raw text; unlike the memory view, this class offers no conversion to a Date.
     */
    private String installationDate;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getVersionString() {
        return versionString;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    /** Installed, Available, ... */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getSubDeviceID() {
        return subDeviceID;
    }

    public void setSubDeviceID(String subDeviceID) {
        this.subDeviceID = subDeviceID;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getSubVendorID() {
        return subVendorID;
    }

    public void setSubVendorID(String subVendorID) {
        this.subVendorID = subVendorID;
    }

    public String getfQDD() {
        return fQDD;
    }

    public void setfQDD(String fQDD) {
        this.fQDD = fQDD;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }
}
