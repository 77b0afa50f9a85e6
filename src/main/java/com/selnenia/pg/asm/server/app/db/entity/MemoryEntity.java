/*
 * Maps one row of memory_inventory: one memory module of a server, with its slot (bank label),
 * FQDD, instance id, type and technology, manufacturer, model, part and serial numbers, rank, size
 * and speeds, status, remaining write endurance and its manufacture and inventory dates.
 * server_ref holds the server's ref id; it is also the join column of ServerInventoryEntity's
 * memoryList.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Records one memory module as a flat JPA entity whose fields Hibernate reads directly. Sizes and
 * speeds are primitive ints that read 0 until set, and the three time values are stored with both
 * date and time. The key is generated on first save, while the caller must supply the server
 * reference.
 */
@Entity
@Table(name = "memory_inventory")
public class MemoryEntity {

    /**
     * Null until the first save, when Hibernate's uuid strategy assigns a 32-digit hexadecimal
     * string.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id")
    private String id;

    /**
     * Must equal the owning server's ref id, or the module is not loaded under that server. The
     * accessors for it are named getServer_ref and setServer_ref, not after the field.
     */
    @Column(name = "server_ref")
    private String serverRef;

    @Column(name = "bank_label")
    private String bankLabel;

    /**
     * A primitive, so a speed that was never set is saved as 0, not as null. Readers cannot tell
     * an unknown speed from zero.
     */
    @Column(name = "current_operating_speed")
    private int currentOperatingSpeed; // MHz

    @Column(name = "fqdd")
    private String fqdd;

    @Column(name = "instance_id")
    private String instanceID;

    /**
     * Each of the three dates is kept as the Date object passed to its setter. A caller that later
     * changes one of those objects also changes what is saved.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "last_system_inventory_time")
    private Date lastSystemInventoryTime;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "last_update_time")
    private Date lastUpdateTime;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "manufacture_date")
    private Date manufactureDate;

    @Column(name = "manufacturer")
    private String manufacturer;

    @Column(name = "memory_type")
    private String memoryType;

    @Column(name = "memory_technology")
    private String memoryTechnology;

    @Column(name = "model")
    private String model;

    @Column(name = "part_number")
    private String partNumber;

    @Column(name = "primary_status")
    private String primaryStatus;

    /**
     * The field is rank but the column is memory_rank, and the rank is stored as text, not as a
     * number.
     */
    @Column(name = "memory_rank")
    private String rank;

    /**
     * Stored as text, so any percentage sign or unit stays in whatever form the caller set.
     */
    @Column(name = "remaining_rated_write_endurance")
    private String remainingRatedWriteEndurance;

    @Column(name = "serial_number")
    private String serialNumber;

    /**
     * An int counted in MB tops out at 2,147,483,647 MB, about 2 PB, so a single module stays far
     * below the limit. Like the speeds, it is 0 until set.
     */
    @Column(name = "size")
    private int size; // MB

    /**
     * Kept apart from currentOperatingSpeed. Both are MHz ints, so comparing them needs no unit
     * conversion.
     */
    @Column(name = "speed")
    private int speed; // MHz

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer_ref() {
        return serverRef;
    }

    public void setServer_ref(String serverRef) {
        this.serverRef = serverRef;
    }

    public String getBankLabel() {
        return bankLabel;
    }

    public void setBankLabel(String bankLabel) {
        this.bankLabel = bankLabel;
    }

    public int getCurrentOperatingSpeed() {
        return currentOperatingSpeed;
    }

    public void setCurrentOperatingSpeed(int currentOperatingSpeed) {
        this.currentOperatingSpeed = currentOperatingSpeed;
    }

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public Date getLastSystemInventoryTime() {
        return lastSystemInventoryTime;
    }

    public void setLastSystemInventoryTime(Date lastSystemInventoryTime) {
        this.lastSystemInventoryTime = lastSystemInventoryTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Date getManufactureDate() {
        return manufactureDate;
    }

    public void setManufactureDate(Date manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMemoryType() {
        return memoryType;
    }

    public void setMemoryType(String memoryType) {
        this.memoryType = memoryType;
    }

    public String getMemoryTechnology() {
        return memoryTechnology;
    }

    public void setMemoryTechnology(String memoryTechnology) {
        this.memoryTechnology = memoryTechnology;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPrimaryStatus() {
        return primaryStatus;
    }

    public void setPrimaryStatus(String primaryStatus) {
        this.primaryStatus = primaryStatus;
    }

    /**
     * Returns the text as stored, so any numeric comparison of ranks must parse it first.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRemainingRatedWriteEndurance() {
        return remainingRatedWriteEndurance;
    }

    public void setRemainingRatedWriteEndurance(String remainingRatedWriteEndurance) {
        this.remainingRatedWriteEndurance = remainingRatedWriteEndurance;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSize() {
        return size;
    }

    /**
     * Takes MB. A caller holding bytes or GB must convert first, or the stored size is off by that
     * factor.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
