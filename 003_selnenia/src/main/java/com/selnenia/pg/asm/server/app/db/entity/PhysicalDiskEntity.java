/*
 * Maps one row of physical_disk, which holds one drive's FQDD, description, slot, size, media
 * type, hot-spare state and several numeric status codes, and links it to its controller. The
 * controller field is the owning side of ControllerEntity's physicalDisks set, so the
 * controller_ref column is written only from this object. A disk must therefore have setController
 * called for the link to be saved. Loading a disk also loads its controller eagerly, and that
 * controller loads its server eagerly in turn.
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
public class PhysicalDiskEntity {

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id")
    private String id;

    @Column(name = "fqdd")
    private String fqdd; // Physical disk FQDD

    @Column(name = "device_description")
    private String deviceDescription; // Device Descrption

    /**
     * Boxed, like securityState and busProtocol, so a missing value reads back as null rather than
     * 0.
     */
    @Column(name = "raid_status")
    private Integer raidStatus; // Raid status as Integer

    @Column(name = "slot")
    private String slot; //Slot

    /**
     * Size held as text, so sorting or summing needs parsing by the caller, and a non-numeric
     * value is not rejected here.
     */
    @Column(name = "sizeInBytes")
    private String sizeInBytes;

    @Column(name = "security_state")
    private Integer securityState; // Security state

    @Column(name = "bus_protocol")
    private Integer busProtocol; // Bus protocol

    /**
     * Also text, while the status fields around it are numeric codes.
     */
    @Column(name = "mediaType")
    private String mediaType;

    @Column(name = "hot_spare")
    private String hotSpareStatus; // Hot spare status

    /**
     * Joins on ControllerEntity's id column; the eager fetch means every disk query also loads the
     * controller and, through its own eager link, the server.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name="controller_ref", referencedColumnName="id")
    @ForeignKey(name = "pdisk_controller_fk")
    private ControllerEntity controller;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public Integer getRaidStatus() {
        return raidStatus;
    }

    public void setRaidStatus(Integer raidStatus) {
        this.raidStatus = raidStatus;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getSizeInBytes() {
        return sizeInBytes;
    }

    public void setSizeInBytes(String sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public Integer getSecurityState() {
        return securityState;
    }

    public void setSecurityState(Integer securityState) {
        this.securityState = securityState;
    }

    public Integer getBusProtocol() {
        return busProtocol;
    }

    public void setBusProtocol(Integer busProtocol) {
        this.busProtocol = busProtocol;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getHotSpareStatus() {
        return hotSpareStatus;
    }

    public void setHotSpareStatus(String hotSpareStatus) {
        this.hotSpareStatus = hotSpareStatus;
    }

    public ControllerEntity getController() {
        return controller;
    }

    /**
     * This setter is what stores the link; adding the disk to the controller's physicalDisks set
     * alone leaves controller_ref empty.
     */
    public void setController(ControllerEntity controller) {
        this.controller = controller;
    }
}
