package com.selnenia.asm.asmcore.asmmanager.client.util;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.Cluster;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ClusterDrive;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.NetworkIpAddress;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.StaticNetworkConfiguration;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pfxm.springboot.helpers.util.RestUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helpers for service templates and the other JSON data of the manager.
 */
public final class ServiceTemplateClientUtil {

    /** The value of the default "select" choice of an enumerated setting: nothing chosen. */
    private static final String SELECT_OPTION_VALUE = "";
    /** The name shown for the default "select" choice of an enumerated setting. */
    private static final String SELECT_OPTION_NAME = "Select...";

    private static final String CLUSTER_CATEGORY = "asm::cluster";
    private static final String SCALEIO_CATEGORY = "asm::scaleio";
    private static final String PROTECTION_DOMAIN_SETTINGS = "generated_protection_domain_settings";
    private static final String ID_SEPARATOR = "::";

    /**
     * The types of the networks a node is managed on, the hypervisor management network before
     * the storage management network.
     */
    private static final List<NetworkType> MANAGEMENT_NETWORK_TYPES = Collections.unmodifiableList(
            Arrays.asList(NetworkType.HYPERVISOR_MANAGEMENT, NetworkType.SCALEIO_MANAGEMENT));

    private ServiceTemplateClientUtil() {
    }

    /**
     * @return a JSON mapper that reads and writes the manager's data as its REST endpoints do:
     *         Jackson and JAXB annotations, unknown properties ignored, dates as text
     */
    public static ObjectMapper buildObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        RestUtil.configureObjectMapperForLegacyData(mapper);
        return mapper;
    }

    /**
     * Puts the "select" choice (empty value) first among the options of {@code setting}, unless
     * it is there already, and selects it.
     */
    public static void addDefaultSelectOption(ServiceTemplateSetting setting) {
        if (setting == null) {
            return;
        }
        boolean present = setting.getOptions().stream()
                .anyMatch(option -> SELECT_OPTION_VALUE.equals(option.getValue()));
        if (!present) {
            setting.getOptions().add(0, new ServiceTemplateOption(SELECT_OPTION_NAME, SELECT_OPTION_VALUE));
        }
        setting.setValue(SELECT_OPTION_VALUE);
    }

    /**
     * Slims a template down before it is stored with a deployment: an enumerated setting that has
     * a value keeps only the option of that value (when there is one), and a hidden setting with
     * no value and no options is dropped.
     */
    public static void clearUnusedComponentSettingsAndOptions(ServiceTemplate serviceTemplate) {
        if (serviceTemplate == null) {
            return;
        }
        for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {
            for (ServiceTemplateCategory category : component.getResources()) {
                category.getParameters().removeIf(setting -> setting.isHideFromTemplate()
                        && isBlank(setting.getValue()) && setting.getOptions().isEmpty());
                for (ServiceTemplateSetting setting : category.getParameters()) {
                    String value = setting.getValue();
                    if (isBlank(value) || setting.getOptions().size() <= 1) {
                        continue;
                    }
                    List<ServiceTemplateOption> selected = new ArrayList<>();
                    for (ServiceTemplateOption option : setting.getOptions()) {
                        if (value.equals(option.getValue())) {
                            selected.add(option);
                        }
                    }
                    if (!selected.isEmpty()) {
                        setting.setOptions(selected);
                    }
                }
            }
        }
    }

    /**
     * Adds to {@code category} (replacing a setting of the same id) a setting of a virtual
     * switch or of one of its port groups, and returns it.
     *
     * @param hideFromTemplate whether the setting is hidden when the template is edited
     */
    public static ServiceTemplateSetting createVDSSetting(ServiceTemplateCategory category, String id, String value,
                                                          String displayName, String group, boolean hideFromTemplate) {
        ServiceTemplateSetting setting = new ServiceTemplateSetting();
        setting.setId(id);
        setting.setValue(value);
        setting.setDisplayName(displayName);
        setting.setGroup(group);
        setting.setHideFromTemplate(hideFromTemplate);
        if (category != null) {
            category.getParameters().removeIf(existing -> id != null && id.equals(existing.getId()));
            category.getParameters().add(setting);
        }
        return setting;
    }

    /**
     * @return the number of a virtual switch from the id of its setting ("vds_name::2" gives
     *         "2"): the part after the last "::", or the whole id if it has none
     */
    public static String extractVDSNumber(String vdsSettingId) {
        if (vdsSettingId == null) {
            return null;
        }
        int index = vdsSettingId.lastIndexOf(ID_SEPARATOR);
        return index < 0 ? vdsSettingId : vdsSettingId.substring(index + ID_SEPARATOR.length());
    }

    /**
     * @return the network id of a port group setting id of the form
     *         "vds_pg::&lt;switch number&gt;::&lt;network id&gt;[::...]", or null if the id is not
     *         of that form
     */
    public static String extractPGNetwork(String portGroupId) {
        if (portGroupId == null) {
            return null;
        }
        String[] parts = portGroupId.split(ID_SEPARATOR);
        return parts.length >= 3 ? parts[2] : null;
    }

    /**
     * @return the IP addresses {@code component} takes on the template's networks, from all of
     *         its settings (empty if it has none)
     */
    public static List<NetworkIpAddress> getComponentNetworks(ServiceTemplateComponent component) {
        List<NetworkIpAddress> addresses = new ArrayList<>();
        if (component != null) {
            for (ServiceTemplateCategory category : component.getResources()) {
                for (ServiceTemplateSetting setting : category.getParameters()) {
                    if (setting.getNetworkIpAddressList() != null) {
                        addresses.addAll(setting.getNetworkIpAddressList());
                    }
                }
            }
        }
        return addresses;
    }

    /**
     * @return the ids of the networks {@code component} has addresses on, in order
     */
    public static Set<String> getNetworkIds(ServiceTemplateComponent component) {
        Set<String> networkIds = new LinkedHashSet<>();
        for (NetworkIpAddress address : getComponentNetworks(component)) {
            if (address.getId() != null) {
                networkIds.add(address.getId());
            }
        }
        return networkIds;
    }

    /**
     * @return the networks of {@code networksMap} (by network id) that {@code component} has
     *         addresses on
     */
    public static List<Network> findNetworks(ServiceTemplateComponent component, Map<String, Network> networksMap) {
        List<Network> networks = new ArrayList<>();
        if (networksMap != null) {
            for (String networkId : getNetworkIds(component)) {
                Network network = networksMap.get(networkId);
                if (network != null) {
                    networks.add(network);
                }
            }
        }
        return networks;
    }

    /**
     * The static networks of {@code networksMap} (by network id) that {@code component} has
     * addresses on, in the order of its addresses, each as a copy whose static configuration
     * holds the address the component takes on it (the template's own networks are left as they
     * are). Only networks of {@code networkTypes} are kept, unless no type is given.
     *
     * @return the component's static networks of those types (empty if it has none)
     */
    public static List<Network> findStaticNetworks(ServiceTemplateComponent component, Map<String, Network> networksMap,
                                                   NetworkType... networkTypes) {
        List<NetworkType> types = networkTypes == null ? Collections.emptyList() : Arrays.asList(networkTypes);
        List<Network> networks = new ArrayList<>();
        if (networksMap == null) {
            return networks;
        }
        ObjectMapper mapper = null;
        Set<String> networkIds = new LinkedHashSet<>();
        for (NetworkIpAddress address : getComponentNetworks(component)) {
            String networkId = address.getId();
            Network network = networkId == null ? null : networksMap.get(networkId);
            if (network == null || !network.isStatic() || !networkIds.add(networkId)
                    || (!types.isEmpty() && !types.contains(network.getType()))) {
                continue;
            }
            if (mapper == null) {
                mapper = buildObjectMapper();
            }
            networks.add(withAddress(mapper, network, address.getIpAddress()));
        }
        return networks;
    }

    /**
     * The static management networks {@code component} has addresses on, as
     * {@link #findStaticNetworks} gives them: its hypervisor management network first, then its
     * storage management network.
     *
     * @return the component's static management networks (empty if it has none)
     */
    public static List<Network> findManagementNetworks(ServiceTemplateComponent component, Map<String, Network> networksMap) {
        List<Network> networks = findStaticNetworks(component, networksMap,
                MANAGEMENT_NETWORK_TYPES.toArray(new NetworkType[0]));
        networks.sort(Comparator.comparingInt(network -> MANAGEMENT_NETWORK_TYPES.indexOf(network.getType())));
        return networks;
    }

    /**
     * @return the first hypervisor management network of {@code networks} or, if there is none,
     *         the first storage management network; null if there is neither
     */
    public static Network findManagementNetwork(List<Network> networks) {
        if (networks == null) {
            return null;
        }
        for (NetworkType type : MANAGEMENT_NETWORK_TYPES) {
            for (Network network : networks) {
                if (network != null && type == network.getType()) {
                    return network;
                }
            }
        }
        return null;
    }

    /**
     * A copy of {@code network} (through the JSON form the manager stores templates in) whose
     * static configuration holds {@code ipAddress}; the copy keeps the network's own static
     * configuration when {@code ipAddress} is blank.
     */
    private static Network withAddress(ObjectMapper mapper, Network network, String ipAddress) {
        Network copy = mapper.convertValue(network, Network.class);
        if (!isBlank(ipAddress)) {
            copy.setStaticNetworkConfiguration(mapper.convertValue(
                    Collections.singletonMap("ipAddress", ipAddress), StaticNetworkConfiguration.class));
        }
        return copy;
    }

    /**
     * @return the virtualization manager id of the object a setting (data center, cluster, switch, port
     *         group) names: its "id" attribute when it has one, otherwise its value; null if
     *         there is no such setting
     */
    public static String getVCenterSettingId(ServiceTemplateComponent component, String categoryId, String settingId) {
        ServiceTemplateSetting setting = component == null ? null : component.getParameter(categoryId, settingId);
        if (setting == null) {
            return null;
        }
        String id = setting.getAttributes().get("id");
        return isBlank(id) ? setting.getValue() : id;
    }

    /**
     * @return the value of a setting, or, when it has none, the name it records (its "name"
     *         attribute); null if there is no such setting or it has neither
     */
    public static String getSettingValueOrName(ServiceTemplateComponent component, String categoryId, String settingId) {
        ServiceTemplateSetting setting = component == null ? null : component.getParameter(categoryId, settingId);
        if (setting == null) {
            return null;
        }
        if (!isBlank(setting.getValue())) {
            return setting.getValue();
        }
        String name = setting.getAttributes().get("name");
        return isBlank(name) ? null : name;
    }

    /**
     * @return the name of the data center of a cluster component ("datacenter" setting of
     *         "asm::cluster"), or null
     */
    public static String getDatacenterName(ServiceTemplateComponent clusterComponent) {
        return getSelectedName(clusterComponent, CLUSTER_CATEGORY, "datacenter");
    }

    /**
     * @return the name of the virtualization cluster of a cluster component ("cluster" setting of
     *         "asm::cluster"), or null
     */
    public static String getClusterName(ServiceTemplateComponent clusterComponent) {
        return getSelectedName(clusterComponent, CLUSTER_CATEGORY, "cluster");
    }

    /**
     * The name of what a setting selects: the name of the option of its value, else its "name"
     * attribute, else its value.
     */
    private static String getSelectedName(ServiceTemplateComponent component, String categoryId, String settingId) {
        ServiceTemplateSetting setting = component == null ? null : component.getParameter(categoryId, settingId);
        if (setting == null) {
            return null;
        }
        String value = setting.getValue();
        if (value != null) {
            for (ServiceTemplateOption option : setting.getOptions()) {
                if (value.equals(option.getValue()) && !isBlank(option.getName())) {
                    return option.getName();
                }
            }
        }
        String name = setting.getAttributes().get("name");
        return isBlank(name) ? value : name;
    }

    /**
     * Brings the option of a setting for an inventory object up to date with the object's
     * current id and name: the option whose value or name is the object's id, its name or the
     * setting's value, among the options that apply under {@code parentId} (the value of the
     * setting the option depends on, when it has such a dependency), gets the new id and name,
     * or a new option is added; the setting then selects the new id, and its "id" and "name"
     * attributes, when it has them, are updated too.
     *
     * @return whether anything changed
     */
    public static boolean updateSettingOption(ServiceTemplateComponent component, String categoryId, String settingId,
                                              String parentId, String newId, String newName) {
        ServiceTemplateSetting setting = component == null ? null : component.getParameter(categoryId, settingId);
        if (setting == null || newId == null) {
            return false;
        }
        boolean updated = false;
        String current = setting.getValue();
        ServiceTemplateOption match = null;
        for (ServiceTemplateOption option : setting.getOptions()) {
            if (!appliesUnder(option, parentId)) {
                continue;
            }
            if (newId.equals(option.getValue()) || (newName != null && newName.equals(option.getName()))
                    || (current != null && current.equals(option.getValue()))) {
                match = option;
                break;
            }
        }
        if (match == null) {
            setting.getOptions().add(new ServiceTemplateOption(newName, newId));
            updated = true;
        } else {
            if (!newId.equals(match.getValue())) {
                match.setValue(newId);
                updated = true;
            }
            if (newName != null && !newName.equals(match.getName())) {
                match.setName(newName);
                updated = true;
            }
        }
        if (current == null || current.equals(newName) || match != null && !newId.equals(current)) {
            if (!newId.equals(current)) {
                setting.setValue(newId);
                updated = true;
            }
        }
        Map<String, String> attributes = setting.getAttributes();
        if (attributes.containsKey("id") && !newId.equals(attributes.get("id"))) {
            attributes.put("id", newId);
            updated = true;
        }
        if (attributes.containsKey("name") && newName != null && !newName.equals(attributes.get("name"))) {
            attributes.put("name", newName);
            updated = true;
        }
        return updated;
    }

    private static boolean appliesUnder(ServiceTemplateOption option, String parentId) {
        if (parentId == null || option.getDependencies().isEmpty()) {
            return true;
        }
        return option.getDependencies().stream().anyMatch(dependency -> dependency.getDependencyValue() != null
                && containsValue(dependency.getDependencyValue(), parentId));
    }

    private static boolean containsValue(String commaSeparated, String value) {
        for (String part : commaSeparated.split(",")) {
            if (part.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the protection domains a storage gateway component records (its
     *         "generated_protection_domain_settings" setting of its storage category, parsed from the
     *         value when the setting does not hold them already), or null if it records none
     */
    public static List<ProtectionDomain> getProtectionDomains(ServiceTemplateComponent scaleIOComponent) {
        ServiceTemplateSetting setting = scaleIOComponent == null ? null
                : scaleIOComponent.getParameter(SCALEIO_CATEGORY, PROTECTION_DOMAIN_SETTINGS);
        if (setting == null) {
            return null;
        }
        if (setting.getProtectionDomainSettings() != null) {
            return setting.getProtectionDomainSettings();
        }
        if (isBlank(setting.getValue())) {
            return null;
        }
        try {
            return buildObjectMapper().readValue(setting.getValue(), new TypeReference<List<ProtectionDomain>>() {
            });
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read the protection domains of component "
                    + scaleIOComponent.getId(), e);
        }
    }

    /**
     * @return the storage pool choices for the pools of {@code protectionDomainsMap} (protection
     *         domain id or name to the ids or names of its pools): an existing option of the
     *         same value or name is kept, any other pool gets a new option recording its
     *         protection domain and gateway; the "select" choice is kept when present
     */
    public static List<ServiceTemplateOption> getStoragePoolOptions(String gatewayRefId,
                                                                    Map<String, Set<String>> protectionDomainsMap,
                                                                    Collection<ServiceTemplateOption> existingOptions) {
        List<ServiceTemplateOption> options = new ArrayList<>();
        if (existingOptions != null) {
            existingOptions.stream().filter(option -> SELECT_OPTION_VALUE.equals(option.getValue()))
                    .findFirst().ifPresent(options::add);
        }
        if (protectionDomainsMap == null) {
            return options;
        }
        protectionDomainsMap.forEach((protectionDomain, pools) -> {
            for (String pool : pools) {
                ServiceTemplateOption option = existingOptions == null ? null : existingOptions.stream()
                        .filter(existing -> pool.equals(existing.getValue()) || pool.equals(existing.getName()))
                        .findFirst().orElse(null);
                if (option == null) {
                    option = new ServiceTemplateOption(pool, pool);
                    option.getAttributes().put("protectionDomainId", protectionDomain);
                    option.getAttributes().put("gatewayId", gatewayRefId);
                }
                if (!options.contains(option)) {
                    options.add(option);
                }
            }
        });
        return options;
    }

    /**
     * @return the role in the storage cluster's metadata manager of the node with address
     *         {@code ipAddress}: "primary", "secondary", "tiebreaker", "standby_mdm" or
     *         "standby_tiebreaker", or null when the address has no role (or there is no cluster)
     */
    public static String setMDMRole(String ipAddress, Cluster cluster) {
        if (ipAddress == null || cluster == null) {
            return null;
        }
        if (contains(cluster.getPrimaryIps(), ipAddress) || hasIp(cluster.getMaster(), ipAddress)) {
            return "primary";
        }
        if (contains(cluster.getSecondaryIps(), ipAddress) || hasIp(cluster.getSlaves(), ipAddress)) {
            return "secondary";
        }
        if (contains(cluster.getTieBreakerIps(), ipAddress) || hasIp(cluster.getTieBreakers(), ipAddress)) {
            return "tiebreaker";
        }
        if (contains(cluster.getStandbyMDMIps(), ipAddress) || hasIp(cluster.getStandbyMDMs(), ipAddress)) {
            return "standby_mdm";
        }
        if (contains(cluster.getStandbyTieBreakerIps(), ipAddress)) {
            return "standby_tiebreaker";
        }
        return null;
    }

    private static boolean contains(List<String> ips, String ipAddress) {
        return ips != null && ips.contains(ipAddress);
    }

    private static boolean hasIp(ClusterDrive drive, String ipAddress) {
        return drive != null && (contains(drive.getIps(), ipAddress) || contains(drive.getManagementIPs(), ipAddress));
    }

    private static boolean hasIp(List<ClusterDrive> drives, String ipAddress) {
        return drives != null && drives.stream().anyMatch(drive -> hasIp(drive, ipAddress));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
