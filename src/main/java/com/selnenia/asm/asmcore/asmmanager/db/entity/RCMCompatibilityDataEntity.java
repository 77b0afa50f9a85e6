/*
 * Maps one row of rcm_compatibility_data to a JPA entity. The provider assigns the id on persist,
 * and the setters fill every other field as a plain value with no checks or conversion. Each row
 * belongs to one compatibility matrix through the not-null matrix_id column, set with
 * setCompatibilityMatrixEntity before the entity is persisted. The supported, tested and
 * exceptions lists stay comma-separated strings, so any splitting or matching of versions happens
 * outside this class.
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
 * The compatibility data of one compliance file version in a compatibility matrix (table
 * rcm_compatibility_data): the first management software release that supports it (version,
 * letter and date), its latest build, and the compliance file versions tested or supported as a
 * change from it, with exceptions (each comma separated). Version "*" matches any version.
 */
@Entity
@Table(name = "rcm_compatibility_data")
public class RCMCompatibilityDataEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The generator fills the id with a hexadecimal UUID string on persist; until then getId
     * returns null, because nothing here sets it.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * The matrix is the owning link and is fetched lazily, so touching it after the session closes
     * can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "matrix_id", nullable = false)
    private CompatibilityMatrixEntity compatibilityMatrixEntity;

    @Column(name = "version")
    private String version;

    /**
     * This field, the date and the letter below describe the same release, but nothing here keeps
     * them consistent. Changing one leaves the other two as they were.
     */
    @Column(name = "first_supported_pfxm")
    private String firstSupportedPFXM;

    /**
     * TIMESTAMP stores the date together with the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "first_supported_pfxm_date")
    private Date firstSupportedPFXMDate;

    @Column(name = "first_supported_pfxm_letter")
    private String firstSupportedPFXMLetter;

    /**
     * Kept as free text with no format enforced.
     */
    @Column(name = "latest_build")
    private String latestBuild;

    /**
     * The exceptions list is stored raw; a null leaves the column empty rather than meaning an
     * empty list.
     */
    @Column(name = "exceptions")
    private String exceptions;

    /**
     * The supported list is stored as one comma-separated string, exactly as the setter received
     * it.
     */
    @Column(name = "supported")
    private String supported;

    /**
     * The tested list is kept apart from the supported list, so a version can appear in one
     * without the other.
     */
    @Column(name = "tested")
    private String tested;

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

    public String getFirstSupportedPFXM() {
        return firstSupportedPFXM;
    }

    public void setFirstSupportedPFXM(String firstSupportedPFXM) {
        this.firstSupportedPFXM = firstSupportedPFXM;
    }

    public Date getFirstSupportedPFXMDate() {
        return firstSupportedPFXMDate;
    }

    public void setFirstSupportedPFXMDate(Date firstSupportedPFXMDate) {
        this.firstSupportedPFXMDate = firstSupportedPFXMDate;
    }

    public String getFirstSupportedPFXMLetter() {
        return firstSupportedPFXMLetter;
    }

    public void setFirstSupportedPFXMLetter(String firstSupportedPFXMLetter) {
        this.firstSupportedPFXMLetter = firstSupportedPFXMLetter;
    }

    public String getLatestBuild() {
        return latestBuild;
    }

    public void setLatestBuild(String latestBuild) {
        this.latestBuild = latestBuild;
    }

    public String getExceptions() {
        return exceptions;
    }

    public void setExceptions(String exceptions) {
        this.exceptions = exceptions;
    }

    public String getSupported() {
        return supported;
    }

    public void setSupported(String supported) {
        this.supported = supported;
    }

    public String getTested() {
        return tested;
    }

    public void setTested(String tested) {
        this.tested = tested;
    }
}
