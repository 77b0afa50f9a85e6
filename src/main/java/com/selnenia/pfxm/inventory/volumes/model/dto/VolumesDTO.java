/*
 * Converts volumes between discovery data (a volume inside a protection domain reached through a
 * gateway), the client Volume model, and the persisted VolumeEntity. createVolume copies the
 * discovered fields, resolves the storage pool name from a caller-supplied id-to-name map and
 * turns mapped SDC info into SDCMapping objects. fromEntity and toEntity copy fields in each
 * direction. When includeDatastore is true they convert the datastore set through DatastoresDTO
 * with the volume link disabled. toEntity also builds SDC entities that point back at the new
 * VolumeEntity, so the owning side is wired before it is returned.
 */
package com.selnenia.pfxm.inventory.volumes.model.dto;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.SDCMapping;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.pfxm.inventory.volumes.db.entity.SDCMappingEntity;
import com.selnenia.pfxm.inventory.volumes.db.entity.VolumeEntity;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class VolumesDTO {

    /**
     * pd and pd.getGeneral() must be non-null, because the protection domain id and name are read
     * from them unconditionally.
     */
    public static Volume createVolume(String gatewayId, ProtectionDomain pd, com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.Volume volume,
                      Map<String, String> storagePoolNameMap) {
        Volume thisVolume = new Volume();
        thisVolume.setId(volume.getId());
        thisVolume.setName(volume.getName());
        thisVolume.setCompressionMethod(volume.getCompressionMethod());
        thisVolume.setDataLayout(volume.getDataLayout());
        thisVolume.setVolumeType(volume.getVolumeType());
        // The discovered size is widened into a BigInteger, the type the model and entity store.
        thisVolume.setSizeInKb(BigInteger.valueOf(volume.getSizeInKb()));
        thisVolume.setStoragePoolId(volume.getStoragePoolId());

        // The pool name stays unset when the volume has no pool id, no map is given, or the map
        // has no entry for that id.
        if (volume.getStoragePoolId() != null && storagePoolNameMap != null) {
            String name = storagePoolNameMap.get(volume.getStoragePoolId());
            if (name != null) {
                thisVolume.setStoragePoolName(name);
            }
        }
        thisVolume.setProtectionDomainId(pd.getGeneral().getId());
        thisVolume.setProtectionDomainName(pd.getGeneral().getName());
        thisVolume.setGatewayId(gatewayId);
        // Discovery SDC info carries only an SDC id and IP, so the two-argument SDCMapping has no
        // stored row id; an empty or null list leaves sdcs unset.
        if (CollectionUtils.isNotEmpty(volume.getMappedSdcInfo())) {
            List<SDCMapping> sdcs =
                    volume.getMappedSdcInfo().stream().map(info -> new SDCMapping(info.getSdcId(), info.getSdcIp()))
                            .collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(sdcs)) {
                thisVolume.setSdcs(sdcs);
            }
        }
        return thisVolume;
    }

    /**
     * Returned datastores are built with includeVolume false, so they do not point back to this
     * volume's conversion.
     */
    public static Volume fromEntity(VolumeEntity volumeEntity, boolean includeDatastore) {
        Volume thisVolume = new Volume();
        thisVolume.setId(volumeEntity.getId());
        thisVolume.setName(volumeEntity.getName());
        thisVolume.setCompressionMethod(volumeEntity.getCompressionMethod());
        thisVolume.setDataLayout(volumeEntity.getDataLayout());
        thisVolume.setVolumeType(volumeEntity.getVolumeType());
        thisVolume.setSizeInKb(volumeEntity.getSizeInKb());
        thisVolume.setStoragePoolId(volumeEntity.getStoragePoolId());
        thisVolume.setStoragePoolName(volumeEntity.getStoragePoolName());
        thisVolume.setProtectionDomainId(volumeEntity.getProtectionDomainId());
        thisVolume.setProtectionDomainName(volumeEntity.getProtectionDomainName());
        thisVolume.setGatewayId(volumeEntity.getGatewayId());
        // getDatastores() must be non-null when includeDatastore is true, because isEmpty is
        // called on it directly; an empty set leaves the model's datastores unset.
        if (includeDatastore && !volumeEntity.getDatastores().isEmpty()) {
            thisVolume.setDatastores(
                    volumeEntity.getDatastores().stream().map((dse) -> DatastoresDTO.fromEntity(dse, false))
                            .collect(Collectors.toSet()));
        }
        // Stored mappings carry their own row id, the SDC id and the IP address, unlike the
        // two-value mappings from discovery.
        if (CollectionUtils.isNotEmpty(volumeEntity.getSdcs())) {
            thisVolume.setSdcs(volumeEntity.getSdcs().stream().map(sdc -> new SDCMapping(sdc.getId(), sdc.getSdcId(), sdc.getIpAddress()))
                    .collect(Collectors.toList()));
        }
        return thisVolume;
    }

    /**
     * The conversion goes the other way from fromEntity, and the same non-null rule for
     * getDatastores() applies when includeDatastore is true.
     */
    public static VolumeEntity toEntity(Volume volume, boolean includeDatastore) {
        VolumeEntity thisVolume = new VolumeEntity();
        thisVolume.setId(volume.getId());
        thisVolume.setName(volume.getName());
        thisVolume.setCompressionMethod(volume.getCompressionMethod());
        thisVolume.setDataLayout(volume.getDataLayout());
        thisVolume.setVolumeType(volume.getVolumeType());
        thisVolume.setSizeInKb(volume.getSizeInKb());
        thisVolume.setStoragePoolId(volume.getStoragePoolId());
        thisVolume.setStoragePoolName(volume.getStoragePoolName());
        thisVolume.setProtectionDomainId(volume.getProtectionDomainId());
        thisVolume.setProtectionDomainName(volume.getProtectionDomainName());
        thisVolume.setGatewayId(volume.getGatewayId());
        // Results are collected into a Set, so converted entities that are equal by equals()
        // collapse into one.
        if (includeDatastore && !volume.getDatastores().isEmpty()) {
            thisVolume.setDatastores(
                    volume.getDatastores().stream().map((ds) -> DatastoresDTO.toEntity(ds)).collect(Collectors.toSet()));
        }
        if (CollectionUtils.isNotEmpty(volume.getSdcs())) {
            // Each SDCMappingEntity receives thisVolume as its owner, so every mapping references
            // the entity being built rather than any earlier instance.
            thisVolume.setSdcs(volume.getSdcs().stream().map(sdc -> new SDCMappingEntity(sdc.getId(), sdc.getSdcId(), sdc.getIpAddress(), thisVolume))
                    .collect(Collectors.toList()));
        }
        return thisVolume;
    }
}
