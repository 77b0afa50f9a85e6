/*
 * Describes one stored licence as ISoftwareLicenseService returns it from its create, get and list
 * calls; the deployments and templates lists answer the flags of the same names on the get and
 * list calls.
 */
package com.selnenia.asm.asmcore.asmmanager.client.softwarelicense;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A licence file stored in the manager for the software that services deploy: its name and the
 * kind of software it licenses; when asked, the deployments and service templates that use it (by
 * their id and name).
 */
@XmlRootElement(name = "SoftwareLicenseRepository")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SoftwareLicenseRepository {

    /**
     * The id that getSoftwareLicense and deleteSoftwareLicense take; a template setting named by
     * SoftwareLicenseType.getSettingId holds this id to point at the licence.
     */
    private String id;
    private String name;
    /**
     * createSoftwareLicense takes the kind as its own argument, since the upload request carries
     * only a name and content.
     */
    private SoftwareLicenseType type;
    /**
     * Deployments using this licence, asked for with the deployments flag.
     */
    private List<Deployment> deployments;
    /**
     * Service templates using it, asked for with the templates flag.
     */
    private List<ServiceTemplate> templates;
    /**
     * Who stored the licence and when; updatedBy and updatedDate record the latest change.
     */
    private String createdBy;
    private Date createdDate;
    private String updatedBy;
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

    public SoftwareLicenseType getType() {
        return type;
    }

    public void setType(SoftwareLicenseType type) {
        this.type = type;
    }

    /**
     * Returns the list held, not a copy, so changes made through it change this object.
     */
    public List<Deployment> getDeployments() {
        return deployments;
    }

    public void setDeployments(List<Deployment> deployments) {
        this.deployments = deployments;
    }

    public List<ServiceTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(List<ServiceTemplate> templates) {
        this.templates = templates;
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
