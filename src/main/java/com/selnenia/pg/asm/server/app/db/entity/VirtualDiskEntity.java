/*
 * Maps one row of virtual_disk, which describes a RAID virtual disk's name, RAID type and status,
 * size, media type and cache policies, and links it to its controller and to the physical disks it
 * spans. The controller field is the owning side of ControllerEntity's virtualDisks set and loads
 * eagerly. Physical disk membership is a one-way set of DiskMappingEntity rows joined on vdisk_id.
 * That set is loaded in the same query and cascades every operation, so dropping a mapping from it
 * deletes that row.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.ForeignKey;

@Entity
@Table(name="virtual_disk")
public class VirtualDiskEntity {

    /**
     * Explicit no-argument constructor, which JPA requires to create instances when loading rows.
     */
    public VirtualDiskEntity() {

    }

    /**
     * Unlike the other entities, this key has no generator, so setId must be given a value before
     * the entity is persisted.
     */
    @Id
    @Column(name = "id")
    private String id; // virtual disk FQDD

    @Column(name = "fqdd")
    private String fqdd; // virtual disk FQDD

    @Column(name = "name")
    private String name;

    @Column(name = "raid_status")
    private Integer raidStatus;

    /**
     * RAID level kept as text, while raidStatus and the cache policies are numeric codes that the
     * shown code gives no names to.
     */
    @Column(name = "raidtype")
    private String raidType;

    @Column(name = "disk_size_in_bytes")
    private String diskSizeInBytes;

    @Column(name = "mediatype")
    private String mediaType;

    @Column(name = "read_cache_policy")
    private Integer readCachePolicy;

    @Column(name = "write_cache_policy")
    private Integer writeCachePolicy;

    @Column(name = "roll_up_status")
    private String rollUpStatus;

    /**
     * Owning side of the controller link: controller_ref is written from this field, not from the
     * controller's virtualDisks set.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name="controller_ref", referencedColumnName = "id")
    @ForeignKey(name ="vdisk_controller_fk")
    private ControllerEntity controller;

    /**
     * Starts as an empty set, so a new entity never returns null here. With orphanRemoval,
     * removing a mapping from this set deletes its raid_disk_mapping row on flush. The join fetch
     * brings the mappings in with the virtual disk in one statement.
     */
    @OneToMany(cascade = { CascadeType.ALL }, orphanRemoval = true, fetch = FetchType.EAGER)
    @Fetch(FetchMode.JOIN)
    @JoinColumn(name = "vdisk_id")
    private Set<DiskMappingEntity> physicalDisks = new HashSet<>();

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRaidStatus() {
        return raidStatus;
    }

    public void setRaidStatus(Integer raidStatus) {
        this.raidStatus = raidStatus;
    }

    public String getRaidType() {
        return raidType;
    }

    public void setRaidType(String raidType) {
        this.raidType = raidType;
    }

    public String getDiskSizeInBytes() {
        return diskSizeInBytes;
    }

    public void setDiskSizeInBytes(String diskSizeInBytes) {
        this.diskSizeInBytes = diskSizeInBytes;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public Integer getReadCachePolicy() {
        return readCachePolicy;
    }

    public void setReadCachePolicy(Integer readCachePolicy) {
        this.readCachePolicy = readCachePolicy;
    }

    public Integer getWriteCachePolicy() {
        return writeCachePolicy;
    }

    public void setWriteCachePolicy(Integer writeCachePolicy) {
        this.writeCachePolicy = writeCachePolicy;
    }

    public String getRollUpStatus() {
        return rollUpStatus;
    }

    public void setRollUpStatus(String rollUpStatus) {
        this.rollUpStatus = rollUpStatus;
    }

    public ControllerEntity getController() {
        return controller;
    }

    public void setController(ControllerEntity controller) {
        this.controller = controller;
    }

    public Set<DiskMappingEntity> getPhysicalDisks() {
        return physicalDisks;
    }

    /**
     * Nothing here re-creates the set, so passing null makes getPhysicalDisks return null.
     */
    public void setPhysicalDisks(Set<DiskMappingEntity> physicalDisks) {
        this.physicalDisks = physicalDisks;
    }

}
