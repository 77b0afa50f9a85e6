package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.StaticRouteInventory;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.FaultSet;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateDependency;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.StaticRoute;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.wsman.xmlconfig.SystemConfiguration;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Helpers that read and fill the settings of service templates and their components before they
 * are sent to the deployer: whether a setting applies, the hidden settings the manager fills in,
 * the operating system repositories of a node, the storage pool choices of a volume and the static
 * routes of a node.
 */
@Component
public class ServiceTemplateUtil {

    private static final Logger logger = Logger.getLogger(ServiceTemplateUtil.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** The category of the operating system settings of a server or virtual machine component. */
    private static final String SERVER_CATEGORY = "asm::server";
    /** The hidden setting that records the deployment a server component was taken from. */
    private static final String ORIGINAL_DEPLOYMENT_ID = "original_deployment_id";
    /** The hidden setting that records the inventory id of the device a component stands for. */
    private static final String ASM_GUID = "asm_guid";
    /** The setting of a node that names the operating system repository it is installed from. */
    private static final String OS_IMAGE = "os_image";
    /** The hidden setting of a storage gateway that holds the fault sets of its service (JSON). */
    private static final String GENERATED_FAULT_SET_SETTINGS = "generated_fault_set_settings";

    @Autowired
    private GenericDAO genericDAO;

    /**
     * Whether a setting of a component applies: every dependency it has is met by the value of
     * the setting it depends on (one of the comma-separated values of the dependency), and that
     * setting applies too. A dependency on a setting the component does not have is not a
     * condition.
     *
     * @param component the component that holds the setting
     * @param setting the setting
     * @return true when the setting applies
     */
    public static boolean checkDependency(ServiceTemplateComponent component, ServiceTemplateSetting setting) {
        return checkDependency(component, setting, new HashSet<>());
    }

    private static boolean checkDependency(ServiceTemplateComponent component, ServiceTemplateSetting setting,
                                           Set<ServiceTemplateSetting> visited) {
        if (component == null || setting == null || !visited.add(setting)) {
            return true;
        }
        for (ServiceTemplateDependency dependency : setting.getDependencies()) {
            if (StringUtils.isBlank(dependency.getDependencyTarget())) {
                continue;
            }
            ServiceTemplateSetting target = findSetting(component, setting, dependency.getDependencyTarget());
            if (target == null) {
                continue;
            }
            if (!isOneOf(target.getValue(), dependency.getDependencyValue())
                    || !checkDependency(component, target, visited)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Records in a server component the deployment it was taken from, as the hidden setting
     * "original_deployment_id" of its operating system category (added when it has none), so that
     * the deployer can relate the work done on the server to that deployment.
     *
     * @param deploymentId the id of the original deployment
     * @param serverComponent the server component
     */
    public static void addOriginalDeploymentIdToServer(String deploymentId, ServiceTemplateComponent serverComponent) {
        if (serverComponent == null || StringUtils.isBlank(deploymentId)) {
            return;
        }
        ServiceTemplateCategory category = serverComponent.getTemplateResource(SERVER_CATEGORY);
        if (category == null) {
            category = new ServiceTemplateCategory(SERVER_CATEGORY, "OS Settings");
            serverComponent.getResources().add(category);
        }
        ServiceTemplateSetting setting = category.getParameter(ORIGINAL_DEPLOYMENT_ID);
        if (setting == null) {
            setting = new ServiceTemplateSetting();
            setting.setId(ORIGINAL_DEPLOYMENT_ID);
            setting.setDisplayName("Original Deployment Id");
            setting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
            setting.setRequired(false);
            setting.setHideFromTemplate(true);
            setting.setPreservedForDeployment(true);
            setting.setGroup("none");
            category.getParameters().add(setting);
        }
        setting.setValue(deploymentId);
    }

    /**
     * Points the operating system image settings ("os_image", in any category) of a node at the
     * repository of the given name, once the repository is known to exist. Repositories are read
     * by name and kept in {@code osRepositories}, so the nodes of one job read each repository
     * once; a name no repository has leaves the node as it is.
     *
     * @param component the node
     * @param osRepositoryName the name of the repository the node is to use
     * @param osRepositories repository name to repository, filled as repositories are read
     */
    public void updateComponentOSRepositories(ServiceTemplateComponent component, String osRepositoryName,
                                              Map<String, OSRepositoryEntity> osRepositories) {
        if (component == null || StringUtils.isBlank(osRepositoryName)) {
            return;
        }
        OSRepositoryEntity repository = osRepositories.get(osRepositoryName);
        if (repository == null) {
            List<OSRepositoryEntity> found = genericDAO.getForEquals(
                    Collections.singletonMap("name", osRepositoryName), OSRepositoryEntity.class);
            if (found.isEmpty()) {
                logger.warn("No operating system repository named " + osRepositoryName + " for component "
                        + component.getName());
                return;
            }
            repository = found.get(0);
            osRepositories.put(osRepositoryName, repository);
        }
        for (ServiceTemplateCategory category : component.getResources()) {
            ServiceTemplateSetting osImage = category.getParameter(OS_IMAGE);
            if (osImage != null && !osRepositoryName.equals(osImage.getValue())) {
                logger.debug("Component " + component.getName() + " now uses operating system repository "
                        + osRepositoryName + " instead of " + osImage.getValue());
                osImage.setValue(osRepositoryName);
            }
        }
    }

    /**
     * Fills the hidden settings of every component that the manager, not the user, gives a value:
     * the "asm_guid" setting takes the inventory id of the device the component stands for, and
     * any other hidden setting without a value takes the value of its only choice.
     *
     * @param template the template
     */
    public void setHiddenValues(ServiceTemplate template) {
        if (template == null) {
            return;
        }
        for (ServiceTemplateComponent component : template.getComponents()) {
            for (ServiceTemplateCategory category : component.getResources()) {
                for (ServiceTemplateSetting setting : category.getParameters()) {
                    if (!setting.isHideFromTemplate()) {
                        continue;
                    }
                    if (ASM_GUID.equals(setting.getId())) {
                        if (StringUtils.isNotBlank(component.getAsmGUID())) {
                            setting.setValue(component.getAsmGUID());
                        }
                    } else if (StringUtils.isBlank(setting.getValue()) && setting.getOptions().size() == 1) {
                        setting.setValue(setting.getOptions().get(0).getValue());
                    }
                }
            }
        }
    }

    /**
     * The choice that stands for a storage pool in the storage pool setting of a volume: named
     * after the pool, with the pool's id as value (its name when it has no id yet), recording the
     * pool's protection domain and the gateway of its storage cluster.
     *
     * @param protectionDomainId the id of the pool's protection domain
     * @param protectionDomainName the name of the pool's protection domain
     * @param gatewayRefId the inventory id of the gateway of the storage cluster
     * @param storagePool the pool
     * @return the choice, or null when there is no pool or it has no name
     */
    public static ServiceTemplateOption createServiceVolumeOption(String protectionDomainId,
                                                                  String protectionDomainName, String gatewayRefId,
                                                                  StoragePool storagePool) {
        if (storagePool == null || StringUtils.isBlank(storagePool.getName())) {
            return null;
        }
        String value = storagePool.getId() == null ? storagePool.getName() : storagePool.getId();
        ServiceTemplateOption option = new ServiceTemplateOption(storagePool.getName(), value);
        if (protectionDomainId != null) {
            option.getAttributes().put("protectionDomainId", protectionDomainId);
        }
        if (protectionDomainName != null) {
            option.getAttributes().put("protectionDomainName", protectionDomainName);
        }
        if (gatewayRefId != null) {
            option.getAttributes().put("gatewayId", gatewayRefId);
        }
        return option;
    }

    /**
     * Reads the static routes of a node from the value of its static routes setting
     * ("staticRoutesConfiguration"): a JSON list of routes.
     *
     * @param staticRoutesConfiguration the value of the setting
     * @return the routes; an empty list when the value is blank or is not a list of routes
     */
    public static List<StaticRoute> deserializeStaticRoutes(String staticRoutesConfiguration) {
        if (StringUtils.isBlank(staticRoutesConfiguration)) {
            return new ArrayList<>();
        }
        try {
            List<StaticRoute> staticRoutes = OBJECT_MAPPER.readValue(staticRoutesConfiguration,
                    new TypeReference<List<StaticRoute>>() {
                    });
            return staticRoutes == null ? new ArrayList<>() : staticRoutes;
        } catch (IOException e) {
            logger.warn("The static routes configuration is not a list of routes: " + staticRoutesConfiguration, e);
            return new ArrayList<>();
        }
    }

    /**
     * Writes the static routes of a host as the value of a static routes setting
     * ("staticRoutesConfiguration"): a JSON list of routes, each from the network of its gateway
     * to the network of its destination subnet, through its gateway.
     *
     * @param routesInventory the static routes found on a host
     * @return the value of the setting, or null when the routes cannot be written
     */
    public static String serializeStaticRouteInventory(Collection<StaticRouteInventory> routesInventory) {
        List<StaticRoute> staticRoutes = new ArrayList<>();
        for (StaticRouteInventory route : routesInventory) {
            staticRoutes.add(new StaticRoute(route.getSourceNetworkId(), route.getDestinationNetworkId(),
                    route.getStaticRouteGateway()));
        }
        try {
            return OBJECT_MAPPER.writeValueAsString(staticRoutes);
        } catch (IOException e) {
            logger.warn("Unable to write the static routes " + routesInventory, e);
            return null;
        }
    }

    /**
     * The hidden setting of a storage gateway component that holds the fault sets of its service:
     * its value is the fault sets as a JSON list.
     *
     * @param faultSets the fault sets, in their order
     * @return the setting
     */
    public static ServiceTemplateSetting getGeneratedFaultSetSettingsParameter(List<FaultSet> faultSets) {
        ServiceTemplateSetting setting = new ServiceTemplateSetting();
        setting.setId(GENERATED_FAULT_SET_SETTINGS);
        setting.setDisplayName("Generated Fault Set Settings");
        setting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        setting.setHideFromTemplate(true);
        setting.setGenerated(true);
        setting.setFaultSetSettings(new ArrayList<>(faultSets));
        try {
            setting.setValue(OBJECT_MAPPER.writeValueAsString(faultSets));
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to write the fault sets " + faultSets, e);
        }
        return setting;
    }

    /**
     * Reads the system configuration document of a server.
     *
     * @param config the document (XML)
     * @return the configuration, or null when the document is not a system configuration
     */
    public static SystemConfiguration getSystemConfiguration(String config) {
        try {
            return MarshalUtil.unmarshal(SystemConfiguration.class, config);
        } catch (IllegalStateException | ClassCastException e) {
            logger.warn("The document is not a system configuration", e);
            return null;
        }
    }

    /**
     * Reads a server's network configuration from the value (JSON) of its network configuration
     * setting.
     *
     * @param networkConfiguration the value of the setting
     * @return the configuration; null when the value is blank or is not a network configuration
     */
    public static NetworkConfiguration deserializeNetwork(String networkConfiguration) {
        if (StringUtils.isBlank(networkConfiguration)) {
            return null;
        }
        try {
            return OBJECT_MAPPER.readValue(networkConfiguration, NetworkConfiguration.class);
        } catch (IOException e) {
            logger.warn("The value is not a network configuration: " + networkConfiguration, e);
            return null;
        }
    }

    /**
     * @return the network configuration as the value (JSON) of a network configuration setting
     */
    public static String serializeNetwork(NetworkConfiguration networkConfiguration) {
        try {
            return OBJECT_MAPPER.writeValueAsString(networkConfiguration);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to write a network configuration", e);
        }
    }

    /**
     * The networks of the network service that the template's networks stand for, by network id;
     * a network the service does not know is left out.
     *
     * @param serviceTemplate the template
     * @param networkService the network service
     * @return network id to network
     */
    public static Map<String, com.selnenia.pg.asm.identitypool.api.network.model.Network> getNetworksForTemplate(
            ServiceTemplate serviceTemplate, INetworkService networkService) {
        Set<String> networkIds = serviceTemplate.getNetworksMap().keySet();
        Map<String, com.selnenia.pg.asm.identitypool.api.network.model.Network> networks = new LinkedHashMap<>();
        com.selnenia.pg.asm.identitypool.api.network.model.Network[] known = networkService.getNetworks("name", null, 0, 10000);
        if (known != null) {
            for (com.selnenia.pg.asm.identitypool.api.network.model.Network network : known) {
                if (networkIds.contains(network.getId())) {
                    networks.put(network.getId(), network);
                }
            }
        }
        return networks;
    }

    /**
     * The setting a dependency names: in the category of the dependent setting first, otherwise in
     * any category of the component.
     */
    private static ServiceTemplateSetting findSetting(ServiceTemplateComponent component,
                                                      ServiceTemplateSetting dependent, String settingId) {
        ServiceTemplateSetting inOtherCategory = null;
        for (ServiceTemplateCategory category : component.getResources()) {
            ServiceTemplateSetting candidate = category.getParameter(settingId);
            if (candidate == null) {
                continue;
            }
            if (category.getParameters().contains(dependent)) {
                return candidate;
            }
            if (inOtherCategory == null) {
                inOtherCategory = candidate;
            }
        }
        return inOtherCategory;
    }

    private static boolean isOneOf(String value, String commaSeparated) {
        String actual = value == null ? "" : value.trim();
        String values = commaSeparated == null ? "" : commaSeparated;
        for (String candidate : values.split(",")) {
            if (candidate.trim().equals(actual)) {
                return true;
            }
        }
        return false;
    }
}
