/*
 * Models one storage cluster: its identity, state and mode, its health counts, and the drives in
 * each role (master, slaves, tie-breakers, standby MDMs). Callers set or deserialize the role
 * drives and then call fillGatewayIPs, which derives the five IP lists from them. Identity is
 * decided by id and name only, so two snapshots of the same cluster in different states still
 * count as equal.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

/**
 * General data of cluster.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Cluster {
    /**
     * Cluster state text compared against clusterState elsewhere; nothing in this class reads it.
     */
    public static final String CLUSTERED_NORMAL = "ClusteredNormal";
    private String id;
    private String name;
    private String clusterState;
    private String clusterMode;
    private Integer goodNodesNum;
    private Integer goodReplicasNum;

    private List<String> virtualIps;

    /**
     * Role drives are left null when the source omits them; fillGatewayIPs checks for null before
     * reading them.
     */
    private ClusterDrive master;
    private List<ClusterDrive> slaves;
    private List<ClusterDrive> tieBreakers;
    private List<ClusterDrive> standbyMDMs;

    /**
     * Derived lists start empty and are filled only by fillGatewayIPs, which appends to them.
     * Because of that, a second call duplicates every entry unless a setter resets the list first.
     */
    private List<String> primaryIps = new ArrayList<>();
    private List<String> secondaryIps = new ArrayList<>();
    private List<String> tieBreakerIps = new ArrayList<>();
    private List<String> standbyMDMIps = new ArrayList<>();
    private List<String> standbyTieBreakerIps = new ArrayList<>();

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

    public String getClusterState() {
        return clusterState;
    }

    public void setClusterState(String clusterState) {
        this.clusterState = clusterState;
    }

    public String getClusterMode() {
        return clusterMode;
    }

    public void setClusterMode(String clusterMode) {
        this.clusterMode = clusterMode;
    }

    public Integer getGoodNodesNum() {
        return goodNodesNum;
    }

    public void setGoodNodesNum(Integer goodNodesNum) {
        this.goodNodesNum = goodNodesNum;
    }

    public Integer getGoodReplicasNum() {
        return goodReplicasNum;
    }

    public void setGoodReplicasNum(Integer goodReplicasNum) {
        this.goodReplicasNum = goodReplicasNum;
    }

    public List<String> getVirtualIps() {
        return virtualIps;
    }

    public void setVirtualIps(List<String> virtualIps) {
        this.virtualIps = virtualIps;
    }

    public ClusterDrive getMaster() {
        return master;
    }

    public void setMaster(ClusterDrive master) {
        this.master = master;
    }

    public List<ClusterDrive> getSlaves() {
        return slaves;
    }

    public void setSlaves(List<ClusterDrive> slaves) {
        this.slaves = slaves;
    }

    public List<ClusterDrive> getTieBreakers() {
        return tieBreakers;
    }

    public void setTieBreakers(List<ClusterDrive> tieBreakers) {
        this.tieBreakers = tieBreakers;
    }

    public List<ClusterDrive> getStandbyMDMs() {
        return standbyMDMs;
    }

    public void setStandbyMDMs(List<ClusterDrive> standbyMDMs) {
        this.standbyMDMs = standbyMDMs;
    }

    public List<String> getPrimaryIps() {
        return primaryIps;
    }

    public void setPrimaryIps(List<String> primaryIps) {
        this.primaryIps = primaryIps;
    }

    public List<String> getSecondaryIps() {
        return secondaryIps;
    }

    public void setSecondaryIps(List<String> secondaryIps) {
        this.secondaryIps = secondaryIps;
    }

    public List<String> getTieBreakerIps() {
        return tieBreakerIps;
    }

    public void setTieBreakerIps(List<String> tieBreakerIps) {
        this.tieBreakerIps = tieBreakerIps;
    }

    public List<String> getStandbyMDMIps() {
        return standbyMDMIps;
    }

    public void setStandbyMDMIps(List<String> standbyMDMIps) {
        this.standbyMDMIps = standbyMDMIps;
    }

    public List<String> getStandbyTieBreakerIps() {
        return standbyTieBreakerIps;
    }

    public void setStandbyTieBreakerIps(List<String> standbyTieBreakerIps) {
        this.standbyTieBreakerIps = standbyTieBreakerIps;
    }

    /**
     * Only id and name take part, so state, drives and IP lists may differ between equal objects;
     * hashCode uses the same two fields to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Cluster)) return false;
        Cluster cluster = (Cluster) o;
        return Objects.equals(getId(), cluster.getId()) && Objects.equals(getName(), cluster.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getName());
    }

    /**
     * The derived IP lists are left out; only the source fields appear.
     */
    @Override
    public String toString() {
        return "Cluster{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", clusterState='" + clusterState + '\'' +
                ", clusterMode='" + clusterMode + '\'' +
                ", goodNodesNum=" + goodNodesNum +
                ", goodReplicasNum=" + goodReplicasNum +
                ", virtualIps=" + virtualIps +
                ", master=" + master +
                ", slaves=" + slaves +
                ", tieBreakers=" + tieBreakers +
                ", standbyMDMs=" + standbyMDMs +
                '}';
    }

    /**
     * gather all cluster role IPs
     */
    public void fillGatewayIPs() {
        // Each role's addresses go in with management IPs before data IPs. For example, a master
        // with management IPs [m1] and IPs [d1, d2] yields primaryIps [m1, d1, d2].
        if (getMaster() != null) {
            ClusterDrive primary = getMaster();
            primaryIps.addAll(primary.getManagementIPs());
            primaryIps.addAll(primary.getIps());
        }
        // isNotEmpty is false for both null and empty lists, so a missing role adds nothing and
        // throws nothing.
        if (CollectionUtils.isNotEmpty(getSlaves())) {
            for (ClusterDrive slave : getSlaves()) {
                secondaryIps.addAll(slave.getManagementIPs());
                secondaryIps.addAll(slave.getIps());
            }
        }
        if (CollectionUtils.isNotEmpty(getTieBreakers())) {
            for (ClusterDrive tie : getTieBreakers()) {
                tieBreakerIps.addAll(tie.getManagementIPs());
                tieBreakerIps.addAll(tie.getIps());
            }
        }
        // Standby drives are split by role: the comparison ignores case. A drive with any other
        // role, or a null role, is skipped, because equalsIgnoreCase returns false for null.
        if (CollectionUtils.isNotEmpty(getStandbyMDMs())) {
            for (ClusterDrive drive : getStandbyMDMs()) {
                if ("Manager".equalsIgnoreCase(drive.getRole())) {
                    standbyMDMIps.addAll(drive.getManagementIPs());
                    standbyMDMIps.addAll(drive.getIps());
                } else if ("TieBreaker".equalsIgnoreCase(drive.getRole())) {
                    standbyTieBreakerIps.addAll(drive.getManagementIPs());
                    standbyTieBreakerIps.addAll(drive.getIps());
                }
            }
        }
    }
}
