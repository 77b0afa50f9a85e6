/*
 * Describes one member of a cluster as read from JSON by Jackson: its address, name, uuid, whether
 * it is the local node, and four counters of unsent batches. Unknown keys are skipped on read and
 * null strings are left out on write, while the boolean and int fields are always written. A
 * member's identity is its address and uuid together, so the counters, name and local flag can
 * change without affecting equality or hashing.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.cloudlink;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ClusterMembers {

    @JsonProperty("address")
    private String address;

    /**
     * Primitive boolean: a missing local key reads as false.
     */
    @JsonProperty("local")
    private boolean local;

    @JsonProperty("name")
    private String name;

    /**
     * The four unsent counters are ints that read as 0 when their key is absent; nothing here
     * bounds or sums them.
     */
    @JsonProperty("unsent_clc_config_batches")
    private int unsentClcConfigBatches;

    @JsonProperty("unsent_clc_monitoring_batches")
    private int unsentClcMonitoringBatches;

    @JsonProperty("unsent_heartbeat_batches")
    private int unsentHeartbeatBatches;

    @JsonProperty("unsent_reload_batches")
    private int unsentReloadBatches;

    @JsonProperty("uuid")
    private String uuid;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnsentClcConfigBatches() {
        return unsentClcConfigBatches;
    }

    public void setUnsentClcConfigBatches(int unsentClcConfigBatches) {
        this.unsentClcConfigBatches = unsentClcConfigBatches;
    }

    public int getUnsentClcMonitoringBatches() {
        return unsentClcMonitoringBatches;
    }

    public void setUnsentClcMonitoringBatches(int unsentClcMonitoringBatches) {
        this.unsentClcMonitoringBatches = unsentClcMonitoringBatches;
    }

    public int getUnsentHeartbeatBatches() {
        return unsentHeartbeatBatches;
    }

    public void setUnsentHeartbeatBatches(int unsentHeartbeatBatches) {
        this.unsentHeartbeatBatches = unsentHeartbeatBatches;
    }

    public int getUnsentReloadBatches() {
        return unsentReloadBatches;
    }

    public void setUnsentReloadBatches(int unsentReloadBatches) {
        this.unsentReloadBatches = unsentReloadBatches;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClusterMembers that = (ClusterMembers) o;
        return Objects.equals(address, that.address) &&
                Objects.equals(uuid, that.uuid);
    }

    /**
     * Uses the same two fields as equals in the other order, which does not affect consistency:
     * equal members still hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getUuid(), getAddress());
    }

    @Override
    public String toString() {
        return "ClusterMembers{" +
                "address='" + address + '\'' +
                ", local=" + local +
                ", name='" + name + '\'' +
                ", unsentClcConfigBatches=" + unsentClcConfigBatches +
                ", unsentClcMonitoringBatches=" + unsentClcMonitoringBatches +
                ", unsentHeartbeatBatches=" + unsentHeartbeatBatches +
                ", unsentReloadBatches=" + unsentReloadBatches +
                ", uuid='" + uuid + '\'' +
                '}';
    }

}
