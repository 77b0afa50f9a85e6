/*
 * Maps one row of firmware_repository_component. Each component belongs to one firmware repository
 * through the not-null firmware_repository_id column and is described by plain string fields that
 * callers set without any checks. The systems it fits are SystemIDEntity rows, and SystemIDEntity
 * owns that link. A system row joins this component only once its setSoftwareComponentEntity
 * points here; adding it to getSystemIDs alone writes nothing. SoftwareBundleEntity refers to
 * components through its join table, so several bundles can share one component.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.GenericGenerator;

/**
 * A firmware or software component a firmware repository offers (table
 * firmware_repository_component), as its catalog lists it: the component id the devices know it
 * by and the PCI ids (device, sub device, vendor, sub vendor) and systems (SystemIDEntity) it
 * fits, its name, whether it is firmware or software (componentType,
 * FirmwareDeviceInventoryEntity.TYPE_FIRMWARE or TYPE_SOFTWARE), the version it installs
 * (vendorVersion) and the path of its package in the repository (null when the repository only
 * names the version).
 */
@Entity
@Table(name = "firmware_repository_component")
public class SoftwareComponentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a hexadecimal UUID string generated on persist, unless a caller has already placed
     * one with setId.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * The repository is fetched lazily and is required by the not-null column. Reading it outside
     * an open session can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "firmware_repository_id", nullable = false)
    private FirmwareRepositoryEntity firmwareRepositoryEntity;

    @Column(name = "name")
    private String name;

    /**
     * Declared not null; this is the id the devices report, kept apart from the generated row id.
     */
    @Column(name = "component_id", nullable = false)
    private String componentId;

    /**
     * A new component counts as firmware unless setComponentType changes it, and the column is not
     * null.
     */
    @Column(name = "component_type", nullable = false)
    private String componentType = FirmwareDeviceInventoryEntity.TYPE_FIRMWARE;

    /**
     * The field is named vendorVersion but maps to the column version. JPQL queries use the field
     * name, while SQL uses the column name.
     */
    @Column(name = "version")
    private String vendorVersion;

    /**
     * The path may be null, as the class comment notes, so callers must check it before building a
     * file location.
     */
    @Column(name = "path")
    private String path;

    /**
     * This and the three PCI ids below are kept as raw strings. Nothing here normalises case or
     * leading zeros, so comparisons must match the stored form.
     */
    @Column(name = "device_id")
    private String deviceId;

    @Column(name = "sub_device_id")
    private String subDeviceId;

    @Column(name = "vendor_id")
    private String vendorId;

    @Column(name = "sub_vendor_id")
    private String subVendorId;

    @Column(name = "category")
    private String category;

    @Column(name = "operating_system")
    private String operatingSystem;

    /**
     * The checksum is stored as given; nothing in this class computes or verifies it.
     */
    @Column(name = "hash_md5")
    private String hashMd5;

    /**
     * This is the inverse side of SystemIDEntity.softwareComponentEntity. The systems load eagerly
     * with a separate select, and with no cascade each SystemIDEntity must be persisted on its
     * own.
     */
    @OneToMany(mappedBy = "softwareComponentEntity", fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    private Set<SystemIDEntity> systemIDs = new LinkedHashSet<>();

    public String getId() {
        return id;
    }

    /**
     * Replaces the id that the generator would assign on persist.
     */
    public void setId(String id) {
        this.id = id;
    }

    public FirmwareRepositoryEntity getFirmwareRepositoryEntity() {
        return firmwareRepositoryEntity;
    }

    public void setFirmwareRepositoryEntity(FirmwareRepositoryEntity firmwareRepositoryEntity) {
        this.firmwareRepositoryEntity = firmwareRepositoryEntity;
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

    public String getHashMd5() {
        return hashMd5;
    }

    public void setHashMd5(String hashMd5) {
        this.hashMd5 = hashMd5;
    }

    /**
     * @return the systems the component fits; empty when it fits any
     */
    public Set<SystemIDEntity> getSystemIDs() {
        // Returns the live set, but because the other side owns the link, changes to this set
        // alone do not reach the database.
        return systemIDs;
    }

    public void setSystemIDs(Set<SystemIDEntity> systemIDs) {
        // Replacing the set does not update the foreign keys of the system rows; each row's
        // setSoftwareComponentEntity decides where it belongs.
        this.systemIDs = systemIDs;
    }
}
