/*
 * JPA mapping of one update package row. The repository ID and bundle staging type are set before
 * the row is saved. The staging status is filled in once staging has run. The component rows are
 * owned through their package_id foreign key. The ID is generated on save, so it stays null until
 * the entity is persisted, and there is no setter for it.
 */
package com.selnenia.pg.asm.updatepackagemgr.db.entity;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A set of update packages to stage from one repository (a row of update_package): its
 * components, which bundle of the repository's catalog they come from, and how the staging ended.
 */
@Entity
@Table(name = "update_package")
public class UpdatePackageEntity {

    /**
     * Hibernate's uuid generator fills this when the entity is saved, so callers never set it
     * themselves.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "repository_id", nullable = false, length = 64)
    private String repositoryID;

    /**
     * Stored by constant name, so renaming a BundleStagingType constant makes rows that already
     * hold the old name unreadable.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "bundle_staging_type", nullable = false)
    private BundleStagingType bundleStagingType;

    /**
     * Also stored by constant name; the column is nullable because a package that was never staged
     * has no status yet.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "status")
    private StagingStatus status;

    /**
     * Components are owned by the package: saving or merging the package cascades to them, and a
     * component dropped from the list is deleted. The list is loaded together with the package, so
     * it can be walked after the session that read it is gone.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = "package_id", nullable = false)
    private List<UpdateComponentEntity> updateComponentList;

    public String getId() {
        return id;
    }

    public String getRepositoryID() {
        return repositoryID;
    }

    public void setRepositoryID(String repositoryID) {
        this.repositoryID = repositoryID;
    }

    public BundleStagingType getBundleStagingType() {
        return bundleStagingType;
    }

    public void setBundleStagingType(BundleStagingType bundleStagingType) {
        this.bundleStagingType = bundleStagingType;
    }

    /** How the staging ended, or null while the package was not staged. */
    public StagingStatus getStatus() {
        return status;
    }

    public void setStatus(StagingStatus status) {
        this.status = status;
    }

    public List<UpdateComponentEntity> getUpdateComponentList() {
        return updateComponentList;
    }

    public void setUpdateComponentList(List<UpdateComponentEntity> updateComponentList) {
        this.updateComponentList = updateComponentList;
    }

    @Override
    public String toString() {
        return "UpdatePackageEntity{id=" + id + ", repositoryID=" + repositoryID + ", bundleStagingType=" + bundleStagingType
                + ", status=" + status + ", updateComponentList=" + updateComponentList + "}";
    }
}
