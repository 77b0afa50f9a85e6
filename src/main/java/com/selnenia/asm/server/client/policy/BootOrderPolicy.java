/*
 * The server policy for the order of a server's boot devices. It is an AbstractServerPolicy subtype
 * bound to XML as BootOrderPolicy: the constructor tags each instance with its ref type and the
 * "server" device type, and accept hands it to the visitor's BootOrderPolicy overload.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing Boot Order Policy
 */
@XmlRootElement(name = "BootOrderPolicy")
@ApiModel(value = "Boot Order Policy", description = "Boot Order Policy for Servers")
public class BootOrderPolicy extends AbstractServerPolicy {

    public BootOrderPolicy() {
        setRefType(PolicyRefType.POLICY_BOOT_ORDER_REF_TYPE.getValue());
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
