/*
 * Maps one package row of software_component. A row belongs to a bundle through the bundle_id
 * column, which SoftwareBundleEntity's component list manages, so this class holds no link back to
 * its bundle. Every column is plain text, copied trimmed from a SoftwareComponent element of a
 * catalog file, and an absent attribute is kept as null.
 */
package com.selnenia.pg.asm.catalogmgr.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * One update package of a firmware bundle (a row of software_component): the component it updates,
 * known by its component ID or, for a PCI device, by its four PCI IDs, the version it installs,
 * where the package lies and its MD5 checksum.
 */
@Entity
@Table(name = "software_component")
public class SoftwareComponentEntity {

    /**
     * Assigned by Hibernate's uuid generator when the owning bundle saves its components by
     * cascade; there is no setter.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "name")
    private String name;

    /**
     * Null when the element had no componentID attribute, as for a PCI device that is known by the
     * four IDs below.
     */
    @Column(name = "component_id")
    private String componentId;

    @Column(name = "component_type")
    private String componentType;

    /**
     * The four PCI IDs are kept as the text the catalog gives, with case and leading zeros
     * unchanged, e.g. "0a01", not as numbers.
     */
    @Column(name = "device_id")
    private String deviceId;

    @Column(name = "subdevice_id")
    private String subdeviceId;

    @Column(name = "vendor_id")
    private String vendorId;

    @Column(name = "subvendor_id")
    private String subvendorId;

    /**
     * The package's own version, separate from the bundle's vendorVersion.
     */
    @Column(name = "vendor_version")
    private String vendorVersion;

    /** The package's location, resolved against the catalog's location. */
    @Column(name = "path", length = 2048)
    private String path;

    @Column(name = "hash_md5")
    private String hashMd5;

    public String getId() {
        return id;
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

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSubdeviceId() {
        return subdeviceId;
    }

    public void setSubdeviceId(String subdeviceId) {
        this.subdeviceId = subdeviceId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getSubvendorId() {
        return subvendorId;
    }

    public void setSubvendorId(String subvendorId) {
        this.subvendorId = subvendorId;
    }

    public String getVendorVersion() {
        return vendorVersion;
    }

    public void setVendorVersion(String vendorVersion) {
        this.vendorVersion = vendorVersion;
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

    @Override
    public String toString() {
        // Prints the PCI IDs as vendor/device/subvendor/subdevice, e.g. 1a2b/37d2/1a2b/0a01, with
        // "null" for any that is missing; the ID and the MD5 are left out.
        return "SoftwareComponentEntity{name=" + name + ", componentId=" + componentId + ", componentType=" + componentType
                + ", pci=" + vendorId + "/" + deviceId + "/" + subvendorId + "/" + subdeviceId + ", vendorVersion="
                + vendorVersion + ", path=" + path + "}";
    }
}
