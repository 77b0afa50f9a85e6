/*
 * Carries aggregate counts and capacities for a storage pool as bound from JSON by Jackson,
 * skipping unknown keys and leaving nulls out of output. Counts are boxed Integer and sizes are
 * boxed Long, so absent values stay null. Two getters, for allocatable capacity and allocation
 * limit, turn null into 0. Because equals and hashCode go through the getters, those two fields
 * compare by their defaulted value while the rest compare as stored; toString reads the raw fields
 * instead.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StroagePoolStatistics {

    private Integer numOfDevices;
    private Long unusedCapacityInKb;
    private Integer numOfVolumes;
    private Integer numOfMappedToAllVolumes;
    private Long capacityAvailableForVolumeAllocationInKb;
    private Long volumeAllocationLimitInKb;
    private Long capacityLimitInKb;
    private Integer numOfUnmappedVolumes;
    private Long spareCapacityInKb;
    private Long capacityInUseInKb;
    private Long maxCapacityInKb;


    public Integer getNumOfDevices() {
        return numOfDevices;
    }

    public void setNumOfDevices(final Integer numOfDevices) {
        this.numOfDevices = numOfDevices;
    }

    public Long getUnusedCapacityInKb() {
        return unusedCapacityInKb;
    }

    public void setUnusedCapacityInKb(final Long unusedCapacityInKb) {
        this.unusedCapacityInKb = unusedCapacityInKb;
    }

    public Integer getNumOfVolumes() {
        return numOfVolumes;
    }

    public void setNumOfVolumes(final Integer numOfVolumes) {
        this.numOfVolumes = numOfVolumes;
    }

    public Integer getNumOfMappedToAllVolumes() {
        return numOfMappedToAllVolumes;
    }

    public void setNumOfMappedToAllVolumes(final Integer numOfMappedToAllVolumes) {
        this.numOfMappedToAllVolumes = numOfMappedToAllVolumes;
    }

    public Long getCapacityAvailableForVolumeAllocationInKb() {
        // Returns 0 when the value was never set. The int 0 and the Long are promoted to long and
        // boxed again, so callers always get a non-null Long. Example: a fresh object gives 0, and
        // after setting 2048 it gives 2048.
        return capacityAvailableForVolumeAllocationInKb == null ? 0 : capacityAvailableForVolumeAllocationInKb;
    }

    public void setCapacityAvailableForVolumeAllocationInKb(final Long capacityAvailableForVolumeAllocationInKb) {
        this.capacityAvailableForVolumeAllocationInKb = capacityAvailableForVolumeAllocationInKb;
    }

    public Long getCapacityLimitInKb() {
        return capacityLimitInKb;
    }

    public void setCapacityLimitInKb(final Long capacityLimitInKb) {
        this.capacityLimitInKb = capacityLimitInKb;
    }

    public Integer getNumOfUnmappedVolumes() {
        return numOfUnmappedVolumes;
    }

    public void setNumOfUnmappedVolumes(final Integer numOfUnmappedVolumes) {
        this.numOfUnmappedVolumes = numOfUnmappedVolumes;
    }

    public Long getSpareCapacityInKb() {
        return spareCapacityInKb;
    }

    public void setSpareCapacityInKb(final Long spareCapacityInKb) {
        this.spareCapacityInKb = spareCapacityInKb;
    }

    public Long getCapacityInUseInKb() {
        return capacityInUseInKb;
    }

    public void setCapacityInUseInKb(final Long capacityInUseInKb) {
        this.capacityInUseInKb = capacityInUseInKb;
    }

    public Long getMaxCapacityInKb() {
        return maxCapacityInKb;
    }

    public void setMaxCapacityInKb(final Long maxCapacityInKb) {
        this.maxCapacityInKb = maxCapacityInKb;
    }

    public Long getVolumeAllocationLimitInKb() {
        // Same null-to-0 rule as the allocatable-capacity getter. Because Jackson serializes
        // through getters, this property is written as 0 rather than omitted when unset, despite
        // NON_NULL.
        return volumeAllocationLimitInKb == null ? 0 : volumeAllocationLimitInKb;
    }

    public void setVolumeAllocationLimitInKb(final Long volumeAllocationLimitInKb) {
        this.volumeAllocationLimitInKb = volumeAllocationLimitInKb;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (!(o instanceof StroagePoolStatistics)) { return false; }
        final StroagePoolStatistics that = (StroagePoolStatistics)o;
        return Objects.equals(getNumOfDevices(), that.getNumOfDevices()) &&
               Objects.equals(getUnusedCapacityInKb(), that.getUnusedCapacityInKb()) &&
               Objects.equals(getNumOfVolumes(), that.getNumOfVolumes()) &&
               Objects.equals(getNumOfMappedToAllVolumes(), that.getNumOfMappedToAllVolumes()) &&
               Objects.equals(getCapacityAvailableForVolumeAllocationInKb(), that.getCapacityAvailableForVolumeAllocationInKb()) &&
               Objects.equals(getVolumeAllocationLimitInKb(), that.getVolumeAllocationLimitInKb()) &&
               Objects.equals(getCapacityLimitInKb(), that.getCapacityLimitInKb()) &&
               Objects.equals(getNumOfUnmappedVolumes(), that.getNumOfUnmappedVolumes()) &&
               Objects.equals(getSpareCapacityInKb(), that.getSpareCapacityInKb()) &&
               Objects.equals(getCapacityInUseInKb(), that.getCapacityInUseInKb()) &&
               Objects.equals(getMaxCapacityInKb(), that.getMaxCapacityInKb());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getNumOfDevices(), getUnusedCapacityInKb(), getNumOfVolumes(), getNumOfMappedToAllVolumes(),
                getCapacityAvailableForVolumeAllocationInKb(), getVolumeAllocationLimitInKb(), getCapacityLimitInKb(), getNumOfUnmappedVolumes(),
                getSpareCapacityInKb(), getCapacityInUseInKb(), getMaxCapacityInKb());
    }

    @Override
    public String toString() {
        return "StroagePoolStatistics{" +
                "numOfDevices=" + numOfDevices +
                ", unusedCapacityInKb=" + unusedCapacityInKb +
                ", numOfVolumes=" + numOfVolumes +
                ", numOfMappedToAllVolumes=" + numOfMappedToAllVolumes +
                ", capacityAvailableForVolumeAllocationInKb=" + capacityAvailableForVolumeAllocationInKb +
                ", volumeAllocationLimitInKb=" + volumeAllocationLimitInKb +
                ", capacityLimitInKb=" + capacityLimitInKb +
                ", numOfUnmappedVolumes=" + numOfUnmappedVolumes +
                ", spareCapacityInKb=" + spareCapacityInKb +
                ", capacityInUseInKb=" + capacityInUseInKb +
                ", maxCapacityInKb=" + maxCapacityInKb +
                '}';
    }
}
