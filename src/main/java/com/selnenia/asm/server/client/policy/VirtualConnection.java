/*
 * One virtual connection of a NIC policy, bound to XML as a VirtualConnection element inside the
 * policy's VirtualConnections wrapper.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing a virtual connection of a NIC policy
 */
public class VirtualConnection implements Serializable {
    private static final long serialVersionUID = 3318461950273416045L;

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
}
