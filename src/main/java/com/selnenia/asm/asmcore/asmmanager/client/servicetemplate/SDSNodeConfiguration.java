package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SDSInterface;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The storage data server configuration of one node of a storage cluster, keyed by the node's id:
 * the CPUs, memory and boot partition size of the node's storage VM and the node's data
 * interfaces by interface name. It is either the configuration a node has now or the one it
 * requires; both give the sizes in the same units.
 */
@XmlType(name = "SDSNodeConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class SDSNodeConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    @JsonProperty
    private Integer cpuCount;
    @JsonProperty
    private Long memorySize;
    @JsonProperty
    private Long bootPartitionSize;
    private Map<String, SDSInterface> dataInterfaces = new LinkedHashMap<>();

    public String getId() {
        return id;
    }

    public Map<String, SDSInterface> getDataInterfaces() {
        return dataInterfaces;
    }

    /**
     * Whether this configuration satisfies {@code required}: it has at least the CPUs, memory and
     * boot partition size that {@code required} asks for (a size it leaves out asks for nothing),
     * and each data interface of {@code required} is among this configuration's interfaces (by
     * name) with the required MTU and IP address, where those are given. Nothing required (null)
     * is always met.
     */
    public boolean meetsConfiguration(SDSNodeConfiguration required) {
        if (required == null) {
            return true;
        }
        if (!atLeast(cpuCount, required.cpuCount) || !atLeast(memorySize, required.memorySize)
                || !atLeast(bootPartitionSize, required.bootPartitionSize)) {
            return false;
        }
        if (required.dataInterfaces != null) {
            for (Map.Entry<String, SDSInterface> entry : required.dataInterfaces.entrySet()) {
                SDSInterface requiredInterface = entry.getValue();
                SDSInterface currentInterface = dataInterfaces == null ? null : dataInterfaces.get(entry.getKey());
                if (currentInterface == null) {
                    return false;
                }
                if (requiredInterface != null
                        && (!matches(currentInterface.getMtu(), requiredInterface.getMtu())
                        || !matches(currentInterface.getIpAddress(), requiredInterface.getIpAddress()))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static <T extends Comparable<T>> boolean atLeast(T current, T required) {
        return required == null || current != null && current.compareTo(required) >= 0;
    }

    private static boolean matches(String current, String required) {
        return required == null || required.trim().isEmpty()
                || current != null && Objects.equals(current.trim(), required.trim());
    }
}
