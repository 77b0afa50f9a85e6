/*
 * The server policy for how a server is monitored. It is an AbstractServerPolicy subtype bound to
 * XML as MonitoringPolicy: the constructor tags each instance with its ref type and the "server"
 * device type, and accept hands it to the visitor's MonitoringPolicy overload.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing Monitoring Policy
 */
@XmlRootElement(name = "MonitoringPolicy")
@ApiModel(value = "Monitoring Policy", description = "Monitoring Policy for Servers")
public class MonitoringPolicy extends AbstractServerPolicy {

    public MonitoringPolicy() {
        setRefType(PolicyRefType.POLICY_MONITORING_REF_TYPE.getValue());
        setDeviceType("server");
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public void accept(final ServerPolicyVisitor serverPolicyVisitor) {
        serverPolicyVisitor.visit(this);
    }
}
