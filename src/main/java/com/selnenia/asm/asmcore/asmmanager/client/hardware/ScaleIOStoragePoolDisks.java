/*
 * Holds one storage pool's share of a server's disk configuration and round-trips it through
 * Jackson. The annotated private fields are read and written directly, while the any-setter and
 * any-getter catch properties without a field and put them back at the same level on output: for
 * {"storagePoolId":"sp1","tier":2} the id lands in storagePoolId and tier=2 in otherProperties.
 * Equality covers every field, the extra properties included, and ScaleIODiskConfiguration
 * compares its lists of these objects with it.
 */
package com.selnenia.asm.asmcore.asmmanager.client.hardware;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The drives of a server that serve one storage pool: the protection domain and storage pool they
 * belong to (ids and names), the FQDDs of the drives and the kind of drive the pool uses. Properties of the JSON
 * that this class does not model are kept and written back unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScaleIOStoragePoolDisks {

    @JsonProperty
    private String protectionDomainId;

    @JsonProperty
    private String protectionDomainName;

    @JsonProperty
    private String storagePoolId;

    @JsonProperty
    private String storagePoolName;

    /**
     * Has no setter; Jackson fills it through the field, and a JSON null leaves it null, which the
     * getter below turns back into an empty list.
     */
    @JsonProperty
    private List<String> physicalDiskFqdds = new ArrayList<>();

    /**
     * Read from the JSON by DiskType constant name, so only HDD, SSD or NVME parse.
     */
    @JsonProperty
    private DiskType diskType;

    /**
     * Final and never null, so the any-getter always has a map to write, empty when the JSON had
     * no extra properties.
     */
    private final Map<String, Object> otherProperties = new LinkedHashMap<>();

    public String getProtectionDomainId() {
        return protectionDomainId;
    }

    public void setProtectionDomainId(String protectionDomainId) {
        this.protectionDomainId = protectionDomainId;
    }

    public String getProtectionDomainName() {
        return protectionDomainName;
    }

    public void setProtectionDomainName(String protectionDomainName) {
        this.protectionDomainName = protectionDomainName;
    }

    public String getStoragePoolId() {
        return storagePoolId;
    }

    public void setStoragePoolId(String storagePoolId) {
        this.storagePoolId = storagePoolId;
    }

    public String getStoragePoolName() {
        return storagePoolName;
    }

    public void setStoragePoolName(String storagePoolName) {
        this.storagePoolName = storagePoolName;
    }

    /**
     * @return the FQDDs of the drives; the list itself, so adding or removing a drive changes it
     */
    public List<String> getPhysicalDiskFqdds() {
        // Replaces a null left by deserialization, so callers can add to the result without a null
        // check.
        if (physicalDiskFqdds == null) {
            physicalDiskFqdds = new ArrayList<>();
        }
        return physicalDiskFqdds;
    }

    public DiskType getDiskType() {
        return diskType;
    }

    public void setDiskType(DiskType diskType) {
        this.diskType = diskType;
    }

    /**
     * Jackson calls this for each property without a field, keeping them in arrival order; a
     * repeated name keeps only its last value.
     */
    @JsonAnySetter
    private void setOtherProperty(String name, Object value) {
        otherProperties.put(name, value);
    }

    @JsonAnyGetter
    private Map<String, Object> getOtherProperties() {
        return otherProperties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScaleIOStoragePoolDisks)) return false;
        ScaleIOStoragePoolDisks that = (ScaleIOStoragePoolDisks) o;
        // Matches only instances of this class or its subclasses, field by field; two pools with
        // the same drives but different extra properties are not equal.
        return Objects.equals(protectionDomainId, that.protectionDomainId) &&
                Objects.equals(protectionDomainName, that.protectionDomainName) &&
                Objects.equals(storagePoolId, that.storagePoolId) &&
                Objects.equals(storagePoolName, that.storagePoolName) &&
                Objects.equals(physicalDiskFqdds, that.physicalDiskFqdds) &&
                diskType == that.diskType &&
                Objects.equals(otherProperties, that.otherProperties);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, physicalDiskFqdds included, so adding a drive to an
        // object already in a hash set changes its hash.
        return Objects.hash(protectionDomainId, protectionDomainName, storagePoolId, storagePoolName, physicalDiskFqdds, diskType, otherProperties);
    }

    @Override
    public String toString() {
        // Leaves out otherProperties, so two unequal objects can print the same text.
        final StringBuilder sb = new StringBuilder("ScaleIOStoragePoolDisks{");
        sb.append("protectionDomainId='").append(protectionDomainId).append('\'');
        sb.append(", protectionDomainName='").append(protectionDomainName).append('\'');
        sb.append(", storagePoolId='").append(storagePoolId).append('\'');
        sb.append(", storagePoolName='").append(storagePoolName).append('\'');
        sb.append(", physicalDiskFqdds=").append(physicalDiskFqdds);
        sb.append(", diskType=").append(diskType);
        sb.append('}');
        return sb.toString();
    }
}
