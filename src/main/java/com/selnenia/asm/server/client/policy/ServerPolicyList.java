/*
 * Wraps a list of server policies for XML and JSON binding under the element name ServerPolicy;
 * it is what the policy listing answers.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * List of server policies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ServerPolicyList")
public class ServerPolicyList {

    @XmlElement(name = "ServerPolicy")
    @JsonProperty("ServerPolicy")
    private List<AbstractServerPolicy> serverPolicy = new ArrayList<>();

    public List<AbstractServerPolicy> getServerPolicy() {
        return serverPolicy;
    }

    public void setServerPolicy(List<AbstractServerPolicy> serverPolicy) {
        this.serverPolicy = serverPolicy;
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
