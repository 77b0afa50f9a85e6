/*
 * Holds two server networking switches, DNS registration and IPMI enablement, as an
 * AbstractServerPolicy subtype bound to XML as ServerNetworkingPolicy. The constructor fixes its
 * ref type and device type, and accept routes it to the visitor's NetworkingPolicy overload.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing Networking Policy
 */
@XmlRootElement(name = "ServerNetworkingPolicy")
@ApiModel(value = "Server Networking Policy", description = "Represents a Server Networking Policy")
public class NetworkingPolicy extends AbstractServerPolicy {

    /**
     * Both flags are primitives, so they default to false and never carry null.
     */
    @ApiModelProperty("Indicator to Register IDrac On DNS")
    private boolean registerIDracOnDNS;

    @ApiModelProperty("Indicator to Enable IPMI")
    private boolean enable_IPMI;

    /**
     * Presetting refType to the networking value and deviceType to "server" means even an empty
     * instance already identifies its policy kind.
     */
    public NetworkingPolicy(){
        setRefType(PolicyRefType.POLICY_NETWORKING_REF_TYPE.getValue());
        setDeviceType("server");
    }

    public boolean isRegisterIDracOnDNS() {
        return registerIDracOnDNS;
    }

    public void setRegisterIDracOnDNS(boolean registerIDracOnDNS) {
        this.registerIDracOnDNS = registerIDracOnDNS;
    }

    public boolean isEnable_IPMI() {
        return enable_IPMI;
    }

    public void setEnable_IPMI(boolean enable_IPMI) {
        this.enable_IPMI = enable_IPMI;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    /**
     * The reflective comparison also covers inherited fields, so two policies with equal flags but
     * different inherited values are not equal.
     */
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
