/*
 * Binds one block-device entry of Ansible facts through Jackson. Jackson reads and writes the
 * annotated private fields under their own names and, because of NON_NULL, leaves out any field
 * that is null when writing.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * A block device of a server, as an entry of its Ansible facts (ansible_devices) reports it: its
 * vendor, model and size, and its partitions by name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnsibleDevice {

    @JsonProperty
    private String vendor;

    @JsonProperty
    private String model;

    @JsonProperty
    private String size;

    /**
     * Keyed by partition name, and starts empty so a device without partitions gives an empty map.
     */
    @JsonProperty
    private Map<String, AnsiblePartition> partitions = new HashMap<>();

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Map<String, AnsiblePartition> getPartitions() {
        return partitions;
    }

    public void setPartitions(Map<String, AnsiblePartition> partitions) {
        this.partitions = partitions;
    }

    /**
     * Lists only the partition names, joined by commas in the map's iteration order, which a
     * HashMap does not fix. For sda1 and sda2 the text may end partitions=sda1,sda2 or
     * partitions=sda2,sda1, and a null map prints as partitions= with nothing after it.
     */
    @Override
    public String toString() {
        return "AnsibleDevice{vendor='" + vendor + "', model='" + model + "', size='" + size
                + "', partitions=" + (partitions != null ? String.join(",", partitions.keySet()) : "") + '}';
    }
}
