/*
 * Maps one row of service_template, plus its assigned user ids from the service_template_user
 * table, to a JPA entity. Callers set the fields through the setters, while the provider assigns
 * the id on persist. The user ids are a value collection owned by the template, so they are read
 * and written together with it through the live set from getAssignedUserIds. The creation and
 * update fields are plain values that callers must fill; the entity stamps nothing itself.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.GenericGenerator;

/**
 * A stored service template (table service_template): its name (unique), description, whether it
 * is a draft, the template itself (marshalled as XML), who made and changed it and when, and the
 * users it is given to (table service_template_user).
 */
@Entity
@Table(name = "service_template")
public class ServiceTemplateEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is generated as a hexadecimal UUID string on persist, and there is no setter, so it
     * stays null before that.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * Declared not null, so a template saved without a name is refused by the schema.
     */
    @Column(name = "name", nullable = false)
    private String name;

    @Column(name = "template_desc", length = 1024)
    private String templateDesc;

    /**
     * Because the field is a primitive, a new template starts as not a draft until setDraft(true)
     * is called.
     */
    @Column(name = "draft", nullable = false)
    private boolean draft;

    /**
     * The text column holds the whole marshalled XML, without the fixed length limits given to the
     * name or description.
     */
    @Column(name = "marshalled_template_data", columnDefinition = "text")
    private String marshalledTemplateData;

    @Column(name = "created_by")
    private String createdBy;

    /**
     * Neither this date nor updatedDate is set automatically; both keep whatever the caller
     * passes.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created_date")
    private Date createdDate;

    @Column(name = "updated_by")
    private String updatedBy;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "updated_date")
    private Date updatedDate;

    /**
     * The user ids load eagerly with a separate select rather than a join, so the template row is
     * not repeated per user. Being a Set, duplicate ids collapse to one row of
     * service_template_user.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @CollectionTable(name = "service_template_user", joinColumns = @JoinColumn(name = "template_id"))
    @Column(name = "user_id")
    private Set<String> assignedUserIds = new HashSet<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public String getMarshalledTemplateData() {
        return marshalledTemplateData;
    }

    public void setMarshalledTemplateData(String marshalledTemplateData) {
        this.marshalledTemplateData = marshalledTemplateData;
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

    /**
     * Returns the managed collection itself, so adding or removing ids here changes the
     * service_template_user rows when the session flushes.
     */
    public Set<String> getAssignedUserIds() {
        return assignedUserIds;
    }
}
