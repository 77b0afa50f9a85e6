/*
 * Maps one row of pfxm_compatibility_data to a JPA entity. Callers fill version, release date and
 * supported releases through the setters, and the persistence provider assigns the id on persist.
 * Each row belongs to one compatibility matrix through the not-null matrix_id column, so a matrix
 * must be set with setCompatibilityMatrixEntity before the entity is persisted.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * The compatibility data of one management software release in a compatibility matrix (table
 * pfxm_compatibility_data): its base version, its release date and the releases it can be
 * reached from (comma separated).
 */
@Entity
@Table(name = "pfxm_compatibility_data")
public class PFXMCompatibilityDataEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Hibernate's uuid strategy generates the id as a hexadecimal string that fits the
     * 64-character column when the entity is persisted. There is no setter, so getId returns null
     * until then.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * This is the owning side of the link to the matrix. The matrix is loaded lazily, so reading
     * it outside an open persistence session can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "matrix_id", nullable = false)
    private CompatibilityMatrixEntity compatibilityMatrixEntity;

    @Column(name = "version")
    private String version;

    /**
     * TIMESTAMP keeps both the date and the time of day of the release.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "release_date")
    private Date releaseDate;

    /**
     * Stored and returned as one raw string; nothing here splits or checks the list.
     */
    @Column(name = "supported_pfxm_releases")
    private String supportedPFXMReleases;

    public String getId() {
        return id;
    }

    public void setCompatibilityMatrixEntity(CompatibilityMatrixEntity compatibilityMatrixEntity) {
        this.compatibilityMatrixEntity = compatibilityMatrixEntity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getSupportedPFXMReleases() {
        return supportedPFXMReleases;
    }

    public void setSupportedPFXMReleases(String supportedPFXMReleases) {
        this.supportedPFXMReleases = supportedPFXMReleases;
    }
}
