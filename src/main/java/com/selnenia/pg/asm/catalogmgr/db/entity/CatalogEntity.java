package com.selnenia.pg.asm.catalogmgr.db.entity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The firmware catalog of a repository (a row of catalog): the firmware bundles read from the
 * repository's catalog file, and how its last download ended.
 */
@Entity
@Table(name = "catalog")
public class CatalogEntity {

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "repository_id", nullable = false, length = 64)
    private String repositoryId;

    @Enumerated(EnumType.STRING)
    @Column(name = "download_status")
    private DownloadStatus downloadStatus;

    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "catalog_id", nullable = false)
    private List<SoftwareBundleEntity> bundles = new ArrayList<SoftwareBundleEntity>();

    public String getId() {
        return id;
    }

    public String getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(String repositoryId) {
        this.repositoryId = repositoryId;
    }

    /** How the last download ended, or null when the catalog was never downloaded. */
    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public List<SoftwareBundleEntity> getBundles() {
        return bundles;
    }

    /**
     * Puts another list of bundles in place; for a catalog read from the database, only to hand a
     * selection of its bundles to a caller, never to save.
     */
    public void setBundles(List<SoftwareBundleEntity> bundles) {
        this.bundles = bundles;
    }

    @Override
    public String toString() {
        return "CatalogEntity{id=" + id + ", repositoryId=" + repositoryId + ", downloadStatus=" + downloadStatus
                + ", bundles=" + (bundles == null ? 0 : bundles.size()) + "}";
    }
}
