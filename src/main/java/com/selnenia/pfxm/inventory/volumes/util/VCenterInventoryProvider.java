/*
 * Collects datastores from a list of vCenter devices for the volumes inventory. For each device
 * that has a Puppet cert name, extractInventory fetches its record through the injected
 * PuppetModuleUtil. It hands the facts map to VcenterInventoryUtils to build a ManagedObjectDTO.
 * It then turns every datastore of every datacenter into a Datastore tagged with the vCenter's id.
 * Devices with no record or no facts, or that raise an IOException, are skipped while the rest
 * still contribute.
 */
package com.selnenia.pfxm.inventory.volumes.util;

import com.selnenia.asm.asmcore.asmmanager.client.util.VcenterInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.InventoryUnit;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDevice;
import com.selnenia.pfxm.inventory.volumes.model.Device;
import com.selnenia.pfxm.inventory.volumes.model.dto.DatastoresDTO;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Extracts data stores from vCenters. Implements {@link IInventoryProvider}.
 */
public class VCenterInventoryProvider implements IInventoryProvider {

    /**
     * Injected by Spring; without it, the first vCenter with a cert name fails with a
     * NullPointerException at the fetch below.
     */
    @Autowired
    private PuppetModuleUtil puppetModuleUtil;

    private static final Logger logger = Logger.getLogger(VCenterInventoryProvider.class);

    @Override
    public Set<InventoryUnit> extractInventory(List<Device> vcenters) {

        // Datastores from all vCenters share one set, so datastores that compare equal are kept
        // once; a null or empty list returns this empty set.
        Set<InventoryUnit> dsSet = new HashSet<>();
        if (CollectionUtils.isNotEmpty(vcenters)) {
            for (Device vcenter : vcenters) {
                try {
                    // The cert name is the lookup key, so a vCenter without one cannot be fetched
                    // and is skipped.
                    if (StringUtils.isBlank(vcenter.getPuppetCertName())) {
                        logger.warn("VCenter ID is empty for vcenter: " + vcenter.getPuppetCertName());
                        // ignoring the device if no id
                        continue;
                    }
                    AsmDeployerDevice asmDevice = puppetModuleUtil
                            .getPuppetDevice(vcenter.getPuppetCertName(), AsmDeployerDevice.class);
                    // A null record adds nothing and logs nothing.
                    if (asmDevice != null) {
                        Map<String, Object> vcenterDeviceFacts = asmDevice.getFacts();
                        // A null or empty facts map is logged with the device id and skipped.
                        if (MapUtils.isEmpty(vcenterDeviceFacts)) {
                            logger.warn("Facts are empty for device: " + vcenter.getId());
                            // ignoring the device if facts are empty
                            continue;
                        }
                        if (MapUtils.isNotEmpty(vcenterDeviceFacts)) {
                            // The facts map goes straight to the converter; no JSON conversion
                            // happens in this class.
                            ManagedObjectDTO vCenterDTO = VcenterInventoryUtils
                                    .convertPuppetDeviceDetailsToDto(vcenterDeviceFacts);
                            // A null DTO or one without datacenters yields nothing for this
                            // vCenter, with no log.
                            if (vCenterDTO != null && CollectionUtils.isNotEmpty(vCenterDTO.getDatacenters())) {
                                for (DatacenterDTO datacenterDTO : vCenterDTO.getDatacenters()) {
                                    // Datacenters without datastores are skipped; the others
                                    // contribute every datastore, with no filter by type.
                                    if (CollectionUtils.isNotEmpty(datacenterDTO.getDatastores())) {
                                        for (DatastoreDTO datastoreDTO : datacenterDTO.getDatastores()) {
                                            // Each datastore is tagged with the vCenter's id, not
                                            // its cert name.
                                            Datastore ds = DatastoresDTO
                                                    .createDatastore(vcenter.getId(), datacenterDTO, datastoreDTO);
                                            dsSet.add(ds);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // An IOException in this block is logged with the device id and the loop moves
                    // on to the next vCenter.
                    String msg = "Error while reading facts for device " + vcenter.getId();
                    logger.error(msg, e);
                }
            }
        }
        // May be empty when every vCenter was skipped.
        return dsSet;
    }
}
