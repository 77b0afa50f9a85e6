/*
 * Collects ScaleIO volumes from a list of gateway devices for the volumes inventory. For each
 * device that has a Puppet cert name, extractInventory fetches the device record through the
 * injected PuppetModuleUtil. It turns the record's facts map into a PuppetScaleIOSystem by a JSON
 * round trip through the lazily built ObjectMapper. It then walks protection domains, storage
 * pools and volumes, turning each non-snapshot volume into a Volume. A gateway that fails with an
 * IOException is logged and skipped, so the result still holds what the other gateways yielded.
 */
package com.selnenia.pfxm.inventory.volumes.util;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.InventoryUnit;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDevice;
import com.selnenia.pfxm.inventory.volumes.model.Device;
import com.selnenia.pfxm.inventory.volumes.model.dto.VolumesDTO;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Extracts Scaleio storagepool volumes from ScaleIO gateway. Implements
 * {@link IInventoryProvider}.
 */
public class GatewayInventoryProvider implements IInventoryProvider {
    /**
     * Injected by Spring; if injection has not happened, the first device with a cert name fails
     * with a NullPointerException at the fetch below.
     */
    @Autowired
    private PuppetModuleUtil puppetModuleUtil;

    /**
     * Built on first use by getObjectMapper and reused for every later device.
     */
    private ObjectMapper objectMapper;

    private static final Logger logger = Logger.getLogger(GatewayInventoryProvider.class);

    @Override
    public Set<InventoryUnit> extractInventory(List<Device> gws) {
        // Volumes from all gateways share one set, so volumes that compare equal are kept once; a
        // null or empty list returns this empty set.
        Set<InventoryUnit> volumeSet = new HashSet<>();
        if (CollectionUtils.isNotEmpty(gws)) {
            for (Device gw : gws) {
                PuppetScaleIOSystem scaleIOSystem = null;
                try {
                    // The cert name is the key for the Puppet lookup, so a device without one
                    // cannot be fetched and is skipped.
                    if (StringUtils.isBlank(gw.getPuppetCertName())) {
                        logger.warn("ID is empty for gateway: " + gw.getPuppetCertName());
                        continue;
                        // ignoring the device if no id/puppet cert id is
                        // present
                    }
                    AsmDeployerDevice gwDevice = puppetModuleUtil
                            .getPuppetDevice(gw.getPuppetCertName(), AsmDeployerDevice.class);
                    // A null record adds no volumes for this gateway and logs nothing.
                    if (gwDevice != null) {
                        Map<String, Object> gwFacts = gwDevice.getFacts();
                        // Writing the facts to JSON and reading them back as PuppetScaleIOSystem
                        // lets Jackson map the loose fact map onto the typed model; a failure in
                        // either step lands in the catch below.
                        String gwDeviceFacts = getObjectMapper().writeValueAsString(gwFacts);
                        if (StringUtils.isBlank(gwDeviceFacts)) {
                            logger.warn("Facts are empty for device: " + gw.getId());
                            // ignoring the device if facts are empty
                            continue;
                        }
                        scaleIOSystem = getObjectMapper().readValue(gwDeviceFacts, PuppetScaleIOSystem.class);
                        if (scaleIOSystem != null
                                && CollectionUtils.isNotEmpty(scaleIOSystem.getProtectionDomains())) {
                            scaleIOSystem.getProtectionDomains().forEach(pd -> {
                                // A domain whose general section is null is skipped wholesale,
                                // even if it has pools.
                                if (pd.getGeneral() != null && CollectionUtils.isNotEmpty(pd.getStoragePools())) {
                                    pd.getStoragePools().forEach(sp -> {
                                        if (CollectionUtils.isNotEmpty(sp.getVolumes())) {
                                            // The id-to-name map covers every pool in the domain,
                                            // not only this one, and is rebuilt for each pool that
                                            // has volumes; Collectors.toMap throws
                                            // IllegalStateException on a repeated pool id, which
                                            // ends the whole call.
                                            Map<String, String> storagePoolNameMap = pd.getStoragePools().stream()
                                                    .collect(Collectors.toMap(StoragePool::getId,
                                                            StoragePool::getName));
                                            sp.getVolumes().forEach(vol -> {
                                                // Snapshots are left out; any other type, including
                                                // a null type, is kept.
                                                if (!"Snapshot".equals(vol.getVolumeType())) {
                                                    // Each volume is tagged with the gateway's id, not
                                                    // its cert name.
                                                    Volume thisVolume = VolumesDTO.createVolume(gw.getId(), pd,
                                                            vol,
                                                            storagePoolNameMap);
                                                    volumeSet.add(thisVolume);
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // Only IOException is caught, once per device, so one bad gateway does not
                    // stop the loop; other exceptions end the call.
                    String msg = "Error while reading facts for device " + gw.getId();
                    logger.error(msg, e);
                }
            }
        }
        return volumeSet;
    }

    public ObjectMapper getObjectMapper() {
        if (objectMapper == null) {
            // Created without locking, so two threads making the first call at once may each build
            // a mapper.
            objectMapper = new ObjectMapper();
        }
        return objectMapper;

    }
}
