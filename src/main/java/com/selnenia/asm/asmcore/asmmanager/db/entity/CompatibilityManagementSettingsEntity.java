/*
 * Maps the compatibility settings row and, through a one-to-many link, the matrices that belong to
 * it; Hibernate saves, merges and deletes those matrices along with the settings. Each
 * CompatibilityMatrixEntity owns the link, because its settings reference fills the foreign key,
 * so adding a matrix to the list alone does not tie it to these settings.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The compatibility management settings (table compatibility_management_settings; one row is in
 * use): where the compatibility matrix comes from, the version in use and the newest one
 * available, and the matrix itself (compatibilityData, loaded on demand; saved and deleted with
 * the settings).
 */
@Entity
@Table(name = "compatibility_management_settings")
public class CompatibilityManagementSettingsEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "source")
    private String source;

    @Column(name = "repository_path", length = 2048)
    private String repositoryPath;

    @Column(name = "current_version")
    private String currentVersion;

    @Column(name = "available_version")
    private String availableVersion;

    /**
     * Call setCompatibilityManagementSettingsEntity(this) on each matrix before putting it here,
     * since its settings_id column is not null. A matrix taken out of the list is deleted at the
     * next flush. Reading the list on a detached entity that was not loaded with it throws
     * Hibernate's LazyInitializationException.
     */
    @OneToMany(mappedBy = "compatibilityManagementSettingsEntity", fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    private List<CompatibilityMatrixEntity> compatibilityData = new ArrayList<>();

    public String getId() {
        return id;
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

    public List<CompatibilityMatrixEntity> getCompatibilityData() {
        return compatibilityData;
    }

    /**
     * Replaces the list instance itself; each matrix in the new list still needs its settings
     * reference set, or saving it fails on the not-null settings_id.
     */
    public void setCompatibilityData(List<CompatibilityMatrixEntity> compatibilityData) {
        this.compatibilityData = compatibilityData;
    }
}
