package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * A fault set of a protection domain of a storage system.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FaultSet {
    private String id;
    private String name;
    private String protectionDomainId;

    public FaultSet() {
    }

    /**
     * @param protectionDomainId the id of the protection domain of the fault set
     * @param name the name of the fault set
     * @param id the id of the fault set
     */
    public FaultSet(String protectionDomainId, String name, String id) {
        this.protectionDomainId = protectionDomainId;
        this.name = name;
        this.id = id;
    }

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

    public String getProtectionDomainId() {
        return protectionDomainId;
    }

    public void setProtectionDomainId(String protectionDomainId) {
        this.protectionDomainId = protectionDomainId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaultSet)) {
            return false;
        }
        FaultSet that = (FaultSet) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(protectionDomainId, that.protectionDomainId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, protectionDomainId);
    }

    @Override
    public String toString() {
        return "FaultSet{id=" + id + ", name=" + name + ", protectionDomainId=" + protectionDomainId + "}";
    }
}
