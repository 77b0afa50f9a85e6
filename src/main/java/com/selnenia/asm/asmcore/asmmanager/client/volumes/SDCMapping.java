/*
 * Represents the mapping of a volume to one client, with an optional stored id. The constructors
 * give an empty bean for binding, a mapping that has not been stored and a stored mapping.
 */
package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.wordnik.swagger.annotations.ApiModel;

import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A client a volume is mapped to: the client's id and IP address (and the id of the mapping once
 * it is stored).
 */
@XmlRootElement(name = "SDCMapping")
@ApiModel
@JsonIgnoreProperties(ignoreUnknown = true)
public class SDCMapping {
    /**
     * Null until the mapping is stored. It is left out of equals and hashCode, so a stored mapping
     * equals an unstored one with the same client id and IP address.
     */
    private Long id;
    private String sdcId;
    private String ipAddress;

    public SDCMapping() {
    }

    public SDCMapping(String sdcId, String ipAddress) {
        this.sdcId = sdcId;
        this.ipAddress = ipAddress;
    }

    public SDCMapping(Long id, String sdcId, String ipAddress) {
        this.id = id;
        this.sdcId = sdcId;
        this.ipAddress = ipAddress;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSdcId() {
        return sdcId;
    }

    public void setSdcId(String sdcId) {
        this.sdcId = sdcId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SDCMapping)) {
            return false;
        }
        SDCMapping that = (SDCMapping) o;
        // Two mappings with both sdcId and ipAddress null are equal. Because the check is
        // instanceof, a subclass instance can equal a plain SDCMapping.
        return Objects.equals(sdcId, that.sdcId) && Objects.equals(ipAddress, that.ipAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sdcId, ipAddress);
    }
}
