/*
 * Describes one member of a metadata manager cluster as Jackson reads it: unknown keys are skipped
 * on read and null fields are omitted on write. Two address lists are kept side by side. Equality,
 * hash and text form take in all six fields, including both lists.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Objects;

/**
 * A member of the metadata manager cluster of a storage system: its role and addresses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ClusterDrive {
    private String id;
    private String name;
    private String role;
    /**
     * The setters store the caller's list itself and the getters return that same list, so a
     * change made through either reference shows in this object and in its hash code.
     */
    private List<String> ips;
    /**
     * Held apart from ips; nothing here checks how the two lists relate, and either may be null.
     */
    private List<String> managementIPs;
    private String status;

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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<String> getIps() {
        return ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }

    public List<String> getManagementIPs() {
        return managementIPs;
    }

    public void setManagementIPs(List<String> managementIPs) {
        this.managementIPs = managementIPs;
    }

    /**
     * @return the state of the member in the cluster as the storage system reports it ("Normal"
     *         when it works as it should)
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClusterDrive)) {
            return false;
        }
        ClusterDrive that = (ClusterDrive) o;
        // List equality goes element by element in order, so the same addresses listed in another
        // order make two members unequal; a null list equals only another null list.
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(role, that.role)
                && Objects.equals(ips, that.ips)
                && Objects.equals(managementIPs, that.managementIPs)
                && Objects.equals(status, that.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, role, ips, managementIPs, status);
    }

    @Override
    public String toString() {
        return "ClusterDrive{id=" + id + ", name=" + name + ", role=" + role + ", ips=" + ips + ", managementIPs=" + managementIPs + ", status=" + status + "}";
    }
}
