/*
 * Holds one storage-pool device record as Jackson binds it from JSON. Unknown keys are skipped on
 * reading, and null fields are left out on writing. Every field is a plain property with a getter
 * and setter and no checks, so any of them may be null after binding. Identity rests on id and
 * name alone, which equals and hashCode share, and toString prints a readable summary for logs.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StoragePoolDisk {
    /**
     * Public string constants for error-state levels; errorState is a free String, so nothing in
     * this class restricts it to these values.
     */
    public static final String NONE = "None";
    public static final String ACCELERATION = "Acceleration";
    public static final String INFO = "Info";
    public static final String WARNING = "Warning";
    public static final String NOTICE = "Notice";
    public static final String ERROR = "Error";
    public static final String UNRECOVERABLE = "Unrecoverable";

    private String id;
    private String name;
    private String errorState;
    private String sdsId;
    private String deviceState;
    /**
     * Capacities are boxed Long so that a value absent from the JSON stays null rather than
     * becoming 0; callers must check for null before unboxing.
     */
    private Long capacityLimitInKb;
    private Long maxCapacityInKb;
    private String storagePoolId;
    private String deviceCurrentPathName;
    private String deviceOriginalPathName;
    private String serialNumber;
    private String vendorName;
    private String modelName;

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

    public String getErrorState() {
        return errorState;
    }

    public void setErrorState(String errorState) {
        this.errorState = errorState;
    }

    public String getSdsId() {
        return sdsId;
    }

    public void setSdsId(String sdsId) {
        this.sdsId = sdsId;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public Long getCapacityLimitInKb() {
        return capacityLimitInKb;
    }

    public void setCapacityLimitInKb(Long capacityLimitInKb) {
        this.capacityLimitInKb = capacityLimitInKb;
    }

    public Long getMaxCapacityInKb() {
        return maxCapacityInKb;
    }

    public void setMaxCapacityInKb(Long maxCapacityInKb) {
        this.maxCapacityInKb = maxCapacityInKb;
    }

    public String getStoragePoolId() {
        return storagePoolId;
    }

    public void setStoragePoolId(String storagePoolId) {
        this.storagePoolId = storagePoolId;
    }

    public String getDeviceCurrentPathName() {
        return deviceCurrentPathName;
    }

    public void setDeviceCurrentPathName(String deviceCurrentPathName) {
        this.deviceCurrentPathName = deviceCurrentPathName;
    }

    public String getDeviceOriginalPathName() {
        return deviceOriginalPathName;
    }

    public void setDeviceOriginalPathName(String deviceOriginalPathName) {
        this.deviceOriginalPathName = deviceOriginalPathName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (!(o instanceof StoragePoolDisk)) { return false; }
        final StoragePoolDisk that = (StoragePoolDisk)o;
        return Objects.equals(getId(), that.getId()) && Objects.equals(getName(), that.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getName());
    }

    @Override
    public String toString() {
        return "StoragePoolDisk{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", " +
                "errorState='" + errorState + '\'' + ", sdsId='" + sdsId + '\'' + ", deviceState='" + deviceState + '\'' + ", " +
                "capacityLimitInKb=" + capacityLimitInKb + ", maxCapacityInKb=" + maxCapacityInKb + ", storagePoolId='" +
                storagePoolId + '\'' + ", deviceCurrentPathName='" + deviceCurrentPathName + '\'' + ", deviceOriginalPathName='" +
                deviceOriginalPathName + '\'' + '}';
    }
}
