/*
 * Fills in a service template component's "asm::flexos::volume" resource from the rest of the
 * referenced template and from the volume inventory. refine picks out the SCALEIO, CLUSTER and
 * SERVER components, copies gateway identity onto the component, maps protection domains to their
 * storage pools, and looks up an existing volume by id or by new name through the volumes service.
 * It then narrows that volume's datastores to the cluster's asm_guid and datacenter and calls
 * updateExistingVolumeData, updateDatastoreSettings and updateVolumeSettings in that order. Each
 * static helper re-reads the resource and edits its settings in place. A lazily created shared
 * instance holds the lazily resolved volumes service and object mapper.
 */
package com.selnenia.asm.asmcore.asmmanager.util.template.adjuster;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateDependency;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.util.VolumeFilterBuilder;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryFactsCache;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class StorageAdjuster implements IComponentAdjuster {

    private static final Logger LOGGER = Logger.getLogger(StorageAdjuster.class);

    /**
     * Shared instance created by the first getInstance call, so the two fields below are shared by
     * every caller that uses it.
     */
    private static StorageAdjuster instance;

    /**
     * Created on first getObjectMapper call unless setObjectMapper supplied one earlier.
     */
    private ObjectMapper objectMapper;

    /**
     * Looked up from the application context on first getVolumesServiceProxy call; calling
     * setVolumesServiceProxy before that replaces the lookup.
     */
    private IVolumesService volumesServiceProxy;

    private StorageAdjuster() {
        // Private Constructor
    }

    /**
     * Returns the shared instance, creating it only when none exists yet; there is no locking
     * around the check.
     */
    public static StorageAdjuster getInstance() {
        if (instance == null) {
            instance = new StorageAdjuster();
        }
        return instance;
    }

    /**
     * Returns without changing anything when the component has no volume resource or no
     * volume_name setting, or when the template has no SCALEIO component or no SERVER component.
     * inDeployment is not read.
     */
    @Override
    public void refine(ServiceTemplateComponent refineComponent,
                       ServiceTemplate referencedTemplate,
                       boolean inDeployment) {
        ServiceTemplateCategory volumeResource = refineComponent.getTemplateResource("asm::flexos::volume");
        if (volumeResource == null) {
            return;
        }
        ServiceTemplateSetting volumeSetting = volumeResource.getParameter("volume_name");
        // $new$volume_name and storage_pool_id may be absent; each later use checks them for null.
        ServiceTemplateSetting newVolumeSetting = volumeResource.getParameter("$new$volume_name");
        ServiceTemplateSetting poolSetting = volumeResource.getParameter("storage_pool_id");

        if (null == volumeSetting) {
            return;
        }

        ServiceTemplateComponent scaleIOComponent = null;
        ServiceTemplateComponent clusterComponent = null;
        List<ServiceTemplateComponent> serverComponents = new ArrayList<>();
        // When a type appears more than once, the last SCALEIO and the last CLUSTER component win;
        // SERVER components are only checked for presence.
        for (ServiceTemplateComponent component : referencedTemplate.getComponents()) {
            switch (component.getType()) {
                case SCALEIO:
                    scaleIOComponent = component;
                    break;
                case CLUSTER:
                    clusterComponent = component;
                    break;
                case SERVER:
                    serverComponents.add(component);
                    break;
            }
        }
        if (scaleIOComponent == null || CollectionUtils.isEmpty(serverComponents)) {
            return;
        }
        // Gateway id used for every inventory lookup: the ScaleIO component's GUID, or, when that
        // is blank, its asm::scaleio asm_guid parameter.
        String gatewayRefId = scaleIOComponent.getAsmGUID();
        if (StringUtils.isBlank(gatewayRefId)) {
            gatewayRefId = scaleIOComponent.getParameterValue("asm::scaleio", "asm_guid");
        }
        // Copies the ScaleIO component's own GUID, not the fallback above, so the refined
        // component can end up with a blank GUID while the filter still uses the asm_guid
        // parameter.
        refineComponent.setAsmGUID(scaleIOComponent.getAsmGUID());
        refineComponent.setPuppetCertName(scaleIOComponent.getPuppetCertName());
        String protectionDomainId = null;
        String protectionDomainName = null;
        List<ProtectionDomain> protectionDomains = ServiceTemplateClientUtil.getProtectionDomains(scaleIOComponent);
        // key is protection domain id or name, value is a set of storage pool id/name
        Map<String, Set<String>> protectionDomainsMap = new HashMap<>();
        // Each domain is keyed by id, or by name when the id is null; pools likewise. Domains with
        // no pool keys are left out of the map. protectionDomainId and protectionDomainName end up
        // holding the last non-null id and last non-null name seen, which can come from different
        // domains. Example: domains {id d1, pools p1} and {id null, name pd2, no pools} give map
        // {d1=[p1]}, id d1 and name pd2.
        if (CollectionUtils.isNotEmpty(protectionDomains)) {
            for (ProtectionDomain domain : protectionDomains) {
                String domainKey = domain.getGeneral().getId() != null ? domain.getGeneral().getId() : domain.getGeneral().getName();
                if (domain.getGeneral().getId() != null) {
                    protectionDomainId = domain.getGeneral().getId();
                }
                if (domain.getGeneral().getName() != null) {
                    protectionDomainName = domain.getGeneral().getName();
                }
                if (CollectionUtils.isNotEmpty(domain.getStoragePools())) {
                    Set<String> storagePoolKeys = new HashSet<>();
                    for (StoragePool storagePool : domain.getStoragePools()) {
                        String key = storagePool.getId() != null ? storagePool.getId() : storagePool.getName();
                        if (key != null) {
                            storagePoolKeys.add(key);
                        }
                    }
                    if (!storagePoolKeys.isEmpty()) {
                        protectionDomainsMap.put(domainKey, storagePoolKeys);
                    }
                }
            }
        }


        String vcenterRefId;
        String datacenterId;
        if (scaleIOComponent.getSubType() != ServiceTemplateComponentSubType.STORAGEONLY && clusterComponent != null) {
            vcenterRefId = clusterComponent.getParameterValue("asm::cluster", "asm_guid");
            datacenterId = ServiceTemplateClientUtil.getVCenterSettingId(clusterComponent, "asm::cluster", "datacenter");
        } else {
            vcenterRefId = null;
            datacenterId = null;
        }
        String volumeId = null;
        String volumeName = null;
        // Lookup key precedence: component identifier, then volume_name unless it is "$new$", then
        // $new$volume_name. Example: blank identifier, volume_name "$new$", $new$volume_name
        // "vol1" gives a lookup by name "vol1". If all three fail, neither key is set and no query
        // runs.
        if (StringUtils.isNotBlank(refineComponent.getIdentifier())) {
            volumeId = refineComponent.getIdentifier();
        } else if (StringUtils.isNotBlank(volumeSetting.getValue()) && !"$new$".equals(volumeSetting.getValue())) {
            volumeId = volumeSetting.getValue();
        } else if ("$new$".equals(volumeSetting.getValue()) && newVolumeSetting != null) {
            volumeName = newVolumeSetting.getValue();
        }
        VolumeList volumeList;
        VolumeFilterBuilder filter = new VolumeFilterBuilder();
        Datastore datastore = null;
        Volume volume = null;
        // The gateway id condition is always present; id or name is joined to it with and().
        filter.addGatewayIdEq(gatewayRefId);

        if (volumeId != null) {
            filter.and().addIdEq(volumeId);
        } else if (volumeName != null) {
            filter.and().addNameEq(volumeName);
        }
        // Only the first volume of the returned list is used; volumeList stays null when there is
        // no key to search by.
        volumeList = (volumeId != null || volumeName != null) ? getVolumesServiceProxy().getVolumes(filter.build(), "name", 0, 1) : null;
        if (volumeList != null && CollectionUtils.isNotEmpty(volumeList.getVolumes())) {
            volume = volumeList.getVolumes().get(0);
        }
        if (volume != null && CollectionUtils.isNotEmpty(volume.getDatastores())) {
            if (vcenterRefId != null && datacenterId != null) {
                // removeIf edits the volume's own datastore list, keeping only entries whose
                // vCenter id and datacenter id both match; the first survivor, if any, becomes the
                // datastore.
                volume.getDatastores().removeIf(ds -> !vcenterRefId.equals(ds.getVcenterId()) || !datacenterId.equals(ds.getDatacenterId()));
                datastore = volume.getDatastores().stream().findFirst().orElse(null);
            }
        }
        // A found volume overwrites the settings; otherwise only a HYPERCONVERGED subtype with a
        // pool setting gets its pool options rebuilt from the gateway id and the domain map.
        if (volume != null) {
            updateExistingVolumeData(refineComponent, volume);
        } else if (scaleIOComponent.getSubType() == ServiceTemplateComponentSubType.HYPERCONVERGED && poolSetting != null) {
            poolSetting.setOptions(ServiceTemplateClientUtil.getStoragePoolOptions(gatewayRefId, protectionDomainsMap, poolSetting.getOptions()));
            if (poolSetting != null && StringUtils.isNotBlank(poolSetting.getValue())) {
                ServiceTemplateOption selectedPoolOption = poolSetting.getOptions().stream()
                        .filter(option -> poolSetting.getValue().equals(option.getValue())).findFirst().orElse(null);
                // No option value equals the selected value, so it is compared as a name against
                // the first pool of the first domain that has pools; other pools are not checked.
                if (null == selectedPoolOption) {
                    // the selected value may be a pool name rather than an id; match it against the first pool
                    ServiceTemplateOption volumeStoragePoolOption = null;
                    if (CollectionUtils.isNotEmpty(protectionDomains)) {
                        StoragePool storagePool = protectionDomains.stream()
                                .filter(protectionDomain -> CollectionUtils.isNotEmpty(protectionDomain.getStoragePools()))
                                .flatMap(protectionDomain -> protectionDomain.getStoragePools().stream())
                                .findFirst().orElse(null);
                        if (storagePool != null && poolSetting.getValue().equals(storagePool.getName())) {
                            // The option is built from the last-seen domain id and name together
                            // with that first pool, and then becomes the setting's only option and
                            // its value.
                            volumeStoragePoolOption = ServiceTemplateUtil.createServiceVolumeOption(protectionDomainId, protectionDomainName, gatewayRefId, storagePool);
                        }
                    }
                    if (volumeStoragePoolOption != null) {
                        poolSetting.setValue(volumeStoragePoolOption.getValue());
                        poolSetting.getOptions().clear();
                        poolSetting.getOptions().add(volumeStoragePoolOption);
                    }
                }
            }
        }
        // Runs even when datastore is null, in which case updateDatastoreSettings leaves the
        // settings alone; updateVolumeSettings always runs last so required, hidden and option
        // rules apply to the values set above.
        updateDatastoreSettings(refineComponent, datastore);
        updateVolumeSettings(refineComponent, scaleIOComponent);
    }

    /**
     * The facts cache is ignored; this simply delegates to the three-argument refine.
     */
    @Override
    public void refine(ServiceTemplateComponent refineComponent, ServiceTemplate referencedTemplate, boolean inDeployment, DeviceInventoryFactsCache cache) {
        refine(refineComponent, referencedTemplate, inDeployment);
    }

    /**
     * Requires the volume_name parameter to exist, since it is used without a null check; refine
     * guarantees this before calling. Sets the component's name and identifier to the volume's
     * name and id.
     */
    public static void updateExistingVolumeData(ServiceTemplateComponent component, Volume volume) {
        ServiceTemplateCategory volumeResource = component.getTemplateResource("asm::flexos::volume");
        if (volumeResource == null) {
            return;
        }
        component.setName(volume.getName());
        ServiceTemplateSetting volumeSetting = volumeResource.getParameter("volume_name");
        ServiceTemplateSetting poolSetting = volumeResource.getParameter("storage_pool_id");
        ServiceTemplateSetting compressionSetting = volumeResource.getParameter("compression_enabled");
        ServiceTemplateSetting volumeTypeSetting = volumeResource.getParameter("volume_type");
        ServiceTemplateSetting volumeSizeSetting = volumeResource.getParameter("volume_size");
        ServiceTemplateSetting volumeResizeSetting = volumeResource.getParameter("is_resize_volume");

        component.setIdentifier(volume.getId());

        // The option's label is the volume name and its value the volume id, which becomes the
        // volume_name value; the attributes carry the volume's details as strings.
        ServiceTemplateOption volumeOption = new ServiceTemplateOption(volume.getName(), volume.getId());
        volumeOption.getAttributes().put("id", volume.getId());
        volumeOption.getAttributes().put("name", volume.getName());
        // String.valueOf turns a null field into the text "null" here, while the storage pool and
        // protection domain attributes below are stored as given.
        volumeOption.getAttributes().put("type", String.valueOf(volume.getVolumeType()));
        volumeOption.getAttributes().put("size", String.valueOf(volume.getSizeInKb()));
        volumeOption.getAttributes().put("compression", String.valueOf(volume.getCompressionMethod()));
        volumeOption.getAttributes().put("dataLayout", String.valueOf(volume.getDataLayout()));
        volumeOption.getAttributes().put("storagepoolId", volume.getStoragePoolId());
        volumeOption.getAttributes().put("storagepoolName", volume.getStoragePoolName());
        volumeOption.getAttributes().put("protectionDomainId", volume.getProtectionDomainId());
        volumeOption.getAttributes().put("protectionDomainName", volume.getProtectionDomainName());

        volumeSetting.getOptions().clear();
        volumeSetting.getOptions().add(volumeOption);
        volumeSetting.setValue(volumeOption.getValue());

        // The pool setting is narrowed to the option whose value equals the volume's pool id, and
        // that option's dependency list is emptied; with no match the pool setting is left as it
        // was.
        if (poolSetting != null) {
            ServiceTemplateOption storagePoolOption = poolSetting.getOptions().stream()
                    .filter(option -> (volume != null && volume.getStoragePoolId().equals(option.getValue())))
                    .findFirst().orElse(null);
            if (storagePoolOption != null) {
                poolSetting.setValue(storagePoolOption.getValue());
                storagePoolOption.getDependencies().clear();
                poolSetting.getOptions().clear();
                poolSetting.getOptions().add(storagePoolOption);
            }
        }

        if (compressionSetting != null) {
            // Only a compression method of "Normal", ignoring case, yields "true"; any other
            // method, including null, yields "false".
            if ("Normal".equalsIgnoreCase(volume.getCompressionMethod())) {
                compressionSetting.setValue("true");
            } else {
                compressionSetting.setValue("false");
            }
        }

        if (volumeTypeSetting != null) {
            String type = volume.getVolumeType();
            // Other volume types, including null, leave volume_type unchanged.
            if ("ThickProvisioned".equalsIgnoreCase(type)) {
                volumeTypeSetting.setValue("thick");
            } else if ("ThinProvisioned".equalsIgnoreCase(type)) {
                volumeTypeSetting.setValue("thin");
            }
        }
        if (volumeSizeSetting != null){
            // With a resize flag, the setting's size is converted to KB by multiplying by
            // 1,048,576 and compared with the volume's KB size; for example "16" gives 16,777,216.
            // A match, or a flag that is not "true", or a blank size, counts as success and
            // removes is_resize_volume; a mismatch empties the size setting's dependencies. A
            // non-numeric size makes the BigInteger constructor throw NumberFormatException.
            if(volumeResizeSetting != null){
                boolean resizeSuccessful = false;
                if("true".equals(volumeResizeSetting.getValue())
                        &&  StringUtils.isNotBlank(volumeSizeSetting.getValue())){
                    BigInteger volumeSize = volume.getSizeInKb();
                    BigInteger expected = new BigInteger(volumeSizeSetting.getValue());
                    expected = expected.multiply(BigInteger.valueOf(1024L * 1024));
                    if(expected.equals(volumeSize)){
                        LOGGER.debug("Resize Volume Successful for Volume " + volume.getName());
                        resizeSuccessful = true;
                    }
                } else {
                    LOGGER.debug("Missing value of volume size or resize flag false");
                    resizeSuccessful = true;
                }
                if(resizeSuccessful){
                    LOGGER.debug("Removing Is Resize Volume setting due to success");
                    volumeResource.getParameters().remove(volumeResizeSetting);
                }
                else{
                    volumeSizeSetting.getDependencies().clear();
                }

            } else {
                // Without a resize flag the size shown is the volume's KB size divided by
                // 1,048,576 with integer division, so 16,777,217 KB becomes "16"; a null size
                // leaves the setting alone.
                BigInteger size = volume.getSizeInKb();
                if(size != null) {
                    size = size.divide(BigInteger.valueOf(1024L * 1024));
                    volumeSizeSetting.setValue(size.toString());
                }
            }
        }
    }

    /**
     * Does nothing when the resource or the datastore is null. A datastore with an id becomes the
     * only datastore option and the setting's value; one with only a name is written as "$new$"
     * plus the name in $new$datastore, which must then exist as a parameter.
     */
    public static void updateDatastoreSettings(ServiceTemplateComponent component, Datastore datastore) {
        ServiceTemplateCategory volumeResource = component.getTemplateResource("asm::flexos::volume");
        if (volumeResource == null) {
            return;
        }
        ServiceTemplateSetting datastoreSetting = volumeResource.getParameter("datastore");
        ServiceTemplateSetting newDatastoreSetting = volumeResource.getParameter("$new$datastore");
        ServiceTemplateSetting datastoreSizeSetting = volumeResource.getParameter("datastore_size");
        ServiceTemplateSetting resizeDatastoreSetting = volumeResource.getParameter("is_resize_datastore");
        if (datastore != null) {
            if(datastoreSetting != null) {
                if (datastore.getDatastoreId() != null) {
                    ServiceTemplateOption datastoreOption = new ServiceTemplateOption(datastore.getName(), datastore.getDatastoreId());
                    datastoreOption.getAttributes().put("id", datastore.getDatastoreId());
                    datastoreOption.getAttributes().put("name", datastore.getName());
                    // size and deviceId attributes are only added when those values are non-null.
                    if (datastore.getCapacity() != null) {
                        datastoreOption.getAttributes().put("size", datastore.getCapacity().toString());
                    }
                    if (null != datastore.getDeviceId()) {
                        datastoreOption.getAttributes().put("deviceId", datastore.getDeviceId());
                    }
                    datastoreSetting.setValue(datastoreOption.getValue());
                    datastoreSetting.getOptions().clear();
                    datastoreSetting.getOptions().add(datastoreOption);
                } else if (datastore.getName() != null) {
                    datastoreSetting.setValue("$new$");
                    newDatastoreSetting.setValue(datastore.getName());
                }
            }

            // Size work needs both a capacity and a datastore_size setting. Capacity is rounded
            // up, so 99.2 becomes 100.
            if(datastore.getCapacity() != null && datastoreSizeSetting != null){
                if(resizeDatastoreSetting != null) {
                    boolean resizeDatastoreSuccessful = false;
                    // With a resize flag, a matching size, a flag that is not "true" or a blank
                    // size counts as success and removes is_resize_datastore; a mismatch makes
                    // datastore_size required, shown, and dependency-free. Integer.valueOf throws
                    // NumberFormatException on text such as "100.5".
                    if("true".equals(resizeDatastoreSetting.getValue())
                            &&  StringUtils.isNotBlank(datastoreSizeSetting.getValue())){
                        Double size = Math.ceil(datastore.getCapacity());
                        Integer datastoreSizeValue = Integer.valueOf(datastoreSizeSetting.getValue());
                        if(datastoreSizeValue.intValue() == size.intValue()){
                            LOGGER.debug("Resize Datastore Successful for Datastore " + datastore.getName());
                            resizeDatastoreSuccessful = true;
                        }
                    } else {
                        LOGGER.debug("Missing value of datastore size or resize flag false");
                        resizeDatastoreSuccessful = true;
                    }
                    if(resizeDatastoreSuccessful){
                        LOGGER.debug("Removing Is Resize Volume setting due to success");
                        volumeResource.getParameters().remove(resizeDatastoreSetting);
                    }
                    else {
                        datastoreSizeSetting.setRequired(true);
                        datastoreSizeSetting.setHideFromTemplate(false);
                        datastoreSizeSetting.getDependencies().clear();
                    }
                } else {
                    // Without a resize flag the rounded-up capacity is written, so 99.2 becomes
                    // "100".
                    Double datastoreSize = Math.ceil(datastore.getCapacity());
                    datastoreSizeSetting.setValue(Integer.toString(datastoreSize.intValue()));
                }
            }
        }
    }

    /**
     * Sets required, required-at-deployment and hidden flags on the pool and datastore settings by
     * ScaleIO subtype, then rebuilds volume type options and compression visibility from the pool
     * options. Returns early without volume_name. Subtypes other than the three cases below leave
     * those flags as they are.
     */
    public static void updateVolumeSettings(ServiceTemplateComponent component, ServiceTemplateComponent scaleIOComponent) {
        ServiceTemplateCategory volumeResource = component.getTemplateResource("asm::flexos::volume");
        if (volumeResource == null) {
            return;
        }
        ServiceTemplateSetting volumeSetting = volumeResource.getParameter("volume_name");
        ServiceTemplateSetting datastoreSetting = volumeResource.getParameter("datastore");
        ServiceTemplateSetting newDatastoreSetting = volumeResource.getParameter("$new$datastore");
        ServiceTemplateSetting poolSetting = volumeResource.getParameter("storage_pool_id");
        ServiceTemplateSetting compressionSetting = volumeResource.getParameter("compression_enabled");
        ServiceTemplateSetting volumeTypeSetting = volumeResource.getParameter("volume_type");

        if (null == volumeSetting) {
            return;
        }

        switch (scaleIOComponent.getSubType()) {
            case COMPUTEONLY:
                // COMPUTEONLY: the pool is optional and its options are cleared, which also leaves
                // the type and compression lists below empty; both datastore settings are required
                // and shown.
                if (poolSetting != null) {
                    poolSetting.setRequiredAtDeployment(false);
                    poolSetting.setRequired(false);
                    poolSetting.getOptions().clear();
                }
                if (datastoreSetting != null) {
                    datastoreSetting.setRequiredAtDeployment(true);
                    datastoreSetting.setRequired(true);
                    datastoreSetting.setHideFromTemplate(false);
                }
                if (newDatastoreSetting != null) {
                    newDatastoreSetting.setRequiredAtDeployment(true);
                    newDatastoreSetting.setRequired(true);
                    newDatastoreSetting.setHideFromTemplate(false);
                }
                break;
            case HYPERCONVERGED:
                // An empty pool value gets the default select option added so the user must pick
                // one.
                if (poolSetting != null) {
                    poolSetting.setRequiredAtDeployment(true);
                    poolSetting.setRequired(true);
                    if (StringUtils.isEmpty(poolSetting.getValue())) {
                        ServiceTemplateClientUtil.addDefaultSelectOption(poolSetting);
                    }
                }
                if (datastoreSetting != null) {
                    datastoreSetting.setRequiredAtDeployment(true);
                    datastoreSetting.setRequired(true);
                    datastoreSetting.setHideFromTemplate(false);
                }
                if (newDatastoreSetting != null) {
                    newDatastoreSetting.setRequiredAtDeployment(true);
                    newDatastoreSetting.setRequired(true);
                    newDatastoreSetting.setHideFromTemplate(false);
                }
                break;
            case STORAGEONLY:
                // STORAGEONLY mirrors COMPUTEONLY: the pool is required, and the datastore
                // settings are optional and hidden, with datastore options cleared.
                if (poolSetting != null) {
                    poolSetting.setRequiredAtDeployment(true);
                    poolSetting.setRequired(true);
                    if (StringUtils.isEmpty(poolSetting.getValue())) {
                        ServiceTemplateClientUtil.addDefaultSelectOption(poolSetting);
                    }
                }
                if (datastoreSetting != null) {
                    datastoreSetting.setRequiredAtDeployment(false);
                    datastoreSetting.setRequired(false);
                    datastoreSetting.setHideFromTemplate(true);
                    datastoreSetting.getOptions().clear();
                }
                if (newDatastoreSetting != null) {
                    newDatastoreSetting.setRequiredAtDeployment(false);
                    newDatastoreSetting.setRequired(false);
                    newDatastoreSetting.setHideFromTemplate(true);
                }
                break;
        }
        // This block uses poolSetting and volumeTypeSetting without null checks, so both must
        // exist whenever compression_enabled exists.
        if (compressionSetting != null) {
            StringBuilder validPoolsForThin = new StringBuilder();
            StringBuilder validPoolsForThick = new StringBuilder();
            StringBuilder validPoolsForCompression = new StringBuilder();
            // Options whose value is the INVALID_NAME marker are skipped. Each remaining pool is
            // valid for thin; FineGranularity pools are also valid for compression, and every
            // other pool is valid for thick. Example: p1 FineGranularity and p2 MediumGranularity
            // give thin "p1,p2", thick "p2", compression "p1".
            for (ServiceTemplateOption option : poolSetting.getOptions()) {
                if ("**(((INVALID_NAME)))**".equals(option.getValue())) {
                    continue;
                }
                String granularity = option.getAttributes().get("dataLayout");

                if (validPoolsForThin.length() > 0) {
                    validPoolsForThin.append(',');
                }
                validPoolsForThin.append(option.getValue());
                if ("FineGranularity".equals(granularity)) {
                    if (validPoolsForCompression.length() > 0) {
                        validPoolsForCompression.append(',');
                    }
                    validPoolsForCompression.append(option.getValue());
                } else {
                    if (validPoolsForThick.length() > 0) {
                        validPoolsForThick.append(',');
                    }
                    validPoolsForThick.append(option.getValue());
                }
            }
            // Type options are rebuilt from scratch, Thick first, each tied to storage_pool_id
            // through its comma-joined pool list; a list with no pools adds no option.
            volumeTypeSetting.getOptions().clear();
            if (validPoolsForThick.length() > 0) {
                volumeTypeSetting.getOptions().add(
                        new ServiceTemplateOption("Thick", "thick", "storage_pool_id", validPoolsForThick.toString()));
            }
            if (validPoolsForThin.length() > 0) {
                volumeTypeSetting.getOptions().add(
                        new ServiceTemplateOption("Thin", "thin", "storage_pool_id", validPoolsForThin.toString()));
            }

            // With two options the current value is saved and written back after the default
            // select option is added, so an existing choice is kept. A single option is selected
            // automatically; with none the value is untouched.
            if (volumeTypeSetting.getOptions().size() > 1) {
                String currentValue = volumeTypeSetting.getValue();
                ServiceTemplateClientUtil.addDefaultSelectOption(volumeTypeSetting);
                volumeTypeSetting.setValue(currentValue);
            } else if (volumeTypeSetting.getOptions().size() == 1) {
                volumeTypeSetting.setValue(volumeTypeSetting.getOptions().get(0).getValue());
            }


            // Compression is shown only for STORAGEONLY or HYPERCONVERGED subtypes with at least
            // one fine-granularity pool, and it gets a dependency on storage_pool_id being one of
            // those pools. The dependency is appended, so existing dependencies are kept.
            if ((ServiceTemplateComponentSubType.STORAGEONLY.equals(scaleIOComponent.getSubType()) ||
                    ServiceTemplateComponentSubType.HYPERCONVERGED.equals(scaleIOComponent.getSubType())) &&
                    validPoolsForCompression.length() > 0) {
                IComponentAdjuster.setVisibleSetting(compressionSetting, true);
                ServiceTemplateDependency dependency = new ServiceTemplateDependency();
                dependency.setDependencyTarget("storage_pool_id");
                dependency.setDependencyValue(validPoolsForCompression.toString());
                compressionSetting.getDependencies().add(dependency);
            } else {
                IComponentAdjuster.setVisibleSetting(compressionSetting, false);
            }
        }
    }

    /**
     * Creates a default ObjectMapper on first use unless one was set.
     */
    public ObjectMapper getObjectMapper() {
        if (null == objectMapper) {
            objectMapper = new ObjectMapper();
        }
        return objectMapper;
    }

    /**
     * Replaces the mapper; passing null makes the next get create a new one.
     */
    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Resolves the bean from the application context only on the first call after it is unset;
     * later calls reuse it.
     */
    public IVolumesService getVolumesServiceProxy() {
        if (null == volumesServiceProxy) {
            volumesServiceProxy = ApplicationContextHolder.getContext().getBean(IVolumesService.class);
        }
        return volumesServiceProxy;
    }

    /**
     * Replaces the service; passing null makes the next get look it up from the context again.
     */
    public void setVolumesServiceProxy(IVolumesService volumesServiceProxy) {
        this.volumesServiceProxy = volumesServiceProxy;
    }
}
