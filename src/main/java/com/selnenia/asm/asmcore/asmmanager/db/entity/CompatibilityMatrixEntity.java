/*
 * Maps one compatibility matrix and the two sets of compatibility data rows that point back to it;
 * the not-null foreign key settings_id ties the matrix to its settings. Hibernate cascades every
 * operation from the settings to the matrix and from the matrix to both sets, so deleting the
 * settings also deletes the matrices and all their data rows.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A compatibility matrix of the settings (table compatibility_matrix): its version, notes and
 * exceptions (comma separated), with the compatibility data of the management software releases
 * and of the compliance file versions it lists (loaded on demand; saved and deleted with it).
 */
@Entity
@Table(name = "compatibility_matrix")
public class CompatibilityMatrixEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * This field, not the settings' list, decides what is written to settings_id. It is loaded
     * lazily and has no getter, and it must be set before saving because the column is not null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "settings_id", nullable = false)
    private CompatibilityManagementSettingsEntity compatibilityManagementSettingsEntity;

    @Column(name = "version")
    private String version;

    /**
     * No length is given, so schema generation from these mappings uses the JPA default of 255
     * characters for notes, as it does for version and exceptions.
     */
    @Column(name = "notes")
    private String notes;

    @Column(name = "exceptions")
    private String exceptions;

    /**
     * Each data row here must point back to this matrix through its own compatibilityMatrixEntity
     * field, which holds the foreign key; removing a row from either set deletes it at the next
     * flush.
     */
    @OneToMany(mappedBy = "compatibilityMatrixEntity", fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<PFXMCompatibilityDataEntity> pfxmCompatibilityDataEntities = new HashSet<>();

    @OneToMany(mappedBy = "compatibilityMatrixEntity", fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<RCMCompatibilityDataEntity> rcmCompatibilityDataEntities = new HashSet<>();

    public String getId() {
        return id;
    }

    /**
     * Only a setter exists; call it before the matrix is saved or added to the settings' list.
     */
    public void setCompatibilityManagementSettingsEntity(
            CompatibilityManagementSettingsEntity compatibilityManagementSettingsEntity) {
        this.compatibilityManagementSettingsEntity = compatibilityManagementSettingsEntity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getExceptions() {
        return exceptions;
    }

    public void setExceptions(String exceptions) {
        this.exceptions = exceptions;
    }

    public Set<PFXMCompatibilityDataEntity> getPfxmCompatibilityDataEntities() {
        return pfxmCompatibilityDataEntities;
    }

    public void setPfxmCompatibilityDataEntities(Set<PFXMCompatibilityDataEntity> pfxmCompatibilityDataEntities) {
        this.pfxmCompatibilityDataEntities = pfxmCompatibilityDataEntities;
    }

    public Set<RCMCompatibilityDataEntity> getRcmCompatibilityDataEntities() {
        return rcmCompatibilityDataEntities;
    }

    public void setRcmCompatibilityDataEntities(Set<RCMCompatibilityDataEntity> rcmCompatibilityDataEntities) {
        this.rcmCompatibilityDataEntities = rcmCompatibilityDataEntities;
    }
}
