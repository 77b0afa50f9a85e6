/*
 * Maps one volume row and owns two child collections, its datastores and its SDC mappings, both
 * mapped by the children's volume field. addDatastore and removeDatastore update both sides of the
 * datastore link, because only the child field writes volume_id. As in DatastoreEntity, a
 * transient flag tells Spring Data's save whether to persist or merge, and equality uses id and
 * name.
 */
package com.selnenia.pfxm.inventory.volumes.db.entity;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.data.domain.Persistable;

/**
 * Entity class for asm_manager.volume table
 */
@Entity
@Table(name = "volume")
public class VolumeEntity implements Persistable<String> {
    /**
     * Not updatable, so JPA leaves a changed id out of updates to an existing row.
     */
    @Id
    @Column(name = "id", unique = true, updatable = false, nullable = false)
    private String id;

    @Column(name = "name")
    private String name;

    @Column(name = "size")
    private BigInteger sizeInKb;

    @Column(name = "type")
    private String volumeType;

    @Column(name = "gateway_id")
    private String gatewayId;

    @Column(name = "protection_domain")
    private String protectionDomainId;

    @Column(name = "protection_domain_name")
    private String protectionDomainName;

    @Column(name = "storage_pool")
    private String storagePoolId;

    @Column(name = "storage_pool_name")
    private String storagePoolName;

    @Column(name = "layout")
    private String dataLayout;

    @Column(name = "compression")
    private String compressionMethod;

    /**
     * Every operation cascades, including remove, so deleting a volume deletes its datastore rows.
     * There is no orphan removal, so taking one out of the set only unlinks it through
     * removeDatastore's setVolume(null).
     */
    @OneToMany(mappedBy = "volume", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    private Set<DatastoreEntity> datastores;

    /**
     * orphanRemoval deletes an SDC row at flush once it is taken out of this list.
     */
    @OneToMany(mappedBy = "volume", fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    private List<SDCMappingEntity> sdcs;

    /**
     * Transient, so loaded volumes read false.
     */
    @Transient
    private boolean isNewItem = false;

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setNewItem(boolean newItem) {
        isNewItem = newItem;
    }

    @Override
    public boolean isNew() {
        return isNewItem;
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

    public String getStoragePoolId() {
        return storagePoolId;
    }

    public void setStoragePoolId(String storagePoolId) {
        this.storagePoolId = storagePoolId;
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

    public String getStoragePoolName() {
        return storagePoolName;
    }

    public void setStoragePoolName(String storagePoolName) {
        this.storagePoolName = storagePoolName;
    }

    public Set<DatastoreEntity> getDatastores() {
        // Creates an empty set on demand, so this getter does not return null, even after
        // removeDatastore has cleared the field.
        if (null == datastores) {
            datastores = new HashSet<>();
        }
        return datastores;
    }

    public void setDatastores(Set<DatastoreEntity> datastores) {
        this.datastores = datastores;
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

    public List<SDCMappingEntity> getSdcs() {
        // Unlike getDatastores, this may return null when no list has been set.
        return sdcs;
    }

    public void setSdcs(List<SDCMappingEntity> sdcs) {
        this.sdcs = sdcs;
    }

    public void addDatastore(DatastoreEntity datastoreEntity) {
        // The HashSet add goes through DatastoreEntity.hashCode, so the datastore's id,
        // datastoreId and name should be settled before adding.
        this.getDatastores().add(datastoreEntity);
        datastoreEntity.setVolume(this);
    }

    public void removeDatastore(DatastoreEntity datastoreEntity) {
        this.getDatastores().remove(datastoreEntity);
        // Example: a set holding one datastore becomes empty after remove, so the field drops to
        // null and the next getDatastores call returns a new empty set.
        if (this.getDatastores().isEmpty()) {
            this.setDatastores(null);
        }
        // Clearing the child side is what unlinks the row, since volume_id lives on the datastore.
        datastoreEntity.setVolume(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VolumeEntity)) return false;
        VolumeEntity volume = (VolumeEntity) o;
        // id and name also drive hashCode, so a volume in a hashed collection must keep both
        // unchanged.
        return Objects.equals(id, volume.getId()) &&
                Objects.equals(name, volume.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
