package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SwitchInterfaceNetworks;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SwitchInterfacesDetails;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;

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
import org.springframework.stereotype.Component;

/**
 * Helpers over the devices of the inventory: finding a virtual machine in the inventory of the
 * virtualization managers, finding the server facing interfaces of a switch, and cleaning up the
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
    static final String SWITCH_INTERFACES_FACT = "interfaces";
    static final String SWITCH_INTERFACE_NAME = "name";
    static final String SWITCH_INTERFACE_MTU = "mtu";
    static final String SWITCH_INTERFACE_NEIGHBOR = "remote_neighbor";
    static final String[] SWITCH_NEIGHBOR_IDENTITIES = {"system_name", "mgmt_address", "chassis_id"};

    /** Parts of a fact name that mark a secret, which is never stored with the facts. */
    private static final String[] SECRET_NAME_PARTS = {"password", "secret", "private_key"};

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

    /** The interfaces of the switch facts by name, whether the fact is an object by name or a list. */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> readSwitchInterfaces(Object interfacesFact) {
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

    private static DeviceInventoryEntity findNeighborServer(Map<?, ?> neighbor, List<DeviceInventoryEntity> servers) {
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
    private static List<Network> getServerNetworks(DeviceInventoryEntity server, ServiceTemplate serviceTemplate) {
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
