/*
 * Carries one add-on module between the REST layer and its clients. JAXB reads and writes the
 * fields directly, and Jackson skips unknown JSON properties, so the getters and setters only copy
 * values and check nothing.
 */
package com.selnenia.asm.asmcore.asmmanager.client.addonmodule;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An add-on module of the manager: a module file with its name, description and version. On
 * creation filePath names the module file on this machine; the manager stores a copy and filePath
 * then names the stored copy.
 */
@XmlRootElement(name = "addOnModule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddOnModule {

    private String id;
    private String name;
    private String description;
    private String fileName;
    private String filePath;
    private String version;
    /**
     * Starts true, so a module whose request leaves this field out comes out active.
     */
    private boolean active = true;
    private String updatedBy;
    /**
     * The getter and setter hand over the Date object itself, so a caller that changes it changes
     * this module's value too.
     */
    private Date updatedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Named isActive, so bean-based serializers call the property "active".
     */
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
