/*
 * Holds one static route as six strings and compares routes by value. equals and hashCode both
 * read all six fields, so two distinct objects with the same fields match in a set or map. Jackson
 * and JAXB fill and write the fields directly, and Jackson skips keys it does not know.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A static route a host of an existing environment has: the subnet it leads to (address and mask),
 * the gateway and device it goes through, and the networks of this manager that its gateway
 * (source) and its subnet (destination) lie on. Two routes are equal when all of these are.
 */
@XmlRootElement(name = "StaticRouteInventory")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class StaticRouteInventory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String destinationSubnetIp;
    private String subnetMask;
    private String staticRouteGateway;
    private String staticRouteDevice;
    private String sourceNetworkId;
    private String destinationNetworkId;

    public String getDestinationSubnetIp() {
        return destinationSubnetIp;
    }

    public void setDestinationSubnetIp(String destinationSubnetIp) {
        this.destinationSubnetIp = destinationSubnetIp;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getStaticRouteGateway() {
        return staticRouteGateway;
    }

    public void setStaticRouteGateway(String staticRouteGateway) {
        this.staticRouteGateway = staticRouteGateway;
    }

    public String getStaticRouteDevice() {
        return staticRouteDevice;
    }

    public void setStaticRouteDevice(String staticRouteDevice) {
        this.staticRouteDevice = staticRouteDevice;
    }

    public String getSourceNetworkId() {
        return sourceNetworkId;
    }

    public void setSourceNetworkId(String sourceNetworkId) {
        this.sourceNetworkId = sourceNetworkId;
    }

    public String getDestinationNetworkId() {
        return destinationNetworkId;
    }

    public void setDestinationNetworkId(String destinationNetworkId) {
        this.destinationNetworkId = destinationNetworkId;
    }

    /**
     * Uses instanceof, so an object of a subclass can equal a route, and null fails the test and
     * gives false. Objects.equals lets any field be null, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StaticRouteInventory)) {
            return false;
        }
        StaticRouteInventory that = (StaticRouteInventory) o;
        return Objects.equals(destinationSubnetIp, that.destinationSubnetIp)
                && Objects.equals(subnetMask, that.subnetMask)
                && Objects.equals(staticRouteGateway, that.staticRouteGateway)
                && Objects.equals(staticRouteDevice, that.staticRouteDevice)
                && Objects.equals(sourceNetworkId, that.sourceNetworkId)
                && Objects.equals(destinationNetworkId, that.destinationNetworkId);
    }

    /**
     * Hashes the same six fields that equals compares, so equal routes hash alike. Every field has
     * a setter, so a route changed after it is put in a hash set or map is no longer found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(destinationSubnetIp, subnetMask, staticRouteGateway, staticRouteDevice, sourceNetworkId,
                destinationNetworkId);
    }
}
