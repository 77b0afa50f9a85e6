package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An object of a virtualization manager's inventory (the manager itself, a datacenter, a
 * datastore ...): its id, name and type, its attributes, and for the manager its datacenters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ManagedObjectDTO {
    private String id;
    private String name;
    private String type;
    private Map<String, Object> attributes = new HashMap<>();
    private List<DatacenterDTO> datacenters = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    /**
     * @param key the name of an attribute
     * @return the attribute's value, or null when the object has no such attribute
     */
    public Object getAttribute(String key) {
        return attributes == null ? null : attributes.get(key);
    }

    public List<DatacenterDTO> getDatacenters() {
        return datacenters;
    }

    public void setDatacenters(List<DatacenterDTO> datacenters) {
        this.datacenters = datacenters;
    }
}
