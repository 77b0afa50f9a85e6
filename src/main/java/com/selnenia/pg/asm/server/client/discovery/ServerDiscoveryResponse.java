/*
 * What running a server discovery request answers: the request that ran and the reference of the
 * server it found and saved, with the server's address and service tag.
 */
package com.selnenia.pg.asm.server.client.discovery;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Result of a server discovery request.
 */
@XmlRootElement(name = "ServerDiscoveryResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServerDiscoveryResponse {

    /**
     * The ref id of the discovery request that ran; together with discoveryRequestRefType it
     * addresses that request, the same pair that a ServerDiscoveryRequest carries.
     */
    private String discoveryRequestRefId;
    private String discoveryRequestRefType;
    /**
     * The ref id of the saved server, the key that getServer of the server service takes to return
     * that server's view.
     */
    private String deviceRefId;
    private String deviceRefType;
    private String ipAddress;
    private String serviceTag;

    public String getDiscoveryRequestRefId() {
        return discoveryRequestRefId;
    }

    public void setDiscoveryRequestRefId(String discoveryRequestRefId) {
        this.discoveryRequestRefId = discoveryRequestRefId;
    }

    public String getDiscoveryRequestRefType() {
        return discoveryRequestRefType;
    }

    public void setDiscoveryRequestRefType(String discoveryRequestRefType) {
        this.discoveryRequestRefType = discoveryRequestRefType;
    }

    public String getDeviceRefId() {
        return deviceRefId;
    }

    public void setDeviceRefId(String deviceRefId) {
        this.deviceRefId = deviceRefId;
    }

    public String getDeviceRefType() {
        return deviceRefType;
    }

    public void setDeviceRefType(String deviceRefType) {
        this.deviceRefType = deviceRefType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object obj) {
        // reflectionEquals compares all six fields by value, with null equal to null, so two
        // responses are equal only when both references, the address and the service tag all
        // match; a field added later joins the comparison without code changes.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Built by reflection from the same fields as equals, so equal responses always hash
        // alike; calling a setter on a response held in a HashSet or HashMap changes its hash and
        // can lose it there.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
