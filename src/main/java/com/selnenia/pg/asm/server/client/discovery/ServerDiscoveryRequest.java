/*
 * A request to discover the server at one address with one credential, as the discovery request
 * endpoints take and return it. It is addressed by its ref type and ref id; the ref type is the
 * device type of the discovery provider that runs it.
 */
package com.selnenia.pg.asm.server.client.discovery;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Server discovery request.
 */
@XmlRootElement(name = "ServerDiscoveryRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServerDiscoveryRequest {

    private String refId;
    private String refType;
    private String displayName;
    private String ipAddress;
    private String credentialId;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
