/*
 * Maps one row of software_bundle to a JPA entity. Each bundle belongs to one firmware repository
 * through the not-null firmware_repository_id column and holds a set of that repository's
 * components. The bundle owns the software_bundle_component join table, so adding to or removing
 * from getSoftwareComponents, or replacing the set, rewrites the join rows when the session
 * flushes. The mapping declares no cascade, so components must already be persistent entities;
 * saving a bundle never creates or deletes them. Every other field is a plain value set by callers
 * with no checks.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.GenericGenerator;

/**
 * A bundle of a firmware repository (table software_bundle): the components of the repository to
 * install together on one kind of device (table software_bundle_component), read from the
 * repository's catalog or made by a user.
 */
@Entity
@Table(name = "software_bundle")
public class SoftwareBundleEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The generator assigns a hexadecimal UUID string on persist; setId further down lets a caller
     * place an id by hand instead.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * The repository is loaded lazily and its column is not null, so a repository must be set
     * before persisting. Reading it after the session closes can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "firmware_repository_id", nullable = false)
    private FirmwareRepositoryEntity firmwareRepositoryEntity;

    @Column(name = "name", nullable = false)
    private String name;

    @Column(name = "version")
    private String version;

    /**
     * Stored as given; neither this date nor the created and updated dates below is filled
     * automatically.
     */
    @Column(name = "bundle_date")
    private Date bundleDate;

    @Column(name = "description", length = 1024)
    private String description;

    @Column(name = "bundle_type")
    private String bundleType;

    /**
     * The device type and model are free strings; nothing here checks them against the components
     * in the set.
     */
    @Column(name = "device_type")
    private String deviceType;

    @Column(name = "device_model")
    private String deviceModel;

    @Column(name = "criticality")
    private String criticality;

    /**
     * True marks a bundle made by a user rather than read from a catalog. A new instance starts
     * false because the field is a primitive.
     */
    @Column(name = "user_bundle", nullable = false)
    private boolean userBundle;

    /**
     * The path is only meaningful alongside userBundle; nothing here ties the two together.
     */
    @Column(name = "user_bundle_path")
    private String userBundlePath;

    @Column(name = "created_date")
    private Date createdDate;

    @Column(name = "updated_date")
    private Date updatedDate;

    /**
     * The components load eagerly with a separate select whenever a bundle is loaded. On a new
     * bundle the LinkedHashSet keeps insertion order and compares components by object identity,
     * because SoftwareComponentEntity does not override equals.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinTable(name = "software_bundle_component", joinColumns = @JoinColumn(name = "software_bundle_id"),
            inverseJoinColumns = @JoinColumn(name = "software_component_id"))
    private Set<SoftwareComponentEntity> softwareComponents = new LinkedHashSet<>();

    public String getId() {
        return id;
    }

    /**
     * Overrides the id that the generator would otherwise assign on persist.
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
     * Returns the live collection, so changes to it become join-table changes on flush.
     */
    public Set<SoftwareComponentEntity> getSoftwareComponents() {
        return softwareComponents;
    }

    /**
     * Replaces the whole collection; on flush the join rows follow the new set.
     */
    public void setSoftwareComponents(Set<SoftwareComponentEntity> softwareComponents) {
        this.softwareComponents = softwareComponents;
    }
}
