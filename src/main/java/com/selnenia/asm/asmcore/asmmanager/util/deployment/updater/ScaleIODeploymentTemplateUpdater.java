/*
 * Reconciles the service templates of every deployment linked to a ScaleIO gateway with the
 * gateway's latest inventory. updateDeployments reloads the device, parses its facts JSON into a
 * PuppetScaleIOSystem and computes one gateway-wide map of blocked operations. For each deployment
 * it then copies that map and refreshes a series of template values from inventory: MDM roles and
 * IPs, protection domain, storage and acceleration pools, SDS and SDC ids, volumes, storage count
 * and fault sets. It also adds per-deployment MTU blocks. Every step shares one local updated
 * flag, and the template is saved through updateDeploymentEntity only when that flag is set. The
 * private helpers fill an EnumMap passed in by the caller, so a later put for the same operation
 * key replaces an earlier one.
 */
package com.selnenia.asm.asmcore.asmmanager.util.deployment.updater;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.ServiceTemplateService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SDSInterface;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.AccelerationPool;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.Cluster;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ClusterDrive;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.FaultSet;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDC;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDSIPInfo;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SystemGeneral;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.ScaleIOStoragePoolDisks;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperationReason;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperations;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.NetworkIpAddress;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.SDSNodeConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateDependency;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.DatastoreList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Paging;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.VolumesUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServiceDeploymentUtil;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Inventory Service Deployment template updater class for the ScaleIO Gateway.
 *
 */
public class ScaleIODeploymentTemplateUpdater extends DeploymentTemplateUpdater {

    private static final Logger logger = Logger.getLogger(ScaleIODeploymentTemplateUpdater.class);

    /**
     * Updates the service deployments if applicable to the latest inventory
     * @param device Device inventory
     */
    @Override
    public void updateDeployments(DeviceInventoryEntity device) {

        // The argument is only used for its refId. A null device or refId ends the run before any
        // lookup. The entity is then reloaded through the DAO, so the facts and deployment links
        // come from storage rather than from the caller's copy; if the reload finds nothing, the
        // run stops.
        if (device == null || device.getRefId() == null) {
            return;
        }
        device = getDeviceInventoryDAO().getDeviceInventory(device.getRefId(), true);
        if (device == null) {
            return;
        }
        // Outside start-up, the volumes service proxy is asked to refresh this device's inventory
        // before volumes and datastores are queried further down. During start-up, both this
        // refresh and the default-template merge inside the deployment loop are skipped.
        if (!isStartUp()) {
            getVolumesServiceProxy().updateInventory(device.getRefId());
        }
        PuppetScaleIOSystem scaleIOSystem = null;
        try {
            // The facts column holds JSON. A parse failure is only logged and leaves scaleIOSystem
            // null, so the method returns without touching any deployment or computing any block
            // operations.
            scaleIOSystem = getObjectMapper().readValue(device.getFacts(), PuppetScaleIOSystem.class);
        } catch (IOException e) {
            logger.warn("Could not parse facts for ScaleIO inventory", e);
        }
        if (scaleIOSystem == null) {
            return;
        }
        // Without the general section there is no MDM cluster to read, and nothing further is done
        // for this device.
        SystemGeneral general = scaleIOSystem.getGeneral();
        if (general == null) {
            return;
        }
        Cluster mdmCluster = general.getMdmCluster();

        // A device with no linked deployments has nothing to reconcile, so the block operation
        // computation below is not reached either.
        if (device == null || CollectionUtils.isEmpty(device.getDeployments())) {
            return;
        }

        // The cluster is prepared once here, before the per-deployment loop passes the same
        // mdmCluster to setMDMRole for every component of every deployment.
        if (mdmCluster != null) {
            mdmCluster.fillGatewayIPs();
        }

        // These gateway-wide reasons come from the device health message and the system-wide
        // cluster and SDS data. They are computed once, and each deployment below starts from its
        // own copy of them.
        EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations = getBlockServiceOperations(device, scaleIOSystem);

        // Collecting the ids into a set drops duplicate links, so each deployment is loaded,
        // reconciled and saved at most once per run.
        Set<String> deploymentIds = device.getDeployments().stream()
                .map(DeploymentEntity::getId)
                .collect(Collectors.toSet());

        if (CollectionUtils.isNotEmpty(deploymentIds)) {
            for (String id : deploymentIds) {
                // Each deployment is loaded again by id, with the second argument passed to the
                // DAO as is. A deployment that cannot be found is skipped, and the loop moves on
                // to the next id.
                final DeploymentEntity deploymentEntity = getDeploymentDAO().getDeployment(id, 16);
                if (deploymentEntity == null) {
                    continue;
                }
                boolean updated = false;
                // The EnumMap copy keeps the shared gateway map unchanged while this deployment's
                // map gains MTU entries from its own SDS components, so findings for one
                // deployment do not reach another.
                EnumMap<BlockServiceOperations, BlockServiceOperationReason> deploymentBlockServiceOperations = new EnumMap<>(blockServiceOperations);
                // If unmarshalling yields null, every reconciliation step is skipped, updated
                // stays false and nothing is saved for this deployment.
                final ServiceTemplate serviceTemplate = MarshalUtil.unmarshal(ServiceTemplate.class, deploymentEntity.getMarshalledTemplateData());
                if (serviceTemplate != null) {
                    // The default template is merged in through fillMissingParams before any
                    // parameter is read, so the getParameter lookups below work on the merged
                    // template outside start-up.
                    if (!isStartUp() && getDefaultTemplate() != null) {
                        ServiceTemplateService.fillMissingParams(getDefaultTemplate(), serviceTemplate, true);
                    }
                    Map<String, Network> networksMap = serviceTemplate.getNetworksMap();
                    List<ServiceTemplateComponent> servers = new ArrayList<>();
                    List<ServiceTemplateComponent> svms = new ArrayList<>();
                    ServiceTemplateComponent gateway = null;
                    ServiceTemplateComponent cluster = null;
                    // Storage components are split by whether they carry an identifier: those with
                    // one are keyed by id, the rest by name. Both maps keep insertion order, and a
                    // later component with the same key replaces an earlier one.
                    Map<String, ServiceTemplateComponent> volumesIdsMap = new LinkedHashMap<>();
                    Map<String, ServiceTemplateComponent> volumesNamesMap = new LinkedHashMap<>();

                    // One pass sorts the components by type. If the template holds several SCALEIO
                    // or CLUSTER components, the last one seen is kept; any other component type
                    // falls through the switch and is ignored.
                    for (final ServiceTemplateComponent component : serviceTemplate.getComponents()) {
                        switch (component.getType()) {
                            case SERVER:
                                servers.add(component);
                                break;
                            case VIRTUALMACHINE:
                                svms.add(component);
                                break;
                            case SCALEIO:
                                gateway = component;
                                break;
                            case CLUSTER:
                                cluster = component;
                                break;
                            case STORAGE:
                                String volumeId = component.getIdentifier();
                                if (StringUtils.isNotBlank(volumeId)) {
                                    volumesIdsMap.put(volumeId, component);
                                } else {
                                    volumesNamesMap.put(component.getName(), component);
                                }
                                break;
                        }
                    }
                    // The MDM role and IP refresh runs only when the template has a ScaleIO
                    // gateway component.
                    if (gateway != null) {
                        // For a compute-only gateway the loop still scans networks but writes
                        // nothing, because the MDM settings are only changed when computeOnly is
                        // false.
                        boolean computeOnly = gateway.getSubType() == ServiceTemplateComponentSubType.COMPUTEONLY;
                        // Storage VMs, when present, are the IP source; otherwise the servers' own
                        // networks are used. Example: a template with two servers and one VM scans
                        // only the VM, and its results are then written onto the server it is
                        // associated with.
                        List<ServiceTemplateComponent> ipSourceComponents = svms.size() == 0 ? servers : svms;
                        for (ServiceTemplateComponent component : ipSourceComponents) {
                            // mdmRole starts as the literal none and keeps that value unless
                            // setMDMRole returns a non-null role for one of this component's
                            // static IPs.
                            String mdmRole = "none";
                            Set<String> managementIps = new LinkedHashSet<>();
                            Set<String> dataIps = new LinkedHashSet<>();
                            // Only static networks of the ScaleIO management, data, SDS data, SDC
                            // data and replication types are collected for this component.
                            List<Network> networks = ServiceTemplateClientUtil.findStaticNetworks(component, networksMap, NetworkType.SCALEIO_MANAGEMENT, NetworkType.SCALEIO_DATA, NetworkType.SCALEIO_DATA_SDS,
                                    NetworkType.SCALEIO_DATA_SDC, NetworkType.SCALEIO_DATA_REPLICATION);
                            if (networks != null) {
                                for (final Network network : networks) {
                                    // A network counts only when it is static and its static
                                    // configuration carries an IP; other networks add no IPs and
                                    // play no part in choosing the role.
                                    if (network.isStatic() && network.getStaticNetworkConfiguration() != null && network.getStaticNetworkConfiguration().getIpAddress() != null) {
                                        String ipAddress = network.getStaticNetworkConfiguration().getIpAddress();
                                        // Management IPs and the four data network types go into
                                        // separate LinkedHashSets, so the comma-joined settings
                                        // keep network order and drop repeated addresses.
                                        if (NetworkType.SCALEIO_MANAGEMENT.equals(network.getType())) {
                                            managementIps.add(ipAddress);
                                        } else if (NetworkType.SCALEIO_DATA.equals(network.getType()) || NetworkType.SCALEIO_DATA_SDS.equals(network.getType()) ||
                                                NetworkType.SCALEIO_DATA_SDC.equals(network.getType()) || NetworkType.SCALEIO_DATA_REPLICATION.equals(network.getType())) {
                                            dataIps.add(ipAddress);
                                        }
                                        // Once a role is found for one IP, later IPs of the same
                                        // component are not checked, so the first network in list
                                        // order that yields a role decides it.
                                        if ("none".equals(mdmRole)) {
                                            String newMdmRole = ServiceTemplateClientUtil.setMDMRole(ipAddress, mdmCluster);
                                            if (newMdmRole != null) {
                                                mdmRole = newMdmRole;
                                            }
                                        }
                                    }
                                }
                            }
                            // With VMs, the settings live on an associated server: the loop walks
                            // the VM's associated component ids and stops at the first that
                            // resolves to a SERVER. If at least one id is walked and none resolves
                            // to a server, relComp ends null and nothing is written. A VM with no
                            // associated ids keeps itself as relComp. Without VMs, the component
                            // itself is the server.
                            ServiceTemplateComponent relComp = component;
                            if (svms.size() != 0) {
                                for (String compId : component.getAssociatedComponents().keySet()) {
                                    relComp = serviceTemplate.findComponentById(compId);
                                    if (relComp != null && ServiceTemplateComponentType.SERVER.equals(relComp.getType())) {
                                        break;
                                    }
                                    relComp = null;
                                }
                            }
                            // Nothing is written for compute-only gateways or when no related
                            // server was found.
                            if (relComp != null && !computeOnly) {
                                // The role setting is changed only when its stored value differs,
                                // so an unchanged template keeps updated false and is not saved
                                // again.
                                ServiceTemplateSetting scaleIOMDMRole = relComp.getParameter("asm::server", "scaleio_inventory_mdm_role");
                                if (scaleIOMDMRole != null && !mdmRole.equals(scaleIOMDMRole.getValue())) {
                                    scaleIOMDMRole.setValue(mdmRole);
                                    updated = true;
                                }
                                // updateIpsSetting compares the comma-joined set with the stored
                                // string and writes only on difference. Example: management IPs a
                                // then b become the value a,b, and a stored value of a,b leaves
                                // updated untouched.
                                ServiceTemplateSetting mdmManagementIps = relComp.getParameter("asm::server", "scaleio_inventory_mdm_management_ips");
                                if (updateIpsSetting(managementIps, mdmManagementIps)) {
                                    updated = true;
                                }
                                // Data IPs from every data network type share one setting, joined
                                // in the same order in which the networks were scanned.
                                ServiceTemplateSetting mdmDataIps = relComp.getParameter("asm::server", "scaleio_inventory_mdm_data_ips");
                                if (updateIpsSetting(dataIps, mdmDataIps)) {
                                    updated = true;
                                }
                            }
                        }
                    }
                    // fsNameIdMap maps fault set names to ids for the matched protection domain,
                    // and pdId and pdName record that domain. Both feed the fault-set step near
                    // the end and stay empty or null when no domain matched or the system reports
                    // no fault sets.
                    Map<String, String> fsNameIdMap = new HashMap<>();
                    String pdId = null;
                    String pdName = null;
                    if (gateway != null) {
                        // The gateway's asm_guid is passed to updateSettingOption for
                        // protection_domain_type, where the pool settings below pass the
                        // protection domain id in that position.
                        String scaleIORefId = gateway.getParameterValue("asm::scaleio", "asm_guid");
                        final ServiceTemplateCategory resource = gateway.getTemplateResource("asm::scaleio");
                        // -1 means no spare percentage has been taken from inventory yet. The
                        // storage_pool_spare_capacity setting is rewritten only when this value
                        // ends above 0.
                        Integer pdSpareCapacity = -1;
                        // inventory holds the inventory protection domain matched for the template
                        // domain. With several template domains, it ends holding the match, or
                        // null, for the last one, and every later domain-based step reads it.
                        ProtectionDomain inventory = null;
                        List<ProtectionDomain> protectionDomains = null;
                        // Protection domain settings are a JSON-backed setting whose parsed list
                        // is edited in place and serialised back only if something in it changed.
                        ServiceTemplateSetting protectionDomainSettings = resource.getParameter("generated_protection_domain_settings");
                        // This block runs only when the template has generated domain settings and
                        // the inventory reports at least one protection domain.
                        if (protectionDomainSettings != null && CollectionUtils.isNotEmpty(scaleIOSystem.getProtectionDomains())) {
                            protectionDomains = protectionDomainSettings.getProtectionDomainSettings();
                            boolean pdUpdated = false;
                            if (CollectionUtils.isNotEmpty(protectionDomains)) {
                                for (ProtectionDomain protectionDomain : protectionDomains) {
                                    // A template domain matches an inventory domain by id or by
                                    // name, so a renamed domain is still found by its id and a
                                    // recreated one by its name. The first inventory match wins.
                                    inventory = scaleIOSystem.getProtectionDomains().stream().filter(pd -> pd.getGeneral().getId().equals(protectionDomain.getGeneral().getId())
                                            || pd.getGeneral().getName().equals(protectionDomain.getGeneral().getName())).findFirst().orElse(null);
                                    if (inventory != null) {
                                        // A differing hashCode is the change test here. When the
                                        // hashes differ, only the id and name are copied from
                                        // inventory onto the template domain.
                                        if (inventory.hashCode() != protectionDomain.hashCode()) {
                                            protectionDomain.getGeneral().setId(inventory.getGeneral().getId());
                                            protectionDomain.getGeneral().setName(inventory.getGeneral().getName());
                                            pdUpdated = true;
                                            updated = true;
                                        }

                                        // Only fault sets whose protection domain id equals the
                                        // matched domain's id are kept, so the map holds names for
                                        // that domain alone. pdId and pdName are set here only if
                                        // the system reports any fault sets.
                                        if (CollectionUtils.isNotEmpty(scaleIOSystem.getFaultSets())) {
                                            pdId = inventory.getGeneral().getId();
                                            pdName = inventory.getGeneral().getName();
                                            for (FaultSet fs : scaleIOSystem.getFaultSets()) {
                                                if (fs.getProtectionDomainId().equals(pdId)) {
                                                    fsNameIdMap.put(fs.getName(), fs.getId());
                                                }
                                            }
                                        }

                                        // Pool reconciliation needs pools on both the template
                                        // domain and the inventory domain.
                                        if (CollectionUtils.isNotEmpty(protectionDomain.getStoragePools()) && CollectionUtils.isNotEmpty(inventory.getStoragePools())) {
                                            for (StoragePool storagePool : protectionDomain.getStoragePools()) {
                                                // Storage pools match by id or name, like domains.
                                                // When the hashes differ, the id, name, data layout
                                                // and acceleration pool id are copied from the
                                                // inventory pool.
                                                StoragePool inventoryPool = inventory.getStoragePools().stream().filter(sp -> sp.getId().equals(storagePool.getId()) || sp.getName().equals(storagePool.getName())).findFirst().orElse(null);
                                                if (inventoryPool != null) {
                                                    if (inventoryPool.hashCode() != storagePool.hashCode()) {
                                                        storagePool.setId(inventoryPool.getId());
                                                        storagePool.setName(inventoryPool.getName());
                                                        storagePool.setDataLayout(inventoryPool.getDataLayout());
                                                        storagePool.setAccelerationPoolId(inventoryPool.getAccelerationPoolId());
                                                        pdUpdated = true;
                                                        updated = true;
                                                    }
                                                    // Spare percentage is checked separately from the
                                                    // hash test. Example: template 10 and inventory 20
                                                    // set the pool to 20 and pdSpareCapacity to 20; a
                                                    // second pool changed to 15 leaves pdSpareCapacity
                                                    // at 20, because the largest changed value is kept.
                                                    if (inventoryPool.getSparePercentage() != null && !inventoryPool.getSparePercentage().equals(storagePool.getSparePercentage())) {
                                                        Integer spareCapacity = inventoryPool.getSparePercentage();
                                                        storagePool.setSparePercentage(spareCapacity);
                                                        if (spareCapacity > pdSpareCapacity) {
                                                            pdSpareCapacity = spareCapacity;
                                                        }
                                                        pdUpdated = true;
                                                        updated = true;
                                                    }
                                                }
                                            }
                                        }
                                        // Acceleration pools are reconciled only when both sides
                                        // list at least one.
                                        if (CollectionUtils.isNotEmpty(protectionDomain.getAccelerationPool()) && CollectionUtils.isNotEmpty(inventory.getAccelerationPool())) {
                                            for (AccelerationPool accelerationPool : protectionDomain.getAccelerationPool()) {
                                                // Acceleration pools follow the same
                                                // match-by-id-or-name and copy-on-hash-difference
                                                // rule, here copying the id, name, protection domain
                                                // id, media type and rfcache flag.
                                                AccelerationPool inventoryPool = inventory.getAccelerationPool().stream().filter(ap -> ap.getId().equals(accelerationPool.getId()) || ap.getName().equals(accelerationPool.getName())).findFirst().orElse(null);
                                                if (inventoryPool != null) {
                                                    if (inventoryPool.hashCode() != accelerationPool.hashCode()) {
                                                        accelerationPool.setId(inventoryPool.getId());
                                                        accelerationPool.setName(inventoryPool.getName());
                                                        accelerationPool.setProtectionDomainId(inventoryPool.getProtectionDomainId());
                                                        accelerationPool.setMediaType(inventoryPool.getMediaType());
                                                        accelerationPool.setRfcache(inventoryPool.isRfcache());
                                                        pdUpdated = true;
                                                        updated = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The whole edited list is written back as JSON into the setting
                            // value. A serialisation failure is only logged, and the previous
                            // value stays.
                            if (pdUpdated) {
                                try {
                                    final String pdStr = getObjectMapper().writeValueAsString(protectionDomains);
                                    protectionDomainSettings.setValue(pdStr);
                                } catch (JsonProcessingException e) {
                                    logger.warn("Could not update Protection Domain Settings");
                                }
                            }
                        }
                        // Only a positive spare percentage taken from a changed pool reaches this
                        // gateway setting, and it is written without comparing it to the stored
                        // value first.
                        if (pdSpareCapacity > 0) {
                            ServiceTemplateSetting storagePoolSpareCapacity = resource.getParameter("storage_pool_spare_capacity");
                            if (storagePoolSpareCapacity != null) {
                                storagePoolSpareCapacity.setValue(pdSpareCapacity.toString());
                                updated = true;
                            }
                        }
                        // Gateway parameters are refreshed only when a protection domain matched.
                        // Each known setting id has its own rule, and storage pool settings are
                        // recognised in the default branch by their storage_pool_name- prefix.
                        if (inventory != null && resource != null) {
                            for (ServiceTemplateSetting setting : resource.getParameters()) {
                                switch (setting.getId()) {
                                    case "protection_domain_new_name":
                                        // The new-name setting follows the matched inventory
                                        // domain's current name.
                                        if (!inventory.getGeneral().getName().equals(setting.getValue())) {
                                            setting.setValue(inventory.getGeneral().getName());
                                            updated = true;
                                        }
                                        break;
                                    case "protection_domain_type":
                                        // The domain type option is refreshed only while the
                                        // setting's current value or name still points at this
                                        // domain by id or by name. updateSettingOption's return
                                        // value tells whether it changed anything.
                                        String typeId = ServiceTemplateClientUtil.getSettingValueOrName(gateway, "asm::scaleio", "protection_domain_type");
                                        if (StringUtils.isNotBlank(typeId) && (inventory.getGeneral().getId().equals(typeId) || (inventory.getGeneral().getName().equals(typeId)))
                                                && ServiceTemplateClientUtil.updateSettingOption(gateway, "asm::scaleio", "protection_domain_type",
                                                scaleIORefId, inventory.getGeneral().getId(), inventory.getGeneral().getName())) {
                                            updated = true;
                                        }
                                        break;
                                    case "acceleration_pool_name":
                                        // The acceleration pool setting's current value or name is
                                        // matched against the inventory domain's pools by id or
                                        // name, and the option is then refreshed under the domain
                                        // id.
                                        if (CollectionUtils.isNotEmpty(inventory.getAccelerationPool())) {
                                            String accPoolId = ServiceTemplateClientUtil.getSettingValueOrName(gateway, "asm::scaleio", "acceleration_pool_name");
                                            if (accPoolId != null) {
                                                AccelerationPool accelerationPool = inventory.getAccelerationPool().stream().filter(pool -> pool.getId().equals(accPoolId) || pool.getName().equals(accPoolId)).findFirst().orElse(null);
                                                if (accelerationPool != null && ServiceTemplateClientUtil.updateSettingOption(gateway, "asm::scaleio", setting.getId(), inventory.getGeneral().getId(),
                                                        accelerationPool.getId(), accelerationPool.getName())) {
                                                    updated = true;
                                                }
                                            }
                                        }
                                        break;
                                    default:
                                        // update the storage pools, if any in the setting
                                        if (CollectionUtils.isNotEmpty(inventory.getStoragePools()) && setting.getId().startsWith("storage_pool_name-")) {
                                            // Each numbered storage pool setting is resolved the
                                            // same way: its current value or name is matched to an
                                            // inventory pool, and the option is refreshed with
                                            // that pool's id and name.
                                            String poolId = ServiceTemplateClientUtil.getSettingValueOrName(gateway, "asm::scaleio", setting.getId());
                                            if (StringUtils.isNotBlank(poolId)) {
                                                StoragePool inventoryPool = inventory.getStoragePools().stream().filter(pool -> pool.getId().equals(poolId) || pool.getName().equals(poolId)).findFirst().orElse(null);
                                                if (inventoryPool != null && ServiceTemplateClientUtil.updateSettingOption(gateway, "asm::scaleio", setting.getId(),
                                                        inventory.getGeneral().getId(), inventoryPool.getId(), inventoryPool.getName())) {
                                                    updated = true;
                                                }
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                        List<ProtectionDomain> protectionDomainList = new ArrayList<>();
                        if (inventory != null) {
                            protectionDomainList.add(inventory);
                        } else {
                            protectionDomainList.addAll(scaleIOSystem.getProtectionDomains());
                        }
                        // Each SDC contributes one key: the set of its listed IPs plus its single
                        // IP field. SDCs with no IP at all are skipped. Because the keys are whole
                        // sets, the lookups below test for overlap instead of calling get.
                        Map<Set<String>, String> ipToSDCIdMap = new HashMap<>();
                        if (CollectionUtils.isNotEmpty(scaleIOSystem.getSdcList())) {
                            for (SDC sdc : scaleIOSystem.getSdcList()) {
                                Set<String> ipAddresses = new HashSet<>();
                                if (CollectionUtils.isNotEmpty(sdc.getSdcIps())) {
                                    ipAddresses.addAll(sdc.getSdcIps());
                                }
                                if (StringUtils.isNotBlank(sdc.getSdcIp())) {
                                    ipAddresses.add(sdc.getSdcIp());
                                }
                                if (!ipAddresses.isEmpty()) {
                                    ipToSDCIdMap.put(ipAddresses, sdc.getId());
                                }
                            }
                        }
                        // SDS reconciliation and the MTU check need a known sub-type and a matched
                        // domain. Compute-only and any other sub-type reach the default branch,
                        // which does nothing.
                        if (gateway.getSubType() != null && inventory != null) {
                            switch (gateway.getSubType()) {
                                case STORAGEONLY:
                                case HYPERCONVERGED:
                                    // The SDS map is built from the matched domain's SDS list
                                    // only, keyed by each SDS's set of IPs. Two SDSs with equal IP
                                    // sets would share one key, and the later one would replace
                                    // the earlier.
                                    Map<Set<String>, String> ipToSDSIdMap = new HashMap<>();
                                    if (CollectionUtils.isNotEmpty(inventory.getSdsList())) {
                                        inventory.getSdsList().stream().filter(sds -> CollectionUtils.isNotEmpty(sds.getIpList())).forEachOrdered(sds -> {
                                            Set<String> ipAddressSet = sds.getIpList().stream().map(SDSIPInfo::getIp).collect(Collectors.toSet());
                                            ipToSDSIdMap.put(ipAddressSet, sds.getId());
                                        });
                                    }
                                    for (ServiceTemplateComponent server : servers) {
                                        // Only servers whose disk configuration setting carries a
                                        // parsed configuration with storage pool disk entries are
                                        // edited here.
                                        ServiceTemplateSetting scaleIODiskConfigurationSetting = server.getParameter("asm::server", "scaleio_disk_configuration");
                                        if (scaleIODiskConfigurationSetting != null && scaleIODiskConfigurationSetting.getScaleIODiskConfiguration() != null
                                                && CollectionUtils
                                                .isNotEmpty(scaleIODiskConfigurationSetting.getScaleIODiskConfiguration().getScaleIOStoragePoolDisks())) {
                                            boolean disksUpdated = false;
                                            // Each entry gets the domain id if it has none and the
                                            // domain name if the name differs, so the entries
                                            // follow a renamed domain.
                                            for (ScaleIOStoragePoolDisks storagePoolDisks : scaleIODiskConfigurationSetting.getScaleIODiskConfiguration().getScaleIOStoragePoolDisks()) {
                                                if (null == storagePoolDisks.getProtectionDomainId()) {
                                                    storagePoolDisks.setProtectionDomainId(inventory.getGeneral().getId());
                                                    updated = true;
                                                    disksUpdated = true;
                                                }
                                                if (!storagePoolDisks.getProtectionDomainName().equals(inventory.getGeneral().getName())) {
                                                    storagePoolDisks.setProtectionDomainName(inventory.getGeneral().getName());
                                                    updated = true;
                                                    disksUpdated = true;
                                                }
                                                if (CollectionUtils.isNotEmpty(inventory.getStoragePools())) {
                                                    // The inventory pool is found by the entry's stored
                                                    // id or name. Example: an entry with a null id and
                                                    // the pool name fast matches pool fast by name and
                                                    // then gains that pool's id.
                                                    StoragePool storagePool = inventory.getStoragePools().stream().filter(pool -> pool.getId().equals(storagePoolDisks.getStoragePoolId())
                                                            || pool.getName().equals(storagePoolDisks.getStoragePoolName())).findFirst().orElse(null);
                                                    if (storagePool != null) {
                                                        if (null == storagePoolDisks.getStoragePoolId()) {
                                                            storagePoolDisks.setStoragePoolId(storagePool.getId());
                                                            updated = true;
                                                            disksUpdated = true;
                                                        }
                                                        if (!storagePoolDisks.getStoragePoolName().equals(storagePool.getName())) {
                                                            storagePoolDisks.setStoragePoolName(storagePool.getName());
                                                            updated = true;
                                                            disksUpdated = true;
                                                        }
                                                    }
                                                }
                                            }
                                            // The edited configuration object is serialised back
                                            // into the setting value only when an entry changed. A
                                            // failure is logged, and the old JSON value stays.
                                            if (disksUpdated) {
                                                try {
                                                    scaleIODiskConfigurationSetting.setValue(getObjectMapper().writeValueAsString(scaleIODiskConfigurationSetting.getScaleIODiskConfiguration()));
                                                } catch (JsonProcessingException e) {
                                                    logger.error("Json Parsing Exception in ScaleIO Inventory", e);
                                                }
                                            }
                                        }
                                        // updating sds ids for servers
                                        if (gateway.getSubType() == ServiceTemplateComponentSubType.STORAGEONLY) {
                                            // For storage-only gateways the servers themselves are
                                            // SDSs. Each server's static data IPs are compared
                                            // with every SDS IP set, and the first overlapping SDS
                                            // becomes the server's identifier and its
                                            // scaleio_sds_guid value.
                                            List<Network> networks = ServiceTemplateClientUtil.findStaticNetworks(server, networksMap, NetworkType.SCALEIO_DATA,
                                                    NetworkType.SCALEIO_DATA_SDS, NetworkType.SCALEIO_DATA_REPLICATION);
                                            if (CollectionUtils.isNotEmpty(networks)) {
                                                // Only static networks with a non-empty IP
                                                // contribute, and the IPs are collected into a set
                                                // for the overlap test.
                                                Set<String> serverIpAddressSet = networks.stream().filter(network -> network.isStatic() && network.getStaticNetworkConfiguration() != null &&
                                                        StringUtils.isNotEmpty(network.getStaticNetworkConfiguration().getIpAddress())).map(network -> network.getStaticNetworkConfiguration()
                                                        .getIpAddress()).collect(Collectors.toSet());
                                                for (Map.Entry<Set<String>, String> entry : ipToSDSIdMap.entrySet()) {
                                                    // A false result from disjoint means the two sets
                                                    // share at least one IP. HashMap iteration order is
                                                    // not defined, so if a server overlaps two SDSs,
                                                    // either one may be chosen.
                                                    if (!Collections.disjoint(entry.getKey(), serverIpAddressSet)) {
                                                        if (!entry.getValue().equals(server.getIdentifier())) {
                                                            server.setIdentifier(entry.getValue());
                                                            ServiceTemplateSetting sdsIdParameter = server.getParameter("asm::server", "scaleio_sds_guid");
                                                            if (sdsIdParameter != null && !entry.getValue().equals(sdsIdParameter.getValue())) {
                                                                sdsIdParameter.setValue(entry.getValue());
                                                            }
                                                            // updated is set whenever the identifier changes,
                                                            // whether or not the guid parameter exists on the
                                                            // server.
                                                            updated = true;
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // updating sds ids for svms added to a Hyper Converged gateway
                                    if (gateway.getSubType() == ServiceTemplateComponentSubType.HYPERCONVERGED) {
                                        // For hyperconverged gateways the SDS runs on the storage
                                        // VM, so VM IPs are matched instead. Unlike the server
                                        // branch, the VM's identifier is only compared and not
                                        // overwritten here; only scaleio_sds_guid is updated.
                                        for (ServiceTemplateComponent svm : svms) {
                                            List<Network> networks = ServiceTemplateClientUtil.findStaticNetworks(svm, networksMap, NetworkType.SCALEIO_DATA, NetworkType.SCALEIO_DATA_SDS,
                                                    NetworkType.SCALEIO_DATA_REPLICATION);
                                            if (CollectionUtils.isNotEmpty(networks)) {
                                                Set<String> serverIpAddressSet = networks.stream().filter(network -> network.isStatic() && network.getStaticNetworkConfiguration() != null &&
                                                        StringUtils.isNotEmpty(network.getStaticNetworkConfiguration().getIpAddress())).map(network -> network.getStaticNetworkConfiguration()
                                                        .getIpAddress()).collect(Collectors.toSet());
                                                for (Map.Entry<Set<String>, String> entry : ipToSDSIdMap.entrySet()) {
                                                    // The first overlapping SDS ends the search for this
                                                    // VM, in the same undefined HashMap order as for
                                                    // servers.
                                                    if (!Collections.disjoint(entry.getKey(), serverIpAddressSet)) {
                                                        if (!entry.getValue().equals(svm.getIdentifier())) {
                                                            ServiceTemplateSetting sdsIdParameter = svm.getParameter("asm::server", "scaleio_sds_guid");
                                                            if (sdsIdParameter != null && !entry.getValue().equals(sdsIdParameter.getValue())) {
                                                                sdsIdParameter.setValue(entry.getValue());
                                                            }
                                                            updated = true;
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Block Service Operation for non-adherence with the MTU Size on the inventoried SDS's additional interfaces
                            EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockMTUOperations = new EnumMap<>(BlockServiceOperations.class);
                            // MTU findings go into a fresh map and are merged only into this
                            // deployment's copy. This runs for every sub-type once a domain
                            // matched, but the helper adds entries only for storage-only or
                            // hyperconverged gateways.
                            addBlockServiceOperationsForInCorrectMTUOnSDSInterfaces(serviceTemplate, gateway, inventory.getSdsList(), blockMTUOperations);
                            if (blockMTUOperations != null && blockMTUOperations.size() > 0) {
                                deploymentBlockServiceOperations.putAll(blockMTUOperations);
                            }
                        }
                        // Setting SDC ID to servers
                        if (gateway.getSubType() == ServiceTemplateComponentSubType.HYPERCONVERGED || gateway.getSubType() == ServiceTemplateComponentSubType.COMPUTEONLY) {
                            // SDC ids go onto servers for hyperconverged and compute-only
                            // gateways. This runs even when no domain matched, because SDCs come
                            // from the system-wide list.
                            for (ServiceTemplateComponent server : servers) {
                                List<Network> networks = ServiceTemplateClientUtil.findStaticNetworks(server, networksMap, NetworkType.SCALEIO_DATA, NetworkType.SCALEIO_DATA_SDC,
                                        NetworkType.SCALEIO_DATA_REPLICATION);
                                if (CollectionUtils.isNotEmpty(networks)) {
                                    Set<String> serverIpAddressSet = networks.stream().filter(network -> network.isStatic() && network.getStaticNetworkConfiguration() != null &&
                                            StringUtils.isNotEmpty(network.getStaticNetworkConfiguration().getIpAddress())).map(network -> network.getStaticNetworkConfiguration()
                                            .getIpAddress()).collect(Collectors.toSet());
                                    // The first SDC whose IP set overlaps the server's static
                                    // data, SDC or replication IPs sets scaleio_sdc_id, and only
                                    // when the stored value differs.
                                    for (Map.Entry<Set<String>, String> entry : ipToSDCIdMap.entrySet()) {
                                        if (!Collections.disjoint(entry.getKey(), serverIpAddressSet)) {
                                            ServiceTemplateSetting sdcIdParameter = server.getParameter("asm::server", "scaleio_sdc_id");
                                            if (sdcIdParameter != null && !entry.getValue().equals(sdcIdParameter.getValue())) {
                                                sdcIdParameter.setValue(entry.getValue());
                                                updated = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Volume updation Code Begins
                        if (!volumesIdsMap.isEmpty() || !volumesNamesMap.isEmpty()) {
                            // Names from both storage maps form the name filter for the volumes
                            // service. 0 and the total count of storage components are passed as
                            // the paging arguments.
                            Set<String> volumeNames = new HashSet<>();
                            if (volumesNamesMap != null) {
                                volumeNames.addAll(volumesNamesMap.values().stream().map(ServiceTemplateComponent::getName).collect(Collectors.toSet()));
                            }
                            if (volumesIdsMap != null) {
                                volumeNames.addAll(volumesIdsMap.values().stream().map(ServiceTemplateComponent::getName).collect(Collectors.toSet()));
                            }

                            // Storage-only gateways are queried for plain volumes.
                            // cleanupNonServiceVolumes receives that volume list and null for
                            // datastores.
                            if (gateway.getSubType() == ServiceTemplateComponentSubType.STORAGEONLY) {
                                VolumeList volumeList = VolumesUtil.getVolumesFromNonESXiService(gateway, null, false, volumeNames, 0, (volumesIdsMap.size() + volumesNamesMap.size()),
                                        getVolumesServiceProxy());
                                if (volumeList != null && cleanupNonServiceVolumes(serviceTemplate, volumesIdsMap, volumesNamesMap, volumeList.getVolumes(), null, gateway.getSubType())) {
                                    updated = true;
                                }
                            } else {
                                // Other sub-types are queried for datastores through the cluster
                                // and servers. Datastores that belong to the service are first
                                // matched onto the storage components by updateServiceVolumes, and
                                // then the non-service datastore list is cleaned, with null passed
                                // for volumes.
                                DatastoreList datastoreList = VolumesUtil.getDatastoresFromESXiService(gateway, cluster, servers, false, null, volumeNames,
                                        0, (volumesIdsMap.size() + volumesNamesMap.size()), getVolumesServiceProxy());
                                Set<Datastore> serviceDatastoreSet = ServiceDeploymentUtil.getServiceDatastoresForACluster(gateway, cluster, true, getVolumesServiceProxy());
                                if (CollectionUtils.isNotEmpty(serviceDatastoreSet) && updateServiceVolumes(volumesIdsMap, volumesNamesMap, serviceDatastoreSet)) {
                                    updated = true;
                                }
                                if (datastoreList != null && cleanupNonServiceVolumes(serviceTemplate, volumesIdsMap, volumesNamesMap, null, datastoreList.getDatastores(), gateway.getSubType())) {
                                    updated = true;
                                }
                            }
                        }
                        // Volume updation Code Ends
                        Paging page = getTotalMatchingVolumesCount(gateway, cluster, servers);
                        // The storage count follows the total matching volumes reported for the
                        // gateway. A stored count of 0 is rewritten on every run, and that alone
                        // marks the template as updated.
                        if (page != null) {
                            Long totalMatching = page.getTotal_matching_instances();
                            if (0 == serviceTemplate.getStorageCount() || serviceTemplate.getStorageCount() != totalMatching.intValue()) {
                                serviceTemplate.setStorageCount(totalMatching.intValue());
                                updated = true;
                            }
                        }

                        // Fault set reconciliation needs a fault set map for the matched domain
                        // and at least one server. Each server's deployment_fault_set selection is
                        // found among its options by value.
                        if (fsNameIdMap.size() > 0 && CollectionUtils.isNotEmpty(servers)) {
                            Set<ServiceTemplateOption> newFaultSetOptions = new LinkedHashSet<>();
                             for(ServiceTemplateComponent server : servers) {
                                ServiceTemplateSetting deploymentFaultSetSetting = server.getParameter("asm::powerflex", "deployment_fault_set");
                                if (deploymentFaultSetSetting != null && deploymentFaultSetSetting.getValue() != null) {
                                    for (ServiceTemplateOption option : deploymentFaultSetSetting.getOptions()) {
                                        if (deploymentFaultSetSetting.getValue().equals(option.getValue())) {
                                            // An option with attributes already records a fault
                                            // set id. Its name and faultSetName attribute are
                                            // refreshed when the map holds a different name for
                                            // that id.
                                            if (option.getAttributes().size() > 0) {
                                                String oldFsName = option.getName();
                                                String fsId = option.getAttributes().get("faultSetId");
                                                String newFsName = null;
                                                if (StringUtils.isNotBlank(fsId) && StringUtils.isNotBlank(oldFsName)) {
                                                    for (Map.Entry entry : fsNameIdMap.entrySet()) {
                                                        newFsName = String.valueOf(entry.getKey());
                                                        if (fsId.equals(entry.getValue()) && !oldFsName.equals(newFsName)) {
                                                            option.setName(newFsName);
                                                            option.getAttributes().put("faultSetName", newFsName);
                                                            updated = true;
                                                        }
                                                    }
                                                }
                                            } else {
                                                // An option without attributes still holds a fault
                                                // set name as its value. If the map knows that name,
                                                // the option is rewritten to carry the id as its
                                                // value, with the fault set and protection domain
                                                // names and ids as attributes. Example: value fs1,
                                                // with fs1 mapped to id A, becomes value A.
                                                String fsName = option.getValue();
                                                String fsId = fsNameIdMap.get(fsName);
                                                if (fsId != null) {
                                                    option.getAttributes().put("faultSetId", fsId);
                                                    option.getAttributes().put("faultSetName", fsName);
                                                    option.getAttributes().put("protectionDomainId", pdId);
                                                    option.getAttributes().put("protectionDomainName", pdName);
                                                    option.setValue(fsId);
                                                    updated = true;
                                                }
                                            }
                                            // The chosen option, changed or not, is collected for
                                            // the gateway, and the server's selection is set to
                                            // its value, which is the id after conversion. The
                                            // LinkedHashSet keeps server order and drops
                                            // duplicates as judged by
                                            // ServiceTemplateOption.equals.
                                            newFaultSetOptions.add(option);
                                            deploymentFaultSetSetting.setValue(option.getValue());
                                            break;
                                        }
                                    }
                                }
                            }
                            // The collected options then drive the gateway's fault set count and
                            // its numbered fault set name settings.
                            boolean faultSetSettingsUpdated = updateFaultSetSettings(gateway, newFaultSetOptions, pdId);
                            if (faultSetSettingsUpdated) {
                                updated = true;
                            }
                        }
                    }
                    // The stored block operations for this device are replaced whenever they
                    // differ from this deployment's map, including when the new map is empty and
                    // the old one was not. A null stored map also counts as a change.
                    EnumMap<BlockServiceOperations, BlockServiceOperationReason> originalBlockServiceOperations = serviceTemplate.getBlockServiceOperationsByDeviceRefId(device.getRefId());
                    if (originalBlockServiceOperations == null || !originalBlockServiceOperations.equals(deploymentBlockServiceOperations)) {
                        serviceTemplate.setBlockServiceOperationsByDeviceRefId(device.getRefId(), deploymentBlockServiceOperations);
                        updated = true;
                    }
                }
                // Saving happens once per deployment, after all steps, so a single detected change
                // persists every in-memory edit made above.
                if (updated) {
                    updateDeploymentEntity(deploymentEntity, serviceTemplate, false);
                }
            }
        }
    }

    /**
     * Builds the gateway-wide block reasons. A health message containing the inventory-failure
     * text returns the gateway-state reasons alone and skips the cluster and SDS checks. Otherwise
     * cluster state, secondary state, SDS IP counts and SDS connection state each may add entries,
     * and a null system yields an empty map.
     */
    private EnumMap<BlockServiceOperations, BlockServiceOperationReason> getBlockServiceOperations(DeviceInventoryEntity device, PuppetScaleIOSystem scaleIOSystem) {
        // Block Service Operations
        EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations = new EnumMap<BlockServiceOperations, BlockServiceOperationReason>(BlockServiceOperations.class);
        if(device.getHealthMessage() != null && device.getHealthMessage().indexOf("Inventory run failed") >= 0) {
            addBlockServiceOperationsForGWStateNotNormal(device, blockServiceOperations);
            return blockServiceOperations;
        }
        if (scaleIOSystem != null) {
            SystemGeneral systemGeneral = scaleIOSystem.getGeneral();
            if (systemGeneral != null) {
                Cluster mdmCluster = systemGeneral.getMdmCluster();
                if (mdmCluster != null) {
                    // Both cluster checks read the same MDM cluster and name the gateway refId as
                    // the affected resource.
                    addBlockServiceOperationsForClusterStateNotNormal(device.getRefId(), mdmCluster, blockServiceOperations);
                    addBlockServiceOperationsForSecondaryStateNotNormal(device.getRefId(), mdmCluster, blockServiceOperations);
                }
            }
            // The SDS checks use the system-wide SDS list, not the list of one protection domain.
            List<SDS> sdsList = scaleIOSystem.getSdsList();
            if (CollectionUtils.isNotEmpty(sdsList)) {
                addBlockServiceOperationsForIncorrectSDSIPs(sdsList, blockServiceOperations);
                addBlockServiceOperationsForDisconnectedSDSs(sdsList, blockServiceOperations);
            }
        }
        return blockServiceOperations;
    }

    /**
     * Blocks ten operations, each naming the gateway's refId as its only affected resource and
     * carrying its service tag in the message.
     */
    private void addBlockServiceOperationsForGWStateNotNormal(DeviceInventoryEntity flexOSGateway, EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        String serviceTag = flexOSGateway.getServiceTag();
        String deviceRefId = flexOSGateway.getRefId();
        List<String> affectedResources = Arrays.asList(deviceRefId);

        // Add-volume and resize-volume share the volume scale-up message.
        blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_UP_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockServerScaleUpDueToGWStateNotNormal(serviceTag), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_VOLUME_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockVolumeScaleUpDueToGWStateNotNormal(serviceTag), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RESIZE_VOLUME_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockVolumeScaleUpDueToGWStateNotNormal(serviceTag), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_DOWN_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockTearDownServerDueToGWStateNotNormal(serviceTag), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_SERVICE_TEAR_DOWN_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockTearDownServiceDueToGWStateNotNormal(serviceTag), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockAddServiceWithExistingClusterDueToGWStateNotNormal(serviceTag), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockRCMUpgradeDueToGWStateNotNormal(serviceTag), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_SERVICE_MODE_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockServiceModeDueToGWStateNotNormal(serviceTag), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_DRIVE_REPLACEMENT_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockDriveReplacementDueToGWStateNotNormal(serviceTag), affectedResources));

        // MDM reconfiguration is blocked here for a failed gateway inventory, and the cluster and
        // secondary checks below do not block it.
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RECONFIGURE_MDM_DUE_TO_GW_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockReconfigureMDMDueToGWStateNotNormal(serviceTag), affectedResources));
    }

    private void addBlockServiceOperationsForClusterStateNotNormal(String deviceRefId, Cluster mdmCluster, EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        // Any cluster state other than the exact string ClusteredNormal, including null, blocks
        // nine operations, with the cluster name in the messages.
        if (mdmCluster != null && !"ClusteredNormal".equals(mdmCluster.getClusterState())) {
            String clusterName = mdmCluster.getName();
            List<String> affectedResources = Arrays.asList(deviceRefId);

            blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_UP_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockServerScaleUpDueToClusterStateNotNormal(clusterName), affectedResources));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_VOLUME_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockVolumeScaleUpDueToClusterStateNotNormal(clusterName), affectedResources));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_RESIZE_VOLUME_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockVolumeScaleUpDueToClusterStateNotNormal(clusterName), affectedResources));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_DOWN_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockTearDownServerDueToClusterStateNotNormal(clusterName), affectedResources));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_SERVICE_TEAR_DOWN_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockTearDownServiceDueToClusterStateNotNormal(clusterName), affectedResources));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockAddServiceWithExistingClusterDueToClusterStateNotNormal(clusterName), affectedResources));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockRCMUpgradeDueToClusterStateNotNormal(clusterName), affectedResources));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_SERVICE_MODE_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockServiceModeDueToClusterStateNotNormal(clusterName), affectedResources));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_DRIVE_REPLACEMENT_DUE_TO_CLUSTER_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockDriveReplacementDueToClusterStateNotNormal(clusterName), affectedResources));
        }
    }

    private void addBlockServiceOperationsForSecondaryStateNotNormal(String deviceRefId, Cluster mdmCluster, EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        if (mdmCluster == null) {
            return;
        }
        List<ClusterDrive> slaves = mdmCluster.getSlaves();
        if (CollectionUtils.isEmpty(slaves)) {
            return;
        }
        // Each secondary whose status is not exactly Normal is listed as its name and first
        // management IP. Example: two slaves, one Normal and one Degraded named s2 with IPs x and
        // y, give the string s2:x.
        List<String> notNormalSlaves = slaves.stream().filter(slave -> !"Normal".equals(slave.getStatus())).map(slave -> slave.getName() + ":" + slave.getManagementIPs().get(0)).collect(Collectors.toList());
        if (!CollectionUtils.isNotEmpty(notNormalSlaves)) {
            return;
        }
        String notNormalSlavesStr = String.join(",", notNormalSlaves);
        List<String> affectedResources = Arrays.asList(deviceRefId);

        blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_UP_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockServerScaleUpDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_VOLUME_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockVolumeScaleUpDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RESIZE_VOLUME_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockVolumeScaleUpDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_DOWN_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockTearDownServerDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_SERVICE_TEAR_DOWN_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockTearDownServiceDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockAddServiceWithExistingClusterDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockRCMUpgradeDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_SERVICE_MODE_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockServiceModeDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_DRIVE_REPLACEMENT_DUE_TO_SECONDARY_STATE_NOT_NORMAL, new BlockServiceOperationReason(AsmManagerMessages.blockDriveReplacementDueToSecondaryStateNotNormal(notNormalSlavesStr), affectedResources));
    }

    private void addBlockServiceOperationsForIncorrectSDSIPs(List<SDS> sdsList, EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        if (CollectionUtils.isEmpty(sdsList)) {
            return;
        }
        // The first SDS's IP count sets the expected count. An SDS is faulty when its count is
        // neither 2 nor 4, or when the first SDS has 2 or 4 and this one differs. Example: counts
        // 2, 4, 2 flag the second SDS; counts 3, 2 flag only the first.
        int firstSdsIpListSize = sdsList.get(0).getIpList().size();

        // Each faulty SDS is labelled with its name followed by :ip for each IP, joined with
        // commas, or with its name alone when it has no IPs. Example: s1 with IPs a and b becomes
        // s1:a,:b. These labels are also the affected resources.
        List<String> faultySDSList = sdsList.stream().filter(sds -> (sds.getIpList().size() != 2 && sds.getIpList().size() != 4) ||
                (((firstSdsIpListSize == 2) || (firstSdsIpListSize == 4)) && sds.getIpList().size() != firstSdsIpListSize)).
                map(sds -> sds.getIpList().size() > 0 ? (sds.getName() + sds.getIpList().stream().map(sdsIpInfo -> (sdsIpInfo.getIp() != null ? (":" + sdsIpInfo.getIp()) : "")).collect(Collectors.joining(","))) : sds.getName()).
                collect(Collectors.toList());

        if (!CollectionUtils.isNotEmpty(faultySDSList)) {
            return;
        }
        String faultySDSsStr = String.join(",", faultySDSList);

        // IP count problems block only upgrade, service mode, drive replacement and MDM
        // reconfiguration.
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_SDS_IP_NOT_2_OR_4, new BlockServiceOperationReason(AsmManagerMessages.blockRCMUpgradeDueToIncorrectSDSIPs(faultySDSsStr), faultySDSList));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_SERVICE_MODE_DUE_TO_SDS_IP_NOT_2_OR_4, new BlockServiceOperationReason(AsmManagerMessages.blockServiceModeDueToIncorrectSDSIPs(faultySDSsStr), faultySDSList));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_DRIVE_REPLACEMENT_DUE_TO_SDS_IP_NOT_2_OR_4, new BlockServiceOperationReason(AsmManagerMessages.blockDriveReplacementDueToIncorrectSDSIPs(faultySDSsStr), faultySDSList));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RECONFIGURE_MDM_DUE_TO_SDS_IP_NOT_2_OR_4, new BlockServiceOperationReason(AsmManagerMessages.blockReconfigureMDMDueToIncorrectSDSIPs(faultySDSsStr), faultySDSList));

    }

    private void addBlockServiceOperationsForDisconnectedSDSs(List<SDS> sdsList, EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        if (CollectionUtils.isEmpty(sdsList)) {
            return;
        }
        // An SDS counts as disconnected only when its MDM connection state is exactly
        // Disconnected. Its label is built the same way as in the IP count check.
        List<String> disconnectedSDSList = sdsList.stream().filter(sds -> "Disconnected".equals(sds.getMdmConnectionState())).
                map(sds -> sds.getIpList().size() > 0 ? (sds.getName() + sds.getIpList().stream().map(sdsIpInfo -> (sdsIpInfo.getIp() != null ? (":" + sdsIpInfo.getIp()) : "")).collect(Collectors.joining(","))) : sds.getName()).
                collect(Collectors.toList());

        if (!CollectionUtils.isNotEmpty(disconnectedSDSList)) {
            return;
        }
        String disconnectedSDSsStr = String.join(",", disconnectedSDSList);

        // A disconnected SDS blocks volume add and resize, upgrade and MDM reconfiguration, and no
        // node scale operation.
        blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_VOLUME_DUE_TO_DISCONNECTED_SDS, new BlockServiceOperationReason(AsmManagerMessages.blockVolumeScaleUpDueToDisconnectedSDS(disconnectedSDSsStr), disconnectedSDSList));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RESIZE_VOLUME_DUE_TO_DISCONNECTED_SDS, new BlockServiceOperationReason(AsmManagerMessages.blockVolumeScaleUpDueToDisconnectedSDS(disconnectedSDSsStr), disconnectedSDSList));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_DISCONNECTED_SDS, new BlockServiceOperationReason(AsmManagerMessages.blockRCMUpgradeDueToDisconnectedSDS(disconnectedSDSsStr), disconnectedSDSList));
        blockServiceOperations.put(BlockServiceOperations.BLOCK_RECONFIGURE_MDM_DUE_TO_DISCONNECTED_SDS, new BlockServiceOperationReason(AsmManagerMessages.blockReconfigureMDMDueToDisconnectedSDS(disconnectedSDSsStr), disconnectedSDSList));
    }

    /**
     * Creates Block Service Operation for the Scaleio System if the SDS additional interfaces are not configured with MTU Size of 9000.
     *
     * @param serviceTemplate
     * @param scaleIOComponent
     * @param sdsList
     * @param blockServiceOperations
     */
    private void addBlockServiceOperationsForInCorrectMTUOnSDSInterfaces(final ServiceTemplate serviceTemplate,
                                                                         final ServiceTemplateComponent scaleIOComponent,
                                                                         final List<SDS> sdsList,
                                                                         EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        // A null template or component, or an empty SDS list, leaves the map untouched.
        if ((null == serviceTemplate) || CollectionUtils.isEmpty(sdsList) || (null == scaleIOComponent)) {
            return;
        }

        List<String> faultyInterfaces = new ArrayList<>();
        Map<String, Network> templateNetworks = serviceTemplate.getNetworksMap();

        // Maps each SDS id to its non-empty IPs. Collectors.toMap throws IllegalStateException on
        // a duplicate SDS id. An SDS whose IPs are all empty gets an empty set, which the overlap
        // filter below skips.
        Map<String, Set<String>> sdsIpsMap = sdsList.stream()
                .filter(sds -> CollectionUtils.isNotEmpty(sds.getIpList()))
                .collect(Collectors.toMap(SDS::getId,
                        sds -> sds.getIpList().stream()
                                .filter(ipInfo -> StringUtils.isNotEmpty(ipInfo.getIp()))
                                .map(SDSIPInfo::getIp)
                                .collect(Collectors.toSet())));

        if (MapUtils.isNotEmpty(sdsIpsMap)) {
            List<ServiceTemplateComponent> componentsToSearch;

            // Storage-only gateways search servers and hyperconverged gateways search storage VMs,
            // matching where updateDeployments places SDSs; any other sub-type searches nothing.
            switch (scaleIOComponent.getSubType()) {
                case STORAGEONLY:
                    componentsToSearch = serviceTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER);
                    break;
                case HYPERCONVERGED:
                    componentsToSearch = serviceTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.VIRTUALMACHINE);
                    break;
                default:
                    componentsToSearch = null;
                    break;
            }

            if (CollectionUtils.isNotEmpty(componentsToSearch)) {
                for (ServiceTemplateComponent component : componentsToSearch) {

                    // IPs from all of the component's networks, of any type, are used for
                    // matching.
                    List<NetworkIpAddress> ipAddressList = ServiceTemplateClientUtil.getComponentNetworks(component);

                    if (CollectionUtils.isNotEmpty(ipAddressList)) {
                        Set<String> ipAddresses = ipAddressList.stream()
                                .filter(networkIpAddress -> StringUtils.isNotEmpty(networkIpAddress.getIpAddress()))
                                .map(NetworkIpAddress::getIpAddress)
                                .collect(Collectors.toSet());

                        if (CollectionUtils.isNotEmpty(ipAddresses)) {
                            // The first SDS that shares an IP is taken. toMap gives no ordering
                            // guarantee, so among several overlapping SDSs the pick is not
                            // defined.
                            String sdsId =
                                    sdsIpsMap.entrySet().stream().filter(entry -> {
                                        if (CollectionUtils.isNotEmpty(entry.getValue())) {
                                            if (!Collections.disjoint(entry.getValue(), ipAddresses)) {
                                                return true;
                                            }
                                        }
                                        return false;
                                    }).map(Map.Entry::getKey).findFirst().orElse(null);

                            if (sdsId != null) {
                                SDSNodeConfiguration sdsNodeConfiguration = null;
                                try {
                                    // The SDS node configuration is built for this component, its
                                    // networks and the matched SDS id. An IOException is logged
                                    // and the component adds nothing.
                                    sdsNodeConfiguration = getDeviceInventoryUtils().getSDSConfiguration(component, templateNetworks,
                                            sdsId,
                                            getPuppetModuleUtil(),
                                            null);
                                } catch (IOException e) {
                                    logger.error("Could not parse component Name: " + component.getName() + " and SDS Id: " + sdsId, e);
                                }
                                if (sdsNodeConfiguration != null) {
                                    Map<String, SDSInterface> sdsInterfaces = sdsNodeConfiguration.getDataInterfaces();
                                    if (sdsInterfaces != null && !sdsInterfaces.isEmpty()) {
                                        sdsInterfaces.forEach((interfaceName, sdsInterface) -> {
                                            // Any data interface whose MTU is not exactly the
                                            // string 9000, including null, is recorded as ip:name.
                                            if (!"9000".equals(sdsInterface.getMtu())) {
                                                faultyInterfaces.add(sdsInterface.getIpAddress() + ":" + sdsInterface.getName());
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Four operations are blocked, with the list of faulty interfaces as the affected
        // resources.
        if (CollectionUtils.isNotEmpty(faultyInterfaces)) {
            String faultyInterfacesStr = String.join(",", faultyInterfaces);

            blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_UP_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000, new BlockServiceOperationReason(AsmManagerMessages.blockServerScaleUpDueToSDSDataInterfaceMTUSizeNot9000(faultyInterfacesStr), faultyInterfaces));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000, new BlockServiceOperationReason(AsmManagerMessages.blockAddServiceWithExistingClusterDueToSDSDataInterfaceMTUSizeNot9000(faultyInterfacesStr), faultyInterfaces));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000, new BlockServiceOperationReason(AsmManagerMessages.blockRCMUpgradeDueToSDSDataInterfaceMTUSizeNot9000(faultyInterfacesStr), faultyInterfaces));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_RECONFIGURE_MDM_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000, new BlockServiceOperationReason(AsmManagerMessages.blockReconfigureMDMDueToSDSDataInterfaceMTUSizeNot9000(faultyInterfacesStr), faultyInterfaces));
        }
    }

    /**
     * Applies collected fault set options to the gateway only when enable_faultset_id is the
     * string true and options exist. Each option becomes a new option with a dependency on
     * protection_domain_type equal to pdId and is reordered by sortFaultSetOptions. The resulting
     * count and the numbered fault_set_name settings are rewritten, and an auto_generate type
     * becomes specify. Returns true if any setting changed.
     */
    private boolean updateFaultSetSettings(ServiceTemplateComponent scaleIOComponent,
                                           Set<ServiceTemplateOption> faultSetOptions,
                                           String pdId) {
        boolean updated = false;
        ServiceTemplateSetting faultSetEnabledSetting = scaleIOComponent.getParameter("asm::scaleio", "enable_faultset_id"); //$NON-NLS-1$
        if (faultSetEnabledSetting != null && "true".equals(faultSetEnabledSetting.getValue()) && !CollectionUtils.isEmpty(faultSetOptions)) { //$NON-NLS-1$
            int faultSetCount = 0;
            ServiceTemplateSetting faultSetCountSetting = scaleIOComponent.getParameter("asm::scaleio", "number_of_fault_sets"); //$NON-NLS-1$
            if (faultSetCountSetting != null && faultSetCountSetting.getValue() != null) {
                // Integer.parseInt throws NumberFormatException if the stored count is not
                // numeric.
                faultSetCount = Integer.parseInt(faultSetCountSetting.getValue());
            }

            List<ServiceTemplateOption> newFaultSetOptions = new ArrayList<>();
            for (ServiceTemplateOption option : faultSetOptions) {
                // The dependency is added to the new ServiceTemplateOption built from each
                // collected option.
                ServiceTemplateOption updatedOption = new ServiceTemplateOption(option);
                ServiceTemplateDependency dependency = new ServiceTemplateDependency("protection_domain_type",pdId);
                updatedOption.getDependencies().add(dependency);
                newFaultSetOptions.add(updatedOption);
            }
            // Sorting can drop options, since only those matching an entry of
            // generated_fault_set_settings are kept; the count below is the matched count.
            // Example: three options with two matching stored fault sets give a count of 2.
            newFaultSetOptions = sortFaultSetOptions(scaleIOComponent, newFaultSetOptions, pdId);
            int newFaultSetCount = newFaultSetOptions.size();

            // The count setting changes only when the stored count differs from the matched count.
            if (faultSetCountSetting != null && faultSetCount != newFaultSetCount) {
                faultSetCountSetting.setValue(String.valueOf(newFaultSetCount));
                updated = true;
            }
            ServiceTemplateSetting faultSetTypeSetting = scaleIOComponent.getParameter("asm::scaleio", "faultset_type_id");
            // Once real fault sets are applied, the type setting moves from auto_generate to
            // specify.
            if (faultSetTypeSetting != null && "auto_generate".equals(faultSetTypeSetting.getValue())) {
                faultSetTypeSetting.setValue("specify");
                updated = true;
            }

            // Settings are numbered from 1, so fault_set_name-1 gets the first sorted option. Each
            // setting's options are replaced by that single option and its value is set to match,
            // and missing numbered settings are skipped.
            for (int i = 1; i <= newFaultSetCount; i++) {
                ServiceTemplateSetting faultSetNameSetting = scaleIOComponent.getParameter("asm::scaleio", "fault_set_name" + "-" + i); //$NON-NLS-1$ //$NON-NLS-2$
                if (faultSetNameSetting != null) {
                    faultSetNameSetting.getOptions().clear();
                    ServiceTemplateOption selectedOption = newFaultSetOptions.get(i-1);
                    faultSetNameSetting.getOptions().add(selectedOption);
                    faultSetNameSetting.setValue(selectedOption.getValue());
                    updated = true;
                }
           }
        }
        return updated;
    }

    /**
     * Orders options by the stored generated fault set list, read from the setting's parsed object
     * or else parsed from its JSON value. Each stored set takes the first option whose value
     * equals its id or whose name equals its name. Matched sets take the option's name, faultSetId
     * attribute and pdId; unmatched sets are removed, and the list is written back to both the
     * object and the JSON value.
     */
    private List<ServiceTemplateOption> sortFaultSetOptions(ServiceTemplateComponent scaleIOComponent,
                                                            List<ServiceTemplateOption> faultSetOptions,
                                                            String pdId) {
        ServiceTemplateSetting generatedFaultSetSettings = scaleIOComponent.getParameter("asm::scaleio", "generated_fault_set_settings");
        List<FaultSet> faultSets = null;
        try {
            if (generatedFaultSetSettings != null) {
                if (generatedFaultSetSettings.getFaultSetSettings() != null) {
                    faultSets = generatedFaultSetSettings.getFaultSetSettings();
                } else if (StringUtils.isNotEmpty(generatedFaultSetSettings.getValue())) {
                    // Any parse or lookup exception is logged and leaves faultSets null, and an
                    // empty list is then returned.
                    faultSets = getObjectMapper().readValue(generatedFaultSetSettings.getValue(), new TypeReference<List<FaultSet>>() {});
                }
            }
        } catch(Exception e) {
            logger.error("Exception while parsing generated fault set settings", e);
        }

        List<ServiceTemplateOption> sortedFaultSetOptions = new ArrayList<>();
        List<FaultSet> faultSetsToBeRemoved = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(faultSets)) {
            ServiceTemplateOption selectedOption = null;
            for (FaultSet faultSet : faultSets) {
                // Example: a stored set with id A matches an option whose value is A even if their
                // names differ. One option can be picked by two stored sets.
                selectedOption = faultSetOptions.stream().filter(option -> (option.getValue().equals(faultSet.getId())
                        || option.getName().equals(faultSet.getName()))).findFirst().orElse(null);
                if (selectedOption != null) {
                    sortedFaultSetOptions.add(selectedOption);
                    faultSet.setName(selectedOption.getName());
                    faultSet.setId(selectedOption.getAttributes().get("faultSetId"));
                    faultSet.setProtectionDomainId(pdId);
                } else {
                    faultSetsToBeRemoved.add(faultSet);
                }
            }
            // Removal waits until after the loop, because removing inside the for-each would throw
            // ConcurrentModificationException.
            faultSets.removeAll(faultSetsToBeRemoved);
            generatedFaultSetSettings.setFaultSetSettings(faultSets);

            try {
                // A JSON failure is logged, while the parsed object set just above still holds the
                // edited list.
                generatedFaultSetSettings.setValue(getObjectMapper().writeValueAsString(faultSets));
            } catch (JsonProcessingException e) {
                logger.error("Json Parsing Exception while parsing generated fault set settings", e);
            }
        }
        return sortedFaultSetOptions;
    }

    /**
     * Joins the set in iteration order with commas and writes it only when it differs from the
     * stored value; a null stored value counts as different. Returns false when the setting is
     * absent.
     */
    private boolean updateIpsSetting(final Set<String> ipSet, final ServiceTemplateSetting mdmIpsSetting) {
        boolean updated = false;
        if (mdmIpsSetting != null) {
            String ips = String.join(",", ipSet);
            if (mdmIpsSetting.getValue() == null || !mdmIpsSetting.getValue().equals(ips)) {
                mdmIpsSetting.setValue(ips);
                updated = true;
            }
        }
        return updated;
    }
}
