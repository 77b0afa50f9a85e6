/*
 * Holds the general settings of one protection domain as read from JSON: an id, name, parent
 * system id, state string, three throttling limits with their enabled flags, several
 * CounterParameters groups, and rfcache settings. Jackson fills it through the setters and reads
 * it through the getters. Keys not declared here are skipped rather than failing, and null fields
 * are left out when it is written back. Identity is narrow: equals and hashCode look only at id
 * and name, while toString prints every field.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * Because unknown keys are skipped, a key whose spelling differs from a property name below is
 * silently dropped and leaves that field null rather than raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProtectionDomainGeneral {
  private String id;
  private String name;
  /**
   * Kept as a plain string; nothing here checks that it refers to an existing system.
   */
  private String systemId;
  private String protectionDomainState;
  /**
   * Boxed Long, Integer and Boolean types are used throughout so that a value missing from the
   * input stays null and is then omitted on output, instead of turning into 0 or false.
   */
  private Long rebuildNetworkThrottlingInKbps;
  private Long rebalanceNetworkThrottlingInKbps;
  private Long overallIoNetworkThrottlingInKbps;
  /**
   * The five CounterParameters fields are nested objects that Jackson builds from sub-objects in
   * the input; each stays null when its key is absent.
   */
  private CounterParameters sdsDecoupledCounterParameters;
  private CounterParameters sdsConfigurationFailureCounterParameters;
  private CounterParameters mdmSdsCounterParameters;
  private CounterParameters sdsSdsCounterParameters;
  /**
   * The JSON key has exactly this spelling, rfcacheOpertionalMode; input that uses any other
   * spelling is ignored and this field stays null.
   */
  private String rfcacheOpertionalMode;
  private Long rfcachePageSizeKb;
  private Long rfcacheMaxIoSizeKb;
  private CounterParameters sdsReceiveBufferAllocationFailuresCounterParameters;
  /**
   * Each enabled flag is stored apart from its matching InKbps limit, and no code here keeps the
   * two consistent, so a limit can be present while its flag is false or null.
   */
  private Boolean rebuildNetworkThrottlingEnabled;
  private Boolean rebalanceNetworkThrottlingEnabled;
  private Boolean overallIoNetworkThrottlingEnabled;
  private Boolean rfcacheEnabled;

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

  public String getSystemId() {
    return systemId;
  }

  public void setSystemId(String systemId) {
    this.systemId = systemId;
  }

  public String getProtectionDomainState() {
    return protectionDomainState;
  }

  public void setProtectionDomainState(String protectionDomainState) {
    this.protectionDomainState = protectionDomainState;
  }

  public Long getRebuildNetworkThrottlingInKbps() {
    return rebuildNetworkThrottlingInKbps;
  }

  public void setRebuildNetworkThrottlingInKbps(Long rebuildNetworkThrottlingInKbps) {
    this.rebuildNetworkThrottlingInKbps = rebuildNetworkThrottlingInKbps;
  }

  public Long getRebalanceNetworkThrottlingInKbps() {
    return rebalanceNetworkThrottlingInKbps;
  }

  public void setRebalanceNetworkThrottlingInKbps(Long rebalanceNetworkThrottlingInKbps) {
    this.rebalanceNetworkThrottlingInKbps = rebalanceNetworkThrottlingInKbps;
  }

  public Long getOverallIoNetworkThrottlingInKbps() {
    return overallIoNetworkThrottlingInKbps;
  }

  public void setOverallIoNetworkThrottlingInKbps(Long overallIoNetworkThrottlingInKbps) {
    this.overallIoNetworkThrottlingInKbps = overallIoNetworkThrottlingInKbps;
  }

  public CounterParameters getSdsDecoupledCounterParameters() {
    return sdsDecoupledCounterParameters;
  }

  public void setSdsDecoupledCounterParameters(CounterParameters sdsDecoupledCounterParameters) {
    this.sdsDecoupledCounterParameters = sdsDecoupledCounterParameters;
  }

  public CounterParameters getSdsConfigurationFailureCounterParameters() {
    return sdsConfigurationFailureCounterParameters;
  }

  public void setSdsConfigurationFailureCounterParameters(CounterParameters sdsConfigurationFailureCounterParameters) {
    this.sdsConfigurationFailureCounterParameters = sdsConfigurationFailureCounterParameters;
  }

  public CounterParameters getMdmSdsCounterParameters() {
    return mdmSdsCounterParameters;
  }

  public void setMdmSdsCounterParameters(CounterParameters mdmSdsCounterParameters) {
    this.mdmSdsCounterParameters = mdmSdsCounterParameters;
  }

  public CounterParameters getSdsSdsCounterParameters() {
    return sdsSdsCounterParameters;
  }

  public void setSdsSdsCounterParameters(CounterParameters sdsSdsCounterParameters) {
    this.sdsSdsCounterParameters = sdsSdsCounterParameters;
  }

  public String getRfcacheOpertionalMode() {
    return rfcacheOpertionalMode;
  }

  public void setRfcacheOpertionalMode(String rfcacheOpertionalMode) {
    this.rfcacheOpertionalMode = rfcacheOpertionalMode;
  }

  public Long getRfcachePageSizeKb() {
    return rfcachePageSizeKb;
  }

  public void setRfcachePageSizeKb(Long rfcachePageSizeKb) {
    this.rfcachePageSizeKb = rfcachePageSizeKb;
  }

  public Long getRfcacheMaxIoSizeKb() {
    return rfcacheMaxIoSizeKb;
  }

  public void setRfcacheMaxIoSizeKb(Long rfcacheMaxIoSizeKb) {
    this.rfcacheMaxIoSizeKb = rfcacheMaxIoSizeKb;
  }

  public CounterParameters getSdsReceiveBufferAllocationFailuresCounterParameters() {
    return sdsReceiveBufferAllocationFailuresCounterParameters;
  }

  public void setSdsReceiveBufferAllocationFailuresCounterParameters(CounterParameters sdsReceiveBufferAllocationFailuresCounterParameters) {
    this.sdsReceiveBufferAllocationFailuresCounterParameters = sdsReceiveBufferAllocationFailuresCounterParameters;
  }

  public Boolean getRebuildNetworkThrottlingEnabled() {
    return rebuildNetworkThrottlingEnabled;
  }

  public void setRebuildNetworkThrottlingEnabled(Boolean rebuildNetworkThrottlingEnabled) {
    this.rebuildNetworkThrottlingEnabled = rebuildNetworkThrottlingEnabled;
  }

  public Boolean getRebalanceNetworkThrottlingEnabled() {
    return rebalanceNetworkThrottlingEnabled;
  }

  public void setRebalanceNetworkThrottlingEnabled(Boolean rebalanceNetworkThrottlingEnabled) {
    this.rebalanceNetworkThrottlingEnabled = rebalanceNetworkThrottlingEnabled;
  }

  public Boolean getOverallIoNetworkThrottlingEnabled() {
    return overallIoNetworkThrottlingEnabled;
  }

  public void setOverallIoNetworkThrottlingEnabled(Boolean overallIoNetworkThrottlingEnabled) {
    this.overallIoNetworkThrottlingEnabled = overallIoNetworkThrottlingEnabled;
  }

  public Boolean getRfcacheEnabled() {
    return rfcacheEnabled;
  }

  public void setRfcacheEnabled(Boolean rfcacheEnabled) {
    this.rfcacheEnabled = rfcacheEnabled;
  }

  @Override
  public boolean equals(Object o) {
    // Same-reference check returns before any field is compared.
    if (this == o) return true;
    // Using instanceof rather than comparing getClass lets subclass instances compare equal to
    // this class, and it returns false for null.
    if (!(o instanceof ProtectionDomainGeneral)) return false;
    ProtectionDomainGeneral that = (ProtectionDomainGeneral) o;
    // Only id and name count, compared via Objects.equals so two nulls match. For example, two
    // instances with id "pd1" and name "a" are equal even if their state or throttling differ, so
    // a HashSet keeps only the first one. The fields are read through getters, so an overriding
    // getter changes the comparison.
    return Objects.equals(getId(), that.getId()) &&
        Objects.equals(getName(), that.getName());
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals so that equal objects get equal hashes. Changing id or
    // name while the object sits in a hash-based collection makes it unfindable there.
    return Objects.hash(getId(), getName());
  }

  @Override
  public String toString() {
    // Unlike equals, this lists every field. String values are wrapped in single quotes, null
    // fields print as null, and nested CounterParameters use their own toString.
    return "ProtectionDomainGeneral{" +
        "id='" + id + '\'' +
        ", name='" + name + '\'' +
        ", systemId='" + systemId + '\'' +
        ", protectionDomainState='" + protectionDomainState + '\'' +
        ", rebuildNetworkThrottlingInKbps=" + rebuildNetworkThrottlingInKbps +
        ", rebalanceNetworkThrottlingInKbps=" + rebalanceNetworkThrottlingInKbps +
        ", overallIoNetworkThrottlingInKbps=" + overallIoNetworkThrottlingInKbps +
        ", sdsDecoupledCounterParameters=" + sdsDecoupledCounterParameters +
        ", sdsConfigurationFailureCounterParameters=" + sdsConfigurationFailureCounterParameters +
        ", mdmSdsCounterParameters=" + mdmSdsCounterParameters +
        ", sdsSdsCounterParameters=" + sdsSdsCounterParameters +
        ", rfcacheOpertionalMode='" + rfcacheOpertionalMode + '\'' +
        ", rfcachePageSizeKb=" + rfcachePageSizeKb +
        ", rfcacheMaxIoSizeKb=" + rfcacheMaxIoSizeKb +
        ", sdsReceiveBufferAllocationFailuresCounterParameters=" + sdsReceiveBufferAllocationFailuresCounterParameters +
        ", rebuildNetworkThrottlingEnabled=" + rebuildNetworkThrottlingEnabled +
        ", rebalanceNetworkThrottlingEnabled=" + rebalanceNetworkThrottlingEnabled +
        ", overallIoNetworkThrottlingEnabled=" + overallIoNetworkThrottlingEnabled +
        ", rfcacheEnabled=" + rfcacheEnabled +
        '}';
  }
}
