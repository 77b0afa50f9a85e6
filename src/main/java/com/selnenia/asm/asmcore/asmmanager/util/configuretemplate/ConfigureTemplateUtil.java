/*
 * Turns a service template into an editable configuration of replaceable values, then writes the
 * user's choices back into the template. parseServiceTemplate walks every component and collects
 * network choices for any template type. For VxRack FLEX templates it also collects OS image,
 * credential, server pool, vCenter, PowerFlex and CloudLink choices. Each kind gets a settings map
 * keyed by the template's current value and an associations map naming the components that use it;
 * each pair becomes two categories. applyConfigureTemplateConfiguration reads the chosen values
 * back as old-to-new maps, rewrites matching component settings and then clears the configuration.
 */
package com.selnenia.asm.asmcore.asmmanager.util.configuretemplate;

import com.selnenia.asm.asmcore.asmmanager.client.configuretemplate.ConfigureTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.configuretemplate.ConfigureTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.configuretemplate.ConfigureTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.configuretemplate.ConfigureTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Interface;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.NetworkIpAddress;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceGroupEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmcore.asmmanager.util.template.adjuster.ClusterAdjuster;
import com.selnenia.asm.asmcore.asmmanager.util.template.adjuster.model.PartitionNetworks;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring creates this class as a bean so it can inject the network service. The class keeps no
 * per-call state beyond that service: every map used while parsing or applying is a local created
 * inside the call, so one instance can serve several templates one after another.
 */
@Service
public class ConfigureTemplateUtil {
    /**
     * Injected by Spring and replaceable through setNetworkService; getNetworksMap and
     * updateClusterVDSSettings reach it only through getNetworkService(), so a value set with the
     * setter is the one those calls use.
     */
    @Autowired
    private INetworkService networkService;
    private static final Logger logger = Logger.getLogger(ConfigureTemplateUtil.class);

    /**
     * Parse service templates and convert the options into a configure template
     * @param serviceTemplate - service template object
     * @param networkTypesMap - collection of available networks by network type
     * @param osRepositoryEntities  - collection of available OS images
     * @param vCenterEntities - collection of available vCenters
     * @param scaleIOEntities - collection of available ScaleIO systems
     * @param cloudLinkEntities - collection of available CloudLink systems
     * @param deviceGroups - collection of device groups
     * @return always null; the configuration is set on the service template
     */
    public ConfigureTemplate parseServiceTemplate(final ServiceTemplate serviceTemplate,
                                                  final Map<NetworkType, Set<ConfigureTemplateOption>> networkTypesMap,
                                                  final List<OSRepositoryEntity> osRepositoryEntities,
                                                  final List<DeviceInventoryEntity> vCenterEntities,
                                                  final List<DeviceInventoryEntity> scaleIOEntities,
                                                  final List<DeviceInventoryEntity> cloudLinkEntities,
                                                  final List<DeviceGroupEntity> deviceGroups) {
        ConfigureTemplate vsConfiguration = null;
        // With a null template nothing is built or changed, and the method returns without
        // touching any map.
        if (serviceTemplate != null) {

            // get a mapping of service template network id to network object
            Map<String, Network> serviceTemplateNetworks = serviceTemplate.getNetworksMap();

            // The network maps are created up front because network settings are gathered for
            // every template type. Every other pair below stays null until a VxRack FLEX component
            // needs it. A pair that is still null at the end simply produces no category.
            Map<String, ConfigureTemplateSetting> networkSettingsMap = new LinkedHashMap<>();
            Map<String, Map<String, String>> networkAssociationsMap = new LinkedHashMap<>();

            Map<String, ConfigureTemplateSetting> osRepositorySettingsMap = null;
            Map<String, Map<String, String>> osRepositoryAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> credentialSettingsMap = null;
            Map<String, Map<String, String>> credentialAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> clusterSettingsMap = null;
            Map<String, Map<String, String>> clusterAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> scaleIOSettingsMap = null;
            Map<String, Map<String, String>> scaleIOAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> cloudLinkSettingsMap = null;
            Map<String, Map<String, String>> cloudLinkAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> serverPoolSettingsMap = null;
            Map<String, Map<String, String>> serverPoolAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> storageSettingsMap = null;
            Map<String, Map<String, String>> storageAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> cloudLinkCredentialSettingsMap = null;
            Map<String, Map<String, String>> cloudLinkCredentialAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> powerFlexGatewayCredentialSettingsMap = null;
            Map<String, Map<String, String>> powerFlexGatewayCredentialAssociationsMap = null;

            Map<String, ConfigureTemplateSetting> lightningPresentationCredentialSettingsMap = null;
            Map<String, Map<String, String>> lightningPresentationCredentialAssociationsMap = null;

            // find the interesting fields in the components
            for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {
                // Reset for each component so that a server pool resource found on one server
                // component is never reused for the next one.
                ServiceTemplateCategory serverPoolCategory = null;

                // The componentID wins when present; the plain id is the fallback, so the cluster
                // match below works for components that carry either form.
                String componentId = component.getComponentID() != null ? component.getComponentID() : component.getId();
                // Inside this switch, `break` leaves the switch and falls through to the shared
                // network and credential collection below, while `continue` skips straight to the
                // next component. Only SERVER and VIRTUALMACHINE reach the shared part. The
                // component type must not be null, since switching on a null enum throws
                // NullPointerException.
                switch (component.getType()) {
                    case SERVER:

                        // Switching on a String also requires a non-null template type. Only
                        // "VxRack FLEX" templates get server pool settings; for any other type the
                        // server component goes on to the network collection with no server pool
                        // recorded.
                        switch (serviceTemplate.getTemplateType()) {
                            case "VxRack FLEX":
                                // The asm::idrac resource is tried first and asm::server only when
                                // the component has no idrac resource, so a component with both
                                // contributes the idrac pool setting.
                                serverPoolCategory = component.getTemplateResource("asm::idrac");
                                if (serverPoolCategory == null) {
                                    serverPoolCategory = component.getTemplateResource("asm::server");
                                }
                                if (serverPoolCategory != null) {
                                    if (serverPoolSettingsMap == null) {
                                        serverPoolSettingsMap = new LinkedHashMap<>();
                                    }
                                    if (serverPoolAssociationsMap == null) {
                                        serverPoolAssociationsMap = new LinkedHashMap<>();
                                    }
                                    // Adds one server pool setting per distinct pool value and
                                    // records this component under it; see
                                    // createServerPoolSetting.
                                    createServerPoolSetting(component, serverPoolCategory, serverPoolSettingsMap, serverPoolAssociationsMap, deviceGroups);
                                }
                                break;
                        }
                        break;
                    case VIRTUALMACHINE:
                        break;
                    case CLUSTER:
                        // Only the cluster component with id "component-cluster-vcenter-1"
                        // contributes a setting. Every other cluster falls out of the switch and
                        // reaches the `continue` below, so clusters never take part in network or
                        // credential collection.
                        switch (componentId) {
                            case "component-cluster-vcenter-1":
                                switch (serviceTemplate.getTemplateType()) {

                                    case "VxRack FLEX":
                                        // for VMWare flex clusters we need to get all of the vCenters
                                        ServiceTemplateSetting clusterSetting = component.getParameter("asm::cluster", "asm_guid");
                                        if (clusterSetting != null) {
                                            if (clusterSettingsMap == null) {
                                                clusterSettingsMap = new LinkedHashMap<>();
                                            }
                                            if (clusterAssociationsMap == null) {
                                                clusterAssociationsMap = new LinkedHashMap<>();
                                            }
                                            // Every known vCenter becomes a choice for this
                                            // cluster's current asm_guid value. Two clusters
                                            // pointing at the same vCenter share a single setting
                                            // and each adds an association.
                                            createConfigurationSettings(component, clusterSetting, DeviceType.vcenter.name(), vCenterEntities, clusterSettingsMap, clusterAssociationsMap);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                        }
                        continue;
                    case SCALEIO:
                        // The PowerFlex system behind asm_guid is offered for replacement with any
                        // of the known ScaleIO devices, using the same keyed-by-current-value
                        // scheme as the vCenter settings.
                        ServiceTemplateSetting scaleIOSetting = component.getParameter("asm::scaleio", "asm_guid");
                        if (scaleIOSetting != null) {
                            if (scaleIOSettingsMap == null) {
                                scaleIOSettingsMap = new LinkedHashMap<>();
                            }
                            if (scaleIOAssociationsMap == null) {
                                scaleIOAssociationsMap = new LinkedHashMap<>();
                            }
                            createConfigurationSettings(component, scaleIOSetting, DeviceType.scaleio.name(), scaleIOEntities, scaleIOSettingsMap, scaleIOAssociationsMap);
                        }
                        
                        ServiceTemplateSetting cloudLinkSetting =
                                component.getParameter("asm::scaleio::cloudlink", "asm_guid::cloudlink");
                        // A CloudLink choice is offered only when the setting exists, is not
                        // hidden from the template and already holds a value.
                        // applyConfigureTemplateConfiguration checks the same hidden flag before
                        // rewriting it, so the two sides stay symmetric.
                        if (cloudLinkSetting != null && !cloudLinkSetting.isHideFromTemplate() &&
                                StringUtils.isNotBlank(cloudLinkSetting.getValue())) {
                            if (null == cloudLinkSettingsMap) {
                                cloudLinkSettingsMap = new LinkedHashMap<>();
                            }
                            if (null == cloudLinkAssociationsMap) {
                                cloudLinkAssociationsMap = new LinkedHashMap<>();
                            }
                            createConfigurationSettings(component, cloudLinkSetting, DeviceType.clc.name(),
                                    cloudLinkEntities, cloudLinkSettingsMap, cloudLinkAssociationsMap);
                        }
                        // PowerFlex components, like clusters and any other component type, are
                        // skipped for the network and credential collection below.
                        continue;
                    default:
                        continue;
                }

                // collect estate wide settings (server and virtual machine components only)
                boolean isGateway = "component-virtualmachine-flexosgateway-1".equals(component.getComponentID());
                boolean isPresentationServer = "component-virtualmachine-flexospresentationserver-1".equals(component.getComponentID());

                // Runs for server and virtual machine components of every template type, which is
                // why the network maps are never null and the network category can appear even on
                // non-FLEX templates.
                addConfigureTemplateNetworkSettings(component, serviceTemplateNetworks, networkSettingsMap, networkAssociationsMap, networkTypesMap);
                switch (serviceTemplate.getTemplateType()) {
                    case "VxRack FLEX":
                        // These flags are per component and are set while the asm::server resource
                        // is scanned. The svm check further down reads them, so it only sees true
                        // values when the component lists asm::server before asm::svm in its
                        // resources.
                        boolean scaleIOEnabled = false;
                        boolean scaleIOHyperconverged = false;

                        // These maps are created for the first FLEX server or virtual machine
                        // component and reused by all later ones. Credential maps therefore exist
                        // even when no credential parameter is found; the empty-size checks below
                        // keep such maps from producing categories.
                        if (credentialSettingsMap == null) {
                            credentialSettingsMap = new LinkedHashMap<>();
                        }
                        if (clusterAssociationsMap == null) {
                            clusterAssociationsMap = new LinkedHashMap<>();
                        }
                        if (cloudLinkCredentialSettingsMap == null) {
                            cloudLinkCredentialSettingsMap = new LinkedHashMap<>();
                        }
                        if (powerFlexGatewayCredentialSettingsMap == null) {
                            powerFlexGatewayCredentialSettingsMap = new LinkedHashMap<>();
                        }
                        if (lightningPresentationCredentialSettingsMap == null) {
                            lightningPresentationCredentialSettingsMap = new LinkedHashMap<>();
                        }

                        // Only the asm::server and asm::svm resources are examined; other
                        // resources on the component add no FLEX settings.
                        for (ServiceTemplateCategory resource : component.getResources()) {
                            switch (resource.getId()) {
                                case "asm::server":
                                    for (ServiceTemplateSetting setting : resource.getParameters()) {
                                        switch (setting.getId()) {
                                            case "razor_image":
                                                if (osRepositorySettingsMap == null) {
                                                    osRepositorySettingsMap = new LinkedHashMap<>();
                                                }
                                                if (osRepositoryAssociationsMap == null) {
                                                    osRepositoryAssociationsMap = new LinkedHashMap<>();
                                                }
                                                // A blank razor_image creates the OS maps but
                                                // records nothing. A non-blank value is matched
                                                // against the setting's own option list to find its
                                                // display name.
                                                if (StringUtils.isNotBlank(setting.getValue())) {
                                                    for (ServiceTemplateOption option : setting.getOptions()) {
                                                        // The first option whose value equals the current
                                                        // value is used and the loop stops. If no option
                                                        // matches, no OS setting and no association are
                                                        // recorded for this component.
                                                        if (setting.getValue().equals(option.getValue())) {
                                                            // OS settings are keyed by the current image value,
                                                            // so ten servers on the same image share one setting
                                                            // whose options are built once, from the first
                                                            // component seen.
                                                            ConfigureTemplateSetting osImageSetting = osRepositorySettingsMap.get(option.getValue());
                                                            if (osImageSetting == null) {
                                                                // Both values are read from the component's
                                                                // asm::server resource. scaleio_role narrows the
                                                                // repository choices offered, and the razor_image
                                                                // value picks which compliance-file options are
                                                                // added.
                                                                String scaleioRole = component.getParameterValue("asm::server", "scaleio_role");
                                                                String imageType = component.getParameterValue("asm::server", "razor_image");
                                                                // The new setting starts with an empty value so that
                                                                // no replacement is chosen until the user picks one.
                                                                // eSXIOnly is false here, so matching repositories
                                                                // are listed for every known OS type.
                                                                osImageSetting = createOSImageConfigureTemplateSetting(option.getValue(), option.getName(), "", scaleioRole, osRepositoryEntities, imageType, false);
                                                                osRepositorySettingsMap.put(option.getValue(), osImageSetting);
                                                            }
                                                            // add server association
                                                            Map<String, String> osRepoOptions = osRepositoryAssociationsMap.get(option.getValue());
                                                            if (osRepoOptions == null) {
                                                                osRepoOptions = new LinkedHashMap<>();
                                                            }
                                                            osRepoOptions.put(component.getType().name(), component.getName());
                                                            osRepositoryAssociationsMap.put(option.getValue(), osRepoOptions);
                                                            break;
                                                        }
                                                    }
                                                }
                                                break;

                                            case "scaleio_enabled":
                                                // Only the exact lowercase string "true" enables the
                                                // flag; null, "TRUE" or any other value leaves it
                                                // false.
                                                if ("true".equals(setting.getValue())) {
                                                    scaleIOEnabled = true;
                                                }
                                                break;

                                            case "scaleio_role":
                                                if ("hyperconverged".equals(setting.getValue())) {
                                                    scaleIOHyperconverged = true;
                                                }
                                                break;

                                            case "os_credential":
                                                // A fresh setting is created each time and `put`
                                                // replaces any earlier one under the same key.
                                                // However many components carry an OS credential,
                                                // there is therefore one credential setting per
                                                // kind: gateway, presentation server or plain OS
                                                // credential.
                                                ConfigureTemplateSetting osCredentialSetting = new ConfigureTemplateSetting();
                                                if (isGateway) {
                                                    osCredentialSetting.setId("asm::configuration::powerflex_gateway_credential");
                                                    osCredentialSetting.setType(ConfigureTemplateSetting.ConfigureTemplateSettingType.CREDENTIAL);
                                                    powerFlexGatewayCredentialSettingsMap.put("asm::configuration::powerflex_gateway_credential", osCredentialSetting);
                                                }
                                                else if (isPresentationServer) {
                                                    osCredentialSetting.setId("asm::configuration::powerflex_presentation_server_credential");
                                                    osCredentialSetting.setType(ConfigureTemplateSetting.ConfigureTemplateSettingType.CREDENTIAL);
                                                    lightningPresentationCredentialSettingsMap.put("asm::configuration::powerflex_presentation_server_credential", osCredentialSetting);
                                                }
                                                else {
                                                    osCredentialSetting.setId("asm::configuration::os_credential");
                                                    osCredentialSetting.setType(ConfigureTemplateSetting.ConfigureTemplateSettingType.OSCREDENTIAL);
                                                    credentialSettingsMap.put("asm::configuration::os_credential", osCredentialSetting);
                                                }
                                                break;
                                            // CloudLink security admin credentials and license
                                            // files both go into the CloudLink credential map.
                                            // They are keyed by fixed ids, so one setting of each
                                            // kind exists no matter how many components carry
                                            // them.
                                            case "cloudlink_vm_secadmin_credential":
                                                ConfigureTemplateSetting secAdminCredentialSetting = new ConfigureTemplateSetting();
                                                secAdminCredentialSetting.setId("asm::configuration::cloudlink_vm_secadmin_credential");
                                                secAdminCredentialSetting.setType(ConfigureTemplateSetting.ConfigureTemplateSettingType.CREDENTIAL);
                                                cloudLinkCredentialSettingsMap.put("asm::configuration::cloudlink_vm_secadmin_credential", secAdminCredentialSetting);
                                                break;
                                            case "cloudlink_license_file":
                                                ConfigureTemplateSetting licenseFileConfigureFileSetting = new ConfigureTemplateSetting();
                                                licenseFileConfigureFileSetting.setId("asm::configuration::cloudlink_license_file");
                                                licenseFileConfigureFileSetting.setType(ConfigureTemplateSetting.ConfigureTemplateSettingType.LICENSEFILE);
                                                cloudLinkCredentialSettingsMap.put("asm::configuration::cloudlink_license_file", licenseFileConfigureFileSetting);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                case "asm::svm":
                                    for (ServiceTemplateSetting setting : resource.getParameters()) {
                                        switch (setting.getId()) {
                                            case "svm_os_credential":
                                                // The SVM credential is offered only when this
                                                // component already reported scaleio_enabled "true"
                                                // and scaleio_role "hyperconverged" from its
                                                // asm::server resource.
                                                if (scaleIOEnabled && scaleIOHyperconverged) {
                                                    ConfigureTemplateSetting osCredentialSetting = new ConfigureTemplateSetting();
                                                    osCredentialSetting.setId("asm::configuration::svm_os_credential");
                                                    osCredentialSetting.setType(ConfigureTemplateSetting.ConfigureTemplateSettingType.OSCREDENTIAL);
                                                    credentialSettingsMap.put("asm::configuration::svm_os_credential", osCredentialSetting);
                                                }
                                                break;
                                        }
                                    }
                                    break;
                            }
                        }
                        break;
                }
            }

            // create a configuration object
            ConfigureTemplate configuration = new ConfigureTemplate();
            // The configuration id and the category ids below are fixed strings.
            // applyConfigureTemplateConfiguration finds the categories by these exact ids, so any
            // change must be made in both methods together.
            configuration.setId("asm::configuration");

            // set network settings
            if (networkSettingsMap != null && networkSettingsMap.size() > 0) {
                addConfigurationAssociationCategory(configuration, networkSettingsMap, networkAssociationsMap,
                        "asm::configuration::networking", "asm::configuration::networking_associations",
                        "Network Settings");
            }

            // The remaining categories are only added for VxRack FLEX templates, matching the only
            // template type for which their maps are ever filled.
            switch (serviceTemplate.getTemplateType()) {
                case "VxRack FLEX":
                    if (osRepositorySettingsMap != null && osRepositorySettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, osRepositorySettingsMap, osRepositoryAssociationsMap,
                                "asm::configuration::os", "asm::configuration::os_associations",
                                "OS Settings");
                    }

                    // The credentials category id here is the exact string that
                    // applyConfigureTemplateConfiguration looks up to find the OS, SVM, gateway
                    // and presentation server credential values. The two strings must stay
                    // identical.
                    if (credentialSettingsMap != null && credentialSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, credentialSettingsMap, credentialAssociationsMap,
                                "asm::configuration::os_credenital", "asm::configuration::os_associations",
                                "Credential OS Settings");
                    }

                    if (serverPoolSettingsMap != null && serverPoolSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, serverPoolSettingsMap, serverPoolAssociationsMap,
                                "asm::configuration::server_pool", "asm::configuration::server_pool_associations",
                                "Server Pool Settings");
                    }

                    if (clusterSettingsMap != null && clusterSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, clusterSettingsMap, clusterAssociationsMap,
                                "asm::configuration::cluster", "asm::configuration::cluster_associations",
                                "Cluster Settings");
                    }

                    if (scaleIOSettingsMap != null && scaleIOSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, scaleIOSettingsMap, scaleIOAssociationsMap,
                                "asm::configuration::scaleio", "asm::configuration::scaleio_associations",
                                "PowerFlex Settings");
                    }
                    if (cloudLinkSettingsMap != null && cloudLinkSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, cloudLinkSettingsMap, cloudLinkAssociationsMap,
                                "asm::configuration::cloudlink", "asm::configuration::cloudlink_associations",
                                "CloudLink Center Settings");
                    }

                    if (storageSettingsMap != null && storageSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, storageSettingsMap, storageAssociationsMap,
                                "asm::configuration::storage", "asm::configuration::storage_associations",
                                "Storage Settings");
                    }
                    // This category id must match the one applyConfigureTemplateConfiguration
                    // reads for the CloudLink security admin credential and license file values.
                    if (cloudLinkCredentialSettingsMap != null && cloudLinkCredentialSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, cloudLinkCredentialSettingsMap, cloudLinkCredentialAssociationsMap,
                                "asm::configuration::os_cloudlink_credenital", "asm::configuration::cloudlink_credenital_associations",
                                "CloudLink Credential Settings");
                    }

                    if (powerFlexGatewayCredentialSettingsMap != null && powerFlexGatewayCredentialSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, powerFlexGatewayCredentialSettingsMap, powerFlexGatewayCredentialAssociationsMap,
                                "asm::configuration::powerflex_gateway_credenital", "asm::configuration::powerflex_gateway_associations",
                                "PowerFlex Gateway Credential Settings");
                    }

                    if (lightningPresentationCredentialSettingsMap != null && lightningPresentationCredentialSettingsMap.size() > 0) {
                        addConfigurationAssociationCategory(configuration, lightningPresentationCredentialSettingsMap, lightningPresentationCredentialAssociationsMap,
                                "asm::configuration::powerflex_presentation_server_credential", "asm::configuration::powerflex_presentation_server_associations",
                                "PowerFlex Presentation Server Credential Settings");
                    }
                    break;
            }

            // The configuration is attached only when at least one category was built. A template
            // with nothing configurable keeps whatever configuration it already had rather than
            // receiving an empty one.
            if (configuration.getCategories() != null && configuration.getCategories().size() > 0) {
                serviceTemplate.setConfiguration(configuration);
            }
        }
        return vsConfiguration;
    }

    /**
     * Query the network service for the currently defined networks and create a network type to network option mapping
     * @return network type to network option mapping
     */
    public Map<NetworkType, Set<ConfigureTemplateOption>> getNetworksMap() {
        // The map keeps network types in the order they are first met in the service's reply, and
        // each type's options keep the reply's order.
        Map<NetworkType, Set<ConfigureTemplateOption>> networkTypesMap = new LinkedHashMap<>();
        // The paging and sort arguments are fixed literals. Networks beyond what this single call
        // returns are not included, and a null or empty reply yields an empty map.
        com.selnenia.pg.asm.identitypool.api.network.model.Network[] networks = getNetworkService().getNetworks("name", null, 0, 10000);
        if (networks != null && networks.length > 0) {
            for (com.selnenia.pg.asm.identitypool.api.network.model.Network network : networks) {
                // computeIfAbsent creates a type's option set the first time a network of that
                // type appears; each option pairs the network id with its display name.
                Set<ConfigureTemplateOption> typeNetworkOptionsSet = networkTypesMap.computeIfAbsent(network.getType(), k -> new LinkedHashSet<>());
                typeNetworkOptionsSet.add(new ConfigureTemplateOption(network.getId(), network.getName()));
            }
        }
        return networkTypesMap;
    }

    /**
     * Create a configuration setting object for devices such as vCenter, ScaleIO and CloudLink systems
     * @param component - component object
     * @param setting - template setting object
     * @param type - template setting type
     * @param entities - collection of devices
     * @param settingsMap - map of configuration settings
     * @param associationsMap - setting to component name mapping
     */
    public void createConfigurationSettings(ServiceTemplateComponent component, ServiceTemplateSetting setting, String type, List<DeviceInventoryEntity> entities, Map<String, ConfigureTemplateSetting> settingsMap, Map<String, Map<String, String>> associationsMap) {
        // A blank current value produces nothing. Otherwise the first option equal to that value
        // supplies the display name, and the loop stops at that option.
        if (StringUtils.isNotBlank(setting.getValue())) {
            for (ServiceTemplateOption option : setting.getOptions()) {
                if (setting.getValue().equals(option.getValue())) {
                    // Settings are keyed by the current value. A second component pointing at the
                    // same device reuses the existing setting and only adds its association.
                    ConfigureTemplateSetting newSetting = settingsMap.get(setting.getValue());
                    if (newSetting == null) {
                        newSetting = new ConfigureTemplateSetting();
                        newSetting.setId(option.getValue());
                        newSetting.setDisplayName(option.getName());
                        newSetting.setDeviceType(type);
                        // The value starts empty so no replacement is chosen until the user picks
                        // one. Every device in entities becomes an option of (refId, serviceTag);
                        // a null or empty list leaves the setting with no options.
                        newSetting.setValue("");
                        if (entities != null && entities.size() > 0) {
                            for (DeviceInventoryEntity entity : entities) {
                                newSetting.getOptions().add(new ConfigureTemplateOption(entity.getRefId(), entity.getServiceTag()));
                            }
                        }
                        settingsMap.put(setting.getValue(), newSetting);
                    }

                    // add server association
                    Map<String, String> associationOptions = associationsMap.get(option.getValue());
                    if (associationOptions == null) {
                        associationOptions = new LinkedHashMap<>();
                    }
                    associationOptions.put(component.getType().name(), component.getName());
                    associationsMap.put(option.getValue(), associationOptions);
                    break;
                }
            }
        }
    }

    /**
     * Create an OS image setting
     * @param name - setting name
     * @param value - setting value
     * @param scaleioRole - scaleio role (hyperconverged, compute_only, storage_only, etc...)
     * @return ConfigureTemplateSetting for an OS Image
     */
    public ConfigureTemplateSetting createOSImageConfigureTemplateSetting(final String id, final String name, final String value, final String scaleioRole, final List<OSRepositoryEntity> osRepositoryEntities,  final String imageType, boolean eSXIOnly) {
        ConfigureTemplateSetting osImageSetting = new ConfigureTemplateSetting();
        // The setting is enumerated: its options are compliance-file choices chosen from
        // imageType, followed by repository images chosen from the repository list.
        osImageSetting.setId(id);
        osImageSetting.setDisplayName(name);
        osImageSetting.setValue(value);
        osImageSetting.setType(ConfigureTemplateSetting.ConfigureTemplateSettingType.ENUMERATED);

        // osTypeUnknown stays true when imageType is empty or matches none of the lists below.
        // That unknown case offers the widest choice of repository images.
        boolean osTypeUnknown = true;
        boolean isEsxi = false, isWindows = false, isLinux = false;

        // The three checks are separate ifs, but their string lists do not overlap, so at most one
        // of isWindows, isEsxi and isLinux is set. For example "redhat7" adds only the Linux
        // compliance option and sets isLinux.
        if(!StringUtils.isEmpty(imageType)) {

            if("rcm_windows".equals(imageType) || "windows2016".equals(imageType) || "windows2019".equals(imageType)) {
                osImageSetting.getOptions().add(new ConfigureTemplateOption("rcm_windows", "Use Compliance File Windows image", null, null));
                isWindows = true;
                osTypeUnknown = false;
            }

            if("vmware_esxi".equals(imageType) || "rcm_esx".equals(imageType)) {
                osImageSetting.getOptions().add(new ConfigureTemplateOption("rcm_esx", "Use Compliance File ESXi image", null, null));
                isEsxi = true;
                osTypeUnknown = false;
            }
            if("rcm_linux".equals(imageType) || "rcm_rhel".equals(imageType) || "redhat".equals(imageType) || "redhat7".equals(imageType) || "centos".equals(imageType)) {
                osImageSetting.getOptions().add(new ConfigureTemplateOption("rcm_linux", "Use Compliance File Linux Image", null, null));
                isLinux = true;
                osTypeUnknown = false;
            }

        }

        // For an unknown type both the ESXi and Linux compliance options are offered; no Windows
        // compliance option is added in that case.
        if(osTypeUnknown) {
            osImageSetting.getOptions().add(new ConfigureTemplateOption("rcm_esx", "Use Compliance File ESXi image", null, null));
            osImageSetting.getOptions().add(new ConfigureTemplateOption("rcm_linux", "Use Compliance File Linux Image", null, null));
        }

        // Repositories with image type windows2016 or windows2019 are removed from the passed list
        // itself. They are never offered here, and the caller's list stays shorter after this
        // call.
        if(CollectionUtils.isNotEmpty(osRepositoryEntities)){
            osRepositoryEntities.removeIf(option -> "windows2016".equals(option.getImageType()) || "windows2019".equals(option.getImageType()));
        }

        // A repository with a non-empty rcm path is never listed by this loop; only the compliance
        // options above stand for such images.
        for(OSRepositoryEntity osRepo : osRepositoryEntities) {

            // With an unknown type every repository without an rcm path is offered, whatever its
            // image type and whatever the eSXIOnly flag.
            if(osTypeUnknown && StringUtils.isEmpty(osRepo.getRcmPath())) {

                osImageSetting.getOptions().add(new ConfigureTemplateOption(osRepo.getRazorName(), osRepo.getName()));

            } else if (!eSXIOnly && StringUtils.isEmpty(osRepo.getRcmPath())) {

                // For a known type with eSXIOnly false, an empty scaleioRole also offers every
                // repository without an rcm path. For example, imageType "vmware_esxi" with no
                // role lists all such images, Windows and Linux included.
                if (StringUtils.isEmpty(scaleioRole)) {

                    osImageSetting.getOptions().add(new ConfigureTemplateOption(osRepo.getRazorName(), osRepo.getName()));

                } else if(isWindows && osRepo.getImageType().contains("windows")) {

                    // With a role set, only repositories whose image type fits the known OS are
                    // added. For example, role "compute_only" with isLinux keeps "redhat7" images
                    // and drops "vmware_esxi" ones.
                    osImageSetting.getOptions().add(new ConfigureTemplateOption(osRepo.getRazorName(), osRepo.getName()));

                } else if(isLinux && osRepo.getImageType().contains("redhat")) {

                    osImageSetting.getOptions().add(new ConfigureTemplateOption(osRepo.getRazorName(), osRepo.getName()));

                } else if (isEsxi && osRepo.getImageType().contains("vmware") &&
                        !"storage_only".equals(scaleioRole)) {

                    osImageSetting.getOptions().add(new ConfigureTemplateOption(osRepo.getRazorName(), osRepo.getName()));
                }
            }
        }
        return osImageSetting;
    }

    /**
     * Parse the server pool from the category resource into the serverPoolSettingsMap, serverPoolAssociationsMap
     * @param component - component object
     * @param serverPoolCategory - server pool category resource object
     * @param serverPoolSettingsMap - server pool settings map
     * @param serverPoolAssociationsMap - server pool associations map
     * @param deviceGroups - collection of device groups
     */
    public void createServerPoolSetting(final ServiceTemplateComponent component, final ServiceTemplateCategory serverPoolCategory,
                                        final Map<String, ConfigureTemplateSetting> serverPoolSettingsMap,
                                        final Map<String, Map<String, String>> serverPoolAssociationsMap,
                                        final List<DeviceGroupEntity> deviceGroups) {
        if (serverPoolCategory != null) {
            // Only the server_pool parameter of the given resource is read. A missing or blank
            // pool value, or one that no option matches, leaves both maps unchanged.
            ServiceTemplateSetting serverPoolSetting = serverPoolCategory.getParameter("server_pool");
            if (serverPoolSetting != null && StringUtils.isNotBlank(serverPoolSetting.getValue())) {
                for (ServiceTemplateOption option : serverPoolSetting.getOptions()) {
                    if (serverPoolSetting.getValue().equals(option.getValue())) {
                        // Like the other device settings, pool settings are keyed by the current
                        // pool value and built only once, for the first component using that pool.
                        ConfigureTemplateSetting spSetting = serverPoolSettingsMap.get(option.getValue());
                        if (spSetting == null) {
                            spSetting = createServerPoolConfigureTemplateSetting(option.getValue(), option.getName(), deviceGroups);
                            serverPoolSettingsMap.put(option.getValue(), spSetting);
                        }

                        // add server pool association
                        Map<String, String> serverPoolOptions = serverPoolAssociationsMap.get(option.getValue());
                        if (serverPoolOptions == null) {
                            serverPoolOptions = new LinkedHashMap<>();
                        }
                        // The inner map is stored before it is filled, which is harmless because
                        // the same map object is updated in place. A later component of the same
                        // type replaces the earlier name.
                        serverPoolAssociationsMap.put(option.getValue(), serverPoolOptions);
                        serverPoolOptions.put(component.getType().name(), component.getName());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Create a server pool configuration setting object
     * @param id - setting id
     * @param name - setting name
     * @param deviceGroups - collection of device groups
     * @return server pool configuration object
     */
    public ConfigureTemplateSetting createServerPoolConfigureTemplateSetting(final String id, final String name, final List<DeviceGroupEntity> deviceGroups) {
        ConfigureTemplateSetting spSetting = new ConfigureTemplateSetting();
        spSetting.setId(id);
        spSetting.setDisplayName(name);
        spSetting.setType(ConfigureTemplateSetting.ConfigureTemplateSettingType.ENUMERATED);
        // The default value "-1" together with the "Global" option means the global pool is
        // selected unless the user picks a group.
        spSetting.setValue("-1");
        spSetting.getOptions().add(new ConfigureTemplateOption("-1", "Global"));

        // add the server pool names
        long userId = AsmManagerUtil.getUserId();
        if (deviceGroups != null && deviceGroups.size() > 0) {
            for (DeviceGroupEntity group : deviceGroups) {
                if (group.getGroupsUsers() != null && group.getGroupsUsers().size() > 0) {
                    if (userId == 0L || (userId != 0L && group.getGroupsUsers().contains(userId))) {
                        // Groups without a sequence id are skipped, because the option value is
                        // that id as a string. For example, seqId 12 named "Rack A" becomes the
                        // option ("12", "Rack A").
                        if (group.getSeqId() != null) {
                            spSetting.getOptions().add(new ConfigureTemplateOption(Long.toString(group.getSeqId()), group.getName()));
                        }
                    }
                }
            }
        }
        return spSetting;
    }

    /**
     * Add a configuration category
     * @param configuration - configuration object
     * @param settings - collection of configuration settings
     * @param settingsCategoryId - configuration settings category id
     * @param categoryName - configuration category name
     */
    public void addConfigurationCategory(ConfigureTemplate configuration, Collection<ConfigureTemplateSetting> settings, String settingsCategoryId, String categoryName) {
        if (configuration != null) {
            // Builds a single settings category with no associations category, appending it after
            // any categories already present. A null configuration is ignored.
            ConfigureTemplateCategory category = new ConfigureTemplateCategory();
            category.setId(settingsCategoryId);
            category.setDisplayName(categoryName);
            category.getParameters().addAll(settings);
            configuration.getCategories().add(category);
        }
    }

    /**
     * Add a configuration category and an associations category
     * @param configuration - parent configuration object
     * @param settingsMap - settings map
     * @param associationsMap - settings association map
     * @param settingsCategoryId - configuration category id
     * @param associationsCategoryId - associations category id
     * @param categoryName - category name
     */
    public void addConfigurationAssociationCategory(ConfigureTemplate configuration, Map<String, ConfigureTemplateSetting> settingsMap, Map<String, Map<String, String>> associationsMap, String settingsCategoryId, String associationsCategoryId, String categoryName) {
        if (configuration != null) {
            // The settings category lists the map's values in the map's insertion order, which for
            // the callers' LinkedHashMaps is the order in which the settings were first met.
            ConfigureTemplateCategory category = new ConfigureTemplateCategory();
            category.setId(settingsCategoryId);
            category.setDisplayName(categoryName);
            category.getParameters().addAll(settingsMap.values());
            configuration.getCategories().add(category);

            // A second category is always appended right after the settings category, with "
            // Associations" added to the name. For example "Network Settings" gets a companion
            // "Network Settings Associations".
            category = new ConfigureTemplateCategory();
            category.setId(associationsCategoryId);
            category.setDisplayName(categoryName + " Associations");
            // A null or empty associations map still produces the associations category, only with
            // no parameters in it.
            if (associationsMap != null && !associationsMap.isEmpty()) {
                for (Map.Entry<String, Map<String, String>> entry : associationsMap.entrySet()) {
                    ConfigureTemplateSetting associationSetting = new ConfigureTemplateSetting();
                    associationSetting.setId(entry.getKey());
                    for (Map.Entry<String, String> association : entry.getValue().entrySet()) {
                        // Each association setting is keyed by the same id as its settings entry,
                        // and each option pairs a component type name with a component name. For
                        // example network n1 used by server "Node" becomes setting n1 with option
                        // ("SERVER", "Node").
                        associationSetting.getOptions().add(new ConfigureTemplateOption(association.getKey(), association.getValue()));
                    }
                    category.getParameters().add(associationSetting);
                }
            }
            configuration.getCategories().add(category);
        }
    }

    /**
     * Records, for each network a component uses, one setting offering replacement networks of a
     * fitting type, plus an association naming the component. findNetworks gathers the networks
     * from the component's network configuration and IP address settings. They are sorted by type
     * and then name, and the LinkedHashSet keeps that sorted order while iterating. The first
     * component to use a network creates its setting; later components only add associations.
     */
    public void addConfigureTemplateNetworkSettings(final ServiceTemplateComponent component, final Map<String, Network> networksMap, Map<String, ConfigureTemplateSetting> networkSettingsMap, Map<String, Map<String, String>> networkAssociationsMap, final Map<NetworkType, Set<ConfigureTemplateOption>> networkTypesMap) {

        // find networks from network configurations and ip address settings
        Set<Network> componentNetworks = new LinkedHashSet<>(ServiceTemplateClientUtil.findNetworks(component, networksMap).stream().sorted(new Network.NetworkTypeAndNameComparator()).collect(Collectors.toList()));
        if (CollectionUtils.isNotEmpty(componentNetworks)) {

            for (Network network : componentNetworks) {
                // Settings are keyed by network id, so the choices for a network are built once,
                // for the first component that uses it.
                ConfigureTemplateSetting networkSetting = networkSettingsMap.get(network.getId());
                if (networkSetting == null) {
                    networkSetting = new ConfigureTemplateSetting();
                    networkSetting.setId(network.getId());
                    networkSetting.setDisplayName(network.getName());
                    networkSetting.setValue("");
                    Set<ConfigureTemplateOption> networkListOptions = new LinkedHashSet<>();

                    // Private and public LAN networks share one pool of choices: a network of
                    // either type may be replaced with any known private or public LAN network. A
                    // type missing from networkTypesMap contributes no options.
                    switch (network.getType()) {
                        case PRIVATE_LAN:
                        case PUBLIC_LAN:
                            Set<ConfigureTemplateOption> optionSet = networkTypesMap.get(NetworkType.PRIVATE_LAN);
                            if (optionSet != null) {
                                networkListOptions.addAll(optionSet);
                            }
                            optionSet = networkTypesMap.get(NetworkType.PUBLIC_LAN);
                            if (optionSet != null) {
                                networkListOptions.addAll(optionSet);
                            }
                            break;
                        // Any other network type is offered only networks of exactly that type.
                        // For example a storage network whose type has no known networks gets a
                        // setting with no options.
                        default:
                            optionSet = networkTypesMap.get(network.getType());
                            if (optionSet != null) {
                                networkListOptions.addAll(optionSet);
                            }
                            break;
                    }

                    // The setting keeps the original network object alongside its options, and its
                    // value starts empty until the user chooses a replacement.
                    networkSetting.setOptions(networkListOptions);
                    Set<Network> networkList = new LinkedHashSet<>();
                    networkList.add(network);
                    networkSetting.setNetworks(networkList);
                    networkSettingsMap.put(network.getId(), networkSetting);
                }

                // add server association
                Map<String, String> networkOptions = networkAssociationsMap.get(network.getId());
                if (networkOptions == null) {
                    networkOptions = new LinkedHashMap<>();
                }
                // Keyed by component type name, so a later component of the same type that uses
                // the same network replaces the earlier component's name in this association.
                networkOptions.put(component.getType().name(), component.getName());
                networkAssociationsMap.put(network.getId(), networkOptions);
            }
        }
    }

    /**
     * Apply configure template options to the service template
     * @param serviceTemplate - service template object
     */
    public void applyConfigureTemplateConfiguration(ServiceTemplate serviceTemplate) {
        // Only a template that carries a configuration is processed. Because the configuration is
        // cleared at the end, a second call on the same template changes nothing.
        if (serviceTemplate != null && serviceTemplate.getConfiguration() != null) {
            ConfigureTemplate configuration = serviceTemplate.getConfiguration();

            // Categories are looked up by the fixed ids written by parseServiceTemplate; a missing
            // category simply contributes no replacements.
            Map<String, ConfigureTemplateCategory> categoryMap = configuration.getCategoriesMap();
            // The network map exists for every template type, though only VxRack FLEX templates
            // fill it. Every other map stays null for non-FLEX templates, and the code below
            // checks for that null before using most of them.
            Map<String, String> networkIdsMap = new LinkedHashMap<>();
            Map<String, String> osRepositoryIdsMap =  null;
            Map<String, String> clusterIdsMap =  null;
            Map<String, String> clusterDetailsMap =  null;
            Map<String, String> scaleIODetailsMap =  null;
            Map<String, String> cloudLinkDetailsMap =  null;
            Map<String, String> serverPoolIdsMap = null;
            Map<String, String> serverSettingsMap = null;
            Map<String, String> storageIdsMap = null;
            Map<String, String> vdsSettingsMap = null;

            String osCredentialId  = null;
            String svmOSCredentialId  = null;
            String secadminCredentialId = null;
            String licenseFileId = null;
            String powerFlexCredentialId = null;
            String presentationServerCredentialId = null;

            Set<String> vCenterCapabilities = null;
            int totalServers = -1;

            switch (serviceTemplate.getTemplateType()) {
                case "VxRack FLEX":
                    // Each category's settings are read as a map from original value to chosen
                    // value. For example network setting n1 with value n7 means every reference to
                    // n1 becomes n7.
                    parseConfigurationValueMap(categoryMap, "asm::configuration::networking", networkIdsMap);

                    osRepositoryIdsMap = new LinkedHashMap<>();
                    parseConfigurationValueMap(categoryMap, "asm::configuration::os", osRepositoryIdsMap);

                    clusterIdsMap = new LinkedHashMap<>();
                    parseConfigurationValueMap(categoryMap, "asm::configuration::cluster", clusterIdsMap);

                    scaleIODetailsMap = new LinkedHashMap<>();
                    parseConfigurationValueMap(categoryMap, "asm::configuration::scaleio", scaleIODetailsMap);

                    cloudLinkDetailsMap = new LinkedHashMap<>();
                    parseConfigurationValueMap(categoryMap, "asm::configuration::cloudlink", cloudLinkDetailsMap);

                    serverPoolIdsMap = new LinkedHashMap<>();
                    parseConfigurationValueMap(categoryMap, "asm::configuration::server_pool", serverPoolIdsMap);

                    storageIdsMap = new LinkedHashMap<>();
                    parseConfigurationValueMap(categoryMap, "asm::configuration::storage", storageIdsMap);

                    // Credential settings are not old-to-new maps: each one's value is taken as
                    // the credential to apply directly. Ids that do not match one of these cases
                    // are ignored.
                    ConfigureTemplateCategory osPasswordCategory = categoryMap.get("asm::configuration::os_credenital");
                    if (osPasswordCategory != null) {
                        for (ConfigureTemplateSetting setting : osPasswordCategory.getParameters()) {
                            switch (setting.getId()) {
                                case "asm::configuration::os_credential":
                                    osCredentialId = setting.getValue();
                                    break;
                                case "asm::configuration::svm_os_credential":
                                    svmOSCredentialId = setting.getValue();
                                    break;
                                case "asm::configuration::powerflex_gateway_credential":
                                    powerFlexCredentialId = setting.getValue();
                                    break;
                                case "asm::configuration::powerflex_presentation_server_credential":
                                    presentationServerCredentialId = setting.getValue();
                                    break;
                            }
                        }
                    }

                    // The CloudLink security admin credential and license file are likewise taken
                    // as direct values, to be written into matching virtual machine settings
                    // below.
                    ConfigureTemplateCategory cloudLinkCredentialCategory = categoryMap.get("asm::configuration::os_cloudlink_credenital");
                    if (cloudLinkCredentialCategory != null) {
                        for (ConfigureTemplateSetting setting : cloudLinkCredentialCategory.getParameters()) {
                            switch (setting.getId()) {
                                case "asm::configuration::cloudlink_vm_secadmin_credential":
                                    secadminCredentialId = setting.getValue();
                                    break;
                                case "asm::configuration::cloudlink_license_file":
                                    licenseFileId = setting.getValue();
                                    break;
                            }
                        }
                    }
                    break;
            }

            // Components are grouped by type in template order, so each section below visits one
            // type and later steps see the servers already updated.
            Map<ServiceTemplateComponentType, List<ServiceTemplateComponent>> componentsByTypeMap = new LinkedHashMap<>();
            for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {
                List<ServiceTemplateComponent> components = componentsByTypeMap.computeIfAbsent(component.getType(), k -> new ArrayList<>());
                components.add(component);
            }

            Set<ServiceTemplateComponent> componentsToRemove = new HashSet<>();
            ServiceTemplateComponent lastServerComponent = null;
            int serverCount = 0;
            // Server components are handled in template order, and only the listed server
            // resources are searched for settings to rewrite.
            List<ServiceTemplateComponent> components = componentsByTypeMap.get(ServiceTemplateComponentType.SERVER);
            if (CollectionUtils.isNotEmpty(components)) {

                for (ServiceTemplateComponent component : components) {
                    if (totalServers < 0 || serverCount < totalServers) {
                        // process the component
                        for (ServiceTemplateCategory serverCategory : component.getResources()) {
                            switch (serverCategory.getId()) {
                                case "asm::idrac":
                                case "asm::server":
                                case "asm::esxiscsiconfig":
                                case "asm::svm":
                                    for (ServiceTemplateSetting serverSetting : serverCategory.getParameters()) {
                                        switch (serverSetting.getId()) {
                                            // The current pool value is replaced when the user
                                            // chose a different pool for it; unmapped values are
                                            // left as they are.
                                            case "server_pool":
                                                if (serverPoolIdsMap != null) {
                                                    updateConfigurationSettingValue(serverSetting, serverPoolIdsMap);
                                                } else if (serverSettingsMap != null) {
                                                    updateConfigurationSettingValue(serverSetting, serverSettingsMap.get("asm::configuration::server_settings::server_pool"));
                                                }
                                                break;

                                            case "network_configuration":
                                                // The serialized network configuration is parsed,
                                                // and every partition's network ids are rewritten
                                                // through the network map. Any id without a chosen
                                                // replacement is dropped from the partition, and a
                                                // blank value is left untouched.
                                                if (StringUtils.isNotBlank(serverSetting.getValue())) {
                                                    NetworkConfiguration networkConfiguration = ServiceTemplateUtil.deserializeNetwork(serverSetting.getValue());
                                                    if (networkConfiguration != null) {
                                                        List<Interface> interfaces = networkConfiguration.getUsedInterfaces();
                                                        if(CollectionUtils.isNotEmpty(interfaces)) {
                                                            interfaces.stream()
                                                                    .filter(anInterface -> CollectionUtils.isNotEmpty(anInterface.getPartitions()))
                                                                    .flatMap(anInterface -> anInterface.getPartitions().stream())
                                                                    .filter(partition -> CollectionUtils.isNotEmpty(partition.getNetworks()))
                                                                    .forEach(partition -> {

                                                                                // A HashSet merges duplicates and loses order. For
                                                                                // example partition networks [n1, n2, n3] with map
                                                                                // {n1→a, n2→a} become [a], because n3 has no
                                                                                // replacement.
                                                                                Set<String> networkIds = new HashSet<>();
                                                                                for (String networkId : partition.getNetworks()) {
                                                                                    String newNetworkId = networkIdsMap.get(networkId);
                                                                                    if (newNetworkId != null) {
                                                                                        networkIds.add(newNetworkId);
                                                                                    }
                                                                                }
                                                                                // The partition's IP address list is cleared so it
                                                                                // cannot point at networks that were just replaced
                                                                                // or dropped.
                                                                                partition.setNetworkIpAddressList(null);
                                                                                partition.setNetworks(new ArrayList<>(networkIds));
                                                                            }
                                                                    );
                                                        }
                                                        // The changed configuration is serialized back into
                                                        // the setting's string value, which then holds all
                                                        // the rewritten networks.
                                                        serverSetting.setValue(ServiceTemplateUtil.serializeNetwork(networkConfiguration));
                                                    }
                                                }
                                                // The parsed network configuration object on the
                                                // setting is cleared in every case, leaving the
                                                // string value as the only copy of the
                                                // configuration.
                                                serverSetting.setNetworkConfiguration(null);
                                                break;

                                            case "hypervisor_network":
                                                // The hypervisor network setting holds network ids
                                                // directly, so it is rewritten with the same map;
                                                // see updateNetworkConfigurationSetting for how
                                                // unmapped ids are dropped.
                                                updateNetworkConfigurationSetting(serverSetting, networkIdsMap);
                                                break;

                                            case "razor_image":
                                                // The image value is replaced only when the user
                                                // chose a different image for it; otherwise it stays
                                                // unchanged.
                                                if (osRepositoryIdsMap != null) {
                                                    updateConfigurationSettingValue(serverSetting, osRepositoryIdsMap);
                                                } else if (serverSettingsMap != null) {
                                                    updateConfigurationSettingValue(serverSetting, serverSettingsMap.get("asm::configuration::server_settings::razor_image"));
                                                }
                                                break;

                                            case "os_credential":
                                                // The chosen credential replaces the current value
                                                // outright, whatever that value was; a null id means
                                                // the credentials category was absent and the
                                                // setting is left as is.
                                                if (osCredentialId != null) {
                                                    updateConfigurationSettingValue(serverSetting, osCredentialId);
                                                }
                                                break;

                                            case "svm_os_credential":
                                                if (svmOSCredentialId != null) {
                                                    updateConfigurationSettingValue(serverSetting, svmOSCredentialId);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                            }
                        }
                        lastServerComponent = component;
                        serverCount += component.getInstances();
                    } else {
                        componentsToRemove.add(component);
                    }
                }
            }

            // adjust the compute count
            if (totalServers >= 0 && lastServerComponent != null) {
                if (serverCount < totalServers) {
                    int instancesLeft = totalServers - serverCount;
                    int newInstance = lastServerComponent.getInstances() + instancesLeft;
                    lastServerComponent.setInstances(newInstance);
                } else if (serverCount >= totalServers) {
                    int instancesOver = serverCount - totalServers;
                    int newInstances = lastServerComponent.getInstances() - instancesOver;
                    if (newInstances <= 0) {
                        newInstances = 1;
                    }
                    lastServerComponent.setInstances(newInstances);
                }
            }

            // update the virtual machine resources
            components = componentsByTypeMap.get(ServiceTemplateComponentType.VIRTUALMACHINE);
            if (CollectionUtils.isNotEmpty(components)) {
                for (ServiceTemplateComponent component : components) {
                    for (ServiceTemplateCategory category : component.getResources()) {
                        switch (category.getId()) {
                            case "asm::vm::vcenter":
                            case "asm::vm::scvmm":
                            case "asm::server":
                                for (ServiceTemplateSetting setting : category.getParameters()) {
                                    switch (setting.getId()) {
                                        case "razor_image":
                                            // Virtual machine images use the same old-to-new image
                                            // map as servers.
                                            updateConfigurationSettingValue(setting, osRepositoryIdsMap);
                                            break;
                                        case "os_credential":
                                            // The plain OS credential takes precedence. When it
                                            // was chosen, every virtual machine's os_credential
                                            // gets it, gateway and presentation server included;
                                            // the gateway credential is used only when no OS
                                            // credential was chosen, and so on.
                                            if (osCredentialId != null) {
                                                updateConfigurationSettingValue(setting, osCredentialId);
                                            } else if (powerFlexCredentialId != null) {
                                                updateConfigurationSettingValue(setting, powerFlexCredentialId);
                                            } else if (presentationServerCredentialId != null) {
                                                updateConfigurationSettingValue(setting, presentationServerCredentialId);
                                            }
                                            break;
                                        case "network_interfaces":
                                        case "flexos_management_newtwork_id":
                                        case "flexos_data_newtwork_1_id":
                                        case "flexos_data_newtwork_2_id":
                                        case "flexos_data_newtwork_3_id":
                                        case "flexos_data_newtwork_4_id":
                                            // Every one of these settings holds network ids, so
                                            // each is rewritten through the network map and loses
                                            // any id without a chosen replacement.
                                            updateNetworkConfigurationSetting(setting, networkIdsMap);
                                            break;
                                        case "cloudlink_vm_secadmin_credential":
                                            // The chosen security admin credential replaces the
                                            // current value on every virtual machine that carries
                                            // this setting.
                                            if (secadminCredentialId != null) {
                                                updateConfigurationSettingValue(setting, secadminCredentialId);
                                            }
                                            break;
                                        case "cloudlink_license_file":
                                            if (licenseFileId != null) {
                                                updateConfigurationSettingValue(setting, licenseFileId);
                                            }
                                            break;
                                        case "datastore":
                                            if (licenseFileId != null) {
                                                updateConfigurationSettingValue(setting, licenseFileId);
                                            }
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                }
            }

            // update the cluster resources
            components = componentsByTypeMap.get(ServiceTemplateComponentType.CLUSTER);
            if (CollectionUtils.isNotEmpty(components)) {
                for (ServiceTemplateComponent component : components) {
                    // The same componentID-then-id fallback as in parseServiceTemplate, so the
                    // same cluster components are matched on both sides.
                    String componentId = component.getComponentID() != null ? component.getComponentID() : component.getId();
                    switch (componentId) {
                        case "component-cluster-vcenter-1":
                            for (ServiceTemplateCategory category : component.getResources()) {
                                switch (category.getId()) {
                                    case "asm::cluster":
                                        for (ServiceTemplateSetting setting : category.getParameters()) {
                                            switch (setting.getId()) {
                                                case "asm_guid":
                                                    // The vCenter guid is mapped from its current value
                                                    // to the one chosen for it, using the cluster map
                                                    // built from the cluster category.
                                                    if (clusterIdsMap != null) {
                                                        updateConfigurationSettingValue(setting, clusterIdsMap);
                                                    } else if (clusterDetailsMap != null) {
                                                        updateConfigurationSettingValue(setting, clusterDetailsMap.get("asm::configuration::cluster_details::vcenter"));
                                                    }
                                                    break;
                                                case "datacenter":
                                                    if (clusterDetailsMap != null) {
                                                        updateConfigurationSettingValue(setting, clusterDetailsMap.get("asm::configuration::cluster_details::datacenter"));
                                                    }
                                                    break;
                                                case "$new$datacenter":
                                                    if (clusterDetailsMap != null) {
                                                        updateConfigurationSettingValue(setting, clusterDetailsMap.get("asm::configuration::cluster_details::new_datacenter"));
                                                    }
                                                    break;
                                                case "cluster":
                                                    if (clusterDetailsMap != null) {
                                                        updateConfigurationSettingValue(setting, clusterDetailsMap.get("asm::configuration::cluster_details::cluster"));
                                                    }
                                                    break;
                                                case "$new$cluster":
                                                    if (clusterDetailsMap != null) {
                                                        updateConfigurationSettingValue(setting, clusterDetailsMap.get("asm::configuration::cluster_details::new_cluster"));
                                                    }
                                                    break;
                                                case "ha_config":
                                                    if (clusterDetailsMap != null) {
                                                        if (vCenterCapabilities == null) {
                                                            String capabilitiesValue = clusterDetailsMap.get("asm::configuration::cluster_details::vmware_capabilities");
                                                            if (capabilitiesValue != null && vCenterCapabilities == null) {
                                                                vCenterCapabilities = new HashSet<>(Arrays.asList(capabilitiesValue.split(",")));
                                                            }
                                                        }
                                                        if (vCenterCapabilities != null && vCenterCapabilities.contains("vmware_capabilities::ha")) {
                                                            setting.setValue(String.valueOf(Boolean.TRUE));
                                                        } else {
                                                            setting.setValue(String.valueOf(Boolean.FALSE));
                                                        }
                                                    }
                                                    break;
                                                case "drs_config":
                                                    if (clusterDetailsMap != null) {
                                                        if (vCenterCapabilities == null) {
                                                            String capabilitiesValue = clusterDetailsMap.get("asm::configuration::cluster_details::vmware_capabilities");
                                                            if (capabilitiesValue != null && vCenterCapabilities == null) {
                                                                vCenterCapabilities = new HashSet<>(Arrays.asList(capabilitiesValue.split(",")));
                                                            }
                                                        }
                                                        if (vCenterCapabilities != null && vCenterCapabilities.contains("vmware_capabilities::drs")) {
                                                            setting.setValue(String.valueOf(Boolean.TRUE));
                                                        } else {
                                                            setting.setValue(String.valueOf(Boolean.FALSE));
                                                        }
                                                    }
                                                    break;
                                                case "vsan_enabled":
                                                    if (clusterDetailsMap != null) {
                                                        if (vCenterCapabilities == null) {
                                                            String capabilitiesValue = clusterDetailsMap.get("asm::configuration::cluster_details::vmware_capabilities");
                                                            if (capabilitiesValue != null && vCenterCapabilities == null) {
                                                                vCenterCapabilities = new HashSet<>(Arrays.asList(capabilitiesValue.split(",")));
                                                            }
                                                        }
                                                        if (vCenterCapabilities != null && vCenterCapabilities.contains("vmware_capabilities::enable_vsan")) {
                                                            setting.setValue(String.valueOf(Boolean.TRUE));
                                                        } else {
                                                            setting.setValue(String.valueOf(Boolean.FALSE));
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                        break;

                                    case "asm::cluster::vds":
                                        if (vdsSettingsMap != null && vdsSettingsMap.size() > 0) {
                                            updateClusterVDSSettings(serviceTemplate, component);
                                        }
                                        break;
                                }
                            }
                            break;

                        case "component-cluster-hyperv-1":
                            // Hyper-V clusters get their SCVMM guid remapped through the same
                            // cluster map, when the component carries that parameter.
                            ServiceTemplateSetting clusterSetting = component.getParameter("asm::cluster::scvmm", "asm_guid");
                            if (clusterSetting != null) {
                                updateConfigurationSettingValue(clusterSetting, clusterIdsMap);
                            }
                            break;
                    }
                }
            }

            // update scaleio resource
            components = componentsByTypeMap.get(ServiceTemplateComponentType.SCALEIO);
            if (CollectionUtils.isNotEmpty(components)) {
                for (ServiceTemplateComponent component : components) {

                    // The PowerFlex guid is remapped only when a choice map exists, which is only
                    // for VxRack FLEX templates.
                    ServiceTemplateSetting scaleIOSetting = component.getParameter("asm::scaleio", "asm_guid");
                    if (scaleIOSetting != null && scaleIODetailsMap != null) {
                        updateConfigurationSettingValue(scaleIOSetting, scaleIODetailsMap);
                    }

                    ServiceTemplateSetting scaleIONetworkSetting = component.getParameter("asm::scaleio", "virtual_network_interfaces");
                    // A component without virtual_network_interfaces passes null here, which the
                    // update method ignores.
                    updateNetworkConfigurationSetting(scaleIONetworkSetting, networkIdsMap);

                    ServiceTemplateSetting cloudLinkAsmGuidSetting = component.getParameter("asm::scaleio::cloudlink", "asm_guid::cloudlink");
                    // Only a visible CloudLink guid is remapped, matching the condition under
                    // which parseServiceTemplate offered the choice.
                    if (null != cloudLinkAsmGuidSetting && !cloudLinkAsmGuidSetting.isHideFromTemplate() && cloudLinkDetailsMap != null) {
                        updateConfigurationSettingValue(cloudLinkAsmGuidSetting, cloudLinkDetailsMap);
                    }
                }
            }

            // remove any components after total number of servers processed
            if (CollectionUtils.isNotEmpty(componentsToRemove)) {
                for (ServiceTemplateComponent component : componentsToRemove) {
                    serviceTemplate.removeComponentWithId(component.getId());
                }
            }

            // clear the configuration in the service
            serviceTemplate.setConfiguration(null);
        }
    }

    /**
     * Parse the configuration category into the values map
     * @param categoryMap - configuration category map
     * @param categoryId - category identification values
     * @param valuesMap - values map to be updated
     */
    public void parseConfigurationValueMap(Map<String, ConfigureTemplateCategory> categoryMap, String categoryId, Map<String, String> valuesMap) {
        // A null target map makes this a no-op; a missing category or one with no parameters
        // leaves the map unchanged.
        if (null == valuesMap) {
            return;
        }
        if (categoryMap != null) {
            ConfigureTemplateCategory category = categoryMap.get(categoryId);
            if (category != null && category.getParameters() != null && category.getParameters().size() > 0) {
                for (ConfigureTemplateSetting setting : category.getParameters()) {
                    // Blank values are skipped, so a setting the user left empty adds no entry and
                    // the original value is kept wherever it is used.
                    if (StringUtils.isNotBlank(setting.getValue())) {
                        valuesMap.put(setting.getId(), setting.getValue());
                    }
                }
            }
        }
    }

    /**
     * Update the server settings using the map values
     * @param setting - server setting object
     * @param valuesMap - old value to new value map
     */
    public void updateConfigurationSettingValue(ServiceTemplateSetting setting, Map<String, String> valuesMap) {
        if (setting != null) {
            // The current value is the lookup key. For example value "img1" with map {img1→img2}
            // becomes "img2", while a value with no entry, or a null value, stays as it was.
            String newValue = valuesMap.get(setting.getValue());
            if (newValue != null) {
                setting.setValue(newValue);
            }
        }
    }

    /**
     * Update the server settings using the new value
     * @param setting - server setting object
     * @param newValue - the new setting value
     */
    public void updateConfigurationSettingValue(ServiceTemplateSetting setting, String newValue) {
        // A null new value leaves the setting untouched, so an absent choice never erases what the
        // template already holds.
        if (setting != null){
            if (newValue != null){
                setting.setValue(newValue);
            }
        }
    }

    /**
     * Rewrites a setting holding network ids through an old-to-new network map and stores the
     * result as a comma-separated value. When the setting has an IP address list, that list is the
     * source and its string value is ignored; otherwise the value is split on commas. Ids without
     * a replacement are dropped, and duplicates merge. For example value "n1,n2,n1" with map
     * {n1→x} becomes "x", while a setting with nothing mapped ends with an empty string. A null
     * setting is ignored.
     */
    public void updateNetworkConfigurationSetting(ServiceTemplateSetting setting, Map<String, String> valuesMap) {
        if (setting != null) {
            Set<String> networkIds = new HashSet<>();
            if (CollectionUtils.isNotEmpty(setting.getNetworkIpAddressList())) {
                for (NetworkIpAddress oldNetwork : setting.getNetworkIpAddressList()) {
                    String newNetworkId = valuesMap.get(oldNetwork.getId());
                    if (newNetworkId != null) {
                        networkIds.add(newNetworkId);
                    }
                }
            } else if (setting.getValue() != null) {
                // Splitting into a set removes repeated ids before they are looked up.
                Set<String> networkIdsSet = new HashSet<>(Arrays.asList(setting.getValue().split(",")));
                for(String networkId : networkIdsSet) {
                    String newNetworkId = valuesMap.get(networkId);
                    if (newNetworkId != null) {
                        networkIds.add(newNetworkId);
                    }
                }
            }
            // The IP address list is cleared so that only the rewritten value describes the
            // networks from now on.
            setting.setNetworkIpAddressList(null);
            // The ids come from a HashSet, so their order in the joined value is not that of the
            // original setting.
            setting.setValue(Joiner.on(",").skipNulls().join(networkIds));
        }
    }

    /**
     * Update the vds cluster settings
     * @param serviceTemplate service template object
     * @param component the cluster component object
     */
    private void updateClusterVDSSettings(final ServiceTemplate serviceTemplate, final ServiceTemplateComponent component) {

        // get the unique networks for the cluster component from the servers
        Map<String, com.selnenia.pg.asm.identitypool.api.network.model.Network> networksMap = ServiceTemplateUtil.getNetworksForTemplate(serviceTemplate, getNetworkService());
        List<PartitionNetworks> partitionNetworks = new ArrayList<>();
        Map<String, ServiceTemplateComponent> componentsMap = serviceTemplate.fetchComponentsMap();
        // The keys of the cluster's associated components are component ids; only those that
        // resolve to SERVER components feed the partition network list.
        for (String componentId : component.getAssociatedComponents().keySet()) {
            ServiceTemplateComponent serverComponent = componentsMap.get(componentId);
            if (serverComponent != null && ServiceTemplateComponentType.SERVER.equals(serverComponent.getType())) {
                // Each server adds its networks to the shared list, which then decides how the
                // cluster component is refined.
                ClusterAdjuster.getUniqueNetworkList(serverComponent, partitionNetworks, networksMap);
            }
        }

        // refine cluster by server networks
        ClusterAdjuster.refineClusterByServerNetworks(component, partitionNetworks);
    }

    /**
     * All network lookups in this class go through this getter rather than the field.
     */
    public INetworkService getNetworkService() {
        return networkService;
    }

    /**
     * Replaces the injected network service; later calls to getNetworksMap use the new one.
     */
    public void setNetworkService(INetworkService networkService) {
        this.networkService = networkService;
    }
}
