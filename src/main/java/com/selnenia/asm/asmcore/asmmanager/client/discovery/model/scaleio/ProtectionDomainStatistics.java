/*
 * Carries one protection domain's counts and capacity figures, deserialized by Jackson from keys
 * named like its fields. Capacities are Long and counts are Integer, all boxed so that a missing
 * value stays null and is omitted when written out. Unlike the general settings class, equality
 * here covers every field, so two snapshots are equal only when all thirteen values match.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * Extra keys in the input are dropped silently, so the source can report more statistics than this
 * class declares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProtectionDomainStatistics {
  /**
   * Values named InKb are stored as received. Nothing here converts units or checks that, for
   * example, in-use plus unused adds up to a maximum.
   */
  private Long unusedCapacityInKb;
  /**
   * Counts use Integer rather than Long, so a JSON number beyond the int range makes
   * deserialization fail instead of being stored.
   */
  private Integer numOfMappedToAllVolumes;
  private Long capacityAvailableForVolumeAllocationInKb;
  private Long capacityLimitInKb;
  private Integer numOfUnmappedVolumes;
  private Long spareCapacityInKb;
  private Integer numOfSds;
  private Long capacityInUseInKb;
  private Integer numOfStoragePools;
  private Integer numOfFaultSets;
  private Long maxCapacityInKb;
  /**
   * Thin and thick in-use values are kept as separate fields; the class does not derive
   * capacityInUseInKb from them or the reverse.
   */
  private Long thinCapacityInUseInKb;
  private Long thickCapacityInUseInKb;

  public Long getUnusedCapacityInKb() {
    return unusedCapacityInKb;
  }

  public void setUnusedCapacityInKb(Long unusedCapacityInKb) {
    this.unusedCapacityInKb = unusedCapacityInKb;
  }

  public Integer getNumOfMappedToAllVolumes() {
    return numOfMappedToAllVolumes;
  }

  public void setNumOfMappedToAllVolumes(Integer numOfMappedToAllVolumes) {
    this.numOfMappedToAllVolumes = numOfMappedToAllVolumes;
  }

  public Long getCapacityAvailableForVolumeAllocationInKb() {
    return capacityAvailableForVolumeAllocationInKb;
  }

  public void setCapacityAvailableForVolumeAllocationInKb(Long capacityAvailableForVolumeAllocationInKb) {
    this.capacityAvailableForVolumeAllocationInKb = capacityAvailableForVolumeAllocationInKb;
  }

  public Long getCapacityLimitInKb() {
    return capacityLimitInKb;
  }

  public void setCapacityLimitInKb(Long capacityLimitInKb) {
    this.capacityLimitInKb = capacityLimitInKb;
  }

  public Integer getNumOfUnmappedVolumes() {
    return numOfUnmappedVolumes;
  }

  public void setNumOfUnmappedVolumes(Integer numOfUnmappedVolumes) {
    this.numOfUnmappedVolumes = numOfUnmappedVolumes;
  }

  public Long getSpareCapacityInKb() {
    return spareCapacityInKb;
  }

  public void setSpareCapacityInKb(Long spareCapacityInKb) {
    this.spareCapacityInKb = spareCapacityInKb;
  }

  public Integer getNumOfSds() {
    return numOfSds;
  }

  public void setNumOfSds(Integer numOfSds) {
    this.numOfSds = numOfSds;
  }

  public Long getCapacityInUseInKb() {
    return capacityInUseInKb;
  }

  public void setCapacityInUseInKb(Long capacityInUseInKb) {
    this.capacityInUseInKb = capacityInUseInKb;
  }

  public Integer getNumOfStoragePools() {
    return numOfStoragePools;
  }

  public void setNumOfStoragePools(Integer numOfStoragePools) {
    this.numOfStoragePools = numOfStoragePools;
  }

  public Integer getNumOfFaultSets() {
    return numOfFaultSets;
  }

  public void setNumOfFaultSets(Integer numOfFaultSets) {
    this.numOfFaultSets = numOfFaultSets;
  }

  public Long getMaxCapacityInKb() {
    return maxCapacityInKb;
  }

  public void setMaxCapacityInKb(Long maxCapacityInKb) {
    this.maxCapacityInKb = maxCapacityInKb;
  }

  public Long getThinCapacityInUseInKb() {
    return thinCapacityInUseInKb;
  }

  public void setThinCapacityInUseInKb(Long thinCapacityInUseInKb) {
    this.thinCapacityInUseInKb = thinCapacityInUseInKb;
  }

  public Long getThickCapacityInUseInKb() {
    return thickCapacityInUseInKb;
  }

  public void setThickCapacityInUseInKb(Long thickCapacityInUseInKb) {
    this.thickCapacityInUseInKb = thickCapacityInUseInKb;
  }

  @Override
  public boolean equals(Object o) {
    // Fast path for the same reference.
    if (this == o) return true;
    // Null and unrelated types fail this instanceof check; subclass instances pass it.
    if (!(o instanceof ProtectionDomainStatistics)) return false;
    ProtectionDomainStatistics that = (ProtectionDomainStatistics) o;
    // Compares all thirteen fields with Objects.equals, so null matches only null. For example,
    // two instances that differ only in numOfSds, 3 versus 4, are not equal, while two freshly
    // built instances with every field null are equal.
    return Objects.equals(getUnusedCapacityInKb(), that.getUnusedCapacityInKb()) &&
        Objects.equals(getNumOfMappedToAllVolumes(), that.getNumOfMappedToAllVolumes()) &&
        Objects.equals(getCapacityAvailableForVolumeAllocationInKb(), that.getCapacityAvailableForVolumeAllocationInKb()) &&
        Objects.equals(getCapacityLimitInKb(), that.getCapacityLimitInKb()) &&
        Objects.equals(getNumOfUnmappedVolumes(), that.getNumOfUnmappedVolumes()) &&
        Objects.equals(getSpareCapacityInKb(), that.getSpareCapacityInKb()) &&
        Objects.equals(getNumOfSds(), that.getNumOfSds()) &&
        Objects.equals(getCapacityInUseInKb(), that.getCapacityInUseInKb()) &&
        Objects.equals(getNumOfStoragePools(), that.getNumOfStoragePools()) &&
        Objects.equals(getNumOfFaultSets(), that.getNumOfFaultSets()) &&
        Objects.equals(getMaxCapacityInKb(), that.getMaxCapacityInKb()) &&
        Objects.equals(getThinCapacityInUseInKb(), that.getThinCapacityInUseInKb()) &&
        Objects.equals(getThickCapacityInUseInKb(), that.getThickCapacityInUseInKb());
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields as equals, which keeps equal objects on equal hashes. Every
    // setter changes the hash, so an instance must not be mutated while it is stored in a
    // hash-based set or used as a map key.
    return Objects.hash(getUnusedCapacityInKb(), getNumOfMappedToAllVolumes(),
        getCapacityAvailableForVolumeAllocationInKb(), getCapacityLimitInKb(),
        getNumOfUnmappedVolumes(), getSpareCapacityInKb(), getNumOfSds(),
        getCapacityInUseInKb(), getNumOfStoragePools(), getNumOfFaultSets(),
        getMaxCapacityInKb(), getThinCapacityInUseInKb(), getThickCapacityInUseInKb());
  }

  @Override
  public String toString() {
    // Prints every field unquoted, since all are numbers; absent values appear as null.
    return "ProtectionDomainStatistics{" +
        "unusedCapacityInKb=" + unusedCapacityInKb +
        ", numOfMappedToAllVolumes=" + numOfMappedToAllVolumes +
        ", capacityAvailableForVolumeAllocationInKb=" + capacityAvailableForVolumeAllocationInKb +
        ", capacityLimitInKb=" + capacityLimitInKb +
        ", numOfUnmappedVolumes=" + numOfUnmappedVolumes +
        ", spareCapacityInKb=" + spareCapacityInKb +
        ", numOfSds=" + numOfSds +
        ", capacityInUseInKb=" + capacityInUseInKb +
        ", numOfStoragePools=" + numOfStoragePools +
        ", numOfFaultSets=" + numOfFaultSets +
        ", maxCapacityInKb=" + maxCapacityInKb +
        ", thinCapacityInUseInKb=" + thinCapacityInUseInKb +
        ", thickCapacityInUseInKb=" + thickCapacityInUseInKb +
        '}';
  }
}
