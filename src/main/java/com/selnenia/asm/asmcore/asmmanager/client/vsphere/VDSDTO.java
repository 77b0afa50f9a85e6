package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A distributed virtual switch of a virtualization manager's datacenter; it holds its port
 * groups, and its max_mtu attribute is the largest MTU (in bytes) its ports carry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VDSDTO extends ManagedObjectDTO {

    /**
     * @return the port groups of the switch, in their order; an empty list when it has none
     */
    public List<PortGroupDTO> getPortGroups() {
        return findContained(PortGroupDTO.class);
    }
}
