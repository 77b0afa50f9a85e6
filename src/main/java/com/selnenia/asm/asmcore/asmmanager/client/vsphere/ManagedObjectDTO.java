package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An object of a virtualization manager's inventory (the manager itself, a folder, a datacenter,
 * a cluster, a host, a virtual machine, a datastore, a port group ...): its id, name and type, its
 * attributes and the objects it holds (its children).
 * <p>
 * The inventory is a tree read from the manager's facts: every object carries a "type" that says
 * which kind of object it is ("Datacenter", "ClusterComputeResource", "HostSystem",
 * "VirtualMachine", "Datastore", "VmwareDistributedVirtualSwitch", "DistributedVirtualPortgroup",
 * "Network", "HostVirtualSwitch" (a standard switch of a host) or "HostPortGroup" (a port group of
 * a standard switch)); an object of any other type (the manager, a folder ...) is read as a plain
 * container of this class.
 * Two objects are equal when they are of the same kind and have the same id and name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type",
        visible = true, defaultImpl = ManagedObjectDTO.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = DatacenterDTO.class, name = "Datacenter"),
        @JsonSubTypes.Type(value = ClusterDTO.class, name = "ClusterComputeResource"),
        @JsonSubTypes.Type(value = HostDTO.class, name = "HostSystem"),
        @JsonSubTypes.Type(value = VirtualMachineDTO.class, name = "VirtualMachine"),
        @JsonSubTypes.Type(value = DatastoreDTO.class, name = "Datastore"),
        @JsonSubTypes.Type(value = VDSDTO.class, name = "VmwareDistributedVirtualSwitch"),
        @JsonSubTypes.Type(value = PortGroupDTO.class, name = "DistributedVirtualPortgroup"),
        @JsonSubTypes.Type(value = PortGroupDTO.class, name = "Network"),
        @JsonSubTypes.Type(value = HostVirtualSwitchDTO.class, name = "HostVirtualSwitch"),
        @JsonSubTypes.Type(value = HostPortGroupDTO.class, name = "HostPortGroup")
})
public class ManagedObjectDTO {
    private String id;
    private String name;
    private String type;
    private Map<String, Object> attributes = new HashMap<>();
    private List<ManagedObjectDTO> children = new ArrayList<>();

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
     * @return the attribute's value, as the type the caller expects it to have, or null when the
     *         object has no such attribute
     * @throws ClassCastException when the value is of another type than the one expected
     */
    @SuppressWarnings("unchecked")
    public <T> T getAttribute(String key) {
        return attributes == null ? null : (T) attributes.get(key);
    }

    public List<ManagedObjectDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ManagedObjectDTO> children) {
        this.children = children;
    }

    /**
     * @param childType the kind of object wanted
     * @return the objects of that kind that this object holds directly, in their order; an empty
     *         list when it holds none
     */
    public <T extends ManagedObjectDTO> List<T> getChildrenByType(Class<T> childType) {
        List<T> found = new ArrayList<>();
        if (children != null) {
            for (ManagedObjectDTO child : children) {
                if (childType.isInstance(child)) {
                    found.add(childType.cast(child));
                }
            }
        }
        return found;
    }

    /**
     * @return the datacenters of this object (the manager), including those kept in folders
     */
    public List<DatacenterDTO> getDatacenters() {
        return findContained(DatacenterDTO.class);
    }

    /**
     * @return every virtual machine found below this object (the manager); the same virtual machine
     *         can be listed more than once when several objects (a host, a folder) hold it
     */
    public List<VirtualMachineDTO> getVirtualMachines() {
        return findBelow(VirtualMachineDTO.class);
    }

    /**
     * @param datacenterId the id of a datacenter
     * @return the datacenter of this object (the manager) with that id, or null when there is none
     */
    public DatacenterDTO getDatacenter(String datacenterId) {
        if (datacenterId == null) {
            return null;
        }
        for (DatacenterDTO datacenter : getDatacenters()) {
            if (datacenterId.equals(datacenter.getId())) {
                return datacenter;
            }
        }
        return null;
    }

    /**
     * @param cluster a cluster
     * @return the datacenter of this object (the manager) that holds the cluster (a cluster equal
     *         to it), or null when the cluster is null or none of its datacenters holds it
     */
    public DatacenterDTO getDatacenter(ClusterDTO cluster) {
        if (cluster == null) {
            return null;
        }
        for (DatacenterDTO datacenter : getDatacenters()) {
            if (datacenter.findContained(ClusterDTO.class).contains(cluster)) {
                return datacenter;
            }
        }
        return null;
    }

    /**
     * Collects the objects of a kind that this object holds, directly or inside the plain
     * containers (folders, switches ...) it holds; objects of another known kind (a host, a
     * cluster ...) are not looked into.
     *
     * @param wanted the kind of object wanted
     * @return the objects found, in tree order
     */
    <T extends ManagedObjectDTO> List<T> findContained(Class<T> wanted) {
        List<T> found = new ArrayList<>();
        collect(wanted, false, found);
        return found;
    }

    /**
     * Collects the objects of a kind found anywhere below this object.
     *
     * @param wanted the kind of object wanted
     * @return the objects found, in tree order
     */
    <T extends ManagedObjectDTO> List<T> findBelow(Class<T> wanted) {
        List<T> found = new ArrayList<>();
        collect(wanted, true, found);
        return found;
    }

    private <T extends ManagedObjectDTO> void collect(Class<T> wanted, boolean everywhere, List<T> found) {
        if (children == null) {
            return;
        }
        for (ManagedObjectDTO child : children) {
            if (child == null) {
                continue;
            }
            if (wanted.isInstance(child)) {
                found.add(wanted.cast(child));
            }
            if (everywhere || child.getClass() == ManagedObjectDTO.class) {
                child.collect(wanted, everywhere, found);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ManagedObjectDTO that = (ManagedObjectDTO) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
