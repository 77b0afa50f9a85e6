/*
 * The server policy for a server's BIOS settings. It is an AbstractServerPolicy subtype bound to
 * XML as BIOSPolicy: the constructor tags each instance with its ref type and the "server" device
 * type, and accept hands it to the visitor's BIOSPolicy overload.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing BIOS Policy
 */
@XmlRootElement(name = "BIOSPolicy")
@ApiModel(value = "BIOS Policy", description = "BIOS Policy for Servers")
public class BIOSPolicy extends AbstractServerPolicy {

    public BIOSPolicy() {
        setRefType(PolicyRefType.POLICY_BIOS_REF_TYPE.getValue());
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
