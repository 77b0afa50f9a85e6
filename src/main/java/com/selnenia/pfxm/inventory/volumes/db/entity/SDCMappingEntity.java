/*
 * Maps one row of the sdcs table, which links an SDC id and IP address to the volume it belongs
 * to; the database generates the id.
 */
package com.selnenia.pfxm.inventory.volumes.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import java.util.Objects;

@Entity
@Table(name = "sdcs")
public class SDCMappingEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "sdc_id")
    private String sdcId;

    @Column(name = "ip_address")
    private String ipAddress;

    /**
     * volume_id is not nullable, so volume must be set before flush; the two-argument constructor
     * leaves it null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "volume_id", nullable = false)
    private VolumeEntity volume;

    public SDCMappingEntity() {
    }

    public SDCMappingEntity(String sdcId, String ipAddress) {
        this.sdcId = sdcId;
        this.ipAddress = ipAddress;
    }

    public SDCMappingEntity(Long id, String sdcId, String ipAddress, VolumeEntity volume) {
        this.id = id;
        this.sdcId = sdcId;
        this.ipAddress = ipAddress;
        this.volume = volume;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSdcId() {
        return sdcId;
    }

    public void setSdcId(String sdcId) {
        this.sdcId = sdcId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public VolumeEntity getVolume() {
        return volume;
    }

    public void setVolume(VolumeEntity volume) {
        this.volume = volume;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SDCMappingEntity)) return false;

        SDCMappingEntity sdcEntity = (SDCMappingEntity) o;

        // Ignores id and volume: two mappings with the same sdcId and ipAddress are equal even
        // when they belong to different volumes or one is unsaved.
        if (!Objects.equals(getSdcId(), sdcEntity.getSdcId())) return false;
        return Objects.equals(getIpAddress(), sdcEntity.getIpAddress());
    }

    @Override
    public int hashCode() {
        // Uses only the fields that equals compares. For sdcId "a" and a null address it gives 31
        // * 97 + 0 = 3007.
        int result = Objects.hashCode(getSdcId());
        result = 31 * result + Objects.hashCode(getIpAddress());
        return result;
    }
}
