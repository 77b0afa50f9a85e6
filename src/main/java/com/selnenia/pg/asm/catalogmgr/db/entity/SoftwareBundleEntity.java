/*
 * Maps one row of software_bundle, keeping its model name in an embedded DeviceModel and its
 * packages as SoftwareComponentEntity rows tied to it through their bundle_id column.
 * CatalogManager builds new instances from a catalog file and adds them to a catalog's bundle
 * list, which saves them by cascade. It then groups them by system ID and operating system and
 * ranks them by release date and version.
 */
package com.selnenia.pg.asm.catalogmgr.db.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * One firmware bundle of a catalog (a row of software_bundle): the update packages released
 * together for one server model (its name and its system ID, in hexadecimal) and one operating
 * system, with the bundle's version and release date.
 */
@Entity
@Table(name = "software_bundle")
public class SoftwareBundleEntity {

    /**
     * Only Hibernate sets this, on save, through the field, because the mapping sits on fields.
     * The uuid strategy gives a 32-character hexadecimal string, so a new bundle has a null ID
     * until it is saved.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "name")
    private String name;

    /**
     * Stored in the model_name column of this table; when that column is null, Hibernate reads the
     * whole embedded value back as null.
     */
    @Embedded
    private DeviceModel modelName;

    @Column(name = "system_id")
    private String systemId;

    /**
     * Kept as the constant's name, so renaming an OScode constant stops existing rows from mapping
     * back to it.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "os_code")
    private OScode osCode;

    @Column(name = "vendor_version")
    private String vendorVersion;

    /**
     * Parsed from a date-only attribute, so the time part is midnight in the JVM's default time
     * zone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "release_date")
    private Date releaseDate;

    /**
     * Saving or deleting the bundle does the same to its components, and removing a component from
     * this list deletes its row. There is no setter, so change the list in place.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "bundle_id", nullable = false)
    private List<SoftwareComponentEntity> softwareComponentList = new ArrayList<SoftwareComponentEntity>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DeviceModel getModelName() {
        return modelName;
    }

    public void setModelName(DeviceModel modelName) {
        this.modelName = modelName;
    }

    /** The server model's system ID in hexadecimal, e.g. "0899". */
    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public OScode getOsCode() {
        return osCode;
    }

    public void setOsCode(OScode osCode) {
        this.osCode = osCode;
    }

    public String getVendorVersion() {
        return vendorVersion;
    }

    public void setVendorVersion(String vendorVersion) {
        this.vendorVersion = vendorVersion;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public List<SoftwareComponentEntity> getSoftwareComponentList() {
        return softwareComponentList;
    }

    @Override
    public String toString() {
        // Leaves out the ID and the components; modelName prints as its plain name.
        return "SoftwareBundleEntity{name=" + name + ", modelName=" + modelName + ", systemId=" + systemId + ", osCode="
                + osCode + ", vendorVersion=" + vendorVersion + ", releaseDate=" + releaseDate + "}";
    }
}
