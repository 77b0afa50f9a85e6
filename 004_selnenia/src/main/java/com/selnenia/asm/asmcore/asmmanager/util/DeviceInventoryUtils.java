package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

/**
 * Helpers over the devices of the inventory: finding a virtual machine in the inventory of the
 * virtualization managers, and cleaning up the facts of a device before they are stored.
 */
@Component
public class DeviceInventoryUtils {

    private static final Logger logger = Logger.getLogger(DeviceInventoryUtils.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /** The attribute of a virtual machine that lists its IP addresses. */
    private static final String VM_IPS_ATTRIBUTE = "vm_ips";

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
