/*
 * Models one storage pool as a mutable Jackson bean. It holds many boxed tuning, cache,
 * capacity-alert and rebuild/rebalance settings, a statistics object, and nested disk and volume
 * lists read from the disk_list and volume_list JSON keys. Besides plain accessors, it has a copy
 * constructor that carries over only a core subset of settings and a converter that derives the
 * pool media type from a hardware DiskType. Its identity methods treat two pools as equal when id
 * and name match. Fields are null until set or present in the input, and null ones are left out
 * when written back to JSON.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.selnenia.asm.asmcore.asmmanager.client.hardware.DiskType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/**
 * Unknown input keys are ignored rather than failing the read; with NON_NULL, a pool built by the
 * copy constructor serializes only the fields it copied plus any set later.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StoragePool {
    private String id;
    private String name;
    private String rebuildIoPriorityPolicy;
    private String rebalanceIoPriorityPolicy;
    /**
     * Rebuild and rebalance settings come in matched pairs of the same type: Long for the Kbps and
     * millisecond values and Integer for counts, all boxed so that null means absent.
     */
    private Integer rebuildIoPriorityNumOfConcurrentIosPerDevice;
    private Integer rebalanceIoPriorityNumOfConcurrentIosPerDevice;
    private Long rebuildIoPriorityBwLimitPerDeviceInKbps;
    private Long rebalanceIoPriorityBwLimitPerDeviceInKbps;
    /**
     * The IOPS thresholds are kept as strings, unlike the Long bandwidth thresholds below them, so
     * no numeric parsing happens in this class.
     */
    private String rebuildIoPriorityAppIopsPerDeviceThreshold;
    private String rebalanceIoPriorityAppIopsPerDeviceThreshold;
    private Long rebuildIoPriorityAppBwPerDeviceThresholdInKbps;
    private Long rebalanceIoPriorityAppBwPerDeviceThresholdInKbps;
    private Long rebuildIoPriorityQuietPeriodInMsec;
    private Long rebalanceIoPriorityQuietPeriodInMsec;
    private Boolean zeroPaddingEnabled;
    private String backgroundScannerMode;
    private Long backgroundScannerBWLimitKBps;
    private Boolean useRmcache;
    private String protectionDomainId;
    private Boolean useRfcache;
    /**
     * Integer percentage with no range check; any value, including a negative one or one above
     * 100, is stored as given.
     */
    private Integer sparePercentage;
    private String rmcacheWriteHandlingMode;
    private Boolean checksumEnabled;
    private Boolean rebuildEnabled;
    private Boolean rebalanceEnabled;
    private Integer numOfParallelRebuildRebalanceJobsPerDevice;
    /**
     * The two alert thresholds are independent fields; nothing here checks that the critical one
     * is above or below the high one.
     */
    private Integer capacityAlertHighThreshold;
    private Integer capacityAlertCriticalThreshold;
    /**
     * Nested statistics object; it is not part of equals or hashCode, and the copy constructor
     * does not carry it over.
     */
    private StroagePoolStatistics statistics;
    private String dataLayout;
    /**
     * Stored as a string, so it passes through exactly as read and is not parsed as a number.
     */
    private String replicationCapacityMaxRatio;
    /**
     * Set directly by setMediaType or derived by setMediaTypeFromDiskType; the copy constructor
     * carries it over.
     */
    private StoragePoolMediaType mediaType;

    /**
     * Read from and written to the JSON key disk_list instead of the field name; getDisks and
     * setDisks belong to this same renamed property.
     */
    @JsonProperty("disk_list")
    private List<StoragePoolDisk> disks;

    /**
     * Same renaming for volumes, which map to the JSON key volume_list.
     */
    @JsonProperty("volume_list")
    private List<Volume> volumes;

    /**
     * The JSON key fglAccpId fills accelerationPoolId, so renaming the Java field leaves the wire
     * name unchanged.
     */
    @JsonProperty("fglAccpId")
    private String accelerationPoolId;

    /**
     * No-argument constructor for Jackson and for callers; all fields start null.
     */
    public StoragePool() {
    }

    /**
     * Copies eight fields from the other pool: id, name, both cache flags, protection domain id,
     * spare percentage, data layout and media type. Every other field stays null, including the
     * rebuild and rebalance settings, statistics, disks, volumes and the acceleration pool id. The
     * copy therefore equals the original under equals but serializes to far fewer keys. A null
     * argument throws NullPointerException on the first getter call.
     */
    public StoragePool(StoragePool otherStoragePool) {
        this.id = otherStoragePool.getId();
        this.name = otherStoragePool.getName();
        this.useRmcache = otherStoragePool.isUseRmcache();
        this.protectionDomainId = otherStoragePool.getProtectionDomainId();
        this.useRfcache = otherStoragePool.isUseRfcache();
        this.sparePercentage = otherStoragePool.getSparePercentage();
        this.dataLayout = otherStoragePool.getDataLayout();
        this.mediaType = otherStoragePool.getMediaType();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRebuildIoPriorityPolicy() {
        return rebuildIoPriorityPolicy;
    }

    public void setRebuildIoPriorityPolicy(String rebuildIoPriorityPolicy) {
        this.rebuildIoPriorityPolicy = rebuildIoPriorityPolicy;
    }

    public String getRebalanceIoPriorityPolicy() {
        return rebalanceIoPriorityPolicy;
    }

    public void setRebalanceIoPriorityPolicy(String rebalanceIoPriorityPolicy) {
        this.rebalanceIoPriorityPolicy = rebalanceIoPriorityPolicy;
    }

    public Integer getRebuildIoPriorityNumOfConcurrentIosPerDevice() {
        return rebuildIoPriorityNumOfConcurrentIosPerDevice;
    }

    public void setRebuildIoPriorityNumOfConcurrentIosPerDevice(Integer rebuildIoPriorityNumOfConcurrentIosPerDevice) {
        this.rebuildIoPriorityNumOfConcurrentIosPerDevice = rebuildIoPriorityNumOfConcurrentIosPerDevice;
    }

    public Integer getRebalanceIoPriorityNumOfConcurrentIosPerDevice() {
        return rebalanceIoPriorityNumOfConcurrentIosPerDevice;
    }

    public void setRebalanceIoPriorityNumOfConcurrentIosPerDevice(Integer rebalanceIoPriorityNumOfConcurrentIosPerDevice) {
        this.rebalanceIoPriorityNumOfConcurrentIosPerDevice = rebalanceIoPriorityNumOfConcurrentIosPerDevice;
    }

    public Long getRebuildIoPriorityBwLimitPerDeviceInKbps() {
        return rebuildIoPriorityBwLimitPerDeviceInKbps;
    }

    public void setRebuildIoPriorityBwLimitPerDeviceInKbps(Long rebuildIoPriorityBwLimitPerDeviceInKbps) {
        this.rebuildIoPriorityBwLimitPerDeviceInKbps = rebuildIoPriorityBwLimitPerDeviceInKbps;
    }

    public Long getRebalanceIoPriorityBwLimitPerDeviceInKbps() {
        return rebalanceIoPriorityBwLimitPerDeviceInKbps;
    }

    public void setRebalanceIoPriorityBwLimitPerDeviceInKbps(Long rebalanceIoPriorityBwLimitPerDeviceInKbps) {
        this.rebalanceIoPriorityBwLimitPerDeviceInKbps = rebalanceIoPriorityBwLimitPerDeviceInKbps;
    }

    public String getRebuildIoPriorityAppIopsPerDeviceThreshold() {
        return rebuildIoPriorityAppIopsPerDeviceThreshold;
    }

    public void setRebuildIoPriorityAppIopsPerDeviceThreshold(String rebuildIoPriorityAppIopsPerDeviceThreshold) {
        this.rebuildIoPriorityAppIopsPerDeviceThreshold = rebuildIoPriorityAppIopsPerDeviceThreshold;
    }

    public String getRebalanceIoPriorityAppIopsPerDeviceThreshold() {
        return rebalanceIoPriorityAppIopsPerDeviceThreshold;
    }

    public void setRebalanceIoPriorityAppIopsPerDeviceThreshold(String rebalanceIoPriorityAppIopsPerDeviceThreshold) {
        this.rebalanceIoPriorityAppIopsPerDeviceThreshold = rebalanceIoPriorityAppIopsPerDeviceThreshold;
    }

    public Long getRebuildIoPriorityAppBwPerDeviceThresholdInKbps() {
        return rebuildIoPriorityAppBwPerDeviceThresholdInKbps;
    }

    public void setRebuildIoPriorityAppBwPerDeviceThresholdInKbps(Long rebuildIoPriorityAppBwPerDeviceThresholdInKbps) {
        this.rebuildIoPriorityAppBwPerDeviceThresholdInKbps = rebuildIoPriorityAppBwPerDeviceThresholdInKbps;
    }

    public Long getRebalanceIoPriorityAppBwPerDeviceThresholdInKbps() {
        return rebalanceIoPriorityAppBwPerDeviceThresholdInKbps;
    }

    public void setRebalanceIoPriorityAppBwPerDeviceThresholdInKbps(Long rebalanceIoPriorityAppBwPerDeviceThresholdInKbps) {
        this.rebalanceIoPriorityAppBwPerDeviceThresholdInKbps = rebalanceIoPriorityAppBwPerDeviceThresholdInKbps;
    }

    public Long getRebuildIoPriorityQuietPeriodInMsec() {
        return rebuildIoPriorityQuietPeriodInMsec;
    }

    public void setRebuildIoPriorityQuietPeriodInMsec(Long rebuildIoPriorityQuietPeriodInMsec) {
        this.rebuildIoPriorityQuietPeriodInMsec = rebuildIoPriorityQuietPeriodInMsec;
    }

    public Long getRebalanceIoPriorityQuietPeriodInMsec() {
        return rebalanceIoPriorityQuietPeriodInMsec;
    }

    public void setRebalanceIoPriorityQuietPeriodInMsec(Long rebalanceIoPriorityQuietPeriodInMsec) {
        this.rebalanceIoPriorityQuietPeriodInMsec = rebalanceIoPriorityQuietPeriodInMsec;
    }

    /**
     * Each Boolean field has two accessors, isX here and getX further down, and both return the
     * same field; a null field returns null from either.
     */
    public Boolean isZeroPaddingEnabled() {
        return zeroPaddingEnabled;
    }

    public void setZeroPaddingEnabled(Boolean zeroPaddingEnabled) {
        this.zeroPaddingEnabled = zeroPaddingEnabled;
    }

    public String getBackgroundScannerMode() {
        return backgroundScannerMode;
    }

    public void setBackgroundScannerMode(String backgroundScannerMode) {
        this.backgroundScannerMode = backgroundScannerMode;
    }

    public String getAccelerationPoolId() {
        return accelerationPoolId;
    }

    public void setAccelerationPoolId(String accelerationPoolId) {
        this.accelerationPoolId = accelerationPoolId;
    }

    public Long getBackgroundScannerBWLimitKBps() {
        return backgroundScannerBWLimitKBps;
    }

    public void setBackgroundScannerBWLimitKBps(Long backgroundScannerBWLimitKBps) {
        this.backgroundScannerBWLimitKBps = backgroundScannerBWLimitKBps;
    }

    public Boolean isUseRmcache() {
        return useRmcache;
    }

    public void setUseRmcache(Boolean useRmcache) {
        this.useRmcache = useRmcache;
    }

    public String getProtectionDomainId() {
        return protectionDomainId;
    }

    public void setProtectionDomainId(String protectionDomainId) {
        this.protectionDomainId = protectionDomainId;
    }

    public Boolean isUseRfcache() {
        return useRfcache;
    }

    public void setUseRfcache(Boolean useRfcache) {
        this.useRfcache = useRfcache;
    }

    public Integer getSparePercentage() {
        return sparePercentage;
    }

    public void setSparePercentage(Integer sparePercentage) {
        this.sparePercentage = sparePercentage;
    }

    public String getRmcacheWriteHandlingMode() {
        return rmcacheWriteHandlingMode;
    }

    public void setRmcacheWriteHandlingMode(String rmcacheWriteHandlingMode) {
        this.rmcacheWriteHandlingMode = rmcacheWriteHandlingMode;
    }

    public Boolean isChecksumEnabled() {
        return checksumEnabled;
    }

    public void setChecksumEnabled(Boolean checksumEnabled) {
        this.checksumEnabled = checksumEnabled;
    }

    public Boolean isRebuildEnabled() {
        return rebuildEnabled;
    }

    public void setRebuildEnabled(Boolean rebuildEnabled) {
        this.rebuildEnabled = rebuildEnabled;
    }

    public Boolean isRebalanceEnabled() {
        return rebalanceEnabled;
    }

    public void setRebalanceEnabled(Boolean rebalanceEnabled) {
        this.rebalanceEnabled = rebalanceEnabled;
    }

    public Integer getNumOfParallelRebuildRebalanceJobsPerDevice() {
        return numOfParallelRebuildRebalanceJobsPerDevice;
    }

    public void setNumOfParallelRebuildRebalanceJobsPerDevice(Integer numOfParallelRebuildRebalanceJobsPerDevice) {
        this.numOfParallelRebuildRebalanceJobsPerDevice = numOfParallelRebuildRebalanceJobsPerDevice;
    }

    public Integer getCapacityAlertHighThreshold() {
        return capacityAlertHighThreshold;
    }

    public void setCapacityAlertHighThreshold(Integer capacityAlertHighThreshold) {
        this.capacityAlertHighThreshold = capacityAlertHighThreshold;
    }

    public Integer getCapacityAlertCriticalThreshold() {
        return capacityAlertCriticalThreshold;
    }

    public void setCapacityAlertCriticalThreshold(Integer capacityAlertCriticalThreshold) {
        this.capacityAlertCriticalThreshold = capacityAlertCriticalThreshold;
    }

    public StroagePoolStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(StroagePoolStatistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Duplicates isZeroPaddingEnabled; this group of getX methods returns the same fields as the
     * isX methods above.
     */
    public Boolean getZeroPaddingEnabled() {
        return zeroPaddingEnabled;
    }

    public Boolean getUseRmcache() {
        return useRmcache;
    }

    public Boolean getUseRfcache() {
        return useRfcache;
    }

    public Boolean getChecksumEnabled() {
        return checksumEnabled;
    }

    public Boolean getRebuildEnabled() {
        return rebuildEnabled;
    }

    public Boolean getRebalanceEnabled() {
        return rebalanceEnabled;
    }

    /**
     * Returns the stored list itself, which is null when disk_list was absent from the input.
     */
    public List<StoragePoolDisk> getDisks() {
        return disks;
    }

    public void setDisks(List<StoragePoolDisk> disks) {
        this.disks = disks;
    }

    public List<Volume> getVolumes() {
        return volumes;
    }

    public void setVolumes(List<Volume> volumes) {
        this.volumes = volumes;
    }

    public StoragePoolMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(StoragePoolMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getReplicationCapacityMaxRatio() {
        return replicationCapacityMaxRatio;
    }

    public void setReplicationCapacityMaxRatio(String replicationCapacityMaxRatio) {
        this.replicationCapacityMaxRatio = replicationCapacityMaxRatio;
    }

    /**
     * Derives the pool media type from a hardware disk type and overwrites any earlier value. HDD
     * maps to HDD, SSD to SSD and NVME to PCI_FLASH, while a null argument or any other DiskType
     * constant sets mediaType to null. For example, passing DiskType.NVME sets mediaType to
     * StoragePoolMediaType.PCI_FLASH, and a later call with null resets it.
     */
    public void setMediaTypeFromDiskType(DiskType diskType) {
        // Checked first because a switch on a null enum throws NullPointerException.
        if (diskType == null) {
            mediaType = null;
        } else {
            switch (diskType) {
                case HDD:
                    mediaType = StoragePoolMediaType.HDD;
                    break;
                case SSD:
                    mediaType = StoragePoolMediaType.SSD;
                    break;
                case NVME:
                    mediaType = StoragePoolMediaType.PCI_FLASH;
                    break;
                // Catches DiskType constants that have no pool media type, so any other disk type
                // maps to null instead of throwing.
                default:
                    mediaType = null;
                    break;
            }
        }
    }

    public String getDataLayout() {
        return dataLayout;
    }

    public void setDataLayout(String dataLayout) {
        this.dataLayout = dataLayout;
    }

    /**
     * Identity rests only on id and name: two pools with the same pair are equal even if every
     * setting differs, and Objects.equals treats two null ids or names as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof also accepts subclasses and is false for null, so equals(null) returns false
        // without a separate check.
        if (!(o instanceof StoragePool))
            return false;
        StoragePool that = (StoragePool) o;
        return Objects.equals(getId(), that.getId()) &&
                Objects.equals(getName(), that.getName());
    }

    /**
     * Hashes the same two fields that equals compares, so equal pools share a hash code; changing
     * id or name after using a pool as a HashSet element or HashMap key leaves it in the wrong
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getName());
    }

    /**
     * Builds a debug string by concatenation. Null fields print as null, most string fields are
     * wrapped in single quotes, and statistics, disks and volumes print through their own
     * toString, so a pool with many disks or volumes gives a long string.
     */
    @Override
    public String toString() {
        return "StoragePool{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", rebuildIoPriorityPolicy='" + rebuildIoPriorityPolicy + '\'' +
                ", rebalanceIoPriorityPolicy='" + rebalanceIoPriorityPolicy + '\'' +
                ", rebuildIoPriorityNumOfConcurrentIosPerDevice=" + rebuildIoPriorityNumOfConcurrentIosPerDevice +
                ", rebalanceIoPriorityNumOfConcurrentIosPerDevice=" + rebalanceIoPriorityNumOfConcurrentIosPerDevice +
                ", rebuildIoPriorityBwLimitPerDeviceInKbps=" + rebuildIoPriorityBwLimitPerDeviceInKbps +
                ", rebalanceIoPriorityBwLimitPerDeviceInKbps=" + rebalanceIoPriorityBwLimitPerDeviceInKbps +
                ", rebuildIoPriorityAppIopsPerDeviceThreshold='" + rebuildIoPriorityAppIopsPerDeviceThreshold + '\'' +
                ", rebalanceIoPriorityAppIopsPerDeviceThreshold='" + rebalanceIoPriorityAppIopsPerDeviceThreshold + '\'' +
                ", rebuildIoPriorityAppBwPerDeviceThresholdInKbps=" + rebuildIoPriorityAppBwPerDeviceThresholdInKbps +
                ", rebalanceIoPriorityAppBwPerDeviceThresholdInKbps=" + rebalanceIoPriorityAppBwPerDeviceThresholdInKbps +
                ", rebuildIoPriorityQuietPeriodInMsec=" + rebuildIoPriorityQuietPeriodInMsec +
                ", rebalanceIoPriorityQuietPeriodInMsec=" + rebalanceIoPriorityQuietPeriodInMsec +
                ", zeroPaddingEnabled=" + zeroPaddingEnabled +
                ", backgroundScannerMode='" + backgroundScannerMode + '\'' +
                ", backgroundScannerBWLimitKBps=" + backgroundScannerBWLimitKBps +
                ", useRmcache=" + useRmcache +
                ", protectionDomainId='" + protectionDomainId + '\'' +
                ", useRfcache=" + useRfcache +
                ", sparePercentage=" + sparePercentage +
                ", rmcacheWriteHandlingMode='" + rmcacheWriteHandlingMode + '\'' +
                ", checksumEnabled=" + checksumEnabled +
                ", rebuildEnabled=" + rebuildEnabled +
                ", rebalanceEnabled=" + rebalanceEnabled +
                ", numOfParallelRebuildRebalanceJobsPerDevice=" + numOfParallelRebuildRebalanceJobsPerDevice +
                ", capacityAlertHighThreshold=" + capacityAlertHighThreshold +
                ", capacityAlertCriticalThreshold=" + capacityAlertCriticalThreshold +
                ", mediaType=" + mediaType +
                ", replicationCapacityMaxRatio=" + replicationCapacityMaxRatio +
                ", statistics=" + statistics +
                ", disks=" + disks +
                ", volumes=" + volumes +
                '}';
    }

}
