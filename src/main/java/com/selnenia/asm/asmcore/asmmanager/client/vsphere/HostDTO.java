package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A hypervisor host of a virtualization manager's cluster; it holds the virtual machines it runs,
 * the datastores it uses, the port groups of its switches and its standard switches.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HostDTO extends ManagedObjectDTO {

    /**
     * @return the port groups (distributed or not) the host holds, including those kept in plain
     *         containers; an empty list when it has none
     */
    public List<PortGroupDTO> getPortGroups() {
        return findContained(PortGroupDTO.class);
    }

    /**
     * @return the standard switches of the host, in their order; an empty list when it has none
     */
    public List<HostVirtualSwitchDTO> getHostVirtualSwitches() {
        return findContained(HostVirtualSwitchDTO.class);
    }
}
