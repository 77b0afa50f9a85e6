/*
 * Maps one row of software_license. Callers set the name, the type and the Base64 content, all
 * declared not null, along with who created and last changed the licence and when. The provider
 * assigns the id on persist, so getId returns null before that. The type is a SoftwareLicenseType
 * stored under its constant name.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.SoftwareLicenseType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A licence file of the software that services deploy (table software_license): its name, the
 * kind of software it licenses and its content, Base64 encoded.
 */
@Entity
@Table(name = "software_license")
public class SoftwareLicenseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "name", nullable = false)
    private String name;

    /**
     * STRING stores the enum constant's name, so reordering constants is harmless. Renaming a
     * constant, however, leaves existing rows with a value that no longer maps to any constant.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "type", nullable = false)
    private SoftwareLicenseType type;

    /**
     * The encoded text is stored exactly as given; nothing here encodes, decodes or checks it.
     */
    @Column(name = "license_data", nullable = false)
    private String licenseData;

    /**
     * This and the other audit fields below are filled only by callers; the entity sets none of
     * them itself.
     */
    @Column(name = "created_by")
    private String createdBy;

    @Column(name = "created_date")
    private Date createdDate;

    @Column(name = "updated_by")
    private String updatedBy;

    @Column(name = "updated_date")
    private Date updatedDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SoftwareLicenseType getType() {
        return type;
    }

    public void setType(SoftwareLicenseType type) {
        this.type = type;
    }

    public String getLicenseData() {
        return licenseData;
    }

    public void setLicenseData(String licenseData) {
        this.licenseData = licenseData;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }
}
