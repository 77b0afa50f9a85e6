/*
 * Prepares a server that already exists (a brownfield server) as a component of a service
 * template, with attention to ScaleIO storage. The abstract class must be subclassed, and the
 * setters load lookup maps that the package-level helpers then read. The calling order matters.
 * getDiskConfigurationForProtectionDomain fills a ScaleIODiskConfiguration with one entry per
 * storage pool, and only then can processDiskConfiguration resolve each pool's disk type. That
 * method picks the matching physical drives and writes the result back as JSON. The other helpers
 * apply the server's saved configuration, fill in blank credentials, map a brownfield type to a
 * ScaleIO role and set the iDRAC resource parameters.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks.brownfield;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.DeploymentService;
import com.selnenia.asm.asmcore.asmmanager.app.rest.ServiceTemplateService;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldServiceType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePoolDisk;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.DiskType;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.ScaleIODiskConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.ScaleIOStoragePoolDisks;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.VirtualDisk;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Fabric;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryFactsCache;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.brownfield.BrownfieldUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServerFilteringUtil;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.wsman.xmlconfig.SystemConfiguration;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Everything below is instance state. The setters must run before any helper that reads a map,
 * because the helpers dereference the maps without a null check.
 */
@Component
public abstract class ProcessHost {

    private static final Logger logger = Logger.getLogger(ProcessHost.class);

    /**
     * This static mapper serialises the disk configuration into the scaleio_disk_configuration
     * setting. It is separate from the injectable objectMapper field, which no method in this
     * class reads.
     */
    private static final ObjectMapper OBJECT_MAPPER = ServiceTemplateClientUtil.buildObjectMapper();

    /**
     * The boot source text is tested for this marker with a case-sensitive contains. A source
     * holding it selects the HD boot device.
     */
    private static final String RAID = "RAID";
    /**
     * This marker is tested only for sources that lack RAID. It marks the component invalid,
     * because booting from an internal SD card is reported as unsupported.
     */
    private static final String INTERNAL_SD = "Internal SD";

    private ObjectMapper objectMapper;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    @Lazy
    private ServiceTemplateService serviceTemplateService;

    @Autowired
    private ServerFilteringUtil serverFilteringUtil;

    @Autowired
    private IAsmDeployerService asmDeployerService;

    /**
     * This field and the next three network maps are only stored and returned through their
     * accessors. No helper in this class reads them.
     */
    private Map<String, List<SubnetUtils>> subnetUtilsMap;
    private Map<String, Network> networksMap;
    private Map<String, Map<String, String>> networkIpAddressMap;
    private Map<String, Map<Long, Long>> networkIpRangeMap;
    // Map<ProtectionDomainName, Map<StoragePoolName, DiskType>
    private Map<String, Map<String, DiskType>> scaleIOStoragePoolsMap;
    private ServiceTemplate defaultTemplate;
    /**
     * The map is keyed by setting id and returns a credential id. updateServerCredentialSetting
     * uses it to fill blank password settings, so it must be set before that call.
     */
    private Map<String, String> passwordSettingsMap;
    private Map<String, ServiceTemplateComponent> existingComponentsMap;
    private Map<String, DeploymentDevice> existingDeviceMap;

    /**
     * This field stays null until getDeviceInventoryFactsCache first loads it from the service,
     * unless a value is injected through the setter first.
     */
    private DeviceInventoryFactsCache deviceInventoryFactsCache;

    /**
     * setup brown field server to deployment
     *
     * @param serverComponent
     * @param server
     * @param deviceInventoryEntity
     */
    void setupBrownfieldServer(ServiceTemplateComponent serverComponent, Server server, DeviceInventoryEntity deviceInventoryEntity) {
        // If we have an existing Server, get the Server Configuration and apply it for brownfield support
        if (server != null && server.getConfig() != null) {
            // The trimmed config text is parsed here. A null result means it could not be parsed.
            // If the server or its config is null, the whole method does nothing.
            SystemConfiguration serverConfiguration = ServiceTemplateUtil.getSystemConfiguration(server.getConfig().trim());

            // Check for valid server configuration
            if (null == serverConfiguration) {
                // On a parse failure, an inventory error is added to the component's validity
                // messages and the method returns. No customization is applied, and refId and IP
                // stay as they were.
                logger.error("Could not parse Server Configuration for Server " + serverComponent.getAsmGUID());
                serverComponent.getComponentValid().addMessage(AsmManagerMessages.invalidServerInventory(deviceInventoryEntity.getServiceTag()));
                return;
            }

            try {
                logger.debug("Applying Server Configuration for Server " + serverComponent.getAsmGUID());
                // The raw config string and its parsed form are both passed on. The customization
                // fills the component's settings from the live server.
                getServiceTemplateService().applyServerComponentCustomization(server.getConfig(), deviceInventoryEntity, server, serverComponent, serverConfiguration, true);
                // These lines are reached only if the customization did not throw. An IOException
                // skips them, leaves refId and IP untouched and records the same inventory message
                // as a parse failure.
                serverComponent.setRefId(null);
                serverComponent.setIP(null);
            } catch (IOException e) {
                logger.error("Could not get server details.", e);
                serverComponent.getComponentValid().addMessage(AsmManagerMessages.invalidServerInventory(deviceInventoryEntity.getServiceTag()));
            }
        }
    }

    /**
     * Fill a blank password setting with the stored credential id
     *
     * @param setting
     * @param id
     */
    void updateServerCredentialSetting(final ServiceTemplateComponent serverComponent, final ServiceTemplateSetting setting, final String id) {
        // Only a blank value is filled, so a value the user already entered is kept. If
        // passwordSettingsMap is still unset, this lookup fails with a NullPointerException.
        if (StringUtils.isBlank(setting.getValue())) {
            String credentialId = getPasswordSettingsMap().get(id);
            if (credentialId != null) {
                setting.setValue(credentialId);
            } else {
                // A missing credential adds a validation message but does not call
                // setValid(false). The caller decides whether the component is rejected.
                logger.debug("Missing OS Credentials for Server " + serverComponent.getName());
                serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingOSCredential(serverComponent.getName()));
            }
        }
    }

    /**
     * return the scaleio role based brownfield service type
     *
     * @param type
     * @return
     */
    String getScaleIORole(BrownfieldServiceType type) {
        // The result is null both for a null type and for any enum value outside the three cases
        // below.
        String scaleIORole = null;
        if (type != null) {
            switch (type) {
            case HYPERCONVERGED:
                scaleIORole = "hyperconverged";
                break;
            case COMPUTEONLY:
                scaleIORole = "compute_only";
                break;
            case STORAGEONLY:
                scaleIORole = "storage_only";
                break;
            }
        }
        return scaleIORole;
    }

    /**
     * set up server source, selected server and boot device (HD or local flash) based on sdc/sds role
     * and return the config xml setting
     *
     * @param serverComponent
     * @param category
     * @param sdsId
     * @param sdcId
     * @param deviceInventoryEntity
     * @param bootSource
     * @return
     */
    ServiceTemplateSetting processServerIDracResource(ServiceTemplateComponent serverComponent, ServiceTemplateCategory category, String sdsId, String sdcId,
            DeviceInventoryEntity deviceInventoryEntity, String bootSource) {
        // The method returns the last config_xml parameter found, or null if the category has
        // none. The other three ids are updated in place as the loop passes them.
        ServiceTemplateSetting configXML = null;
        for (ServiceTemplateSetting setting : category.getParameters()) {
            switch (setting.getId()) {
            // This marks the server as selected by hand from existing inventory, not taken from a
            // pool.
            case "server_source":
                setting.setValue("manual_brownfield");
                break;
            case "server_select":
                // The refId of the inventory entry is the value that identifies the chosen server
                // in this setting.
                setting.setValue(deviceInventoryEntity.getRefId());
                break;
            case "target_boot_device":
                // The boot device is changed only when the node has an SDC or SDS id and a
                // non-blank boot source. Otherwise the template's value stays.
                if (StringUtils.isNotBlank(sdcId) || StringUtils.isNotBlank(sdsId)) {
                    if (StringUtils.isNotBlank(bootSource)) {
                        // For example, "Internal SD" has no RAID, so the boot device becomes
                        // LOCAL_FLASH_STORAGE_FOR_SCALE_IO and the component is marked invalid.
                        // "RAID Controller" gives HD. Any other non-RAID text gives local flash
                        // and stays valid.
                        if (!bootSource.contains(RAID)) {
                            setting.setValue("LOCAL_FLASH_STORAGE_FOR_SCALE_IO");
                            if (bootSource.contains(INTERNAL_SD)) {
                                logger.error("Boot source is " + bootSource + " on" + " the node "
                                        + serverComponent.getName() + " server IP " + deviceInventoryEntity.getIpAddress());
                                serverComponent.getComponentValid().setValid(false);
                                serverComponent.getComponentValid().addMessage(AsmManagerMessages.unsupportedBootSourceSD(serverComponent.getName()));
                            }
                        } else {
                            setting.setValue("HD");
                        }
                    }
                }
                break;
            case "config_xml":
                configXML = setting;
                break;
            }
        }
        return configXML;
    }

    /**
     * get scaleio disk configuration for protection domain
     *
     * @param protectionDomain
     * @param diskConfiguration
     */
    void getDiskConfigurationForProtectionDomain(ProtectionDomain protectionDomain, ScaleIODiskConfiguration diskConfiguration) {
        // Entries are appended, never replaced, so calling this twice for one domain adds each
        // pool twice. The entries carry ids and names only, and processDiskConfiguration sets
        // their disk type later.
        for (StoragePool storagePool : protectionDomain.getStoragePools()) {
            ScaleIOStoragePoolDisks storagePoolDisks = new ScaleIOStoragePoolDisks();
            storagePoolDisks.setProtectionDomainId(protectionDomain.getGeneral().getId());
            storagePoolDisks.setProtectionDomainName(protectionDomain.getGeneral().getName());
            storagePoolDisks.setStoragePoolId(storagePool.getId());
            storagePoolDisks.setStoragePoolName(storagePool.getName());
            diskConfiguration.getScaleIOStoragePoolDisks().add(storagePoolDisks);
        }
    }

    /**
     * process the SDC/SDS disk configuration for existing storage pools
     *
     * @param serverComponent
     * @param diskConfiguration
     * @param server
     * @param selectedServer
     * @param sdsId
     * @param protectionDomains
     */
    void processDiskConfiguration(final ServiceTemplateComponent serverComponent, final ScaleIODiskConfiguration diskConfiguration, final Server server,
            final SelectedServer selectedServer, final String sdsId, final Collection<ProtectionDomain> protectionDomains) {
        // The method does nothing when there are no pool entries or when either the server or the
        // selected server is null.
        if (CollectionUtils.isNotEmpty(diskConfiguration.getScaleIOStoragePoolDisks())) {
            if (server != null && selectedServer != null) {
                // These maps are filled from the selected server's RAID configuration for this
                // component's id. The disk type of a map that comes back non-empty is present on
                // the server.
                Map<String, List<VirtualDisk>> ssdFqdds = new LinkedHashMap<>();
                Map<String, List<VirtualDisk>> hddFqdds = new LinkedHashMap<>();
                Map<String, List<VirtualDisk>> nvmeFqdds = new LinkedHashMap<>();
                // Get the list of SSD, HDD and NVMe disks for the server.
                DeploymentService.createFqddsDiskMaps(ssdFqdds, hddFqdds, nvmeFqdds, serverComponent.getId(),
                        selectedServer.getRaidConfiguration());

                // Pool entries are grouped by resolved disk type. The insertion order follows the
                // order of the pool entries.
                Map<DiskType, List<ScaleIOStoragePoolDisks>> disksByTypeMap = new LinkedHashMap<>();
                for (ScaleIOStoragePoolDisks scaleIOStoragePoolDisks : diskConfiguration.getScaleIOStoragePoolDisks()) {
                    DiskType diskType = null;
                    // scaleIOStoragePoolsMap must already be set. It caches the disk type per
                    // protection domain name and pool name, so a pool resolved for one server
                    // reuses that type for later servers.
                    Map<String, DiskType> poolDiskTypeMap = scaleIOStoragePoolsMap.get(scaleIOStoragePoolDisks.getProtectionDomainName());
                    if(poolDiskTypeMap != null) {
                        diskType = poolDiskTypeMap.get(scaleIOStoragePoolDisks.getStoragePoolName());
                    }
                    // Without a cached type, a type is guessed from the kinds of disks present.
                    // With one kind, the last assignment wins: a server holding only NVMe drives
                    // gives NVME with a count of 1.
                    if (null == diskType) {
                        int diskTypeCnt = 0;
                        if (!ssdFqdds.isEmpty()) {
                            diskType = DiskType.SSD;
                            diskTypeCnt++;
                        }

                        if (!nvmeFqdds.isEmpty()) {
                            diskType = DiskType.NVME;
                            diskTypeCnt++;
                        }

                        if (!hddFqdds.isEmpty()) {
                            diskType = DiskType.HDD;
                            diskTypeCnt++;
                        }
                        // With two or more kinds, for example SSD and HDD giving a count of 2, the
                        // guess is discarded. The type is then read from the pool's actual SDS
                        // disks.
                        if (diskTypeCnt > 1) {
                            // Get the mapped DiskType against the actual Storage Pool Disk of Sds devices when there are multiple disks types.
                            diskType = BrownfieldUtil.getDiskTypeFromServer(scaleIOStoragePoolDisks, sdsId, protectionDomains, ssdFqdds, hddFqdds, nvmeFqdds, server);
                        }

                    }

                    // An entry whose type stays null, which happens when the server has no disks
                    // of any kind, keeps no type and does not go into any group.
                    if (diskType != null) {
                        scaleIOStoragePoolDisks.setDiskType(diskType);
                        if (poolDiskTypeMap == null) {
                            poolDiskTypeMap = new HashMap<>();
                        }
                        // The resolved type goes back into the shared cache. Later entries and
                        // later calls for the same domain and pool then skip the detection.
                        poolDiskTypeMap.put(scaleIOStoragePoolDisks.getStoragePoolName(), diskType);
                        scaleIOStoragePoolsMap.put(scaleIOStoragePoolDisks.getProtectionDomainName(), poolDiskTypeMap);
                        List<ScaleIOStoragePoolDisks> disks = disksByTypeMap.get(diskType);
                        if (disks == null) {
                            disks = new ArrayList<>();
                        }
                        disks.add(scaleIOStoragePoolDisks);
                        disksByTypeMap.put(diskType, disks);
                    }
                }
                Map<String, List<ScaleIOStoragePoolDisks>> componentToDisksMap = new LinkedHashMap<>();
                List<ScaleIOStoragePoolDisks> updatedList = new ArrayList<>();

                // Process Disks
                if (!nvmeFqdds.isEmpty()) {
                    List<ScaleIOStoragePoolDisks> disks = disksByTypeMap.get(DiskType.NVME);
                    processExistingDrivesToStoragePools(sdsId, disks, nvmeFqdds, componentToDisksMap, protectionDomains);
                }

                if (!ssdFqdds.isEmpty()) {
                    List<ScaleIOStoragePoolDisks> disks = disksByTypeMap.get(DiskType.SSD);
                    processExistingDrivesToStoragePools(sdsId, disks, ssdFqdds, componentToDisksMap, protectionDomains);
                }

                if (!hddFqdds.isEmpty()) {
                    List<ScaleIOStoragePoolDisks> disks = disksByTypeMap.get(DiskType.HDD);
                    processExistingDrivesToStoragePools(sdsId, disks, hddFqdds, componentToDisksMap, protectionDomains);
                }

                // Only the pool entries mapped to this server component's id are kept as the new
                // list.
                if (!componentToDisksMap.isEmpty()) {
                    updatedList.addAll(componentToDisksMap.get(serverComponent.getId()));
                }

                // Replace with newly processed list
                if (!updatedList.isEmpty()) {
                    diskConfiguration.setScaleIOStoragePoolDisks(updatedList);
                }

                // The setting holds both the object and its JSON string. Both are set here, so
                // later readers of either form see the same configuration.
                final ServiceTemplateSetting diskConfigurationSetting = serverComponent.getParameter("asm::server",
                        "scaleio_disk_configuration");
                if (diskConfigurationSetting != null) {
                    try {
                        diskConfigurationSetting.setScaleIODiskConfiguration(diskConfiguration);
                        diskConfigurationSetting.setValue(OBJECT_MAPPER.writeValueAsString(diskConfiguration));
                    } catch (JsonProcessingException e) {
                        // The object has already been stored when serialisation fails. Only the
                        // string value keeps its old content, and the failure is just printed.
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * map the existing drives of the storage pools to the components
     *
     * @param sdsId
     * @param disks
     * @param fqdds
     * @param componentToDisksMap
     * @param protectionDomains
     */
    private void processExistingDrivesToStoragePools(final String sdsId, List<ScaleIOStoragePoolDisks> disks, Map<String, List<VirtualDisk>> fqdds,
            Map<String, List<ScaleIOStoragePoolDisks>> componentToDisksMap, Collection<ProtectionDomain> protectionDomains) {
        // A null or empty group is skipped, and componentToDisksMap is left unchanged.
        if (CollectionUtils.isNotEmpty(disks)) {
            // Remove duplicated.
            final Map<String, ScaleIOStoragePoolDisks> driveMap = new TreeMap<>();
            disks.stream().forEach(spd -> {
                // The pool entry is matched to the discovered protection domain and then to the
                // storage pool by id. An entry with no match adds no drives.
                final ProtectionDomain protectionDomain = protectionDomains.stream()
                        .filter(pd -> pd.getGeneral().getId().equals(spd.getProtectionDomainId())).findFirst().orElse(null);
                if (protectionDomain != null && CollectionUtils.isNotEmpty(protectionDomain.getStoragePools())) {
                    final StoragePool storagePool = protectionDomain.getStoragePools().stream()
                            .filter(sp -> sp.getId().equals(spd.getStoragePoolId())).findFirst().orElse(null);
                    if (storagePool != null && CollectionUtils.isNotEmpty(storagePool.getDisks())) {
                        for (StoragePoolDisk storagePoolDisk : storagePool.getDisks()) {
                            // A null sdsId takes every disk in the pool. Otherwise only disks that
                            // belong to this SDS are used.
                            if (null == sdsId || (sdsId != null && sdsId.equals(storagePoolDisk.getSdsId()))) {
                                driveMap.put(storagePoolDisk.getDeviceCurrentPathName(), spd);
                            }
                        }
                    }
                }
            });

            if (!driveMap.isEmpty()) {
                // This rebinds only the local parameter. The caller's group list is not changed,
                // and the deduplicated list goes to the matching step.
                disks = new ArrayList<>(driveMap.values());
                // Matching the deduplicated pool entries against this disk type's drive map is
                // delegated here. The results are added to componentToDisksMap.
                DeploymentService.getComponentsStoragePools(componentToDisksMap, fqdds, disks);
            }
        }
    }

    /**
     * Remove the given interfaces from the network configuration and renumber the remaining ones
     *
     * @param networkConfiguration
     * @param interfacesToRemove
     */
    void cleanUpInterfacesOnNetworkConfiguration(NetworkConfiguration networkConfiguration, Set<Fabric> interfacesToRemove) {
        // An empty set leaves both the list and the interface names unchanged.
        if (!interfacesToRemove.isEmpty()) {
            // Removal relies on Fabric equality. A set element that is not equal to a listed
            // interface removes nothing.
            networkConfiguration.getInterfaces().removeAll(interfacesToRemove);

            // The remaining interfaces are renumbered from 1 in list order. For example, removing
            // the second of three leaves "Interface 1" and "Interface 2".
            int i = 1;
            for (Fabric fabric : networkConfiguration.getInterfaces()) {
                fabric.setName("Interface " + i);
                i++;
            }
        }
    }

    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public DeviceInventoryDAO getDeviceInventoryDAO() {
        return deviceInventoryDAO;
    }

    public void setDeviceInventoryDAO(DeviceInventoryDAO deviceInventoryDAO) {
        this.deviceInventoryDAO = deviceInventoryDAO;
    }

    public ServiceTemplateService getServiceTemplateService() {
        return serviceTemplateService;
    }

    public void setServiceTemplateService(ServiceTemplateService serviceTemplateService) {
        this.serviceTemplateService = serviceTemplateService;
    }

    public ServerFilteringUtil getServerFilteringUtil() {
        return serverFilteringUtil;
    }

    public void setServerFilteringUtil(ServerFilteringUtil serverFilteringUtil) {
        this.serverFilteringUtil = serverFilteringUtil;
    }

    public Map<String, List<SubnetUtils>> getSubnetUtilsMap() {
        return subnetUtilsMap;
    }

    public void setSubnetUtilsMap(Map<String, List<SubnetUtils>> subnetUtilsMap) {
        this.subnetUtilsMap = subnetUtilsMap;
    }

    public Map<String, Network> getNetworksMap() {
        return networksMap;
    }

    public void setNetworksMap(Map<String, Network> networksMap) {
        this.networksMap = networksMap;
    }

    public Map<String, Map<String, String>> getNetworkIpAddressMap() {
        return networkIpAddressMap;
    }

    public void setNetworkIpAddressMap(Map<String, Map<String, String>> networkIpAddressMap) {
        this.networkIpAddressMap = networkIpAddressMap;
    }

    public Map<String, Map<Long, Long>> getNetworkIpRangeMap() {
        return networkIpRangeMap;
    }

    public void setNetworkIpRangeMap(Map<String, Map<Long, Long>> networkIpRangeMap) {
        this.networkIpRangeMap = networkIpRangeMap;
    }

    private Map<String, Map<String, DiskType>> getScaleIOStoragePoolsMap() {
        return scaleIOStoragePoolsMap;
    }

    public void setScaleIOStoragePoolsMap(Map<String, Map<String, DiskType>> scaleIOStoragePoolsMap) {
        this.scaleIOStoragePoolsMap = scaleIOStoragePoolsMap;
    }

    public ServiceTemplate getDefaultTemplate() {
        return defaultTemplate;
    }

    public void setDefaultTemplate(ServiceTemplate defaultTemplate) {
        this.defaultTemplate = defaultTemplate;
    }

    public Map<String, String> getPasswordSettingsMap() {
        return passwordSettingsMap;
    }

    public void setPasswordSettingsMap(Map<String, String> passwordSettingsMap) {
        this.passwordSettingsMap = passwordSettingsMap;
    }

    public Map<String, ServiceTemplateComponent> getExistingComponentsMap() {
        return existingComponentsMap;
    }

    public void setExistingComponentsMap(Map<String, ServiceTemplateComponent> existingComponentsMap) {
        this.existingComponentsMap = existingComponentsMap;
    }

    public Map<String, DeploymentDevice> getExistingDeviceMap() {
        return existingDeviceMap;
    }

    public void setExistingDeviceMap(Map<String, DeploymentDevice> existingDeviceMap) {
        this.existingDeviceMap = existingDeviceMap;
    }

    public IAsmDeployerService getAsmDeployerService() {
        return asmDeployerService;
    }

    public void setAsmDeployerService(IAsmDeployerService asmDeployerService) {
        this.asmDeployerService = asmDeployerService;
    }

    public DeviceInventoryFactsCache getDeviceInventoryFactsCache() {
        // The cache is fetched from the service on the first call and reused afterwards. If the
        // service returns null, the fetch is tried again on the next call.
        if (deviceInventoryFactsCache == null) {
            deviceInventoryFactsCache = getServiceTemplateService().getDeviceInventoryFactsCache();
        }
        return deviceInventoryFactsCache;
    }

    public void setDeviceInventoryFactsCache(DeviceInventoryFactsCache deviceInventoryFactsCache) {
        this.deviceInventoryFactsCache = deviceInventoryFactsCache;
    }

}
