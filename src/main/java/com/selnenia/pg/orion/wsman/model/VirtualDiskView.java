/*
 * Holds one virtual disk's values as its caller set them: names, size and RAID types as text, RAID
 * status and cache policies as nullable integer codes, and a list of member physical disk IDs that
 * is kept non-null. Apart from that list, getters return exactly what was set.
 */
package com.selnenia.pg.orion.wsman.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One virtual disk (RAID volume) as the virtual disk view reports it. RAID type, status and cache
 * policies are the CIM codes the server sent.
 */
public class VirtualDiskView {

    private String instanceID;
    private String fQDD;
    private String name;
    /**
     * Size stays as text; a caller that needs a number must parse it itself, into a long for sizes
     * past the int range.
     */
    private String sizeInBytes;
    private String mediaType;
    private String raidTypes;
    /**
     * The three integer codes are Integer rather than int, so null can stand for a value that was
     * never set.
     */
    private Integer raidStatus;
    private Integer readCachePolicy;
    private Integer writeCachePolicy;
    private String rollUpStatus;
    private String primaryStatus;
    /**
     * Starts as an empty list so getPhysicalDiskIDs never returns null, even before any setter
     * runs.
     */
    private List<String> physicalDiskIDs = new ArrayList<String>();

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    /** E.g. {@code Disk.Virtual.0:RAID.Integrated.1-1}. */
    public String getfQDD() {
        return fQDD;
    }

    public void setfQDD(String fQDD) {
        this.fQDD = fQDD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSizeInBytes() {
        return sizeInBytes;
    }

    public void setSizeInBytes(String sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getRaidTypes() {
        return raidTypes;
    }

    public void setRaidTypes(String raidTypes) {
        this.raidTypes = raidTypes;
    }

    public Integer getRaidStatus() {
        return raidStatus;
    }

    public void setRaidStatus(Integer raidStatus) {
        this.raidStatus = raidStatus;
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

    public String getPrimaryStatus() {
        return primaryStatus;
    }

    public void setPrimaryStatus(String primaryStatus) {
        this.primaryStatus = primaryStatus;
    }

    /** InstanceIDs of the physical disks the virtual disk spans. */
    public List<String> getPhysicalDiskIDs() {
        // Returns the stored list itself, so adding to it changes this view.
        return physicalDiskIDs;
    }

    public void setPhysicalDiskIDs(List<String> physicalDiskIDs) {
        // Null is replaced by a fresh empty list; any other list is stored as given, not copied,
        // so later changes by the caller show here.
        this.physicalDiskIDs = physicalDiskIDs == null ? new ArrayList<String>() : physicalDiskIDs;
    }
}
