/*
 * The server policy for the user accounts of a server's management controller. It is an
 * AbstractServerPolicy subtype bound to XML under its class name: the constructor tags each
 * instance with its ref type and the "server" device type, and accept hands it to the visitor's
 * overload for this class.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing Management Controller Users Policy
 */
@XmlRootElement(name = "IDracUsersPolicy")
@ApiModel(value = "Management Controller Users Policy", description = "Management Controller Users Policy for Servers")
public class IDracUsersPolicy extends AbstractServerPolicy {

    public IDracUsersPolicy() {
        setRefType(PolicyRefType.POLICY_MGMT_USERS_REF_TYPE.getValue());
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
