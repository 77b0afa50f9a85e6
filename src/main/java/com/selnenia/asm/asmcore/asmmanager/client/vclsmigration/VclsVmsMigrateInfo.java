/*
 * Holds the choices and current state for a VM migration: VM names, the current protection domain
 * and storage pool, current and destination datastores, and candidate protection domains, plus a
 * flag for hiding those selections. Each set getter swaps a null field for an empty HashSet on
 * first call, so readers never see null and callers can add to the returned set. Equality and
 * hashing rest on the five sets alone, read through those getters.
 */
package com.selnenia.asm.asmcore.asmmanager.client.vclsmigration;

import com.selnenia.asm.asmcore.asmmanager.client.volumes.ProtectionDomain;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.wordnik.swagger.annotations.ApiModel;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "VclsVmsMigrateInfo")
@ApiModel
@JsonIgnoreProperties(ignoreUnknown = true)
public class VclsVmsMigrateInfo {

    /**
     * Nullable until its getter runs. A setter may store null again, and the next get then
     * replaces it with a fresh empty set.
     */
    private Set<String> vclsVms;
    private String currentProtectionDomainId;
    private String currentStoragePoolId;
    private Set<String> currentStoragePools;
    private Set<String> currentDatastores;
    private Set<String> destinationDatastores;
    private Set<ProtectionDomain> protectionDomains;
    /**
     * Like the two current ids, this flag plays no part in equals or hashCode.
     */
    private boolean hidePDAndSPSelections = false;

    /**
     * Returns the live set rather than a copy, so adding to it changes this object.
     */
    public Set<String> getVclsVms() {
        if(vclsVms == null) {
            vclsVms = new HashSet<>();
        }
        return vclsVms;
    }

    public void setVclsVms(Set<String> vclsVms) {
        this.vclsVms = vclsVms;
    }

    public String getCurrentProtectionDomainId() {
        return currentProtectionDomainId;
    }

    public void setCurrentProtectionDomainId(String currentProtectionDomainId) {
        this.currentProtectionDomainId = currentProtectionDomainId;
    }

    public String getCurrentStoragePoolId() {
        return currentStoragePoolId;
    }

    public void setCurrentStoragePoolId(String currentStoragePoolId) {
        this.currentStoragePoolId = currentStoragePoolId;
    }

    public void setCurrentStoragePools(Set<String> currentStoragePools) {
        this.currentStoragePools = currentStoragePools;
    }

    public Set<String> getCurrentStoragePools() {
        if (currentStoragePools == null) {
            currentStoragePools = new HashSet<>();
        }
        return currentStoragePools;
    }

    public Set<String> getCurrentDatastores() {
        if (currentDatastores == null) {
            currentDatastores = new HashSet<>();
        }
        return currentDatastores;
    }

    public void setCurrentDatastores(Set<String> currentDatastores) {
        this.currentDatastores = currentDatastores;
    }

    public Set<String> getDestinationDatastores() {
        if (destinationDatastores == null) {
            destinationDatastores = new HashSet<>();
        }
        return destinationDatastores;
    }

    public void setDestinationDatastores(Set<String> destinationDatastores) {
        this.destinationDatastores = destinationDatastores;
    }

    public Set<ProtectionDomain> getProtectionDomains() {
        if (protectionDomains == null) {
            protectionDomains = new HashSet<>();
        }
        return protectionDomains;
    }

    public void setProtectionDomains(Set<ProtectionDomain> protectionDomains) {
        this.protectionDomains = protectionDomains;
    }

    public boolean getHidePDAndSPSelections() {
        return this.hidePDAndSPSelections;
    }

    public void setHidePDAndSPSelections(boolean hidePDAndSPSelections) {
        this.hidePDAndSPSelections = hidePDAndSPSelections;
    }

    /**
     * A null set and an empty set compare equal, because the getters turn null into empty. As a
     * side effect, calling equals also fills the null fields of both objects. Two infos that
     * differ only in the current ids or the hide flag are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VclsVmsMigrateInfo)) return false;
        VclsVmsMigrateInfo that = (VclsVmsMigrateInfo) o;
        return getVclsVms().equals(that.getVclsVms()) &&
                getCurrentStoragePools().equals(that.getCurrentStoragePools()) &&
                getCurrentDatastores().equals(that.getCurrentDatastores()) &&
                getDestinationDatastores().equals(that.getDestinationDatastores()) &&
                getProtectionDomains().equals(that.getProtectionDomains());
    }

    /**
     * Uses the same five sets as equals, so equal objects share a hash. It initializes null sets
     * as well.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getVclsVms(), getCurrentStoragePools(), getCurrentDatastores(), getDestinationDatastores(), getProtectionDomains());
    }

    /**
     * Reads the fields directly rather than through the getters, so a set never fetched prints as
     * null. The two ids and the hide flag are not printed.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VclsVmsMigrateInfo{");
        sb.append("vclsVms=").append(vclsVms);
        sb.append(", currentStoragePools='").append(currentStoragePools).append('\'');
        sb.append(", currentDatastores='").append(currentDatastores).append('\'');
        sb.append(", destinationDatastores=").append(destinationDatastores);
        sb.append(", protectionDomains=").append(protectionDomains);
        sb.append('}');
        return sb.toString();
    }
}
