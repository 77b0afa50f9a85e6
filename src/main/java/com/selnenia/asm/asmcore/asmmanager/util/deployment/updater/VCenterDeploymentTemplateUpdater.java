/*
 * Brings the stored service templates of every deployment that uses a vCenter device into line
 * with that vCenter's current inventory facts. updateDeployments reloads the device and parses its
 * facts JSON into a tree of managed objects. For each deployment it then unmarshals the template,
 * sorts its components by type and reconciles the template against inventory: the cluster's
 * datacenter and cluster choices, component identifiers matched by IPv4 address, VM CPU settings,
 * VDS switch and port group choices, MTU configuration, block-service-operation flags, volumes and
 * storage count. The private helpers compute the MTU sets, the host and VM IP maps and the faulty
 * switches and VMKs, and they all write into one per-deployment blockServiceOperations map. A
 * deployment is written back through updateDeploymentEntity only when one of these steps sets its
 * updated flag.
 */
package com.selnenia.asm.asmcore.asmmanager.util.deployment.updater;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.ServiceTemplateService;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.LifecycleModeReason;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperationReason;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperations;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.util.VcenterInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSDatacenter;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSNetworkMTUSizeConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSPortGroup;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSSetting;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.DatastoreList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Paging;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.PortGroupDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VDSDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.VolumesUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServiceDeploymentUtil;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.Table;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Template updater for vCenter devices. Every helper here that needs volume data goes through
 * getVolumesServiceProxy(), so the injected proxy can be replaced through the setter.
 */
public class VCenterDeploymentTemplateUpdater extends DeploymentTemplateUpdater {

    private static final Logger logger = Logger.getLogger(VCenterDeploymentTemplateUpdater.class);

    /**
     * Data-network MTU that each VDS carrying data port groups, and each VMK on those port groups,
     * must report. Any other value puts the device on the faulty list that blocks service
     * operations.
     */
    private static final Integer RECOMMENDED_VMK_DATA_MTU_SIZE = 9000; // 9000 bytes
    /**
     * Attribute key on a VDS DTO that holds the switch's maximum MTU. It drives both the
     * vds_mgmt_mtu setting and the data-switch MTU check.
     */
    private static final String VDS_MTU_ATTRIBUTE = "max_mtu";

    /**
     * Volumes service used to refresh device inventory, query vCLS VMs, query datastores and query
     * volume counts.
     */
    @Autowired
    private IVolumesService volumesServiceProxy;

    /**
     * Entry point for one vCenter device. The device is reloaded, its facts are parsed once, and
     * then each linked deployment is reconciled and persisted independently, so a skipped or
     * unchanged deployment does not affect the others.
     */
    @Override
    public void updateDeployments(DeviceInventoryEntity device) {
        // Without a ref id the device cannot be reloaded, so nothing is done.
        if(null == device || null == device.getRefId()) {
            return;
        }

        // The passed entity is replaced with a fresh copy from the DAO, so the facts and
        // deployment list used below are the stored ones, not the caller's. Missing facts end
        // processing because everything below is derived from them.
        device = getDeviceInventoryDAO().getDeviceInventory(device.getRefId(), true);
        if(device == null || device.getFacts() == null) {
            return;
        }

        // Outside start-up, the volumes service refreshes its inventory for this device before any
        // volume, vCLS or datastore queries below read from it. The refresh happens even if the
        // device has no deployments.
        if (!isStartUp()) {
            getVolumesServiceProxy().updateInventory(device.getRefId());
        }

        // A device with no deployments has nothing left to reconcile once its volume inventory has
        // been refreshed.
        if (CollectionUtils.isEmpty(device.getDeployments())) {
            return;
        }

        // vcenter stays null when the facts cannot be parsed. Every deployment then skips the
        // whole cluster reconciliation block and is persisted only if something else marks it
        // updated.
        ManagedObjectDTO vcenter = null;
        try {
            // Facts are stored as a JSON object. They are read into a generic map and then
            // converted into a DTO tree of datacenters, clusters, hosts, VDSs and VMs.
            Map<String,Object> deviceDetails = getObjectMapper().readValue(device.getFacts(), new TypeReference<Map<String, Object>>(){});
            if(deviceDetails != null) {
                vcenter = VcenterInventoryUtils.convertPuppetDeviceDetailsToDto(deviceDetails);
            }
        } catch (IOException io) {
            // A parse failure is only logged, so the loop still runs with a null vcenter.
            logger.warn("An Unexpected exception occurred parseing the VCenter detisls.", io);
        }

        // Collecting the ids into a set removes duplicate deployment links, so each deployment is
        // reloaded and processed at most once.
        Set<String> deploymentIds = device.getDeployments().stream().map(DeploymentEntity::getId).collect(Collectors.toSet());
        if(CollectionUtils.isEmpty(deploymentIds)) {
            return;
        }

        for(String id: deploymentIds) {
            // Each deployment is reloaded by id. One that no longer exists is skipped.
            DeploymentEntity deploymentEntity = getDeploymentDAO().getDeployment(id, 16);
            if(deploymentEntity == null) {
                continue;
            }

            // updated decides whether the deployment is written back at the end.
            // updatedLifeCycleMode additionally tells updateDeploymentEntity that lifecycle-mode
            // reasons changed.
            boolean updated = false;
            boolean updatedLifeCycleMode = false;

            // The template is rebuilt from the deployment's marshalled data. If nothing can be
            // read, the deployment is skipped.
            ServiceTemplate serviceTemplate = MarshalUtil.unmarshal(ServiceTemplate.class,
                    deploymentEntity.getMarshalledTemplateData());
            if(serviceTemplate == null) {
                continue;
            }
            // Outside start-up, parameters missing from the template are filled from the default
            // template, so the settings looked up below exist. These additions are saved only if a
            // later step sets updated.
            if(!isStartUp() && getDefaultTemplate() != null) {
                ServiceTemplateService.fillMissingParams(getDefaultTemplate(), serviceTemplate, true);
            }
            // Networks of the template keyed by id
            Map<String, Network> templateNetworksMap = serviceTemplate.getNetworksMap();

            // Components are bucketed by type. For SCALEIO and CLUSTER only the last component of
            // that type is kept. Server and storage components are all kept for the volume queries
            // further down.
            List<ServiceTemplateComponent> storageComponents = new ArrayList<>();
            ServiceTemplateComponent clusterComponent = null;
            ServiceTemplateComponent gateway = null;
            List<ServiceTemplateComponent> serverComponents = new ArrayList<>();
            for(ServiceTemplateComponent component: serviceTemplate.getComponents()) {
                switch (component.getType()) {
                    case SCALEIO:
                        gateway = component;
                        break;
                    case CLUSTER:
                        clusterComponent = component;
                        break;
                    case SERVER:
                        serverComponents.add(component);
                        break;
                    case STORAGE:
                        storageComponents.add(component);
                        break;
                    default:
                        break;
                }
            }

            // All inventory reconciliation hangs off the cluster component. A template without one
            // is never marked updated here.
            if(clusterComponent != null) {
                // The cluster's asm_guid holds the vCenter ref id. It is passed as the parent
                // value when the datacenter option is refreshed and is written into the VDS
                // configuration's datacenter.
                String vcenterRefId = clusterComponent.getParameterValue("asm::cluster",
                        "asm_guid");
                String datacenterId = ServiceTemplateClientUtil
                        .getVCenterSettingId(clusterComponent, "asm::cluster",
                                "datacenter");
                // Both parsed facts and a datacenter selection are required. Otherwise the
                // cluster, VDS, storage and storage-count steps are all skipped.
                if(vcenter != null && StringUtils.isNotBlank(datacenterId)) {
                    DatacenterDTO datacenterDTO = vcenter.getDatacenter(datacenterId);
                    if(datacenterDTO != null) {
                        // vclsVMsInACluster is filled only when the selected cluster exists in
                        // inventory, and it is consumed only inside that same branch.
                        Table<String,String,String> vclsVMsInACluster = null;
                        // The datacenter's inventory id becomes the parent value under which the
                        // cluster and VDS name options are refreshed.
                        String datacenterSettingValue = datacenterDTO.getId();

                        // Rewrites the datacenter option to the inventory's current id and name,
                        // for example after a rename in vCenter. A true result means the template
                        // changed.
                        if(ServiceTemplateClientUtil.updateSettingOption(clusterComponent, "asm::cluster",
                                "datacenter", vcenterRefId, datacenterDTO.getId(), datacenterDTO.getName())) {
                            updated = true;
                        }

                        String clusterId = ServiceTemplateClientUtil.getVCenterSettingId(clusterComponent, "asm::cluster",
                                "cluster");
                        if(StringUtils.isNotBlank(clusterId)) {
                            // A cluster that no longer exists in inventory leaves the cluster
                            // option, component identifiers, VM CPU settings and vCLS lifecycle
                            // mode untouched. The VDS and storage steps still run.
                            ClusterDTO clusterDto = datacenterDTO.getCluster(clusterId);
                            if(clusterDto != null) {
                                // vCLS VMs on the cluster's hosts are looked up before any changes
                                // are made, so the lifecycle-mode decision below uses the same
                                // snapshot.
                                vclsVMsInACluster = ServiceDeploymentUtil.getVclsVMsInACluster(clusterDto.getHosts(), serviceTemplate,
                                                                                               getVolumesServiceProxy());

                                if(ServiceTemplateClientUtil.updateSettingOption(clusterComponent, "asm::cluster",
                                        "cluster", datacenterSettingValue, clusterDto.getId(), clusterDto.getName())) {
                                    updated = true;
                                }
                                // Each host and each VM on the cluster's hosts is keyed to its
                                // IPv4 addresses. Components are matched to inventory objects
                                // through these addresses.
                                Map<ManagedObjectDTO, Set<String>> identifierMap = getClusterNamesMap(clusterDto);
                                if(identifierMap != null && !identifierMap.isEmpty()) {
                                    // All components are walked here, not just the server bucket,
                                    // because VIRTUALMACHINE components are matched the same way.
                                    for(ServiceTemplateComponent component: serviceTemplate.getComponents()) {
                                        List<Network> networks = ServiceTemplateClientUtil.findStaticNetworks(component, templateNetworksMap);
                                        if(ServiceTemplateComponentType.SERVER.equals(component.getType())) {
                                            // A server component takes the id of the first host or
                                            // VM that shares any of its static IPs. The updated
                                            // flag is threaded through, so the call never clears
                                            // an earlier true.
                                            updated = isComponentIpAddressUpdated(updated, identifierMap, component, networks);
                                        } else if(ServiceTemplateComponentType.VIRTUALMACHINE.equals(component.getType())) {
                                            updated = isComponentIpAddressUpdated(updated, identifierMap, component, networks);
                                            if (CollectionUtils.isNotEmpty(networks)) {
                                                // The VM's first SCALEIO_MANAGEMENT static IP is the
                                                // key used to find the VM in the vCenter facts when
                                                // its CPU settings are synced.
                                                String mgmtIpAddress = networks.stream()
                                                        .filter(network -> network.getType() == NetworkType.SCALEIO_MANAGEMENT)
                                                        .map(network -> network.getStaticNetworkConfiguration().getIpAddress())
                                                        .findFirst().orElse(null);
                                                if (StringUtils.isNotEmpty(mgmtIpAddress)) {
                                                    // Copies cpu_reservation and cpu_shares from the
                                                    // matching vCenter VM into the component when they
                                                    // differ.
                                                    boolean updatedSettings = updateVMParams(vcenter, component, mgmtIpAddress);
                                                    if (updatedSettings) {
                                                        updated = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }


                                // The vCLS lifecycle reason is recalculated only for deployment
                                // statuses that allow lifecycle-mode changes.
                                if(deploymentEntity.getStatus().canUpdateLifeCycleMode()) {
                                    // The current state comes from the deployment's stored
                                    // reasons, and the desired state comes from where the vCLS
                                    // VMs' volumes reside.
                                    boolean currentVclsLifecycleMode = deploymentEntity.getLifecycleModeReasons().contains(LifecycleModeReason.VCLS_VOLUMES_LOCAL);
                                    boolean vCLSLifeCycleMode = ServiceDeploymentUtil.getVclsLifecycleMode(vclsVMsInACluster, serviceTemplate);
                                    // A difference in either direction sets or clears
                                    // VCLS_VOLUMES_LOCAL through the deployer proxy. It also sets
                                    // both flags, so the new reasons are persisted with the
                                    // template.
                                    if (vCLSLifeCycleMode != currentVclsLifecycleMode) {
                                        updated = true;
                                        updatedLifeCycleMode = true;
                                        if (vCLSLifeCycleMode) {
                                            ServiceDeploymentUtil.setLifecycleModeReason(deploymentEntity, LifecycleModeReason.VCLS_VOLUMES_LOCAL, getDeviceInventoryUtils().getAsmDeployerProxy());
                                        } else {
                                            ServiceDeploymentUtil.unsetLifecycleModeReason(deploymentEntity, LifecycleModeReason.VCLS_VOLUMES_LOCAL, getDeviceInventoryUtils().getAsmDeployerProxy());
                                        }
                                        // The template's RCM-update block for this cluster follows
                                        // the new vCLS lifecycle state.
                                        ServiceDeploymentUtil.updateBlockRCMUpdateByVclsLifecycleMode(serviceTemplate, clusterId, vCLSLifeCycleMode);
                                    }
                                }
                            }
                        }

                        // The VDS resource is reconciled whenever the datacenter exists, even if
                        // the selected cluster is missing from inventory.
                        ServiceTemplateCategory vdsClusterResource = clusterComponent.getTemplateResource("asm::cluster::vds");
                        if(vdsClusterResource != null) {
                            // vdsId and vdsdto carry over between parameters. Each vds_pg::
                            // setting is resolved against the switch matched by the most recent
                            // vds_name:: setting, so the parameter order matters. The
                            // vds_settings_configuration branch also reassigns vdsdto.
                            String vdsId = null;
                            VDSDTO vdsdto = null;
                            // Starts empty for each deployment. The MTU helpers add blocking
                            // reasons to it, and the finished map is compared with the one stored
                            // per device.
                            EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations = new EnumMap<>(BlockServiceOperations.class);
                            // Data switches and data port groups collected here feed the MTU 9000
                            // checks. dvSwitchWithMgmtPG ends up as the last switch seen with a
                            // management or migration port group, and its MTU drives vds_mgmt_mtu.
                            List<VDSDTO> dvSwitchDTOsWithData = new ArrayList<>();
                            List<VDSPortGroup> dataPortGroups = new ArrayList<>();
                            VDSDTO dvSwitchWithMgmtPG = null;
                            for(ServiceTemplateSetting setting : vdsClusterResource.getParameters()) {
                                if(setting.getId().startsWith("vds_name::")) {
                                    String currentVdsId = ServiceTemplateClientUtil
                                            .getVCenterSettingId(clusterComponent, "asm::cluster::vds",
                                                    setting.getId());
                                    if(currentVdsId != null && CollectionUtils.isNotEmpty(datacenterDTO.getVDSs())) {
                                        // A switch matches by id or by name, so a setting still
                                        // holding a renamed or re-created switch resolves. The
                                        // option is then rewritten to the inventory's current id
                                        // and name.
                                        vdsdto = datacenterDTO.getVDSs().stream().filter(dto -> {
                                            return dto.getId().equals(currentVdsId) || dto.getName().equals(currentVdsId);
                                        }).findFirst().orElse(null);

                                        if(vdsdto != null) {
                                            vdsId = vdsdto.getId();
                                            // Switch options are stored under the datacenter id as
                                            // their parent.
                                            if(ServiceTemplateClientUtil.updateSettingOption(clusterComponent, "asm::cluster::vds",
                                                    setting.getId(), datacenterSettingValue , vdsdto.getId(), vdsdto.getName())) {
                                                updated = true;
                                            }
                                        }
                                    }
                                } else if(setting.getId().startsWith("vds_pg::")) {
                                    String currentPgId = ServiceTemplateClientUtil
                                            .getVCenterSettingId(clusterComponent, "asm::cluster::vds",
                                                    setting.getId());
                                    // Port groups are looked up only on the switch matched by the
                                    // preceding vds_name:: setting. If no switch matched, the port
                                    // group option is left alone.
                                    if(currentPgId != null && vdsdto != null && CollectionUtils.isNotEmpty(vdsdto.getPortGroups())) {
                                        PortGroupDTO pgDto = vdsdto.getPortGroups().stream().filter(dto -> {
                                            return dto.getId().equals(currentPgId) || dto.getName().equals(currentPgId);
                                        }).findFirst().orElse(null);
                                        if(pgDto != null) {
                                            // Port group options are stored under the switch id as
                                            // their parent.
                                            if(ServiceTemplateClientUtil.updateSettingOption(clusterComponent, "asm::cluster::vds",
                                                                                      setting.getId(), vdsId , pgDto.getId(), pgDto.getName())) {
                                                updated = true;
                                            }
                                        }
                                    }
                                } else if("vds_settings_configuration".equals(setting.getId())) {
                                    // The configuration comes first from the setting's JSON value.
                                    // It falls back to the setting's object form when the value is
                                    // blank or cannot be parsed. When neither is present, the
                                    // setting is skipped.
                                    VDSConfiguration vdsConfiguration = null;
                                    if(StringUtils.isNotBlank(setting.getValue())){
                                        try {
                                            vdsConfiguration = getObjectMapper().readValue(setting.getValue(), VDSConfiguration.class);
                                        } catch (Exception e){
                                            logger.error("Could Not Parse VDS Configuration Value checking object", e);
                                            if(setting.getVdsConfiguration() != null) {
                                                vdsConfiguration = setting.getVdsConfiguration();
                                            }
                                        }
                                    } else if(setting.getVdsConfiguration() != null) {
                                        vdsConfiguration = setting.getVdsConfiguration();
                                    }

                                    if(vdsConfiguration != null) {
                                        boolean vdsUpdated = false;
                                        // Creates a missing datacenter block so the three
                                        // comparisons below can read and set its fields.
                                        if(null == vdsConfiguration.getDatacenter()){
                                            vdsConfiguration.setDatacenter(new VDSDatacenter());
                                        }

                                        // The vCenter id, datacenter id and datacenter name in the
                                        // configuration are each synced to inventory
                                        // independently. Any difference marks the configuration
                                        // for rewriting.
                                        if(!vcenterRefId.equals(vdsConfiguration.getDatacenter().getVcenterId())){
                                            logger.debug("Updating vcenterId value " + vdsConfiguration.getDatacenter().getVcenterId() + " to " + vcenterRefId);
                                            vdsConfiguration.getDatacenter().setVcenterId(vcenterRefId);
                                            vdsUpdated = true;
                                        }
                                        if(!datacenterDTO.getId().equals(vdsConfiguration.getDatacenter().getDatacenterId())){
                                            logger.debug("Updating datacenterId value "
                                                            + vdsConfiguration.getDatacenter().getDatacenterId()
                                                            + " to "
                                                            + datacenterDTO.getId());
                                            vdsConfiguration.getDatacenter().setDatacenterId(datacenterDTO.getId());
                                            vdsUpdated = true;
                                        }
                                        if(!datacenterDTO.getName().equals(vdsConfiguration.getDatacenter().getDatacenterName())) {
                                            logger.debug("Updating datacenterName value " + vdsConfiguration.getDatacenter().getDatacenterName()
                                                            + " to " + datacenterDTO.getName());
                                            vdsConfiguration.getDatacenter().setDatacenterName(datacenterDTO.getName());
                                            vdsUpdated = true;
                                        }

                                        // Each configured switch is matched by its stored id (the
                                        // setting's value) or by its name. Its id and name are
                                        // then rewritten to the inventory's values, which keeps
                                        // the configuration valid across renames.
                                        if(CollectionUtils.isNotEmpty(vdsConfiguration.getVdsSettings())) {
                                            for(VDSSetting vdsSetting : vdsConfiguration.getVdsSettings()) {
                                                vdsdto = datacenterDTO.getVDSs().stream().filter(dto -> {
                                                    return dto.getId().equals(vdsSetting.getValue()) || dto.getName().equals(vdsSetting.getName());
                                                }).findFirst().orElse(null);

                                                if(vdsdto != null) {

                                                    if(!vdsdto.getId().equals(vdsSetting.getValue())) {
                                                        logger.debug("Updating vdsSetting value " + vdsSetting.getValue() + " to " + vdsdto.getId());
                                                        vdsSetting.setValue(vdsdto.getId());
                                                        vdsUpdated = true;
                                                    }
                                                    if(!vdsdto.getName().equals(vdsSetting.getName())) {
                                                        logger.debug("Updating vdsSetting name " + vdsSetting.getName() + " to " + vdsdto.getName());
                                                        vdsSetting.setName(vdsdto.getName());
                                                        vdsUpdated = true;
                                                    }

                                                    if(CollectionUtils.isNotEmpty(vdsSetting.getPortGroups())) {
                                                        for(VDSPortGroup portGroup: vdsSetting.getPortGroups()) {
                                                            // Port groups match the same way, by stored id in
                                                            // the value or by name, and only within the matched
                                                            // switch.
                                                            PortGroupDTO pgDto = vdsdto.getPortGroups().stream().filter(dto -> {
                                                                return dto.getId().equals(portGroup.getValue()) || dto.getName().equals(portGroup.getName());
                                                            }).findFirst().orElse(null);

                                                            if(pgDto != null) {
                                                                if(!pgDto.getId().equals(portGroup.getValue())) {
                                                                    logger.debug("Updating Port Group value " + portGroup.getValue() + " to " + pgDto.getId());
                                                                    portGroup.setValue(pgDto.getId());
                                                                    vdsUpdated = true;
                                                                }
                                                                if(!pgDto.getName().equals(portGroup.getName())) {
                                                                    logger.debug("Updating Port Group name " + portGroup.getName() + " to " + pgDto.getName());
                                                                    portGroup.setName(pgDto.getName());
                                                                    vdsUpdated = true;
                                                                }
                                                                // Each port group id embeds a template network id.
                                                                // The network's type decides whether the port group
                                                                // counts as a data group or a management/migration
                                                                // group.
                                                                String networkId = ServiceTemplateClientUtil.extractPGNetwork(portGroup.getId());
                                                                Network network = templateNetworksMap.get(networkId);
                                                                // The four ScaleIO data network types are the ones
                                                                // that must run at MTU 9000. Each switch is recorded
                                                                // once, while every matching port group is recorded.
                                                                if (network != null && (network.getType() == NetworkType.SCALEIO_DATA || network.getType() == NetworkType.SCALEIO_DATA_SDC
                                                                        || network.getType() == NetworkType.SCALEIO_DATA_SDS || network.getType() == NetworkType.SCALEIO_DATA_REPLICATION)) {
                                                                    if(!dvSwitchDTOsWithData.contains(vdsdto)) {
                                                                        dvSwitchDTOsWithData.add(vdsdto);
                                                                    }
                                                                    dataPortGroups.add(portGroup);
                                                                }
                                                                else if (network != null && (network.getType() == NetworkType.HYPERVISOR_MANAGEMENT || network.getType() == NetworkType.HYPERVISOR_MIGRATION)){
                                                                    dvSwitchWithMgmtPG = vdsdto;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        {
                                            // Recomputes the management and migration MTU entries
                                            // from host VMK facts. On an MTU mismatch between
                                            // hosts the call adds blocking reasons to
                                            // blockServiceOperations and returns an empty set.
                                            Set<VDSNetworkMTUSizeConfiguration> vdsNetworkMTUSizeConfigurationSetLatest =
                                                    populateMTUvaluesForVmotionAndHypMgmt( templateNetworksMap, datacenterDTO,
                                                                                               clusterComponent, blockServiceOperations);
                                            // An empty result keeps the stored MTU configuration.
                                            // Otherwise the stored set is replaced when it is
                                            // empty or lacks any new entry. For example, a stored
                                            // set holding vMotion at 9000 is replaced when hosts
                                            // now report 1500.
                                            if (CollectionUtils.isNotEmpty(vdsNetworkMTUSizeConfigurationSetLatest)) {
                                                Set<VDSNetworkMTUSizeConfiguration> vdsNetworkMTUSizeConfigurationSetOld =
                                                        vdsConfiguration.getVdsNetworkMTUSizeConfiguration();
                                                if( CollectionUtils.isEmpty(vdsNetworkMTUSizeConfigurationSetOld) ) {
                                                    vdsConfiguration.setVdsNetworkMTUSizeConfiguration(vdsNetworkMTUSizeConfigurationSetLatest);
                                                    vdsUpdated = true;
                                                } else if( ! vdsNetworkMTUSizeConfigurationSetOld
                                                        .containsAll(vdsNetworkMTUSizeConfigurationSetLatest)) {
                                                    vdsConfiguration.setVdsNetworkMTUSizeConfiguration(vdsNetworkMTUSizeConfigurationSetLatest);
                                                    vdsUpdated = true;
                                                }
                                            }
                                        }
                                        // Both the object and its JSON string are written, so the
                                        // two forms agree on the next read. If serialization
                                        // fails, the value is cleared but the template is still
                                        // marked updated.
                                        if(vdsUpdated) {
                                            logger.debug("Updating VDS Configuration values from inventory change.");
                                            try {
                                                setting.setVdsConfiguration(vdsConfiguration);
                                                setting.setValue(getObjectMapper().writeValueAsString(vdsConfiguration));
                                            } catch (JsonProcessingException e) {
                                                logger.error("Could Not update value for vds configuration setting", e);
                                                setting.setValue(null);
                                            }
                                            updated = true;
                                        }
                                    }
                                }
                            }

                            ServiceTemplateSetting mgmt_mtu_param = vdsClusterResource.getParameter("vds_mgmt_mtu");

                            // The management MTU setting follows the switch that carries the
                            // management or migration port group. It is left unchanged when no
                            // such switch was found or the switch has no max_mtu.
                            if (dvSwitchWithMgmtPG != null && mgmt_mtu_param != null) {
                                Integer mtuValue = dvSwitchWithMgmtPG.getAttribute(VDS_MTU_ATTRIBUTE);
                                if (mtuValue != null) {
                                    String oldValue = mgmt_mtu_param.getValue();
                                    String newValue;
                                    // Any jumbo switch MTU is stored as 9216, and smaller values
                                    // are copied as they are. For example, 9000 becomes "9216" and
                                    // 1500 becomes "1500".
                                    if (mtuValue >= 9000) {
                                        newValue = "9216";
                                    } else {
                                        newValue = mtuValue.toString();
                                    }
                                    if (oldValue == null || !newValue.equals(oldValue)) {
                                        mgmt_mtu_param.setValue(newValue);
                                        updated = true;
                                    }
                                }
                            }

                            // Adds the ESXi data-MTU blocking reasons. The helper acts only when
                            // at least one data switch was found.
                            if(CollectionUtils.isNotEmpty(dvSwitchDTOsWithData) || CollectionUtils.isNotEmpty(dataPortGroups)) {
                                getBlockServiceOperations(device, dvSwitchDTOsWithData, dataPortGroups,
                                        datacenterDTO, blockServiceOperations);
                            }

                            // Blocking reasons are stored per device ref id. The stored map is
                            // replaced whenever it differs, so reasons disappear once the problem
                            // is gone because an empty map overwrites them.
                            EnumMap<BlockServiceOperations, BlockServiceOperationReason> originalBlockServiceOperations =
                                    serviceTemplate.getBlockServiceOperationsByDeviceRefId(device.getRefId());
                            if((originalBlockServiceOperations == null) || !originalBlockServiceOperations.equals(blockServiceOperations)) {
                                serviceTemplate.setBlockServiceOperationsByDeviceRefId(device.getRefId(), blockServiceOperations);
                                updated = true;
                            }
                        }

                        // Volume reconciliation runs only when the template has storage components
                        // and the cluster is not storage-only.
                        if(CollectionUtils.isNotEmpty(storageComponents)
                                && clusterComponent.getSubType() != ServiceTemplateComponentSubType.STORAGEONLY) {
                            // Storage components are keyed by name. Collectors.toMap throws
                            // IllegalStateException if two components share a name.
                            Map<String, ServiceTemplateComponent> volumeNamesMap = storageComponents.stream()
                                    .collect(Collectors.toMap(component -> component.getName(), component -> component));
                            // Queries ESXi datastores for the gateway, cluster and servers,
                            // passing the set of template volume names with 0 and the name count
                            // as the numeric arguments.
                            DatastoreList datastoreList = VolumesUtil.getDatastoresFromESXiService(gateway, clusterComponent,
                                    serverComponents, false, null, volumeNamesMap.keySet(), 0, volumeNamesMap.size(),
                                    getVolumesServiceProxy());

                            // Datastores that belong to this service's cluster are used to refresh
                            // the service's own volume components.
                            Set<Datastore> serviceDatastoreSet = ServiceDeploymentUtil.getServiceDatastoresForACluster(gateway, clusterComponent, true, getVolumesServiceProxy());

                            // updateServiceVolumes is skipped entirely when the service has no
                            // datastores.
                            if(CollectionUtils.isNotEmpty(serviceDatastoreSet) && updateServiceVolumes(null, volumeNamesMap, serviceDatastoreSet)){
                                updated = true;
                            }


                            // With the full datastore list, volume components that no longer match
                            // a service datastore are cleaned up, using the gateway's subtype.
                            if(datastoreList != null && cleanupNonServiceVolumes(serviceTemplate, null, volumeNamesMap,
                                    null, datastoreList.getDatastores(), gateway.getSubType())) {
                                updated = true;
                            }
                        }

                        // The storage count is refreshed whenever the datacenter was found,
                        // independently of the storage-component branch above.
                        Paging page = getTotalMatchingVolumesCount(gateway, clusterComponent, serverComponents);
                        if(page != null) {
                            Long totalMatching = page.getTotal_matching_instances();
                            // A stored count of 0, or any count different from the total reported
                            // by the volumes service, is overwritten and marks the template
                            // updated.
                            if(0 == serviceTemplate.getStorageCount() || serviceTemplate.getStorageCount() != totalMatching.intValue()) {
                                serviceTemplate.setStorageCount(totalMatching.intValue());
                                updated = true;
                            }
                        }
                    }
                }
            }

            // Only changed templates are written back. The lifecycle flag tells the write whether
            // lifecycle reasons changed as well.
            if(updated) {
                updateDeploymentEntity(deploymentEntity, serviceTemplate, updatedLifeCycleMode);
            }
        }
    }

    /**
     * Collects the VMK MTU values of the cluster hosts for the hypervisor management and migration networks.
     * Blocks service operations when the hosts report inconsistent MTU values.
     *
     * @param templateNetworksMap
     * @param datacenterDTO
     * @param clusterComponent
     * @param blockServiceOperations
     * @return set of VDSNetworkMTUSizeConfiguration objects.
     */
    private Set<VDSNetworkMTUSizeConfiguration> populateMTUvaluesForVmotionAndHypMgmt( Map<String, Network> templateNetworksMap,
                                                                                       DatacenterDTO datacenterDTO, ServiceTemplateComponent clusterComponent,
                                                                                       EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        // Starts empty and stays empty unless both a management and a migration port group are
        // found and every host reports consistent MTUs. An empty result tells the caller to keep
        // the stored MTU configuration.
        Set<VDSNetworkMTUSizeConfiguration> vdsNetworkMTUSizeConfigurationSet = new HashSet<>();
        // Maps an inventory port group id to the network type it carries. It is filled by matching
        // port group VLANs against the template's management and migration networks.
        HashMap<String, NetworkType > pgIdToNetworkTypeMap = new HashMap<>();

        // gather the network IDs for hypervisor management and migration networks from the servicetemplate;
        Map<Integer, String> vlanIdToNetworkIdMap = templateNetworksMap.values().stream()
                .filter(network -> network.getType() == NetworkType.HYPERVISOR_MANAGEMENT ||
                        network.getType() == NetworkType.HYPERVISOR_MIGRATION )
                .collect(Collectors.toMap(Network::getVlanId, Network::getId, (first, second) -> first));

        // Map PGids to management/migration networks
        List<VDSDTO> vdsDTOs = datacenterDTO.getVDSs();
        // A port group counts as a management or migration group when its vlan_id equals such a
        // network's VLAN. When two template networks share a VLAN, the map keeps only the first
        // one.
        if(CollectionUtils.isNotEmpty(vdsDTOs) && MapUtils.isNotEmpty(vlanIdToNetworkIdMap)) {
            for (VDSDTO vdsdto : vdsDTOs) {
                List<PortGroupDTO> pgDTOs = vdsdto.getPortGroups();
                if (CollectionUtils.isNotEmpty(pgDTOs)) {
                    for (PortGroupDTO pgDto : pgDTOs) {
                        Integer vlanId = pgDto.getAttribute("vlan_id");
                        if (vlanId != null) {
                            String networkId = vlanIdToNetworkIdMap.get(vlanId);
                            if (StringUtils.isNotEmpty(networkId)) {
                                // The network type is read from the template network behind the
                                // VLAN.
                                NetworkType networkType = templateNetworksMap.get(networkId).getType();
                                if(networkType != null && (networkType == NetworkType.HYPERVISOR_MANAGEMENT ||
                                                           networkType == NetworkType.HYPERVISOR_MIGRATION)) {
                                    pgIdToNetworkTypeMap.put(pgDto.getId(), networkType);
                                }
                            }
                        }
                    }
                }
            }
        }

        String clusterId = ServiceTemplateClientUtil
                .getVCenterSettingId(clusterComponent, "asm::cluster",
                                     "cluster");

        // Host MTUs are inspected only when the cluster is selected and inventory has port groups
        // for both management and migration.
        if (StringUtils.isNotBlank(clusterId) &&
            pgIdToNetworkTypeMap.values().stream().anyMatch(networkType ->
                        (networkType == NetworkType.HYPERVISOR_MANAGEMENT))  &&
            pgIdToNetworkTypeMap.values().stream().anyMatch(networkType ->
                       (networkType == NetworkType.HYPERVISOR_MIGRATION))) {
            ClusterDTO clusterDTO = datacenterDTO.getCluster(clusterId);
            if(clusterDTO != null) {
                // Each set collects the distinct VMK MTU values seen across all hosts for one
                // network type. One value means the hosts agree.
                Set<Integer> hypMgmtMtu = new HashSet<>();
                Set<Integer> vMotionMtu = new HashSet<>();
                List<HostDTO> hosts = clusterDTO.getHosts() ;
                if (CollectionUtils.isNotEmpty(hosts)) {
                   for(HostDTO hostDTO : hosts) {
                       // host_virtual_nics is a list of maps. Each map describes one VMK, with its
                       // mtu and the key of its port group.
                       List<Map<String, Object>> vNicList = (List<Map<String, Object>>)
                                                               hostDTO.getAttribute("host_virtual_nics");
                       if(CollectionUtils.isNotEmpty(vNicList)) {
                           vNicList.stream().forEach(
                               vNic -> {
                                   if(vNic instanceof Map) {
                                       Integer mtu = (Integer)vNic.get("mtu");
                                       String portGroupKey = (String)vNic.get("portgroupKey");
                                       if(portGroupKey != null) {
                                           // VMKs on port groups that are not mapped to management
                                           // or migration are ignored.
                                           NetworkType type = pgIdToNetworkTypeMap.get(portGroupKey);
                                           if(type != null) {
                                               switch (type) {
                                                   case HYPERVISOR_MANAGEMENT:
                                                       hypMgmtMtu.add(mtu);
                                                       break;
                                                   case HYPERVISOR_MIGRATION:
                                                       vMotionMtu.add(mtu);
                                                       break;
                                                   default:
                                                       break;
                                               }
                                           }
                                       }
                                   }
                               }
                           );
                       }
                   }
                }

                // Consistency means at most one distinct MTU per type. For example, management
                // {1500} with vMotion {9000, 1500} fails and leads to blocking.
                if(vMotionMtu.size() <= 1 && hypMgmtMtu.size() <= 1) {
                    // One entry is produced per management or migration network in the VLAN map.
                    // Its value is the single observed MTU, or it is left unset when no VMK on
                    // that type was seen.
                    for (String networkId : vlanIdToNetworkIdMap.values()) {
                        VDSNetworkMTUSizeConfiguration vdsNetworkMTUSizeConfiguration = new VDSNetworkMTUSizeConfiguration();
                        vdsNetworkMTUSizeConfiguration.setId(networkId);
                        if (templateNetworksMap.get(networkId).getType() == NetworkType.HYPERVISOR_MANAGEMENT) {
                            if (CollectionUtils.isNotEmpty(hypMgmtMtu)) {
                                vdsNetworkMTUSizeConfiguration.setValue(hypMgmtMtu.iterator().next().toString());
                            }
                        } else if (templateNetworksMap.get(networkId).getType() == NetworkType.HYPERVISOR_MIGRATION) {
                            if (CollectionUtils.isNotEmpty(vMotionMtu)) {
                                vdsNetworkMTUSizeConfiguration.setValue(vMotionMtu.iterator().next().toString());
                            }
                        }
                        vdsNetworkMTUSizeConfigurationSet.add(vdsNetworkMTUSizeConfiguration);
                    }
                } else {
                    // On a mismatch no MTU entries are returned. Instead, three VMK-inconsistency
                    // blocks are added with one shared reason, and any entry already present for a
                    // key is left as it is.
                    logger.error("VMK's MTU mismatch in cluster " + clusterDTO.getName() + " .");
                    if (blockServiceOperations == null) {
                        blockServiceOperations = new EnumMap<>(BlockServiceOperations.class);
                    }
                    //block service operations
                    BlockServiceOperationReason blockServiceOperationReason = new BlockServiceOperationReason(
                            AsmManagerMessages.blockOperationsDueToVmkMtuInconsistent(), null);
                    if (!blockServiceOperations.keySet().contains(BlockServiceOperations.BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_VMK_MTU_INCONSISTENT)) {
                        blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_VMK_MTU_INCONSISTENT,
                                blockServiceOperationReason);
                    }
                    if (!blockServiceOperations.keySet().contains(BlockServiceOperations.BLOCK_NODE_SCALE_UP_DUE_TO_VMK_MTU_INCONSISTENT)) {
                        blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_UP_DUE_TO_VMK_MTU_INCONSISTENT,
                                blockServiceOperationReason);
                    }
                    if (!blockServiceOperations.keySet().contains(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_VMK_MTU_INCONSISTENT)) {
                        blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_VMK_MTU_INCONSISTENT,
                                blockServiceOperationReason);
                    }

                }


            }
        }
        // The result is empty when prerequisites fail or hosts disagree, and filled only in the
        // consistent case.
        return vdsNetworkMTUSizeConfigurationSet;
    }

    /**
     * Maps each host in the cluster, and each VM under those hosts, to its IPv4 addresses. An
     * object with no usable IPv4 address is left out, so an empty map means no component can be
     * matched.
     */
    private Map<ManagedObjectDTO, Set<String>> getClusterNamesMap(final ClusterDTO clusterDTO) {
        Map<ManagedObjectDTO, Set<String>> identifierMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(clusterDTO.getHosts())) {
            for(HostDTO hostDTO : clusterDTO.getHosts()) {
                // host_ip_addresses is read as a list of strings. Null entries, IPv6 addresses and
                // names that cannot be resolved are dropped.
                List<String> ipAddressList = (List<String>) hostDTO.getAttribute("host_ip_addresses");
                if(CollectionUtils.isNotEmpty(ipAddressList)) {
                    Set<String> ipSet = ipAddressList
                            .stream()
                            .filter(ipAddress -> {
                                if (ipAddress != null) {
                                    InetAddress inetAddress = null;
                                    try {
                                        // InetAddress.getByName parses literal addresses and
                                        // resolves host names. A failure is logged and the address
                                        // is dropped.
                                        inetAddress = InetAddress.getByName(ipAddress);
                                    } catch (UnknownHostException e) {
                                        logger.error("Could not identify ipaddress" + ipAddress, e);
                                    }
                                    if (inetAddress != null && inetAddress instanceof Inet4Address) {
                                        return true;
                                    }
                                }
                                return false;
                            })
                            .collect(Collectors.toSet());
                    if(CollectionUtils.isNotEmpty(ipSet)) {
                        identifierMap.put(hostDTO, ipSet);
                    }
                }

                // VMs are taken from each host's children, so only VMs placed on the cluster's
                // hosts can match a component.
                List<VirtualMachineDTO> hostVMList = hostDTO.getChildrenByType(VirtualMachineDTO.class);
                if(CollectionUtils.isNotEmpty(hostVMList)) {
                    for (VirtualMachineDTO vmDTO : hostVMList) {
                        // VM addresses come from vm_ips and are filtered to IPv4 in the same way
                        // as host addresses.
                        List<String> vmIps = (List<String>) vmDTO.getAttribute("vm_ips");
                        if (CollectionUtils.isNotEmpty(vmIps)) {
                            Set<String> ipSet = vmIps
                                    .stream()
                                    .filter(ipAddress -> {
                                        if (ipAddress != null) {
                                            InetAddress inetAddress = null;
                                            try {
                                                inetAddress = InetAddress.getByName(ipAddress);
                                            } catch (UnknownHostException e) {
                                                logger.error("Could not identify ipaddress" + ipAddress, e);
                                            }
                                            if (inetAddress != null && inetAddress instanceof Inet4Address) {
                                                return true;
                                            }
                                        }
                                        return false;
                                    }).collect(Collectors.toSet());
                            if (CollectionUtils.isNotEmpty(ipSet)) {
                                identifierMap.put(vmDTO, ipSet);
                            }
                        }
                    }
                }
            }
        }
        // Keys are the DTO objects themselves, and the caller takes a matched key's id as the
        // component identifier.
        return identifierMap;
    }


    /**
     * Adds ESXi data-MTU blocks only when at least one data switch was found. Data port groups on
     * their own add nothing here.
     */
    private void getBlockServiceOperations(DeviceInventoryEntity device, List<VDSDTO> dvSwitchDTOsWithData,
                                           List<VDSPortGroup> dataPortGroups, DatacenterDTO datacenterDTO,
                                           EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        if(CollectionUtils.isNotEmpty(dvSwitchDTOsWithData)) {
            addBlockServiceOperationsForInCorrectMTUOnESXiVMKs(device.getServiceTag(), dvSwitchDTOsWithData, dataPortGroups,
                    datacenterDTO, blockServiceOperations);
        }
    }

    /**
     * Combines faulty data switches and faulty data VMKs into one list. If any exist, it writes
     * the node scale-up, add-service and RCM-upgrade blocks, each with a message naming the
     * devices and the raw list, replacing earlier entries for those keys.
     */
    private void addBlockServiceOperationsForInCorrectMTUOnESXiVMKs(String vCenterServiceTag,
                                                                    List<VDSDTO> dvSwitchDTOsWithData,
                                                                    List<VDSPortGroup> dataPortGroups,
                                                                    DatacenterDTO datacenterDTO,
                                                                    EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        List<String> faultyDevices = new ArrayList<>();
        // Switches are listed first and VMKs after, and the combined list is joined with commas
        // into the message text.
        faultyDevices.addAll(getFaultyVDSs(vCenterServiceTag, datacenterDTO, dvSwitchDTOsWithData));
        faultyDevices.addAll(getFaultyVMKs(vCenterServiceTag, datacenterDTO, dataPortGroups));

        if(CollectionUtils.isNotEmpty(faultyDevices)) {
            String faultyDevicesStr = String.join(",", faultyDevices);
            blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_UP_DUE_TO_ESXi_VMK_MTU_NOT_9000,
                    new BlockServiceOperationReason(AsmManagerMessages.blockServerScaleUpDueToESXiVMKsMTUSizeNot9000(faultyDevicesStr), faultyDevices));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_ESXi_VMK_MTU_NOT_9000,
                    new BlockServiceOperationReason(AsmManagerMessages.blockAddServiceWithExistingClusterDueToESXiVMKsMTUSizeNot9000(faultyDevicesStr), faultyDevices));
            blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_ESXi_VMK_MTU_NOT_9000,
                    new BlockServiceOperationReason(AsmManagerMessages.blockRCMUpgradeDueToESXiVMKsMTUSizeNot9000(faultyDevicesStr), faultyDevices));
        }
    }

    /**
     * Finds every VMK on a data port group whose MTU is not 9000, across all clusters of the
     * datacenter, not only the deployment's cluster. Each entry reads
     * tag:datacenter:cluster:host:ip:device.
     */
    public List<String> getFaultyVMKs(String vCenterServiceTag, DatacenterDTO datacenterDTO, List<VDSPortGroup> dataPortGroups) {
        List<String> faultyVMKs = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(dataPortGroups)) {
            // Data port groups are identified by their value, which earlier reconciliation set to
            // the inventory port group id. That id is compared with each VMK's portgroupKey.
            List<String> portGroupKeys = dataPortGroups.stream().map(VDSPortGroup::getValue).collect(Collectors.toList());
            List<ClusterDTO> clusters = datacenterDTO.getClusters();
            if (CollectionUtils.isNotEmpty(clusters)) {
                for (ClusterDTO clusterDTO : clusters) {
                    List<HostDTO> hosts = clusterDTO.getHosts();
                    if (CollectionUtils.isNotEmpty(hosts)) {
                        for (HostDTO hostDTO : hosts) {
                            List<Map<String, Object>> vNicList = (List<Map<String, Object>>) hostDTO.getAttribute("host_virtual_nics");
                            if (CollectionUtils.isNotEmpty(vNicList)) {
                                vNicList.forEach(vNic -> {
                                    Integer mtu = (Integer) vNic.get("mtu");
                                    String portGroupKey = (String) vNic.get("portgroupKey");
                                    String device = (String) vNic.get("device");
                                    String ipAddress = (String) vNic.get("ipAddress");
                                    // For example, a VMK at mtu 1500 on a data port group key is
                                    // reported, while one at 9000 is not.
                                    if (portGroupKey != null && portGroupKeys.contains(portGroupKey) &&
                                            RECOMMENDED_VMK_DATA_MTU_SIZE.intValue() != mtu.intValue()) {
                                        faultyVMKs.add(vCenterServiceTag + ":" +
                                                datacenterDTO.getName() + ":" + clusterDTO.getName() + ":"
                                                + hostDTO.getName() + ":" + ipAddress + ":" + device);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
        return faultyVMKs;
    }

    /**
     * Lists each data switch whose max_mtu is missing or differs from 9000. Each entry reads
     * tag:datacenter:switch.
     */
    public List<String> getFaultyVDSs(String vCenterServiceTag, DatacenterDTO datacenterDTO, List<VDSDTO> dvSwitchDTOsWithData) {
        List<String> faultyVDSs = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(dvSwitchDTOsWithData)) {
            dvSwitchDTOsWithData.forEach(vdsDTO -> {
                Integer mtuValue = vdsDTO.getAttribute(VDS_MTU_ATTRIBUTE);
                if (mtuValue == null || RECOMMENDED_VMK_DATA_MTU_SIZE.intValue() != mtuValue.intValue()) {
                    faultyVDSs.add(vCenterServiceTag + ":" +
                            datacenterDTO.getName() + ":" + vdsDTO.getName());
                }
            });
        }
        return faultyVDSs;
    }

    /**
     * Points the component's identifier at the first inventory host or VM sharing any of the
     * component's static IPs. It returns the incoming flag unless the identifier changed, in which
     * case it returns true.
     */
    private boolean isComponentIpAddressUpdated(boolean updated, Map<ManagedObjectDTO, Set<String>> identifierMap,
                                                ServiceTemplateComponent component, List<Network> networks) {
        Set<String> componentIpAddresses = new HashSet<>();
        // Only networks with a non-empty static IP count. A component without one matches nothing
        // and keeps its identifier.
        if(CollectionUtils.isNotEmpty(networks)) {
            networks.stream()
                    .filter(
                            network -> {
                                if(network != null && network.getStaticNetworkConfiguration() != null &&
                                        StringUtils.isNotEmpty(network.getStaticNetworkConfiguration().getIpAddress())) {
                                    return true;
                                }
                                return false;
                            })
                    .map(network -> network.getStaticNetworkConfiguration().getIpAddress())
                    .forEach(componentIpAddresses::add);
        }
        // The first entry whose IP set overlaps wins. The map is a HashMap, so if several objects
        // share an IP, which one wins depends on iteration order.
        ManagedObjectDTO managedObjectDTO = identifierMap.entrySet().stream()
                .filter(
                        entry -> (!Collections.disjoint(entry.getValue(), componentIpAddresses))
                )
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);
        if(managedObjectDTO != null) {
            String identifier = managedObjectDTO.getId();
            // A blank inventory id never overwrites the stored identifier.
            if(StringUtils.isNotBlank(identifier) && !identifier.equals(component.getIdentifier())) {
                component.setIdentifier(identifier);
                updated = true;
            }
        }
        return updated;
    }

    /**
     * Syncs the VM component's cpu_reservation and cpu_shares from the vCenter VM whose vm_ips
     * contains the management IP. The resource and both settings must exist, and only the first
     * matching VM is used.
     */
    private boolean updateVMParams(ManagedObjectDTO vcenter, ServiceTemplateComponent vmComponent, String mgmtIpAddress) {
        boolean updatedSetting = false;
        ServiceTemplateCategory resource = vmComponent.getTemplateResource("asm::vm::vcenter");
        if (resource != null) {
            ServiceTemplateSetting cpuReservationSetting = resource.getParameter("cpu_reservation");
            ServiceTemplateSetting cpuSharesSetting = resource.getParameter("cpu_shares");
            if ((null != cpuReservationSetting) && (null != cpuSharesSetting)) {
                // All VMs known to the vCenter are searched, not only those in the deployment's
                // cluster.
                List<VirtualMachineDTO> vmSet = vcenter.getVirtualMachines();
                if (CollectionUtils.isNotEmpty(vmSet)) {
                    for (VirtualMachineDTO vm : vmSet) {
                        ArrayList<String> vmIpsList = (ArrayList<String>) vm.getAttributes().get("vm_ips");
                        if (CollectionUtils.isNotEmpty(vmIpsList) && vmIpsList.contains(mgmtIpAddress)) {
                            updatedSetting = setVMParams(cpuReservationSetting, cpuSharesSetting, vm);
                            break;
                        }
                    }
                }
            }
        }
        return updatedSetting;
    }

    /**
     * Copies CPU reservation and shares from facts into the settings and returns true if either
     * changed. A reservation missing from facts counts as 0, and missing shares leave the setting
     * alone.
     */
    private boolean setVMParams(ServiceTemplateSetting cpuReservationSetting, ServiceTemplateSetting cpuSharesSetting, VirtualMachineDTO vm) {
        boolean updatedSetting = false;
        String cpuSharesFromFacts = null;
        int cpuReservationFromFacts = 0;
        String cpuReservationSettingValue = cpuReservationSetting.getValue();
        String cpuSharesSettingValue = cpuSharesSetting.getValue();

        if (null != vm.getAttribute("cpu_reservation")) {
            cpuReservationFromFacts = (Integer) vm.getAttribute("cpu_reservation");
        }
        if (null != vm.getAttribute("cpu_shares")) {
            cpuSharesFromFacts = (String) vm.getAttribute("cpu_shares");
        }

        // The reservation is compared numerically, and only when the setting already has a value,
        // which must be an integer string for parseInt. For example, setting "0" with facts 500
        // becomes "500".
        if (StringUtils.isNotEmpty(cpuReservationSettingValue) && cpuReservationFromFacts != Integer.parseInt(cpuReservationSettingValue)) {
            cpuReservationSetting.setValue(String.valueOf(cpuReservationFromFacts));
            updatedSetting = true;
        }

        // Shares are compared ignoring case, so "normal" against "NORMAL" causes no update.
        if (StringUtils.isNotEmpty(cpuSharesFromFacts) && !cpuSharesFromFacts.equalsIgnoreCase(cpuSharesSettingValue)) {
            cpuSharesSetting.setValue(cpuSharesFromFacts);
            updatedSetting = true;
        }
        return updatedSetting;
    }


    /**
     * Returns the injected proxy. Every volume call in this class goes through this getter.
     */
    @Override
    public IVolumesService getVolumesServiceProxy() {
        return volumesServiceProxy;
    }

    /**
     * Replaces the proxy used by all later volume calls, which lets it be set outside injection.
     */
    @Override
    public void setVolumesServiceProxy(IVolumesService volumesServiceProxy) {
        this.volumesServiceProxy = volumesServiceProxy;
    }

}
