/*
 * Holds the inventory of one RHV manager as three maps keyed by name: datacenters, networks and
 * clusters. Each map starts empty, so a new object never returns null until a setter passes null.
 * Getters hand out the live maps, so entries a caller adds change this object directly. The static
 * strings hold the key names data_centers, networks, clusters and certname.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.rhv;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides basic inventory of RHV manager - a single host in the oVirt/Redhat Virtualization Deployment.
 */
public class VirtualizationManager extends InventoryUnit {
    public static String DATACENTERS = "data_centers";
    public static String NETWORKS = "networks";
    public static String CLUSTERS = "clusters";

    public static String CERTNAME = "certname";

    private Map<String, Datacenter> datacenters = new HashMap<>();
    private Map<String, RhvNetwork> networks = new HashMap<>();
    private Map<String, Cluster> clusters = new HashMap<>();

    public Map<String, Datacenter>  getDatacenters() {
        return datacenters;
    }

    public void setDatacenters(Map<String, Datacenter> datacenters) {
        this.datacenters = datacenters;
    }

    public Map<String, RhvNetwork> getNetworks() {
        return networks;
    }

    public void setNetworks(Map<String, RhvNetwork> networks) {
        this.networks = networks;
    }

    public Map<String, Cluster> getClusters() {
        return clusters;
    }

    public void setClusters(Map<String, Cluster> clusters) {
        this.clusters = clusters;
    }
}
