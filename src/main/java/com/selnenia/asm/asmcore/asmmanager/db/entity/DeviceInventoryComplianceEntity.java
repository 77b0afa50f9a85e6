package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * How a device of the inventory complies with a firmware repository (table
 * device_inventory_compliance): one row per device and repository, holding the value of its
 * CompliantState.
 */
@Entity
@Table(name = "device_inventory_compliance")
public class DeviceInventoryComplianceEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "device_ref_id", nullable = false)
    private String deviceRefId;

    @Column(name = "firmware_repository_id", nullable = false)
    private String firmwareRepositoryId;

    @Column(name = "compliance")
    private String compliance;

    /** For Hibernate. */
    protected DeviceInventoryComplianceEntity() {
    }

    /**
     * @param deviceRefId the ref id of the device
     * @param firmwareRepositoryId the id of the firmware repository
     * @param compliance how the device complies with the repository
     */
    public DeviceInventoryComplianceEntity(String deviceRefId, String firmwareRepositoryId, CompliantState compliance) {
        this.deviceRefId = deviceRefId;
        this.firmwareRepositoryId = firmwareRepositoryId;
        this.compliance = compliance == null ? null : compliance.getValue();
    }

    /**
     * @return how the device complies with the repository; UNKNOWN when the stored value names no
     *         state
     */
    public CompliantState getCompliance() {
        return CompliantState.fromValue(compliance);
    }

    /**
     * @param compliance how the device complies with the repository
     */
    public void setCompliance(CompliantState compliance) {
        this.compliance = compliance == null ? null : compliance.getValue();
    }
}
