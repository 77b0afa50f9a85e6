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
 * A deployed service (table deployment): its service template (marshalled as XML) and the
 * compliance file it follows, either the default firmware repository (useDefaultCatalog) or its
 * own (firmwareRepositoryEntity, loaded on demand, see DeploymentDAO).
 */
@Entity
@Table(name = "deployment")
public class DeploymentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "marshalled_template_data")
    private String marshalledTemplateData;

    @Column(name = "use_default_catalog", nullable = false)
    private boolean useDefaultCatalog;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "firmware_repository_id")
    private FirmwareRepositoryEntity firmwareRepositoryEntity;

    public String getId() {
        return id;
    }

    public String getMarshalledTemplateData() {
        return marshalledTemplateData;
    }

    public boolean isUseDefaultCatalog() {
        return useDefaultCatalog;
    }

    public FirmwareRepositoryEntity getFirmwareRepositoryEntity() {
        return firmwareRepositoryEntity;
    }
}
