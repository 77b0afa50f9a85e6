/*
 * Describes one protection domain: its general data, its statistics, its storage and acceleration
 * pools, and its SDS and SDR members. It is bound from JSON by snake_case names. Pool getters
 * create an empty ordered set on first access, so callers can add to them without a null check.
 * The encryption type never comes from JSON and must be set in code. Identity rests on the general
 * section alone.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProtectionDomain {

    private ProtectionDomainGeneral general;
    private ProtectionDomainStatistics statistics;
    /**
     * These JSON names differ from the field names, so the annotations must stay in step with the
     * producer's keys.
     */
    @JsonProperty("storage_pool_list")
    private Set<StoragePool> storagePools;
    @JsonProperty("sds_list")
    private List<SDS> sdsList;
    @JsonProperty("sdr_list")
    private List<SDR> sdrList;
    @JsonProperty("acceleration_pool")
    private Set<AccelerationPool> accelerationPool;
    /**
     * Ignored by Jackson in both directions. The value exists only after setEncryptionType is
     * called.
     */
    @JsonIgnore
    private String encryptionType;

    public ProtectionDomainGeneral getGeneral() {
        return general;
    }

    public void setGeneral(ProtectionDomainGeneral general) {
        this.general = general;
    }

    public ProtectionDomainStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(ProtectionDomainStatistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Creates and stores an empty LinkedHashSet when the field is null, including after
     * setStoragePools(null). The result is never null, and it keeps insertion order.
     */
    public Set<StoragePool> getStoragePools() {
        if (storagePools == null) {
            storagePools = new LinkedHashSet<>();
        }
        return storagePools;
    }

    public void setStoragePools(Set<StoragePool> storagePools) {
        this.storagePools = storagePools;
    }

    public List<SDS> getSdsList() {
        return sdsList;
    }

    public void setSdsList(List<SDS> sdsList) {
        this.sdsList = sdsList;
    }

    public List<SDR> getSdrList() {
        return sdrList;
    }

    public void setSdrList(List<SDR> sdrList) {
        this.sdrList = sdrList;
    }

    /**
     * Same lazy creation as getStoragePools, so this getter never returns null either.
     */
    public Set<AccelerationPool> getAccelerationPool() {
        if (null == accelerationPool) {
            accelerationPool = new LinkedHashSet<>();
        }
        return accelerationPool;
    }

    public void setAccelerationPool(Set<AccelerationPool> accelerationPool) {
        this.accelerationPool = accelerationPool;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    /**
     * Equality and the hash depend only on general, so they inherit ProtectionDomainGeneral's
     * equals. Two domains with null general compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProtectionDomain)) return false;
        ProtectionDomain that = (ProtectionDomain) o;
        return Objects.equals(getGeneral(), that.getGeneral());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getGeneral());
    }

    /**
     * Reads the fields directly instead of through the getters, so it creates no set and prints
     * null for pools not yet touched. The acceleration pool and the encryption type are left out.
     */
    @Override
    public String toString() {
        return "ProtectionDomain{" +
                "general=" + general +
                ", statistics=" + statistics +
                ", storagePools=" + storagePools +
                ", sdsList=" + sdsList +
                ", sdrList=" + sdrList +
                '}';
    }
}
