/*
 * Maps one row of the physical_disk table to a Hibernate entity: a generated UUID key, text and
 * numeric attributes of a single disk, and an eagerly loaded many-to-one link to its controller
 * through a named foreign key. It holds no logic beyond getters and setters. It does not override
 * equals or hashCode, so two instances are equal only when they are the same object.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "physical_disk")
public class PhysicalDiskEntity
{

    /**
     * Filled by Hibernate's uuid generator when the entity is first saved; new rows can leave it
     * null.
     */
    @Id
    @GeneratedValue(generator = "system-uuid" )
    @GenericGenerator(name = "system-uuid", strategy = "uuid" )
    @Column(name = "id")
    private String id;

    @Column(name = "fqdd")
    private String fqdd;

    @Column(name = "device_description")
    private String deviceDescription;

    /**
     * raidStatus, securityState and busProtocol use Integer rather than int, so a missing value
     * stays null instead of becoming 0.
     */
    @Column(name = "raid_status")
    private Integer raidStatus;

    @Column(name = "slot")
    private String slot;

    /**
     * Size is kept as text rather than a number, and the column name is camel case, unlike the
     * snake_case names around it; the annotation value must match the table column exactly.
     */
    @Column(name = "sizeInBytes")
    private String sizeInBytes;

    @Column(name = "security_state")
    private Integer securityState;

    @Column(name = "bus_protocol")
    private Integer busProtocol;

    /**
     * Like sizeInBytes, this column name is camel case; renaming the field leaves the column
     * unchanged, but renaming the annotation value does not.
     */
    @Column(name = "mediaType")
    private String mediaType;

    /**
     * Field and column names differ: hotSpareStatus is stored in hot_spare.
     */
    @Column(name = "hot_spare")
    private String hotSpareStatus;

    @Column(name = "device_serial")
    private String deviceSerial;

    @Column(name = "manufacturer")
    private String manufacturer;

    @Column(name = "model")
    private String model;

    @Column(name = "remaining_rated_write_endurance")
    private String remainingRatedWriteEndurance;

    @Column(name = "roll_up_status")
    private String rollUpStatus;

    @Column(name = "predictive_failure_state")
    private String predictiveFailureState;

    @Column(name = "state")
    private String state;

    /**
     * Fetched with the disk on every load; controller_ref holds the controller id, and
     * pdisk_controller_fk names the constraint when Hibernate generates the schema.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "controller_ref", referencedColumnName = "id")
    @ForeignKey(name = "pdisk_controller_fk")
    private ControllerEntity controller;

    /**
     * Field supportedEncryptionTypes maps to column encryption_types, held as a single string.
     */
    @Column(name = "encryption_types")
    private String supportedEncryptionTypes;


    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getFqdd()
    {
        return fqdd;
    }

    public void setFqdd(String fqdd)
    {
        this.fqdd = fqdd;
    }

    public String getDeviceDescription()
    {
        return deviceDescription;
    }

    public void setDeviceDescription(String deviceDescription)
    {
        this.deviceDescription = deviceDescription;
    }

    public Integer getRaidStatus()
    {
        return raidStatus;
    }

    public void setRaidStatus(Integer raidStatus)
    {
        this.raidStatus = raidStatus;
    }

    public String getRemainingRatedWriteEndurance()
    {
        return remainingRatedWriteEndurance;
    }

    public void setRemainingRatedWriteEndurance(
            String remainingRatedWriteEndurance)
    {
        this.remainingRatedWriteEndurance = remainingRatedWriteEndurance;
    }

    public String getRollUpStatus()
    {
        return rollUpStatus;
    }

    public void setRollUpStatus(String rollUpStatus)
    {
        this.rollUpStatus = rollUpStatus;
    }

    public String getPredictiveFailureState()
    {
        return predictiveFailureState;
    }

    public void setPredictiveFailureState(String predictiveFailureState)
    {
        this.predictiveFailureState = predictiveFailureState;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getSlot()
    {
        return slot;
    }

    public void setSlot(String slot)
    {
        this.slot = slot;
    }

    public String getSizeInBytes()
    {
        return sizeInBytes;
    }

    public void setSizeInBytes(String sizeInBytes)
    {
        this.sizeInBytes = sizeInBytes;
    }

    public Integer getSecurityState()
    {
        return securityState;
    }

    public void setSecurityState(Integer securityState)
    {
        this.securityState = securityState;
    }

    public Integer getBusProtocol()
    {
        return busProtocol;
    }

    public void setBusProtocol(Integer busProtocol)
    {
        this.busProtocol = busProtocol;
    }

    public String getMediaType()
    {
        return mediaType;
    }

    public void setMediaType(String mediaType)
    {
        this.mediaType = mediaType;
    }

    public String getHotSpareStatus()
    {
        return hotSpareStatus;
    }

    public void setHotSpareStatus(String hotSpareStatus)
    {
        this.hotSpareStatus = hotSpareStatus;
    }

    public String getDeviceSerial()
    {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial)
    {
        this.deviceSerial = deviceSerial;
    }

    /**
     * The controller is loaded eagerly, so it can be read after the session that loaded the disk
     * has closed.
     */
    public ControllerEntity getController() {
        return controller;
    }

    public void setController(ControllerEntity controller) {
        this.controller = controller;
    }

    public String getManufacturer()
    {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getSupportedEncryptionTypes() {
        return supportedEncryptionTypes;
    }

    public void setSupportedEncryptionTypes(String supportedEncryptionTypes) {
        this.supportedEncryptionTypes = supportedEncryptionTypes;
    }

}
