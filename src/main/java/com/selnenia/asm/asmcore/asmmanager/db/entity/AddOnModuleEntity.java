/*
 * Maps one row of add_on_module to an object that Hibernate reads and writes through the JPA
 * annotations. The class holds no logic: each accessor reads or replaces one column value, and
 * nothing is checked until the row is written.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * An add-on module (table add_on_module): its name, description and version, and the stored copy
 * of its module file (file_name, file_path).
 */
@Entity
@Table(name = "add_on_module")
public class AddOnModuleEntity implements Serializable {

    /**
     * Java serialization compares this number, so changing it makes copies serialized before
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Hibernate's uuid generator fills this when the entity is first saved; there is no setter, so
     * on a new object the id is null until then.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * The column is not null, so saving a module whose name was never set fails at the database.
     */
    @Column(name = "name", nullable = false)
    private String name;

    @Column(name = "description", length = 1024)
    private String description;

    @Column(name = "file_name")
    private String fileName;

    @Column(name = "file_path", length = 1024)
    private String filePath;

    @Column(name = "version")
    private String version;

    /**
     * A primitive, so a new module starts inactive (false) and this column is never written as
     * null.
     */
    @Column(name = "active")
    private boolean active;

    @Column(name = "updated_by")
    private String updatedBy;

    /**
     * Stored with both date and time of day; the getter and setter hand over the same Date object,
     * so changing that object later changes the entity.
     */
    @Temporal(TemporalType.TIMESTAMP)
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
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
