/*
 * Maps one datastore row and its optional link to a volume. Instances come from the default
 * constructor for JPA loads, from an inventory Datastore, or as a copy of another entity. The last
 * two are flagged new, so Spring Data's save persists them instead of merging, because the id is
 * assigned rather than generated. Equality rests on id, datastoreId and name.
 */
package com.selnenia.pfxm.inventory.volumes.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.InventoryUnit;

import java.util.Objects;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Persistable;

/**
 * Entity class for asm_manager.datastore table
 */
@Entity
@Table(name = "datastore")
public class DatastoreEntity implements Persistable<String> {
    @Id
    @Column(name = "id", unique = true, nullable = false)
    private String id;

    @Column(name = "datastore_id")
    private String datastoreId;

    @Column(name = "name")
    private String name;

    @Column(name = "device_id")
    private String deviceId;

    @Column(name = "device_id_16")
    private String deviceId16;

    @Column(name = "vendor")
    private String vendor;

    @Column(name = "vcenter_id")
    private String vcenterId;

    @Column(name = "datacenter_id")
    private String datacenterId;

    @Column(name = "datacenter_name")
    private String datacenterName;

    @Column(name = "local")
    private Boolean local;

    @Column(name = "capacity")
    private Double capacity;

    /**
     * Lazy, and the owning side of the link: this field writes volume_id. Cascades cover persist,
     * merge, refresh and detach but not remove, so deleting a datastore leaves its volume row in
     * place.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "volume_id")
    private VolumeEntity volume;

    /**
     * Transient, so entities loaded from the database keep false, and save() treats an entity as
     * new only while this is true.
     */
    @Transient
    private boolean isNewItem = false;

    public DatastoreEntity() {
    }

    public DatastoreEntity(InventoryUnit inventoryUnit) {
        // Any other InventoryUnit subtype leaves every field null and the entity not new.
        // BeanUtils copies each property whose name and type match a readable getter on the source
        // and a setter here.
        if (inventoryUnit instanceof Datastore) {
            Datastore unit = (Datastore) inventoryUnit;
            BeanUtils.copyProperties(unit, this);
            this.isNewItem = true;
        }
    }

    public DatastoreEntity(DatastoreEntity source) {
        // Copies all mapped fields except id, so the caller must set a fresh id before saving. The
        // copy shares the same VolumeEntity but is not added to its datastores set.
        this.datastoreId = source.getDatastoreId();
        this.name = source.getName();
        this.deviceId = source.getDeviceId();
        this.deviceId16 = source.getDeviceId16();
        this.vendor = source.getVendor();
        this.volume = source.getVolume();
        this.vcenterId = source.getVcenterId();
        this.datacenterId = source.getDatacenterId();
        this.datacenterName = source.getDatacenterName();
        this.local = source.getLocal();
        this.capacity = source.getCapacity();
        this.isNewItem = true;
    }

    public String getDatastoreId() {
        return datastoreId;
    }

    public void setDatastoreId(String datastoreId) {
        this.datastoreId = datastoreId;
    }

    public String getVcenterId() {
        return vcenterId;
    }

    public void setVcenterId(String vcenterId) {
        this.vcenterId = vcenterId;
    }

    public String getDatacenterId() {
        return datacenterId;
    }

    public void setDatacenterId(String datacenterId) {
        this.datacenterId = datacenterId;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setNewItem(boolean newItem) {
        // Lets callers choose between persist and merge for the next save.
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId16() {
        return deviceId16;
    }

    public void setDeviceId16(String deviceId16) {
        this.deviceId16 = deviceId16;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getDatacenterName() {
        return datacenterName;
    }

    public void setDatacenterName(String datacenterName) {
        this.datacenterName = datacenterName;
    }

    public Boolean getLocal() {
        return local;
    }

    public void setLocal(Boolean local) {
        this.local = local;
    }

    public Double getCapacity() {
        return capacity;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    public VolumeEntity getVolume() {
        return volume;
    }

    public void setVolume(VolumeEntity volumeEntity) {
        this.volume = volumeEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DatastoreEntity)) return false;
        DatastoreEntity that = (DatastoreEntity) o;
        // These fields also feed hashCode, so changing id, datastoreId or name while the entity
        // sits in a hashed set, such as VolumeEntity's datastores, leaves it under the old hash
        // and remove() misses it.
        return Objects.equals(id, that.getId()) &&
                Objects.equals(datastoreId, that.getDatastoreId()) &&
                Objects.equals(name, that.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, datastoreId, name);
    }
}
