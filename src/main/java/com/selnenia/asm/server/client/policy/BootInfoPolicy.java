/*
 * The server policy for what a server boots from. It is an AbstractServerPolicy subtype bound to
 * XML as BootInfoPolicy: the constructor tags each instance with its ref type and the "server"
 * device type, and accept hands it to the visitor's BootInfoPolicy overload.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing Boot Info Policy
 */
@XmlRootElement(name = "BootInfoPolicy")
@ApiModel(value = "Boot Info Policy", description = "Boot Info Policy for Servers")
public class BootInfoPolicy extends AbstractServerPolicy {

    public BootInfoPolicy() {
        setRefType(PolicyRefType.POLICY_BOOT_INFO_REF_TYPE.getValue());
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
