/*
 * The body of a request to apply identities and policies to servers, bound to XML as
 * ServerPolicyApplicationRequest.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Request to apply identities and policies.
 */
@XmlRootElement(name = "ServerPolicyApplicationRequest")
public class ServerPolicyApplicationRequest {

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
