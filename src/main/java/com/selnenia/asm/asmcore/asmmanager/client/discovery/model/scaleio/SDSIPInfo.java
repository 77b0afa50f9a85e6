/*
 * Pairs one IP address of a storage data server with its role. Jackson reads it from facts with
 * unknown keys skipped and leaves null fields out on write. Equality and hash use both fields.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * An IP address of a storage data server (or replicator) and the role it serves in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SDSIPInfo {
    private String ip;
    private String role;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SDSIPInfo)) {
            return false;
        }
        SDSIPInfo that = (SDSIPInfo) o;
        // The same address under two roles gives two unequal objects, so a set keeps both entries.
        return Objects.equals(ip, that.ip)
                && Objects.equals(role, that.role);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ip, role);
    }

    @Override
    public String toString() {
        return "SDSIPInfo{ip=" + ip + ", role=" + role + "}";
    }
}
