package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A datacenter of a virtualization manager: it holds (directly or in folders) its clusters and
 * datastores, and its switches (distributed or not) with their port groups.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatacenterDTO extends ManagedObjectDTO {

    /**
     * @return the datastores of the datacenter, including those kept in folders
     */
    public List<DatastoreDTO> getDatastores() {
        return findContained(DatastoreDTO.class);
    }

    /**
     * @return the clusters of the datacenter, including those kept in folders
     */
    public List<ClusterDTO> getClusters() {
        return findContained(ClusterDTO.class);
    }

    /**
     * @param clusterId the id of a cluster
     * @return the cluster of the datacenter with that id, or null when there is none
     */
    public ClusterDTO getCluster(String clusterId) {
        if (clusterId == null) {
            return null;
        }
        for (ClusterDTO cluster : getClusters()) {
            if (clusterId.equals(cluster.getId())) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * @return the distributed switches of the datacenter, including those kept in folders
     */
    public List<VDSDTO> getVDSs() {
        return findContained(VDSDTO.class);
    }

    /**
     * @return every port group found below the datacenter (on its switches, in its folders, on its
     *         hosts); the same port group can be listed more than once when several objects hold it
     */
    public List<PortGroupDTO> getPortGroups() {
        return findBelow(PortGroupDTO.class);
    }
}
