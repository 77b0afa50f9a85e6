package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting.ServiceTemplateSettingType;
import com.selnenia.asm.asmcore.asmmanager.client.util.VcenterInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The manager's service template service: the default template (the model of every kind of
 * component the manager builds templates from), the virtualization managers of the inventory with
 * their object trees, new virtual machine components made from the default template, and templates
 * made by an older version brought in line with the default template.
 */
@Service
public class ServiceTemplateService {

    private static final Logger logger = Logger.getLogger(ServiceTemplateService.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static final String CLUSTER_CATEGORY = "asm::cluster";
    private static final String VM_CATEGORY = "asm::vm::vcenter";
    private static final String VOLUME_CATEGORY = "asm::flexos::volume";
    /** The id of the storage component of the default template, which the volume mapping copies. */
    static final String STORAGE_COMPONENT_ID = "component-flexos-storage-1";
    private static final String SERVER_CATEGORY = "asm::server";

    @Autowired
    private GenericDAO genericDAO;

    /**
     * The default template: one component of each kind the manager's jobs build from (a cluster
     * of a virtualization manager, a virtual machine on it and a volume of a storage gateway) with
     * all of its settings and their defaults. Every call returns a new template, which the caller
     * may change freely.
     *
     * @return the default template
     */
    public ServiceTemplate getDefaultTemplate() {
        ServiceTemplate template = new ServiceTemplate();
        template.setId("default");
        template.setTemplateName("Default Template");

        ServiceTemplateComponent cluster = new ServiceTemplateComponent();
        cluster.setId(UUID.randomUUID().toString());
        cluster.setComponentID("component-cluster-1");
        cluster.setName("Cluster");
        cluster.setType(ServiceTemplateComponentType.CLUSTER);
        ServiceTemplateCategory clusterSettings = new ServiceTemplateCategory(CLUSTER_CATEGORY, "Cluster Settings");
        clusterSettings.getParameters().add(setting("asm_guid", "Target Virtual Machine Manager",
                ServiceTemplateSettingType.ENUMERATED, null, true, true));
        clusterSettings.getParameters().add(setting("datacenter", "Data Center Name",
                ServiceTemplateSettingType.ENUMERATED, null, true, false));
        clusterSettings.getParameters().add(setting("cluster", "Cluster Name",
                ServiceTemplateSettingType.ENUMERATED, null, true, false));
        cluster.getResources().add(clusterSettings);
        template.getComponents().add(cluster);

        ServiceTemplateComponent vm = new ServiceTemplateComponent();
        vm.setId(UUID.randomUUID().toString());
        vm.setComponentID("component-virtualmachine-1");
        vm.setName("Virtual Machine");
        vm.setType(ServiceTemplateComponentType.VIRTUALMACHINE);
        ServiceTemplateCategory vmSettings = new ServiceTemplateCategory(VM_CATEGORY, "Virtual Machine Settings");
        vmSettings.getParameters().add(setting("hostname", "Virtual Machine Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        vmSettings.getParameters().add(setting("cpu_count", "Number of CPUs",
                ServiceTemplateSettingType.INTEGER, "1", true, false));
        vmSettings.getParameters().add(setting("memory_in_mb", "Memory in MB",
                ServiceTemplateSettingType.INTEGER, "8192", true, false));
        vmSettings.getParameters().add(setting("datastore", "Datastore",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        vmSettings.getParameters().add(setting("network_interfaces", "Networks",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        vm.getResources().add(vmSettings);
        ServiceTemplateCategory osSettings = new ServiceTemplateCategory(SERVER_CATEGORY, "OS Settings");
        osSettings.getParameters().add(setting("os_host_name", "Host Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        osSettings.getParameters().add(setting("os_image", "OS Image",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        osSettings.getParameters().add(setting("ntp_server", "NTP Server",
                ServiceTemplateSettingType.STRING, null, false, false));
        vm.getResources().add(osSettings);
        template.getComponents().add(vm);

        // a volume of the storage gateway, with its datastore on the cluster (VolumeMapper copies it)
        ServiceTemplateComponent storage = new ServiceTemplateComponent();
        storage.setId(STORAGE_COMPONENT_ID);
        storage.setComponentID(STORAGE_COMPONENT_ID);
        storage.setName("Volume");
        storage.setType(ServiceTemplateComponentType.STORAGE);
        ServiceTemplateCategory volumeSettings = new ServiceTemplateCategory(VOLUME_CATEGORY, "Volume Settings");
        volumeSettings.getParameters().add(setting("volume_name", "Volume Name",
                ServiceTemplateSettingType.ENUMERATED, null, true, false));
        volumeSettings.getParameters().add(setting("$new$volume_name", "New Volume Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        volumeSettings.getParameters().add(setting("volume_name_template", "Volume Name Template",
                ServiceTemplateSettingType.STRING, null, false, true));
        volumeSettings.getParameters().add(setting("auto_generate_volumes", "Auto-generate Volumes",
                ServiceTemplateSettingType.BOOLEAN, "false", false, true));
        volumeSettings.getParameters().add(setting("num_auto_generate_volumes", "Number of Volumes",
                ServiceTemplateSettingType.INTEGER, null, false, true));
        volumeSettings.getParameters().add(setting("storage_pool_id", "Storage Pool",
                ServiceTemplateSettingType.ENUMERATED, null, true, false));
        volumeSettings.getParameters().add(setting("volume_size", "Volume Size (GB)",
                ServiceTemplateSettingType.INTEGER, "8", true, false));
        volumeSettings.getParameters().add(setting("volume_type", "Volume Type",
                ServiceTemplateSettingType.ENUMERATED, "thin", true, false));
        volumeSettings.getParameters().add(setting("compression_enabled", "Enable Compression",
                ServiceTemplateSettingType.BOOLEAN, "false", false, false));
        volumeSettings.getParameters().add(setting("is_service_volume", "Service Volume",
                ServiceTemplateSettingType.BOOLEAN, "false", false, true));
        volumeSettings.getParameters().add(setting("datastore", "Datastore",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        volumeSettings.getParameters().add(setting("$new$datastore", "New Datastore Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        volumeSettings.getParameters().add(setting("datastore_name_template", "Datastore Name Template",
                ServiceTemplateSettingType.STRING, null, false, true));
        volumeSettings.getParameters().add(setting("datastore_size", "Datastore Size (GB)",
                ServiceTemplateSettingType.INTEGER, null, false, false));
        storage.getResources().add(volumeSettings);
        template.getComponents().add(storage);
        return template;
    }

    /**
     * Lists the virtualization managers of the device inventory into {@code vCenterEntities} and,
     * when asked to, reads the object tree of each one from its facts into
     * {@code vCentersObjectsMap}, under the manager's inventory id. A manager whose facts are
     * missing or cannot be read is listed but has no tree.
     *
     * @param vCenterEntities filled with the managers of the inventory
     * @param vCentersObjectsMap filled with manager inventory id to object tree
     * @param loadInventories whether to read the object trees as well
     */
    public void populateVCenterEntities(List<DeviceInventoryEntity> vCenterEntities,
                                        Map<String, ManagedObjectDTO> vCentersObjectsMap, boolean loadInventories) {
        List<DeviceInventoryEntity> vCenters = genericDAO.getForEquals(
                Collections.singletonMap("deviceType", DeviceType.vcenter), DeviceInventoryEntity.class);
        vCenterEntities.addAll(vCenters);
        if (!loadInventories) {
            return;
        }
        for (DeviceInventoryEntity vCenter : vCenters) {
            if (StringUtils.isBlank(vCenter.getFacts())) {
                logger.debug("No facts for " + vCenter.getRefId() + ", so no inventory");
                continue;
            }
            try {
                Map<String, Object> facts = OBJECT_MAPPER.readValue(vCenter.getFacts(),
                        new TypeReference<Map<String, Object>>() {
                        });
                ManagedObjectDTO inventory = VcenterInventoryUtils.convertPuppetDeviceDetailsToDto(facts);
                if (inventory != null) {
                    vCentersObjectsMap.put(vCenter.getRefId(), inventory);
                }
            } catch (IOException e) {
                logger.warn("Could not read the inventory of " + vCenter.getRefId(), e);
            }
        }
    }

    /**
     * Makes a new virtual machine component from the one of the default template, with a new id:
     * the datastores of the given managers and the given networks become the choices of its
     * datastore and network settings, the given images those of its OS image setting, and the
     * given values are set on the settings of those ids.
     *
     * @param vCentersObjectsMap manager inventory id to object tree, for the datastore choices
     * @param networks the networks the machine may be placed on
     * @param osImages the names of the OS images the machine may be installed from
     * @param settingValues setting id to value, for settings of any category
     * @param nameRequiredAtDeployment whether the machine and host names are asked for at deployment
     * @param withOsImage whether the component keeps its OS image setting
     * @param brownfield whether the component describes a machine that exists already
     * @param preferredNtpServer the NTP server of the machine, or null to leave it unset
     * @return the component, or null when the default template has no virtual machine component
     */
    public ServiceTemplateComponent createVMComponent(Map<String, ManagedObjectDTO> vCentersObjectsMap,
                                                      List<Network> networks, List<String> osImages,
                                                      Map<String, String> settingValues,
                                                      boolean nameRequiredAtDeployment, boolean withOsImage,
                                                      boolean brownfield, String preferredNtpServer) {
        List<ServiceTemplateComponent> vms = getDefaultTemplate()
                .getServiceTemplateComponentsByType(ServiceTemplateComponentType.VIRTUALMACHINE);
        if (vms.isEmpty()) {
            return null;
        }
        ServiceTemplateComponent vm = new ServiceTemplateComponent(vms.get(0));
        vm.setId(UUID.randomUUID().toString());
        vm.setBrownfield(brownfield);

        ServiceTemplateSetting datastore = vm.getParameter(VM_CATEGORY, "datastore");
        if (datastore != null && vCentersObjectsMap != null) {
            for (Map.Entry<String, ManagedObjectDTO> vCenter : vCentersObjectsMap.entrySet()) {
                if (vCenter.getValue() == null) {
                    continue;
                }
                for (DatacenterDTO datacenter : vCenter.getValue().getDatacenters()) {
                    for (DatastoreDTO store : datacenter.getDatastores()) {
                        ServiceTemplateOption option = new ServiceTemplateOption(store.getName(), store.getId());
                        option.getAttributes().put("vcenterId", vCenter.getKey());
                        option.getAttributes().put("datacenterId", datacenter.getId());
                        datastore.getOptions().add(option);
                    }
                }
            }
        }
        ServiceTemplateSetting networkSetting = vm.getParameter(VM_CATEGORY, "network_interfaces");
        if (networkSetting != null && networks != null) {
            for (Network network : networks) {
                if (network != null && network.getId() != null) {
                    networkSetting.getOptions().add(new ServiceTemplateOption(network.getName(), network.getId()));
                }
            }
        }
        ServiceTemplateCategory osSettings = vm.getTemplateResource(SERVER_CATEGORY);
        ServiceTemplateSetting osImage = osSettings == null ? null : osSettings.getParameter("os_image");
        if (osImage != null) {
            if (withOsImage) {
                if (osImages != null) {
                    for (String image : osImages) {
                        osImage.getOptions().add(new ServiceTemplateOption(image, image));
                    }
                }
            } else {
                osSettings.getParameters().remove(osImage);
            }
        }
        if (settingValues != null) {
            for (ServiceTemplateCategory category : vm.getResources()) {
                for (ServiceTemplateSetting setting : category.getParameters()) {
                    if (settingValues.containsKey(setting.getId())) {
                        setting.setValue(settingValues.get(setting.getId()));
                    }
                }
            }
        }
        if (nameRequiredAtDeployment) {
            ServiceTemplateSetting hostname = vm.getParameter(VM_CATEGORY, "hostname");
            if (hostname != null) {
                hostname.setRequiredAtDeployment(true);
            }
            ServiceTemplateSetting osHostName = vm.getParameter(SERVER_CATEGORY, "os_host_name");
            if (osHostName != null) {
                osHostName.setRequiredAtDeployment(true);
            }
        }
        if (StringUtils.isNotBlank(preferredNtpServer)) {
            vm.setParameterValue(SERVER_CATEGORY, "ntp_server", preferredNtpServer);
        }
        return vm;
    }

    /**
     * Adds to every component of a template the categories and settings of its component of the
     * default template that it lacks (see {@link #fillMissingComponentParams}), so that a template
     * made by an older version has the settings the manager reads and writes now.
     *
     * @param defaultTemplate the default template
     * @param template the template to fill
     * @param withDefaultValues whether the settings added take the value they have in the default
     *            template, or come without a value
     */
    public static void fillMissingParams(ServiceTemplate defaultTemplate, ServiceTemplate template,
                                         boolean withDefaultValues) {
        if (template == null) {
            return;
        }
        for (ServiceTemplateComponent component : template.getComponents()) {
            fillMissingComponentParams(defaultTemplate, component, withDefaultValues, true, null);
        }
    }

    /**
     * Adds to a component the settings of its default component that it lacks, as copies with
     * their choices and dependencies; the settings the component has are kept as they are.
     *
     * @param defaultTemplate the default template
     * @param component the component to fill
     * @param withDefaultValues whether the settings added take the value they have in the default
     *            component, or come without a value (for a component whose values are read from
     *            the inventory)
     * @param withMissingCategories whether the categories the component lacks are added too, with
     *            their settings, or only the settings missing from the categories it has
     * @param defaultComponent the component to copy from, or null for the component of the default
     *            template of the component's type (see {@link #findDefaultComponent})
     */
    public static void fillMissingComponentParams(ServiceTemplate defaultTemplate, ServiceTemplateComponent component,
                                                  boolean withDefaultValues, boolean withMissingCategories,
                                                  ServiceTemplateComponent defaultComponent) {
        if (component == null) {
            return;
        }
        ServiceTemplateComponent source = defaultComponent != null ? defaultComponent
                : findDefaultComponent(defaultTemplate, component);
        if (source == null) {
            logger.debug("No default component to fill component " + component.getName() + " from");
            return;
        }
        // settings are taken from a copy, so that the default component is left as it is
        for (ServiceTemplateCategory defaultCategory : new ServiceTemplateComponent(source).getResources()) {
            ServiceTemplateCategory category = component.getTemplateResource(defaultCategory.getId());
            for (ServiceTemplateSetting defaultSetting : defaultCategory.getParameters()) {
                if (!withDefaultValues) {
                    defaultSetting.setValue(null);
                }
                if (category != null && category.getParameter(defaultSetting.getId()) == null) {
                    category.getParameters().add(defaultSetting);
                }
            }
            if (category == null && withMissingCategories) {
                component.getResources().add(defaultCategory);
            }
        }
    }

    /**
     * Puts the categories of a component, and the settings of each category, in the order they
     * have in the component's default component (see {@link #findDefaultComponent}); those the
     * default component does not have follow, in the order they had.
     *
     * @param defaultTemplate the default template
     * @param component the component to reorder
     */
    public static void reorderComponentResourcesAndSettings(ServiceTemplate defaultTemplate,
                                                            ServiceTemplateComponent component) {
        ServiceTemplateComponent source = component == null ? null : findDefaultComponent(defaultTemplate, component);
        if (source == null) {
            return;
        }
        Map<String, Integer> categoryPositions = new HashMap<>();
        for (ServiceTemplateCategory defaultCategory : source.getResources()) {
            categoryPositions.putIfAbsent(defaultCategory.getId(), categoryPositions.size());
        }
        component.getResources().sort(Comparator.comparingInt(
                category -> categoryPositions.getOrDefault(category.getId(), Integer.MAX_VALUE)));
        for (ServiceTemplateCategory category : component.getResources()) {
            ServiceTemplateCategory defaultCategory = source.getTemplateResource(category.getId());
            if (defaultCategory == null) {
                continue;
            }
            Map<String, Integer> settingPositions = new HashMap<>();
            for (ServiceTemplateSetting defaultSetting : defaultCategory.getParameters()) {
                settingPositions.putIfAbsent(defaultSetting.getId(), settingPositions.size());
            }
            category.getParameters().sort(Comparator.comparingInt(
                    setting -> settingPositions.getOrDefault(setting.getId(), Integer.MAX_VALUE)));
        }
    }

    /**
     * The component of the default template a component is made from: the one of the same type, of
     * the same subtype when the default template has several of that type.
     *
     * @return the default component, or null when there is no default template or it has no
     *         component of that type
     */
    private static ServiceTemplateComponent findDefaultComponent(ServiceTemplate defaultTemplate,
                                                                 ServiceTemplateComponent component) {
        if (defaultTemplate == null) {
            return null;
        }
        ServiceTemplateComponent found = null;
        for (ServiceTemplateComponent defaultComponent : defaultTemplate.getComponents()) {
            if (defaultComponent.getType() != component.getType()) {
                continue;
            }
            if (defaultComponent.getSubType() == component.getSubType()) {
                return defaultComponent;
            }
            if (found == null) {
                found = defaultComponent;
            }
        }
        return found;
    }

    private static ServiceTemplateSetting setting(String id, String displayName, ServiceTemplateSettingType type,
                                                  String value, boolean required, boolean hidden) {
        ServiceTemplateSetting setting = new ServiceTemplateSetting();
        setting.setId(id);
        setting.setDisplayName(displayName);
        setting.setType(type);
        setting.setValue(value);
        setting.setRequired(required);
        setting.setHideFromTemplate(hidden);
        return setting;
    }
}
