/*
 * Models a protection domain as an inventory unit that holds its storage pools. Two domains are
 * equal only when the inherited equality passes and their pool lists match in order. The hash
 * combines the inherited hash with the list's hash, which keeps it consistent with equals.
 */
package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.wordnik.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProtectionDomain")
@ApiModel
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProtectionDomain extends com.selnenia.asm.asmcore.asmmanager.client.volumes.InventoryUnit {
    /**
     * Starts out empty, but the setter may store null. Equals and hashCode handle that case
     * through Objects.
     */
    private List<StoragePool> storagePools = new ArrayList<>();

    public List<StoragePool> getStoragePools() {
        return storagePools;
    }

    public void setStoragePools(List<StoragePool> storagePools) {
        this.storagePools = storagePools;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProtectionDomain)) return false;
        if (!super.equals(o)) return false;
        ProtectionDomain that = (ProtectionDomain) o;
        return Objects.equals(getStoragePools(), that.getStoragePools());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getStoragePools());
    }

    /**
     * Prints only the pool list and leaves out the inherited fields.
     */
    @Override
    public String toString() {
        return "ProtectionDomain{" +
                "storagePools=" + getStoragePools() +
                '}';
    }
}
