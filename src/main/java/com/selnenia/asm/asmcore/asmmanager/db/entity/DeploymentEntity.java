package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.LifecycleModeReason;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentOperationType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import java.io.Serializable;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.GenericGenerator;

/**
 * A deployed service (table deployment): its name, status and service template (marshalled as
 * XML); the compliance file it follows, either the default firmware repository (useDefaultCatalog)
 * or its own (firmwareRepositoryEntity); the devices it is deployed on (deployedDevices, table
 * deployment_device); the last operation run on it (type, status and request data) and the job
 * that runs it; and its lifecycle mode with the reasons for it (stored as a comma separated list
 * of reason names) and the status it had before; who made and changed it and when, and the users
 * it is given to (table deployment_user). The repository and the devices are loaded on demand, see
 * DeploymentDAO.
 */
@Entity
@Table(name = "deployment")
public class DeploymentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String REASON_SEPARATOR = ",";

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "name")
    private String name;

    @Column(name = "marshalled_template_data")
    private String marshalledTemplateData;

    @Column(name = "use_default_catalog", nullable = false)
    private boolean useDefaultCatalog;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "firmware_repository_id")
    private FirmwareRepositoryEntity firmwareRepositoryEntity;

    @Enumerated(EnumType.STRING)
    @Column(name = "status")
    private DeploymentStatusType status;

    @Enumerated(EnumType.STRING)
    @Column(name = "old_status")
    private DeploymentStatusType oldStatus;

    @Column(name = "job_id")
    private String jobId;

    @Enumerated(EnumType.STRING)
    @Column(name = "operation_type")
    private DeploymentOperationType operationType;

    @Enumerated(EnumType.STRING)
    @Column(name = "operation_status")
    private JobStatus operationStatus;

    @Column(name = "operation_data")
    private String operationData;

    @Column(name = "lifecycle_mode", nullable = false)
    private boolean lifecycleMode;

    @Column(name = "lifecycle_mode_reasons")
    private String lifecycleModeReasons;

    @Column(name = "deployment_desc", length = 1024)
    private String deploymentDesc;

    @Column(name = "health", length = 32)
    private String health;

    @Column(name = "created_by")
    private String createdBy;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created_date")
    private Date createdDate;

    @Column(name = "updated_by")
    private String updatedBy;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "updated_date")
    private Date updatedDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "expiration_date")
    private Date expirationDate;

    /**
     * The ids of the users the deployment is given to (table deployment_user), read in a query of
     * their own, so that every query lists each deployment once.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @CollectionTable(name = "deployment_user", joinColumns = @JoinColumn(name = "deployment_id"))
    @Column(name = "user_id")
    private Set<String> assignedUserIds = new HashSet<>();

    @ManyToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "deployment_device", joinColumns = @JoinColumn(name = "deployment_id"),
            inverseJoinColumns = @JoinColumn(name = "device_ref_id"))
    private Set<DeviceInventoryEntity> deployedDevices = new HashSet<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeploymentDesc() {
        return deploymentDesc;
    }

    public void setDeploymentDesc(String deploymentDesc) {
        this.deploymentDesc = deploymentDesc;
    }

    /**
     * @return how the deployment fares: the name of its status when it last finished work
     */
    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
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

    public Date getExpirationDate() {
        return expirationDate;
    }

    public Set<String> getAssignedUserIds() {
        return assignedUserIds;
    }

    public String getMarshalledTemplateData() {
        return marshalledTemplateData;
    }

    public void setMarshalledTemplateData(String marshalledTemplateData) {
        this.marshalledTemplateData = marshalledTemplateData;
    }

    public boolean isUseDefaultCatalog() {
        return useDefaultCatalog;
    }

    public FirmwareRepositoryEntity getFirmwareRepositoryEntity() {
        return firmwareRepositoryEntity;
    }

    public DeploymentStatusType getStatus() {
        return status;
    }

    public void setStatus(DeploymentStatusType status) {
        this.status = status;
    }

    /**
     * @return the status the deployment had when it entered lifecycle mode, or null
     */
    public DeploymentStatusType getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(DeploymentStatusType oldStatus) {
        this.oldStatus = oldStatus;
    }

    /**
     * @return the name of the job that runs the deployment's current work, or null
     */
    public String getJobId() {
        return jobId;
    }

    public void setOperationType(DeploymentOperationType operationType) {
        this.operationType = operationType;
    }

    /**
     * @return the status of the deployment's current operation, or null when none has run
     */
    public JobStatus getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(JobStatus operationStatus) {
        this.operationStatus = operationStatus;
    }

    /**
     * @param operationData the request of the current operation (JSON)
     */
    public void setOperationData(String operationData) {
        this.operationData = operationData;
    }

    public void setLifecycleMode(boolean lifecycleMode) {
        this.lifecycleMode = lifecycleMode;
    }

    /**
     * @return a copy of the reasons why the deployment is in lifecycle mode, empty when there are
     *         none; names no reason knows are left out
     */
    public EnumSet<LifecycleModeReason> getLifecycleModeReasons() {
        EnumSet<LifecycleModeReason> reasons = EnumSet.noneOf(LifecycleModeReason.class);
        if (StringUtils.isNotBlank(lifecycleModeReasons)) {
            for (String reasonName : lifecycleModeReasons.split(REASON_SEPARATOR)) {
                String trimmed = reasonName.trim();
                for (LifecycleModeReason reason : LifecycleModeReason.values()) {
                    if (reason.name().equals(trimmed)) {
                        reasons.add(reason);
                    }
                }
            }
        }
        return reasons;
    }

    /**
     * @param reasons the reasons why the deployment is in lifecycle mode; null or empty for none
     */
    public void setLifecycleModeReasons(EnumSet<LifecycleModeReason> reasons) {
        if (reasons == null || reasons.isEmpty()) {
            lifecycleModeReasons = null;
        } else {
            lifecycleModeReasons = reasons.stream().map(LifecycleModeReason::name)
                    .collect(Collectors.joining(REASON_SEPARATOR));
        }
    }

    /**
     * Adds a reason why the deployment is in lifecycle mode.
     *
     * @param reason the reason
     */
    public void setLifecycleModeReason(LifecycleModeReason reason) {
        EnumSet<LifecycleModeReason> reasons = getLifecycleModeReasons();
        reasons.add(reason);
        setLifecycleModeReasons(reasons);
    }

    /**
     * Removes a reason why the deployment is in lifecycle mode; nothing happens when it has not
     * that reason.
     *
     * @param reason the reason
     */
    public void unsetLifecycleModeReason(LifecycleModeReason reason) {
        EnumSet<LifecycleModeReason> reasons = getLifecycleModeReasons();
        reasons.remove(reason);
        setLifecycleModeReasons(reasons);
    }

    /**
     * @return the devices the deployment is deployed on; loaded when the deployment was read with
     *         them (DeploymentDAO)
     */
    public Set<DeviceInventoryEntity> getDeployedDevices() {
        return deployedDevices;
    }
}
