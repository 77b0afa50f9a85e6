package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A standard switch of a hypervisor host; it holds its port groups, and its active_uplinks
 * attribute names the host's physical NICs (vmnics) it uses and its teaming_policy attribute how
 * it balances over them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HostVirtualSwitchDTO extends ManagedObjectDTO {

    /**
     * @return the port groups of the switch, in their order; an empty list when it has none
     */
    public List<HostPortGroupDTO> getHostPortGroups() {
        return findContained(HostPortGroupDTO.class);
    }
}
