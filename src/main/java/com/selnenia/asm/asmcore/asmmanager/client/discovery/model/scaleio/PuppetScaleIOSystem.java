/*
 * Represents one ScaleIO system reported under a Puppet certname, with its general data,
 * statistics, protection domains, SDC list, gateway IPs, OS facts, fault sets and SDS thread info.
 * Jackson maps snake_case keys onto the annotated fields and plain keys onto the rest. The three
 * lookup methods walk the nested tree of protection domains, their storage pools, and those pools'
 * disks or SDS lists. They skip any null list at each level, so they work on partially filled
 * input. Equality depends only on name.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PuppetScaleIOSystem {
  /**
   * Because name is the only input to equals and hashCode, two systems with the same name are
   * treated as one in sets and maps, whatever their contents.
   */
  private String name;

  // this is the certname of the puppet system
  private String certname;
  private SystemGeneral general;
  private SystemStatistics statistics;
  @JsonProperty("scaleio_rpm_version")
  private String scaleioRpmVersion;

  @JsonProperty("protection_domain_list")
  private List<ProtectionDomain> protectionDomains;

  @JsonProperty("sdc_list")
  private List<SDC> sdcList;

  @JsonProperty("gateway_ips")
  private List<String> gatewayIps;

  @JsonProperty("os_facts")
  private FlexOSFacts flexOSFacts;

  @JsonProperty("fault_sets")
  private List<FaultSet> faultSets;

  /**
   * Declared as a raw HashMap, so Jackson fills it with untyped values (nested maps, lists,
   * strings and numbers), and callers must cast whatever they read from it.
   */
  @JsonProperty("sds_threads_info")
  private HashMap sdsThreads;

  public HashMap getSdsThreads() {
    return sdsThreads;
  }

  public void setSdsThreads(HashMap sdsThreads) {
    this.sdsThreads = sdsThreads;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCertname() {
    return certname;
  }

  public void setCertname(String certname) {
    this.certname = certname;
  }

  public SystemGeneral getGeneral() {
    return general;
  }

  public void setGeneral(SystemGeneral general) {
    this.general = general;
  }

  public SystemStatistics getStatistics() {
    return statistics;
  }

  public void setStatistics(SystemStatistics statistics) {
    this.statistics = statistics;
  }

  public List<ProtectionDomain> getProtectionDomains() {
    return protectionDomains;
  }

  public void setProtectionDomains(List<ProtectionDomain> protectionDomains) {
    this.protectionDomains = protectionDomains;
  }

  public List<SDC> getSdcList() {
    return sdcList;
  }

  public void setSdcList(List<SDC> sdcList) {
    this.sdcList = sdcList;
  }

  public String getScaleioRpmVersion() {
    return scaleioRpmVersion;
  }

  public void setScaleioRpmVersion(String scaleioRpmVersion) {
    this.scaleioRpmVersion = scaleioRpmVersion;
  }

  public List<String> getGatewayIps() {
    return gatewayIps;
  }

  public void setGatewayIps(List<String> gatewayIps) {
    this.gatewayIps = gatewayIps;
  }

  public FlexOSFacts getFlexOSFacts() {
    return flexOSFacts;
  }

  public void setFlexOSFacts(FlexOSFacts flexOSFacts) {
    this.flexOSFacts = flexOSFacts;
  }

  public List<FaultSet> getFaultSets() {
    return faultSets;
  }

  public void setFaultSets(List<FaultSet> faultSets) {
    this.faultSets = faultSets;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PuppetScaleIOSystem)) return false;
    PuppetScaleIOSystem that = (PuppetScaleIOSystem) o;
    return Objects.equals(getName(), that.getName());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getName());
  }

  @Override
  public String toString() {
    return "PuppetScaleIOSystem{" +
        "name='" + name + '\'' +
        ", certname='" + certname + '\'' +
        ", general=" + general +
        ", statistics=" + statistics +
        ", scaleioRpmVersion='" + scaleioRpmVersion + '\'' +
        ", protectionDomains=" + protectionDomains +
        ", sdcList=" + sdcList +
        ", gatewayIps=" + gatewayIps +
        ", flexOSFacts=" + flexOSFacts +
        ", faultSets=" + faultSets +
        ", sdsThreads=" + sdsThreads +
        '}';
  }

  /**
   * Walks domains, then storage pools, then disks in list order and returns the first disk whose
   * serial number matches. If the same serial appears in two domains, the disk in the earlier
   * domain wins. Returns null when serialNumber is null, when every level on the path is null, or
   * when no disk matches.
   */
  public StoragePoolDisk findScaleioDisk(String serialNumber) {
    if (serialNumber != null) {
      List<ProtectionDomain> protectionDomainList = getProtectionDomains();
      if (protectionDomainList != null) {
        for (ProtectionDomain protectionDomain : protectionDomainList) {
          Set<StoragePool> storagePoolList = protectionDomain.getStoragePools();
          if (storagePoolList != null) {
            for (StoragePool storagePool : storagePoolList) {
              List<StoragePoolDisk> disks = storagePool.getDisks();
              if (disks != null) {
                for (StoragePoolDisk disk : disks) {
                  // The argument is the receiver of equals, so a disk whose serial number is null
                  // simply does not match.
                  if (serialNumber.equals(disk.getSerialNumber())) {
                    return disk;
                  }
                }
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Same walk as findScaleioDisk, but it collects every disk with a matching SDS id instead of
   * stopping at the first. The result is always a new list, empty rather than null when sdsId is
   * null or nothing matches.
   */
  public List<StoragePoolDisk> findScaleioDiskBySdsId(String sdsId) {
    List<StoragePoolDisk> storagePoolDisks = new ArrayList<>();
    if (sdsId != null) {
      List<ProtectionDomain> protectionDomainList = getProtectionDomains();
      if (protectionDomainList != null) {
        for (ProtectionDomain protectionDomain : protectionDomainList) {
          Set<StoragePool> storagePoolList = protectionDomain.getStoragePools();
          if (storagePoolList != null) {
            for (StoragePool storagePool : storagePoolList) {
              List<StoragePoolDisk> disks = storagePool.getDisks();
              if (disks != null) {
                for (StoragePoolDisk disk : disks) {
                  if (sdsId.equals(disk.getSdsId())) {
                    storagePoolDisks.add(disk);
                  }
                }
              }
            }
          }
        }
      }
    }
    return storagePoolDisks;
  }

  /**
   * Concatenates each protection domain's SDS list, in domain order, into a new list built on
   * every call, so changing the returned list does not change any domain. An SDS that appears in
   * two domains is added twice.
   */
  public List<SDS> getSdsList() {
    List<SDS> sdsList = new ArrayList<SDS>();
    List<ProtectionDomain> pdList = getProtectionDomains();
    if (pdList != null) {
      for (ProtectionDomain pd : pdList) {
        List<SDS> sdsLst = pd.getSdsList();
        if (sdsLst != null) {
          for (SDS sds : sdsLst) {
            sdsList.add(sds);
          }
        }
      }
    }
    return sdsList;
  }
}
