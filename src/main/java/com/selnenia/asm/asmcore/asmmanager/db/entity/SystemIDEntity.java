/*
 * Maps one row of software_component_system_id, pairing a system id string with the component it
 * fits. This class owns the software_component_id foreign key that
 * SoftwareComponentEntity.getSystemIDs reads back. The column is not null and is written only from
 * this side, so setSoftwareComponentEntity must be called before persisting.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A system (server model id) a component of a firmware repository fits (table
 * software_component_system_id).
 */
@Entity
@Table(name = "software_component_system_id")
public class SystemIDEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * The component is loaded lazily, so reading it after the session closes can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "software_component_id", nullable = false)
    private SoftwareComponentEntity softwareComponentEntity;

    /**
     * The system id is stored as a plain, not-null string; matching against a server's model id is
     * an exact string comparison.
     */
    @Column(name = "system_id", nullable = false)
    private String systemId;

    public String getId() {
        return id;
    }

    public SoftwareComponentEntity getSoftwareComponentEntity() {
        return softwareComponentEntity;
    }

    public void setSoftwareComponentEntity(SoftwareComponentEntity softwareComponentEntity) {
        this.softwareComponentEntity = softwareComponentEntity;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }
}
