package com.selnenia.asm.asmcore.asmmanager.client.util;

import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

/**
 * Reads the inventory of a virtualization manager from its facts.
 */
public final class VcenterInventoryUtils {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private VcenterInventoryUtils() {
    }

    /**
     * Converts the facts of a virtualization manager into its inventory tree: the facts are the
     * manager object itself (id, name, type, attributes) with its children (folders, datacenters,
     * clusters, hosts, virtual machines, datastores, switches and port groups), each object read
     * as the kind its type names (see {@link ManagedObjectDTO}).
     *
     * @param deviceFacts the facts of the device
     * @return the manager object, or null when there are no facts
     * @throws IOException when the facts do not describe an inventory
     */
    public static ManagedObjectDTO convertPuppetDeviceDetailsToDto(Map<String, Object> deviceFacts) throws IOException {
        if (deviceFacts == null) {
            return null;
        }
        try {
            return OBJECT_MAPPER.convertValue(deviceFacts, ManagedObjectDTO.class);
        } catch (IllegalArgumentException e) {
            throw new IOException("The facts do not describe the inventory of a virtualization manager", e);
        }
    }
}
