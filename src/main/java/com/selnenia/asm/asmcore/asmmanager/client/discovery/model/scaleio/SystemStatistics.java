/*
 * Holds system-wide counts and kilobyte capacity figures as a Jackson-mapped bean with no logic of
 * its own. A JSON object is read into it through the setters and written back out through the
 * getters. Every field is a boxed Integer or Long, so a property the JSON omits or sends as null
 * stays null instead of becoming zero, and the class annotations keep those nulls out of the
 * serialized output. equals and hashCode compare and hash all fields through their getters, while
 * toString reads the fields directly. No call order is required; instances are mutable and have no
 * synchronization.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * With ignoreUnknown set, a JSON property that has no matching setter is skipped instead of making
 * deserialization throw. Extra properties from the source therefore never break reading, but they
 * are dropped silently and do not survive a read-then-write round trip.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SystemStatistics {
  /**
   * The count fields are Integer. Jackson matches each JSON property to the accessor with the same
   * name, for example "numOfDevices" to setNumOfDevices. A JSON number beyond the int range is
   * rejected by Jackson during reading rather than wrapped. A null here means the property was
   * absent or null, not zero.
   */
  private Integer numOfDevices;
  private Integer numOfVolumes;
  private Integer numOfMappedToAllVolumes;
  private Integer numOfProtectionDomains;
  private Integer numOfUnmappedVolumes;
  private Integer numOfSdc;
  private Integer numOfSds;
  private Integer numOfStoragePools;
  private Integer numOfVtrees;
  private Integer numOfSnapshots;
  private Integer numOfThickBaseVolumes;
  private Integer numOfThinBaseVolumes;
  /**
   * The capacity fields are Long, so figures up to 2^63-1 fit without overflow. Values are stored
   * exactly as received; nothing in this class converts units or checks that one figure is
   * consistent with another.
   */
  private Long degradedHealthyCapacityInKb;
  private Long failedCapacityInKb;
  private Long failedVacInKb;
  private Long pendingRebalanceCapacityInKb;
  private Long unusedCapacityInKb;
  private Long semiProtectedCapacityInKb;
  private Long protectedVacInKb;
  private Long capacityAvailableForVolumeAllocationInKb;
  private Long bckRebuildCapacityInKb;
  private Long degradedHealthyVacInKb;
  private Long semiProtectedVacInKb;
  private Long pendingBckRebuildCapacityInKb;
  private Long capacityLimitInKb;
  private Long activeMovingCapacityInKb;
  private Long inMaintenanceVacInKb;
  private Long atRestCapacityInKb;
  private Long activeBckRebuildCapacityInKb;
  private Long spareCapacityInKb;
  private Long rebalanceCapacityInKb;
  private Long capacityInUseInKb;
  private Long thinCapacityInUseInKb;
  private Long inMaintenanceCapacityInKb;
  private Long inUseVacInKb;
  private Long fwdRebuildCapacityInKb;
  private Long thickCapacityInUseInKb;
  private Long degradedFailedCapacityInKb;
  private Long activeNormRebuildCapacityInKb;
  private Long snapCapacityInUseInKb;
  private Long pendingMovingCapacityInKb;
  private Long pendingNormRebuildCapacityInKb;
  private Long pendingFwdRebuildCapacityInKb;
  private Long normRebuildCapacityInKb;
  private Long activeRebalanceCapacityInKb;
  private Long movingCapacityInKb;
  private Long unreachableUnusedCapacityInKb;
  /**
   * This field is typed Long, so its accessors take and return Long rather than Integer like the
   * other numOf counts. Code that assigns it from an int or Integer must convert first, for
   * example with Long.valueOf.
   */
  private Long numOfVolumesInDeletion;
  private Long snapCapacityInUseOccupiedInKb;
  private Long maxCapacityInKb;
  private Long activeFwdRebuildCapacityInKb;
  private Long protectedCapacityInKb;
  private Long rmcacheSizeInKb;
  private Long degradedFailedVacInKb;
  /**
   * The JSON property name for this field comes from its accessor names exactly as spelled.
   * Renaming the field or its getter and setter changes the property Jackson reads and writes, so
   * existing JSON would stop populating it.
   */
  private Long thinCapacityAllocatedInKm;
  private Long primaryVacInKb;

  /**
   * Getters return the stored reference with no default. Unboxing a null result, as in int n =
   * getNumOfDevices(), throws NullPointerException whenever the property was absent from the JSON,
   * so callers must check for null first.
   */
  public Integer getNumOfDevices() {
    return numOfDevices;
  }

  /**
   * Setters accept null, which clears the value. Because of NON_NULL, that field then drops out of
   * the next serialized output instead of appearing as null.
   */
  public void setNumOfDevices(Integer numOfDevices) {
    this.numOfDevices = numOfDevices;
  }

  public Integer getNumOfVolumes() {
    return numOfVolumes;
  }

  public void setNumOfVolumes(Integer numOfVolumes) {
    this.numOfVolumes = numOfVolumes;
  }

  public Integer getNumOfMappedToAllVolumes() {
    return numOfMappedToAllVolumes;
  }

  public void setNumOfMappedToAllVolumes(Integer numOfMappedToAllVolumes) {
    this.numOfMappedToAllVolumes = numOfMappedToAllVolumes;
  }

  public Integer getNumOfProtectionDomains() {
    return numOfProtectionDomains;
  }

  public void setNumOfProtectionDomains(Integer numOfProtectionDomains) {
    this.numOfProtectionDomains = numOfProtectionDomains;
  }

  public Integer getNumOfUnmappedVolumes() {
    return numOfUnmappedVolumes;
  }

  public void setNumOfUnmappedVolumes(Integer numOfUnmappedVolumes) {
    this.numOfUnmappedVolumes = numOfUnmappedVolumes;
  }

  public Integer getNumOfSdc() {
    return numOfSdc;
  }

  public void setNumOfSdc(Integer numOfSdc) {
    this.numOfSdc = numOfSdc;
  }

  public Integer getNumOfSds() {
    return numOfSds;
  }

  public void setNumOfSds(Integer numOfSds) {
    this.numOfSds = numOfSds;
  }

  public Integer getNumOfStoragePools() {
    return numOfStoragePools;
  }

  public void setNumOfStoragePools(Integer numOfStoragePools) {
    this.numOfStoragePools = numOfStoragePools;
  }

  public Integer getNumOfVtrees() {
    return numOfVtrees;
  }

  public void setNumOfVtrees(Integer numOfVtrees) {
    this.numOfVtrees = numOfVtrees;
  }

  public Integer getNumOfSnapshots() {
    return numOfSnapshots;
  }

  public void setNumOfSnapshots(Integer numOfSnapshots) {
    this.numOfSnapshots = numOfSnapshots;
  }

  public Integer getNumOfThickBaseVolumes() {
    return numOfThickBaseVolumes;
  }

  public void setNumOfThickBaseVolumes(Integer numOfThickBaseVolumes) {
    this.numOfThickBaseVolumes = numOfThickBaseVolumes;
  }

  public Integer getNumOfThinBaseVolumes() {
    return numOfThinBaseVolumes;
  }

  public void setNumOfThinBaseVolumes(Integer numOfThinBaseVolumes) {
    this.numOfThinBaseVolumes = numOfThinBaseVolumes;
  }

  /**
   * The same null rule applies to every Long getter. Arithmetic across fields, such as
   * getCapacityInUseInKb() + getSpareCapacityInKb(), unboxes both operands and throws
   * NullPointerException if either one was never set.
   */
  public Long getDegradedHealthyCapacityInKb() {
    return degradedHealthyCapacityInKb;
  }

  public void setDegradedHealthyCapacityInKb(Long degradedHealthyCapacityInKb) {
    this.degradedHealthyCapacityInKb = degradedHealthyCapacityInKb;
  }

  public Long getFailedCapacityInKb() {
    return failedCapacityInKb;
  }

  public void setFailedCapacityInKb(Long failedCapacityInKb) {
    this.failedCapacityInKb = failedCapacityInKb;
  }

  public Long getFailedVacInKb() {
    return failedVacInKb;
  }

  public void setFailedVacInKb(Long failedVacInKb) {
    this.failedVacInKb = failedVacInKb;
  }

  public Long getPendingRebalanceCapacityInKb() {
    return pendingRebalanceCapacityInKb;
  }

  public void setPendingRebalanceCapacityInKb(Long pendingRebalanceCapacityInKb) {
    this.pendingRebalanceCapacityInKb = pendingRebalanceCapacityInKb;
  }

  public Long getUnusedCapacityInKb() {
    return unusedCapacityInKb;
  }

  public void setUnusedCapacityInKb(Long unusedCapacityInKb) {
    this.unusedCapacityInKb = unusedCapacityInKb;
  }

  public Long getSemiProtectedCapacityInKb() {
    return semiProtectedCapacityInKb;
  }

  public void setSemiProtectedCapacityInKb(Long semiProtectedCapacityInKb) {
    this.semiProtectedCapacityInKb = semiProtectedCapacityInKb;
  }

  public Long getProtectedVacInKb() {
    return protectedVacInKb;
  }

  public void setProtectedVacInKb(Long protectedVacInKb) {
    this.protectedVacInKb = protectedVacInKb;
  }

  public Long getCapacityAvailableForVolumeAllocationInKb() {
    return capacityAvailableForVolumeAllocationInKb;
  }

  public void setCapacityAvailableForVolumeAllocationInKb(Long capacityAvailableForVolumeAllocationInKb) {
    this.capacityAvailableForVolumeAllocationInKb = capacityAvailableForVolumeAllocationInKb;
  }

  public Long getBckRebuildCapacityInKb() {
    return bckRebuildCapacityInKb;
  }

  public void setBckRebuildCapacityInKb(Long bckRebuildCapacityInKb) {
    this.bckRebuildCapacityInKb = bckRebuildCapacityInKb;
  }

  public Long getDegradedHealthyVacInKb() {
    return degradedHealthyVacInKb;
  }

  public void setDegradedHealthyVacInKb(Long degradedHealthyVacInKb) {
    this.degradedHealthyVacInKb = degradedHealthyVacInKb;
  }

  public Long getSemiProtectedVacInKb() {
    return semiProtectedVacInKb;
  }

  public void setSemiProtectedVacInKb(Long semiProtectedVacInKb) {
    this.semiProtectedVacInKb = semiProtectedVacInKb;
  }

  public Long getPendingBckRebuildCapacityInKb() {
    return pendingBckRebuildCapacityInKb;
  }

  public void setPendingBckRebuildCapacityInKb(Long pendingBckRebuildCapacityInKb) {
    this.pendingBckRebuildCapacityInKb = pendingBckRebuildCapacityInKb;
  }

  /**
   * No rule ties the limit figures to the usage figures. For example, a capacityInUseInKb larger
   * than capacityLimitInKb or maxCapacityInKb is stored without complaint, and negative values are
   * accepted as well.
   */
  public Long getCapacityLimitInKb() {
    return capacityLimitInKb;
  }

  public void setCapacityLimitInKb(Long capacityLimitInKb) {
    this.capacityLimitInKb = capacityLimitInKb;
  }

  public Long getActiveMovingCapacityInKb() {
    return activeMovingCapacityInKb;
  }

  public void setActiveMovingCapacityInKb(Long activeMovingCapacityInKb) {
    this.activeMovingCapacityInKb = activeMovingCapacityInKb;
  }

  public Long getInMaintenanceVacInKb() {
    return inMaintenanceVacInKb;
  }

  public void setInMaintenanceVacInKb(Long inMaintenanceVacInKb) {
    this.inMaintenanceVacInKb = inMaintenanceVacInKb;
  }

  public Long getAtRestCapacityInKb() {
    return atRestCapacityInKb;
  }

  public void setAtRestCapacityInKb(Long atRestCapacityInKb) {
    this.atRestCapacityInKb = atRestCapacityInKb;
  }

  public Long getActiveBckRebuildCapacityInKb() {
    return activeBckRebuildCapacityInKb;
  }

  public void setActiveBckRebuildCapacityInKb(Long activeBckRebuildCapacityInKb) {
    this.activeBckRebuildCapacityInKb = activeBckRebuildCapacityInKb;
  }

  public Long getSpareCapacityInKb() {
    return spareCapacityInKb;
  }

  public void setSpareCapacityInKb(Long spareCapacityInKb) {
    this.spareCapacityInKb = spareCapacityInKb;
  }

  public Long getRebalanceCapacityInKb() {
    return rebalanceCapacityInKb;
  }

  public void setRebalanceCapacityInKb(Long rebalanceCapacityInKb) {
    this.rebalanceCapacityInKb = rebalanceCapacityInKb;
  }

  public Long getCapacityInUseInKb() {
    return capacityInUseInKb;
  }

  public void setCapacityInUseInKb(Long capacityInUseInKb) {
    this.capacityInUseInKb = capacityInUseInKb;
  }

  public Long getThinCapacityInUseInKb() {
    return thinCapacityInUseInKb;
  }

  public void setThinCapacityInUseInKb(Long thinCapacityInUseInKb) {
    this.thinCapacityInUseInKb = thinCapacityInUseInKb;
  }

  public Long getInMaintenanceCapacityInKb() {
    return inMaintenanceCapacityInKb;
  }

  public void setInMaintenanceCapacityInKb(Long inMaintenanceCapacityInKb) {
    this.inMaintenanceCapacityInKb = inMaintenanceCapacityInKb;
  }

  public Long getInUseVacInKb() {
    return inUseVacInKb;
  }

  public void setInUseVacInKb(Long inUseVacInKb) {
    this.inUseVacInKb = inUseVacInKb;
  }

  public Long getFwdRebuildCapacityInKb() {
    return fwdRebuildCapacityInKb;
  }

  public void setFwdRebuildCapacityInKb(Long fwdRebuildCapacityInKb) {
    this.fwdRebuildCapacityInKb = fwdRebuildCapacityInKb;
  }

  public Long getThickCapacityInUseInKb() {
    return thickCapacityInUseInKb;
  }

  public void setThickCapacityInUseInKb(Long thickCapacityInUseInKb) {
    this.thickCapacityInUseInKb = thickCapacityInUseInKb;
  }

  public Long getDegradedFailedCapacityInKb() {
    return degradedFailedCapacityInKb;
  }

  public void setDegradedFailedCapacityInKb(Long degradedFailedCapacityInKb) {
    this.degradedFailedCapacityInKb = degradedFailedCapacityInKb;
  }

  public Long getActiveNormRebuildCapacityInKb() {
    return activeNormRebuildCapacityInKb;
  }

  public void setActiveNormRebuildCapacityInKb(Long activeNormRebuildCapacityInKb) {
    this.activeNormRebuildCapacityInKb = activeNormRebuildCapacityInKb;
  }

  public Long getSnapCapacityInUseInKb() {
    return snapCapacityInUseInKb;
  }

  public void setSnapCapacityInUseInKb(Long snapCapacityInUseInKb) {
    this.snapCapacityInUseInKb = snapCapacityInUseInKb;
  }

  public Long getPendingMovingCapacityInKb() {
    return pendingMovingCapacityInKb;
  }

  public void setPendingMovingCapacityInKb(Long pendingMovingCapacityInKb) {
    this.pendingMovingCapacityInKb = pendingMovingCapacityInKb;
  }

  public Long getPendingNormRebuildCapacityInKb() {
    return pendingNormRebuildCapacityInKb;
  }

  public void setPendingNormRebuildCapacityInKb(Long pendingNormRebuildCapacityInKb) {
    this.pendingNormRebuildCapacityInKb = pendingNormRebuildCapacityInKb;
  }

  public Long getPendingFwdRebuildCapacityInKb() {
    return pendingFwdRebuildCapacityInKb;
  }

  public void setPendingFwdRebuildCapacityInKb(Long pendingFwdRebuildCapacityInKb) {
    this.pendingFwdRebuildCapacityInKb = pendingFwdRebuildCapacityInKb;
  }

  public Long getNormRebuildCapacityInKb() {
    return normRebuildCapacityInKb;
  }

  public void setNormRebuildCapacityInKb(Long normRebuildCapacityInKb) {
    this.normRebuildCapacityInKb = normRebuildCapacityInKb;
  }

  public Long getActiveRebalanceCapacityInKb() {
    return activeRebalanceCapacityInKb;
  }

  public void setActiveRebalanceCapacityInKb(Long activeRebalanceCapacityInKb) {
    this.activeRebalanceCapacityInKb = activeRebalanceCapacityInKb;
  }

  public Long getMovingCapacityInKb() {
    return movingCapacityInKb;
  }

  public void setMovingCapacityInKb(Long movingCapacityInKb) {
    this.movingCapacityInKb = movingCapacityInKb;
  }

  public Long getUnreachableUnusedCapacityInKb() {
    return unreachableUnusedCapacityInKb;
  }

  public void setUnreachableUnusedCapacityInKb(Long unreachableUnusedCapacityInKb) {
    this.unreachableUnusedCapacityInKb = unreachableUnusedCapacityInKb;
  }

  /**
   * This getter returns Long while the neighbouring count getters return Integer. Comparing it
   * with Objects.equals against an Integer holding the same number gives false, because
   * Long.equals only matches another Long.
   */
  public Long getNumOfVolumesInDeletion() {
    return numOfVolumesInDeletion;
  }

  public void setNumOfVolumesInDeletion(Long numOfVolumesInDeletion) {
    this.numOfVolumesInDeletion = numOfVolumesInDeletion;
  }

  public Long getSnapCapacityInUseOccupiedInKb() {
    return snapCapacityInUseOccupiedInKb;
  }

  public void setSnapCapacityInUseOccupiedInKb(Long snapCapacityInUseOccupiedInKb) {
    this.snapCapacityInUseOccupiedInKb = snapCapacityInUseOccupiedInKb;
  }

  public Long getMaxCapacityInKb() {
    return maxCapacityInKb;
  }

  public void setMaxCapacityInKb(Long maxCapacityInKb) {
    this.maxCapacityInKb = maxCapacityInKb;
  }

  public Long getActiveFwdRebuildCapacityInKb() {
    return activeFwdRebuildCapacityInKb;
  }

  public void setActiveFwdRebuildCapacityInKb(Long activeFwdRebuildCapacityInKb) {
    this.activeFwdRebuildCapacityInKb = activeFwdRebuildCapacityInKb;
  }

  public Long getProtectedCapacityInKb() {
    return protectedCapacityInKb;
  }

  public void setProtectedCapacityInKb(Long protectedCapacityInKb) {
    this.protectedCapacityInKb = protectedCapacityInKb;
  }

  public Long getRmcacheSizeInKb() {
    return rmcacheSizeInKb;
  }

  public void setRmcacheSizeInKb(Long rmcacheSizeInKb) {
    this.rmcacheSizeInKb = rmcacheSizeInKb;
  }

  public Long getDegradedFailedVacInKb() {
    return degradedFailedVacInKb;
  }

  public void setDegradedFailedVacInKb(Long degradedFailedVacInKb) {
    this.degradedFailedVacInKb = degradedFailedVacInKb;
  }

  /**
   * Jackson pairs this getter with its setter only because both use the same name after the get
   * and set prefixes. Keeping the two names in step is what lets the property both read and write.
   */
  public Long getThinCapacityAllocatedInKm() {
    return thinCapacityAllocatedInKm;
  }

  public void setThinCapacityAllocatedInKm(Long thinCapacityAllocatedInKm) {
    this.thinCapacityAllocatedInKm = thinCapacityAllocatedInKm;
  }

  public Long getPrimaryVacInKb() {
    return primaryVacInKb;
  }

  /**
   * This is the last accessor pair. Any field added after it needs its own getter and setter, plus
   * entries in equals, hashCode and toString, or it will silently be left out of comparison,
   * hashing and the text dump.
   */
  public void setPrimaryVacInKb(Long primaryVacInKb) {
    this.primaryVacInKb = primaryVacInKb;
  }

  /**
   * Equality is value-based over all 56 fields, so two separately deserialized copies of the same
   * JSON compare equal.
   */
  @Override
  public boolean equals(Object o) {
    // The identity check is a shortcut that skips the 56 field comparisons when an instance is
    // compared with itself.
    if (this == o)
      return true;
    // instanceof is false for null, so equals(null) returns false without a NullPointerException.
    // Because instanceof also accepts subclasses, a subclass instance can compare equal to a plain
    // SystemStatistics.
    if (!(o instanceof SystemStatistics))
      return false;
    // The cast cannot fail here, because the instanceof check above has already returned false for
    // anything else.
    SystemStatistics that = (SystemStatistics) o;
    // Each field is compared through its getter with Objects.equals, which treats two nulls as
    // equal and a null against a value as unequal. The && chain stops at the first mismatch. For
    // example, if a and b both have numOfSds = 3 and every other field null, the result is true;
    // if b's numOfSds is null instead, the result is false. Because the getters are called, a
    // subclass that overrides a getter changes the result.
    return Objects.equals(getNumOfDevices(), that.getNumOfDevices()) &&
        Objects.equals(getNumOfVolumes(), that.getNumOfVolumes()) &&
        Objects.equals(getNumOfMappedToAllVolumes(), that.getNumOfMappedToAllVolumes()) &&
        Objects.equals(getNumOfProtectionDomains(), that.getNumOfProtectionDomains()) &&
        Objects.equals(getNumOfUnmappedVolumes(), that.getNumOfUnmappedVolumes()) &&
        Objects.equals(getNumOfSdc(), that.getNumOfSdc()) &&
        Objects.equals(getNumOfSds(), that.getNumOfSds()) &&
        Objects.equals(getNumOfStoragePools(), that.getNumOfStoragePools()) &&
        Objects.equals(getNumOfVtrees(), that.getNumOfVtrees()) &&
        Objects.equals(getNumOfSnapshots(), that.getNumOfSnapshots()) &&
        Objects.equals(getNumOfThickBaseVolumes(), that.getNumOfThickBaseVolumes()) &&
        Objects.equals(getNumOfThinBaseVolumes(), that.getNumOfThinBaseVolumes()) &&
        Objects.equals(getDegradedHealthyCapacityInKb(), that.getDegradedHealthyCapacityInKb()) &&
        Objects.equals(getFailedCapacityInKb(), that.getFailedCapacityInKb()) &&
        Objects.equals(getFailedVacInKb(), that.getFailedVacInKb()) &&
        Objects.equals(getPendingRebalanceCapacityInKb(), that.getPendingRebalanceCapacityInKb()) &&
        Objects.equals(getUnusedCapacityInKb(), that.getUnusedCapacityInKb()) &&
        Objects.equals(getSemiProtectedCapacityInKb(), that.getSemiProtectedCapacityInKb()) &&
        Objects.equals(getProtectedVacInKb(), that.getProtectedVacInKb()) &&
        Objects.equals(getCapacityAvailableForVolumeAllocationInKb(), that.getCapacityAvailableForVolumeAllocationInKb()) &&
        Objects.equals(getBckRebuildCapacityInKb(), that.getBckRebuildCapacityInKb()) &&
        Objects.equals(getDegradedHealthyVacInKb(), that.getDegradedHealthyVacInKb()) &&
        Objects.equals(getSemiProtectedVacInKb(), that.getSemiProtectedVacInKb()) &&
        Objects.equals(getPendingBckRebuildCapacityInKb(), that.getPendingBckRebuildCapacityInKb()) &&
        Objects.equals(getCapacityLimitInKb(), that.getCapacityLimitInKb()) &&
        Objects.equals(getActiveMovingCapacityInKb(), that.getActiveMovingCapacityInKb()) &&
        Objects.equals(getInMaintenanceVacInKb(), that.getInMaintenanceVacInKb()) &&
        Objects.equals(getAtRestCapacityInKb(), that.getAtRestCapacityInKb()) &&
        Objects.equals(getActiveBckRebuildCapacityInKb(), that.getActiveBckRebuildCapacityInKb()) &&
        Objects.equals(getSpareCapacityInKb(), that.getSpareCapacityInKb()) &&
        Objects.equals(getRebalanceCapacityInKb(), that.getRebalanceCapacityInKb()) &&
        Objects.equals(getCapacityInUseInKb(), that.getCapacityInUseInKb()) &&
        Objects.equals(getThinCapacityInUseInKb(), that.getThinCapacityInUseInKb()) &&
        Objects.equals(getInMaintenanceCapacityInKb(), that.getInMaintenanceCapacityInKb()) &&
        Objects.equals(getInUseVacInKb(), that.getInUseVacInKb()) &&
        Objects.equals(getFwdRebuildCapacityInKb(), that.getFwdRebuildCapacityInKb()) &&
        Objects.equals(getThickCapacityInUseInKb(), that.getThickCapacityInUseInKb()) &&
        Objects.equals(getDegradedFailedCapacityInKb(), that.getDegradedFailedCapacityInKb()) &&
        Objects.equals(getActiveNormRebuildCapacityInKb(), that.getActiveNormRebuildCapacityInKb()) &&
        Objects.equals(getSnapCapacityInUseInKb(), that.getSnapCapacityInUseInKb()) &&
        Objects.equals(getPendingMovingCapacityInKb(), that.getPendingMovingCapacityInKb()) &&
        Objects.equals(getPendingNormRebuildCapacityInKb(), that.getPendingNormRebuildCapacityInKb()) &&
        Objects.equals(getPendingFwdRebuildCapacityInKb(), that.getPendingFwdRebuildCapacityInKb()) &&
        Objects.equals(getNormRebuildCapacityInKb(), that.getNormRebuildCapacityInKb()) &&
        Objects.equals(getActiveRebalanceCapacityInKb(), that.getActiveRebalanceCapacityInKb()) &&
        Objects.equals(getMovingCapacityInKb(), that.getMovingCapacityInKb()) &&
        Objects.equals(getUnreachableUnusedCapacityInKb(), that.getUnreachableUnusedCapacityInKb()) &&
        Objects.equals(getNumOfVolumesInDeletion(), that.getNumOfVolumesInDeletion()) &&
        Objects.equals(getSnapCapacityInUseOccupiedInKb(), that.getSnapCapacityInUseOccupiedInKb()) &&
        Objects.equals(getMaxCapacityInKb(), that.getMaxCapacityInKb()) &&
        Objects.equals(getActiveFwdRebuildCapacityInKb(), that.getActiveFwdRebuildCapacityInKb()) &&
        Objects.equals(getProtectedCapacityInKb(), that.getProtectedCapacityInKb()) &&
        Objects.equals(getRmcacheSizeInKb(), that.getRmcacheSizeInKb()) &&
        Objects.equals(getDegradedFailedVacInKb(), that.getDegradedFailedVacInKb()) &&
        Objects.equals(getThinCapacityAllocatedInKm(), that.getThinCapacityAllocatedInKm()) &&
        Objects.equals(getPrimaryVacInKb(), that.getPrimaryVacInKb());
  }

  /**
   * This covers the same fields as equals, which keeps the contract that equal instances produce
   * equal hash codes. Any field added to one method must also be added to the other.
   */
  @Override
  public int hashCode() {
    // Objects.hash packs the 56 getter values into a varargs array and folds them with
    // Arrays.hashCode, computing h = 31 * h + element hash starting from 1, with null contributing
    // 0. Both Integer 5 and Long 5 hash to 5, so position in the argument list matters more than
    // type. Because the fields are mutable, changing one after the instance is placed in a HashSet
    // or used as a HashMap key changes its hash, and later lookups miss it.
    return Objects
        .hash(getNumOfDevices(), getNumOfVolumes(), getNumOfMappedToAllVolumes(), getNumOfProtectionDomains(),
            getNumOfUnmappedVolumes(), getNumOfSdc(), getNumOfSds(), getNumOfStoragePools(), getNumOfVtrees(),
            getNumOfSnapshots(), getNumOfThickBaseVolumes(), getNumOfThinBaseVolumes(), getDegradedHealthyCapacityInKb(),
            getFailedCapacityInKb(), getFailedVacInKb(), getPendingRebalanceCapacityInKb(), getUnusedCapacityInKb(),
            getSemiProtectedCapacityInKb(), getProtectedVacInKb(), getCapacityAvailableForVolumeAllocationInKb(),
            getBckRebuildCapacityInKb(), getDegradedHealthyVacInKb(), getSemiProtectedVacInKb(),
            getPendingBckRebuildCapacityInKb(), getCapacityLimitInKb(), getActiveMovingCapacityInKb(),
            getInMaintenanceVacInKb(), getAtRestCapacityInKb(), getActiveBckRebuildCapacityInKb(),
            getSpareCapacityInKb(), getRebalanceCapacityInKb(), getCapacityInUseInKb(), getThinCapacityInUseInKb(),
            getInMaintenanceCapacityInKb(), getInUseVacInKb(), getFwdRebuildCapacityInKb(), getThickCapacityInUseInKb(),
            getDegradedFailedCapacityInKb(), getActiveNormRebuildCapacityInKb(), getSnapCapacityInUseInKb(),
            getPendingMovingCapacityInKb(), getPendingNormRebuildCapacityInKb(), getPendingFwdRebuildCapacityInKb(),
            getNormRebuildCapacityInKb(), getActiveRebalanceCapacityInKb(), getMovingCapacityInKb(),
            getUnreachableUnusedCapacityInKb(), getNumOfVolumesInDeletion(), getSnapCapacityInUseOccupiedInKb(),
            getMaxCapacityInKb(), getActiveFwdRebuildCapacityInKb(), getProtectedCapacityInKb(), getRmcacheSizeInKb(),
            getDegradedFailedVacInKb(), getThinCapacityAllocatedInKm(), getPrimaryVacInKb());
  }

  /**
   * Unlike the JSON output, this text includes every field, so nulls stay visible when logging.
   */
  @Override
  public String toString() {
    // The fields are read directly rather than through the getters, so a subclass override of a
    // getter does not affect this text. String concatenation renders a null field as the literal
    // text null, giving output such as SystemStatistics{numOfDevices=null, numOfVolumes=4, ...}.
    // Field order follows the declaration order above.
    return "SystemStatistics{" +
        "numOfDevices=" + numOfDevices +
        ", numOfVolumes=" + numOfVolumes +
        ", numOfMappedToAllVolumes=" + numOfMappedToAllVolumes +
        ", numOfProtectionDomains=" + numOfProtectionDomains +
        ", numOfUnmappedVolumes=" + numOfUnmappedVolumes +
        ", numOfSdc=" + numOfSdc +
        ", numOfSds=" + numOfSds +
        ", numOfStoragePools=" + numOfStoragePools +
        ", numOfVtrees=" + numOfVtrees +
        ", numOfSnapshots=" + numOfSnapshots +
        ", numOfThickBaseVolumes=" + numOfThickBaseVolumes +
        ", numOfThinBaseVolumes=" + numOfThinBaseVolumes +
        ", degradedHealthyCapacityInKb=" + degradedHealthyCapacityInKb +
        ", failedCapacityInKb=" + failedCapacityInKb +
        ", failedVacInKb=" + failedVacInKb +
        ", pendingRebalanceCapacityInKb=" + pendingRebalanceCapacityInKb +
        ", unusedCapacityInKb=" + unusedCapacityInKb +
        ", semiProtectedCapacityInKb=" + semiProtectedCapacityInKb +
        ", protectedVacInKb=" + protectedVacInKb +
        ", capacityAvailableForVolumeAllocationInKb=" + capacityAvailableForVolumeAllocationInKb +
        ", bckRebuildCapacityInKb=" + bckRebuildCapacityInKb +
        ", degradedHealthyVacInKb=" + degradedHealthyVacInKb +
        ", semiProtectedVacInKb=" + semiProtectedVacInKb +
        ", pendingBckRebuildCapacityInKb=" + pendingBckRebuildCapacityInKb +
        ", capacityLimitInKb=" + capacityLimitInKb +
        ", activeMovingCapacityInKb=" + activeMovingCapacityInKb +
        ", inMaintenanceVacInKb=" + inMaintenanceVacInKb +
        ", atRestCapacityInKb=" + atRestCapacityInKb +
        ", activeBckRebuildCapacityInKb=" + activeBckRebuildCapacityInKb +
        ", spareCapacityInKb=" + spareCapacityInKb +
        ", rebalanceCapacityInKb=" + rebalanceCapacityInKb +
        ", capacityInUseInKb=" + capacityInUseInKb +
        ", thinCapacityInUseInKb=" + thinCapacityInUseInKb +
        ", inMaintenanceCapacityInKb=" + inMaintenanceCapacityInKb +
        ", inUseVacInKb=" + inUseVacInKb +
        ", fwdRebuildCapacityInKb=" + fwdRebuildCapacityInKb +
        ", thickCapacityInUseInKb=" + thickCapacityInUseInKb +
        ", degradedFailedCapacityInKb=" + degradedFailedCapacityInKb +
        ", activeNormRebuildCapacityInKb=" + activeNormRebuildCapacityInKb +
        ", snapCapacityInUseInKb=" + snapCapacityInUseInKb +
        ", pendingMovingCapacityInKb=" + pendingMovingCapacityInKb +
        ", pendingNormRebuildCapacityInKb=" + pendingNormRebuildCapacityInKb +
        ", pendingFwdRebuildCapacityInKb=" + pendingFwdRebuildCapacityInKb +
        ", normRebuildCapacityInKb=" + normRebuildCapacityInKb +
        ", activeRebalanceCapacityInKb=" + activeRebalanceCapacityInKb +
        ", movingCapacityInKb=" + movingCapacityInKb +
        ", unreachableUnusedCapacityInKb=" + unreachableUnusedCapacityInKb +
        ", numOfVolumesInDeletion=" + numOfVolumesInDeletion +
        ", snapCapacityInUseOccupiedInKb=" + snapCapacityInUseOccupiedInKb +
        ", maxCapacityInKb=" + maxCapacityInKb +
        ", activeFwdRebuildCapacityInKb=" + activeFwdRebuildCapacityInKb +
        ", protectedCapacityInKb=" + protectedCapacityInKb +
        ", rmcacheSizeInKb=" + rmcacheSizeInKb +
        ", degradedFailedVacInKb=" + degradedFailedVacInKb +
        ", thinCapacityAllocatedInKm=" + thinCapacityAllocatedInKm +
        ", primaryVacInKb=" + primaryVacInKb +
        '}';
  }
}
