package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * An operating system repository of the manager (table os_repository): an image the servers of a
 * service are installed from, known by its name and by the name the installer serves it under
 * (razor name), of an image type (such as vmware_esxi or redhat7); a repository of a compliance
 * file has the path of that file. The image is copied from its source (an HTTP URL or a CIFS or NFS
 * share path, with a user name and the id of its encrypted password) to the image path; the state
 * says how far that went. A repository that came with a release bundle is a default one, and is
 * obsolete once a newer default one of its image type came.
 */
@Entity
@Table(name = "os_repository")
public class OSRepositoryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "name", nullable = false)
    private String name;

    @Column(name = "razor_name")
    private String razorName;

    @Column(name = "image_type")
    private String imageType;

    @Column(name = "rcm_path")
    private String rcmPath;

    @Column(name = "source_path")
    private String sourcePath;

    @Column(name = "username")
    private String username;

    @Column(name = "password_id")
    private String passwordId;

    @Column(name = "image_path")
    private String imagePath;

    @Column(name = "state")
    private String state;

    @Column(name = "is_default", nullable = false)
    private boolean isDefault;

    @Column(name = "obsolete", nullable = false)
    private boolean obsolete;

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

    public String getRazorName() {
        return razorName;
    }

    public void setRazorName(String razorName) {
        this.razorName = razorName;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getRcmPath() {
        return rcmPath;
    }

    public void setRcmPath(String rcmPath) {
        this.rcmPath = rcmPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswordId() {
        return passwordId;
    }

    public void setPasswordId(String passwordId) {
        this.passwordId = passwordId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isObsolete() {
        return obsolete;
    }

    public void setObsolete(boolean obsolete) {
        this.obsolete = obsolete;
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
