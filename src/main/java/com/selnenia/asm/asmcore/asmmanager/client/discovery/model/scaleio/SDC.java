/*
 * Holds one storage data client from a storage system's facts. Jackson reads it with unknown keys
 * skipped and omits null fields on write. It keeps a single address and a list of addresses as
 * separate fields, along with the client's connection state to the metadata manager. All six
 * fields take part in equals, hashCode and toString.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Objects;

/**
 * A storage data client of a storage system, as its facts report it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SDC {
    private String id;
    private String name;
    private String sdcGuid;
    /**
     * Separate from sdcIps: nothing here keeps this address among the listed ones, so neither can
     * be assumed to follow from the other.
     */
    private String sdcIp;
    /**
     * Stored and returned as the same list reference, with no copy.
     */
    private List<String> sdcIps;
    private String mdmConnectionState;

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

    public String getSdcGuid() {
        return sdcGuid;
    }

    public void setSdcGuid(String sdcGuid) {
        this.sdcGuid = sdcGuid;
    }

    public String getSdcIp() {
        return sdcIp;
    }

    public void setSdcIp(String sdcIp) {
        this.sdcIp = sdcIp;
    }

    public List<String> getSdcIps() {
        return sdcIps;
    }

    public void setSdcIps(List<String> sdcIps) {
        this.sdcIps = sdcIps;
    }

    public String getMdmConnectionState() {
        return mdmConnectionState;
    }

    public void setMdmConnectionState(String mdmConnectionState) {
        this.mdmConnectionState = mdmConnectionState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SDC)) {
            return false;
        }
        SDC that = (SDC) o;
        // sdcIps is compared in order, so a client reported with its addresses in another order
        // does not equal the earlier object.
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(sdcGuid, that.sdcGuid)
                && Objects.equals(sdcIp, that.sdcIp)
                && Objects.equals(sdcIps, that.sdcIps)
                && Objects.equals(mdmConnectionState, that.mdmConnectionState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, sdcGuid, sdcIp, sdcIps, mdmConnectionState);
    }

    @Override
    public String toString() {
        return "SDC{id=" + id + ", name=" + name + ", sdcGuid=" + sdcGuid + ", sdcIp=" + sdcIp + ", sdcIps=" + sdcIps + ", mdmConnectionState=" + mdmConnectionState + "}";
    }
}
