package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A cluster of a virtualization manager's datacenter: a group of hosts managed together.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClusterDTO extends ManagedObjectDTO {

    /**
     * @return the hosts of the cluster, in their order; an empty list when it has none
     */
    public List<HostDTO> getHosts() {
        return findContained(HostDTO.class);
    }
}
