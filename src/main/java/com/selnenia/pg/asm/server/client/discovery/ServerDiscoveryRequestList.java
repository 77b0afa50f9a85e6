/*
 * Wraps a list of server discovery requests for XML and JSON binding under the element name
 * ServerDiscoveryRequest, with equality and hashing computed by reflection over that single field.
 */
package com.selnenia.pg.asm.server.client.discovery;

import com.selnenia.pg.orion.common.print.Dump;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ServerDiscoveryRequestList")
public class ServerDiscoveryRequestList {
    @XmlElement(name = "ServerDiscoveryRequest", required = true)
    @JsonProperty("ServerDiscoveryRequest")
    private List<ServerDiscoveryRequest> ServerDiscoveryRequest;

    public ServerDiscoveryRequestList() {}

    /**
     * A non-array argument leaves the list null, null throws NullPointerException, and an array of
     * another type, such as String[], throws ClassCastException at the cast.
     */
    public ServerDiscoveryRequestList(Object object) {
        if (object.getClass().isArray()) {
            ServerDiscoveryRequest[] objs = (ServerDiscoveryRequest[])object;
            // Arrays.asList returns a fixed-size view backed by the array, so later writes to the
            // array show in the list and add or remove throw UnsupportedOperationException.
            ServerDiscoveryRequest = Arrays.asList(objs);
        }
    }

    public List<ServerDiscoveryRequest> getServerDiscoveryRequest() {
        return ServerDiscoveryRequest;
    }

    public void setServerDiscoveryRequest(List<ServerDiscoveryRequest> serverDiscoveryRequest) {
        ServerDiscoveryRequest = serverDiscoveryRequest;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the list field by reflection, so equality follows List.equals, including
        // element order.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
