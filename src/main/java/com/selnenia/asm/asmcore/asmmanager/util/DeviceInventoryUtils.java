package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SwitchInterfaceNetworks;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SwitchInterfacesDetails;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.SDSNodeConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Helpers over the devices of the inventory: the device as the REST interface shows it, finding a
 * virtual machine in the inventory of the virtualization managers, finding the server facing
 * interfaces of a switch, the data interfaces of a storage data server node, and cleaning up the
 * facts of a device before they are stored.
 */
@Component
public class DeviceInventoryUtils {

    private static final Logger logger = Logger.getLogger(DeviceInventoryUtils.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /** The attribute of a virtual machine that lists its IP addresses. */
    private static final String VM_IPS_ATTRIBUTE = "vm_ips";

    /**
     * The fact of a switch that describes its interfaces: an object by interface name, or a list of
     * objects each with a "name", each interface with its "mtu" and, when something answers on the
     * other end, its "remote_neighbor" (the neighbor's "system_name", "mgmt_address" and
     * "chassis_id").
     */
    public static final String SWITCH_INTERFACES_FACT = "interfaces";
    static final String SWITCH_INTERFACE_NAME = "name";
    public static final String SWITCH_INTERFACE_MTU = "mtu";
    public static final String SWITCH_INTERFACE_NEIGHBOR = "remote_neighbor";
    static final String[] SWITCH_NEIGHBOR_IDENTITIES = {"system_name", "mgmt_address", "chassis_id"};

    /** Parts of a fact name that mark a secret, which is never stored with the facts. */
    private static final String[] SECRET_NAME_PARTS = {"password", "secret", "private_key"};

    /**
     * The facts of a node's operating system that describe its network interfaces: the list of
     * interface names, and for each interface a fact named after it (dashes as underscores) with
     * its "mtu", its "ipv4" address and its "ipv4_secondaries" addresses.
     */
    static final String NODE_INTERFACES_FACT = "ansible_interfaces";
    /** The fact that holds the host name of a device. */
    static final String HOSTNAME_FACT = "hostname";
    /** The fact (the server's BIOS attribute) that holds the boot mode of a server, Bios or Uefi. */
    static final String BOOT_MODE_FACT = "BootMode";
    static final String NODE_INTERFACE_FACT_PREFIX = "ansible_";

    /** The networks a storage data server carries its data on. */
    private static final NetworkType[] SDS_DATA_NETWORK_TYPES = {NetworkType.SCALEIO_DATA, NetworkType.SCALEIO_DATA_SDS};

    @Autowired
    private IAsmDeployerService asmDeployerProxy;

    /**
     * @return the client of the deployer (the configuration management), for the helpers that
     *         tell it about the devices and services they change
     */
    public IAsmDeployerService getAsmDeployerProxy() {
        return asmDeployerProxy;
    }

    /**
     * The device of the inventory as the REST interface shows it.
     *
     * @param entity the device
     * @param withFacts whether the facts of the device are given too
     * @return the device
     */
    public ManagedDevice toDTO(DeviceInventoryEntity entity, boolean withFacts) {
        ManagedDevice device = new ManagedDevice();
        device.setRefId(entity.getRefId());
        device.setDisplayName(entity.getDisplayName());
        device.setServiceTag(entity.getServiceTag());
        device.setIpAddress(entity.getIpAddress());
        device.setDeviceType(entity.getDeviceType());
        device.setPuppetCertName(entity.getPuppetCertName());
        device.setHostname(readFact(entity.getFacts(), HOSTNAME_FACT));
        device.setState(entity.getState());
        device.setManagedState(entity.getManagedState());
        if (withFacts) {
            device.setFacts(entity.getFacts());
        }
        device.setCreatedDate(entity.getCreatedDate());
        device.setUpdatedDate(entity.getUpdatedDate());
        return device;
    }

    /**
     * Finds the virtual machine with an IP address in the inventories of the virtualization
     * managers and returns it with the objects around it: the datacenter, cluster and host that
     * hold it, the virtual machine itself, then the datastores it and its host use. The managers
     * are searched in the order of the map and their trees in tree order; the first virtual
     * machine found is the one returned.
     *
     * @param ipAddress the IP address of the virtual machine
     * @param managerObjectsMap the inventory tree of each virtualization manager, by manager
     * @return the objects found, in that order; an empty set when the IP address is blank or no
     *         virtual machine has it
     */
    public Set<ManagedObjectDTO> findVMHierarchy(String ipAddress, Map<String, ManagedObjectDTO> managerObjectsMap) {
        Set<ManagedObjectDTO> hierarchy = new LinkedHashSet<>();
        if (StringUtils.isBlank(ipAddress) || managerObjectsMap == null) {
            return hierarchy;
        }
        String wantedIp = ipAddress.trim();
        for (Map.Entry<String, ManagedObjectDTO> manager : managerObjectsMap.entrySet()) {
            if (manager.getValue() == null) {
                continue;
            }
            Deque<ManagedObjectDTO> path = new ArrayDeque<>();
            VirtualMachineDTO vm = findVM(manager.getValue(), wantedIp, path);
            if (vm != null) {
                logger.debug("Virtual machine " + vm.getName() + " with IP address " + wantedIp
                        + " found in " + manager.getKey());
                HostDTO host = null;
                // path holds the ancestors of the virtual machine, the nearest first
                Iterator<ManagedObjectDTO> fromRoot = path.descendingIterator();
                while (fromRoot.hasNext()) {
                    ManagedObjectDTO ancestor = fromRoot.next();
                    if (ancestor instanceof DatacenterDTO || ancestor instanceof ClusterDTO) {
                        hierarchy.add(ancestor);
                    } else if (ancestor instanceof HostDTO) {
                        hierarchy.add(ancestor);
                        host = (HostDTO) ancestor;
                    }
                }
                hierarchy.add(vm);
                hierarchy.addAll(vm.getChildrenByType(DatastoreDTO.class));
                if (host != null) {
                    hierarchy.addAll(host.getChildrenByType(DatastoreDTO.class));
                }
                return hierarchy;
            }
        }
        logger.debug("No virtual machine with IP address " + wantedIp + " in the inventory");
        return hierarchy;
    }

    /**
     * Finds the interfaces of a switch that face a server of a service, with the MTU of each and
     * the networks of the service the server uses. An interface faces a server when the neighbor
     * the switch sees on it names one of the service's servers: its system name or management
     * address is (or its system name holds) the server's service tag, certificate name, host name
     * or IP address. The networks of an interface are those of the service's networks that the
     * server's component refers to in its settings.
     *
     * @param managedDevice the switch
     * @param puppetDevice the facts of the switch
     * @param deploymentEntity the service the switch is part of, with its deployed devices
     * @param serviceTemplate the service's template
     * @return the switch's server facing interfaces; empty maps when the facts describe no
     *         interfaces or the service has no server on them, null when the switch is null
     */
    public SwitchInterfacesDetails getServerFacingSwitchInterfaceDetails(ManagedDevice managedDevice,
            Map<String, Object> puppetDevice, DeploymentEntity deploymentEntity, ServiceTemplate serviceTemplate) {
        if (managedDevice == null) {
            return null;
        }
        SwitchInterfacesDetails details = new SwitchInterfacesDetails();
        details.setSwitchRefId(managedDevice.getRefId());
        details.setSwitchCertName(managedDevice.getPuppetCertName());
        if (puppetDevice == null || deploymentEntity == null || deploymentEntity.getDeployedDevices() == null) {
            return details;
        }
        List<DeviceInventoryEntity> servers = deploymentEntity.getDeployedDevices().stream()
                .filter(device -> device != null && DeviceType.isServer(device.getDeviceType()))
                .collect(Collectors.toList());
        if (servers.isEmpty()) {
            return details;
        }
        Map<String, Map<String, Object>> interfaces = readSwitchInterfaces(puppetDevice.get(SWITCH_INTERFACES_FACT));
        for (Map.Entry<String, Map<String, Object>> switchInterface : interfaces.entrySet()) {
            Object neighbor = switchInterface.getValue().get(SWITCH_INTERFACE_NEIGHBOR);
            if (!(neighbor instanceof Map)) {
                continue;
            }
            DeviceInventoryEntity server = findNeighborServer((Map<?, ?>) neighbor, servers);
            if (server == null) {
                continue;
            }
            Object mtu = switchInterface.getValue().get(SWITCH_INTERFACE_MTU);
            details.getMtuSizeMap().put(switchInterface.getKey(), mtu == null ? null : mtu.toString().trim());
            SwitchInterfaceNetworks networks = new SwitchInterfaceNetworks();
            networks.setNetworks(getServerNetworks(server, serviceTemplate));
            details.getSwitchInterfaceNetworks().put(switchInterface.getKey(), networks);
        }
        return details;
    }

    /**
     * The storage data server configuration a node of a service has now, as far as its data
     * interfaces go: the interfaces of the node's operating system that carry the node's addresses
     * on the service's storage data networks, each with its name, address and MTU, by interface
     * name. The interfaces are read from the facts of the node's operating system, those stored
     * with the device of the node's certificate name unless the caller has them already.
     *
     * @param component the node: a server, or the storage VM of a hyperconverged node
     * @param templateNetworks the networks of the service's template, by id
     * @param sdsId the id of the node's storage data server
     * @param puppetModuleUtil reads the facts of the node
     * @param nodeFacts the facts of the node's operating system, or null to read them
     * @return the configuration; null when the facts of the node cannot be found
     * @throws IOException when the stored facts of the node are not a JSON object
     */
    public SDSNodeConfiguration getSDSConfiguration(ServiceTemplateComponent component, Map<String, Network> templateNetworks,
                                                    String sdsId, PuppetModuleUtil puppetModuleUtil,
                                                    Map<String, Object> nodeFacts) throws IOException {
        Map<String, Object> facts = nodeFacts;
        if (facts == null) {
            Map<?, ?> device = puppetModuleUtil.getPuppetDevice(component.getPuppetCertName(), Map.class);
            if (device == null || !(device.get("facts") instanceof Map)) {
                logger.debug("No facts for " + component.getPuppetCertName() + ", so no data interfaces of SDS " + sdsId);
                return null;
            }
            facts = OBJECT_MAPPER.convertValue(device.get("facts"), new TypeReference<Map<String, Object>>() {
            });
        }
        Set<String> dataAddresses = ServiceTemplateClientUtil.findStaticNetworks(component, templateNetworks, SDS_DATA_NETWORK_TYPES)
                .stream()
                .filter(network -> network.getStaticNetworkConfiguration() != null)
                .map(network -> network.getStaticNetworkConfiguration().getIpAddress())
                .filter(StringUtils::isNotBlank)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        Map<String, Map<String, Object>> dataInterfaces = new LinkedHashMap<>();
        Object interfaceNames = facts.get(NODE_INTERFACES_FACT);
        if (interfaceNames instanceof Iterable) {
            for (Object interfaceName : (Iterable<?>) interfaceNames) {
                if (interfaceName == null) {
                    continue;
                }
                Object nodeInterface = facts.get(NODE_INTERFACE_FACT_PREFIX + interfaceName.toString().replace('-', '_'));
                if (!(nodeInterface instanceof Map)) {
                    continue;
                }
                String address = findAddress((Map<?, ?>) nodeInterface, dataAddresses);
                if (address != null) {
                    Object mtu = ((Map<?, ?>) nodeInterface).get("mtu");
                    Map<String, Object> dataInterface = new LinkedHashMap<>();
                    dataInterface.put("name", interfaceName.toString());
                    dataInterface.put("ipAddress", address);
                    dataInterface.put("mtu", mtu == null ? null : mtu.toString());
                    dataInterfaces.put(interfaceName.toString(), dataInterface);
                }
            }
        }
        Map<String, Object> configuration = new LinkedHashMap<>();
        configuration.put("id", sdsId);
        configuration.put("dataInterfaces", dataInterfaces);
        return OBJECT_MAPPER.convertValue(configuration, SDSNodeConfiguration.class);
    }

    /** The address among {@code addresses} that an interface of a node's facts has, or null. */
    private static String findAddress(Map<?, ?> nodeInterface, Set<String> addresses) {
        List<Object> interfaceAddresses = new ArrayList<>();
        interfaceAddresses.add(nodeInterface.get("ipv4"));
        Object secondaries = nodeInterface.get("ipv4_secondaries");
        if (secondaries instanceof Iterable) {
            ((Iterable<?>) secondaries).forEach(interfaceAddresses::add);
        }
        for (Object interfaceAddress : interfaceAddresses) {
            if (interfaceAddress instanceof Map) {
                Object address = ((Map<?, ?>) interfaceAddress).get("address");
                if (address != null && addresses.contains(address.toString().trim())) {
                    return address.toString().trim();
                }
            }
        }
        return null;
    }

    /** The interfaces of the switch facts by name, whether the fact is an object by name or a list. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> readSwitchInterfaces(Object interfacesFact) {
        Map<String, Map<String, Object>> interfaces = new LinkedHashMap<>();
        if (interfacesFact instanceof Map) {
            ((Map<?, ?>) interfacesFact).forEach((name, value) -> {
                if (name != null && value instanceof Map) {
                    interfaces.put(name.toString(), (Map<String, Object>) value);
                }
            });
        } else if (interfacesFact instanceof Iterable) {
            for (Object value : (Iterable<?>) interfacesFact) {
                if (value instanceof Map && ((Map<?, ?>) value).get(SWITCH_INTERFACE_NAME) != null) {
                    interfaces.put(((Map<?, ?>) value).get(SWITCH_INTERFACE_NAME).toString(), (Map<String, Object>) value);
                }
            }
        }
        return interfaces;
    }

    public static DeviceInventoryEntity findNeighborServer(Map<?, ?> neighbor, List<DeviceInventoryEntity> servers) {
        for (String identity : SWITCH_NEIGHBOR_IDENTITIES) {
            Object value = neighbor.get(identity);
            if (value == null || StringUtils.isBlank(value.toString())) {
                continue;
            }
            String neighborName = value.toString().trim();
            for (DeviceInventoryEntity server : servers) {
                boolean named = Stream.of(server.getServiceTag(), server.getPuppetCertName(), server.getDisplayName(),
                        server.getIpAddress(), server.getCurrentIpAddress())
                        .filter(StringUtils::isNotBlank)
                        .anyMatch(name -> neighborName.equalsIgnoreCase(name)
                                || (name.equals(server.getServiceTag())
                                        && StringUtils.containsIgnoreCase(neighborName, name)));
                if (named) {
                    return server;
                }
            }
        }
        return null;
    }

    /** The networks of the template that the server's component names in its settings. */
    public static List<Network> getServerNetworks(DeviceInventoryEntity server, ServiceTemplate serviceTemplate) {
        List<Network> networks = new ArrayList<>();
        if (serviceTemplate == null) {
            return networks;
        }
        ServiceTemplateComponent component = serviceTemplate.findComponentByGUID(server.getRefId());
        Map<String, Network> networksById = serviceTemplate.getNetworksMap();
        if (component == null || networksById == null || networksById.isEmpty()) {
            return networks;
        }
        Set<String> networkIds = new LinkedHashSet<>();
        for (ServiceTemplateCategory category : component.getResources()) {
            for (ServiceTemplateSetting setting : category.getParameters()) {
                if (StringUtils.isNotBlank(setting.getValue())) {
                    for (String value : setting.getValue().split(",")) {
                        if (networksById.containsKey(value.trim())) {
                            networkIds.add(value.trim());
                        }
                    }
                }
            }
        }
        networkIds.stream().map(networksById::get).filter(Objects::nonNull).forEach(networks::add);
        return networks;
    }

    /**
     * Depth-first search for the virtual machine with the IP address below an object; on success
     * the path holds the ancestors of the virtual machine, the nearest first.
     */
    private static VirtualMachineDTO findVM(ManagedObjectDTO parent, String ipAddress, Deque<ManagedObjectDTO> path) {
        List<ManagedObjectDTO> children = parent.getChildren();
        if (children == null) {
            return null;
        }
        path.push(parent);
        for (ManagedObjectDTO child : children) {
            if (child == null) {
                continue;
            }
            if (child instanceof VirtualMachineDTO && hasIpAddress(child, ipAddress)) {
                return (VirtualMachineDTO) child;
            }
            VirtualMachineDTO found = findVM(child, ipAddress, path);
            if (found != null) {
                return found;
            }
        }
        path.pop();
        return null;
    }

    private static boolean hasIpAddress(ManagedObjectDTO vm, String ipAddress) {
        Object ips = vm.getAttribute(VM_IPS_ATTRIBUTE);
        Iterable<?> values = ips instanceof Iterable ? (Iterable<?>) ips : Collections.singletonList(ips);
        for (Object ip : values) {
            if (ip != null && ipAddress.equalsIgnoreCase(ip.toString().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param device a server of the inventory
     * @param deviceInventoryFactsCache the cache to read the facts of the server through
     * @return the boot mode of the server (the value of its BIOS attribute BootMode, such as Bios or
     *         Uefi) as its facts report it, or null when they do not (or cannot be read)
     */
    public static String getBootModeByFacts(DeviceInventoryEntity device, DeviceInventoryFactsCache deviceInventoryFactsCache) {
        try {
            Map<?, ?> facts = deviceInventoryFactsCache.getCachedDeviceInventoryFacts(Map.class, device);
            Object bootMode = facts == null ? null : facts.get(BOOT_MODE_FACT);
            return bootMode == null ? null : bootMode.toString();
        } catch (IOException e) {
            logger.warn("Could not read the facts of " + device.getRefId() + " for its boot mode", e);
            return null;
        }
    }

    /**
     * @return the value of a top-level fact of facts given as a JSON object, or null when they
     *         have no such fact (or are not a JSON object)
     */
    private static String readFact(String facts, String name) {
        if (StringUtils.isBlank(facts)) {
            return null;
        }
        try {
            JsonNode value = OBJECT_MAPPER.readTree(facts).get(name);
            return value == null || value.isNull() ? null : value.asText();
        } catch (IOException e) {
            logger.debug("The facts are not JSON, so they have no " + name, e);
            return null;
        }
    }

    /**
     * Cleans up the facts of a device before they are stored in the inventory: facts without a
     * value and facts holding a secret (a password, a secret, a private key) are removed, at every
     * level of the facts.
     *
     * @param facts the facts of the device as a JSON object
     * @param deviceType the type of the device
     * @return the cleaned facts as a JSON object; the facts as given when they are blank or not a
     *         JSON object
     */
    public static String cleanUpFacts(String facts, DeviceType deviceType) {
        if (StringUtils.isBlank(facts)) {
            return facts;
        }
        JsonNode root;
        try {
            root = OBJECT_MAPPER.readTree(facts);
        } catch (IOException e) {
            logger.warn("The facts of a device of type " + deviceType + " are not JSON; they are kept as they are", e);
            return facts;
        }
        if (root == null || !root.isObject()) {
            logger.warn("The facts of a device of type " + deviceType + " are not a JSON object; they are kept as they are");
            return facts;
        }
        cleanUp(root);
        try {
            return OBJECT_MAPPER.writeValueAsString(root);
        } catch (IOException e) {
            logger.warn("Unable to write the cleaned facts of a device of type " + deviceType, e);
            return facts;
        }
    }

    private static void cleanUp(JsonNode node) {
        if (node instanceof ObjectNode) {
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (field.getValue() == null || field.getValue().isNull() || isSecret(field.getKey())) {
                    fields.remove();
                } else {
                    cleanUp(field.getValue());
                }
            }
        } else if (node instanceof ArrayNode) {
            for (JsonNode element : node) {
                cleanUp(element);
            }
        }
    }

    private static boolean isSecret(String name) {
        String lowerName = name.toLowerCase(Locale.ROOT);
        for (String part : SECRET_NAME_PARTS) {
            if (lowerName.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
