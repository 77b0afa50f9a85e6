/*
 * Holds three strings, a vcenterId, a datacenterId and a datacenterName, read from JSON with
 * unknown properties skipped. Equality and hashing use all three values null-safely, so two
 * instances with the same values act as the same key in a set or map.
 */
package com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VDSDatacenter {

    @JsonProperty
    private String vcenterId;

    @JsonProperty
    private String datacenterId;

    @JsonProperty
    private String datacenterName;

    /**
     * Lets Jackson create an empty instance and then fill the annotated fields.
     */
    public VDSDatacenter() {

    }

    public VDSDatacenter(String vcenterId, String datacenterId, String datacenterName) {
        this.vcenterId = vcenterId;
        this.datacenterId = datacenterId;
        this.datacenterName = datacenterName;
    }

    public String getVcenterId() {
        return vcenterId;
    }

    public void setVcenterId(String vcenterId) {
        this.vcenterId = vcenterId;
    }

    public String getDatacenterId() {
        return datacenterId;
    }

    public void setDatacenterId(String datacenterId) {
        this.datacenterId = datacenterId;
    }

    public String getDatacenterName() {
        return datacenterName;
    }

    public void setDatacenterName(String datacenterName) {
        this.datacenterName = datacenterName;
    }

    /**
     * Objects.equals treats two null values as equal, so a field left unset on both objects still
     * matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VDSDatacenter)) return false;
        VDSDatacenter that = (VDSDatacenter) o;
        return Objects.equals(getDatacenterName(), that.getDatacenterName()) &&
                Objects.equals(getVcenterId(), that.getVcenterId()) &&
                Objects.equals(getDatacenterId(), that.getDatacenterId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getVcenterId(), getDatacenterId(), getDatacenterName());
    }

    /**
     * Only the two ids are wrapped in quotes; the name is printed bare.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VDSDatacenter{");
        sb.append("vcenterId='").append(vcenterId).append('\'');
        sb.append(", datacenterId='").append(datacenterId).append('\'');
        sb.append(", datacenterName=").append(datacenterName);
        sb.append('}');
        return sb.toString();
    }
}
