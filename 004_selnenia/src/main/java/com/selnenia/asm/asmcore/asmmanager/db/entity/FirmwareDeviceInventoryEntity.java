package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A firmware or software component found on a device of the inventory (table
 * firmware_device_inventory), one row per component of the device with the ref id deviceRefId.
 */
@Entity
@Table(name = "firmware_device_inventory")
public class FirmwareDeviceInventoryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "device_ref_id", nullable = false)
    private String deviceRefId;
}
