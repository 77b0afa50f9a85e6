/*
 * Extends the id-and-name inventory unit with a volume's placement, size and layout, and with the
 * datastores and client mappings attached to it. It adds no equals or hashCode, so volumes compare
 * by the inherited id and name only. The inherited getClass check means a Volume never equals an
 * inventory unit of another class, even one with the same id and name.
 */
package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.wordnik.swagger.annotations.ApiModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A volume of the volumes inventory: where it lives (gateway, protection domain, storage pool),
 * its size in kB, type and layout, the datastores made on it and the clients it is mapped to.
 */
@XmlRootElement(name = "Volume")
@ApiModel
@JsonIgnoreProperties(ignoreUnknown = true)
public class Volume extends InventoryUnit {
    /**
     * A BigInteger holds any size without overflow; the field is null until it is set.
     */
    private BigInteger sizeInKb;
    private String volumeType;
    private String gatewayId;
    private String protectionDomainId;
    /**
     * Stored apart from protectionDomainId; nothing in this class keeps the id and the name
     * consistent, and the same holds for the storage pool pair.
     */
    private String protectionDomainName;
    private String storagePoolId;
    private String storagePoolName;
    private String dataLayout;
    private String compressionMethod;
    /**
     * A HashSet, so the datastores have no order, and duplicates (by Datastore equality) collapse
     * to one.
     */
    private Set<Datastore> datastores = new HashSet<>();
    /**
     * A List keeps the order of the mappings and can hold the same client mapping more than once.
     */
    private List<SDCMapping> sdcs = new ArrayList<>();

    public BigInteger getSizeInKb() {
        return sizeInKb;
    }

    public void setSizeInKb(BigInteger sizeInKb) {
        this.sizeInKb = sizeInKb;
    }

    public String getVolumeType() {
        return volumeType;
    }

    public void setVolumeType(String volumeType) {
        this.volumeType = volumeType;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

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

    public String getDataLayout() {
        return dataLayout;
    }

    public void setDataLayout(String dataLayout) {
        this.dataLayout = dataLayout;
    }

    public String getCompressionMethod() {
        return compressionMethod;
    }

    public void setCompressionMethod(String compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    /**
     * Returns the stored set itself, so callers can add to it in place; setDatastores replaces it
     * and accepts null.
     */
    public Set<Datastore> getDatastores() {
        return datastores;
    }

    public void setDatastores(Set<Datastore> datastores) {
        this.datastores = datastores;
    }

    /**
     * Returns the stored list itself; setSdcs replaces it, and a null passed there is returned
     * here.
     */
    public List<SDCMapping> getSdcs() {
        return sdcs;
    }

    public void setSdcs(List<SDCMapping> sdcs) {
        this.sdcs = sdcs;
    }
}
