/*
 * Carries the NIC settings of a server policy (an oversubscription flag, a network allocation
 * order and a list of virtual connections) as an AbstractServerPolicy subtype bound to XML as
 * NICPolicy. The constructor tags each instance with the NIC ref type and the "server" device
 * type, and accept hands the object to the visitor's NICPolicy overload.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing NIC Policy
 */
@ApiModel(value = "NIC Policy", description = "NIC Policy for Servers")
@XmlRootElement(name = "NICPolicy")
public class NICPolicy extends AbstractServerPolicy implements Serializable {
    private static final long serialVersionUID = 5425798549462217435L;

    @ApiModelProperty("Allow Nic Oversubscription")
    protected boolean allowNicOversubscription;

    /**
     * Marked required for the API, yet nothing here sets a default, so it stays null until set.
     */
    @ApiModelProperty(value = "Network Allocation Order", required = true)
    protected NetworkAllocationOrder networkAllocationOrder;

    /**
     * Serialized as a VirtualConnections wrapper element holding one VirtualConnection element per
     * entry.
     */
    @ApiModelProperty("List of Virtual Connections")
    @XmlElementWrapper(name = "VirtualConnections")
    @XmlElement(name = "VirtualConnection")
    protected List<VirtualConnection> virtualConnection;

    /**
     * Presetting refType and deviceType means every new instance, including one a deserializer
     * builds through this no-argument constructor, already carries the NIC identity.
     */
    public NICPolicy(){
        setRefType(PolicyRefType.POLICY_NIC_REF_TYPE.getValue());
        setDeviceType("server");
    }

    /**
     * Gets the value of the allowNicOversubscription property.
     *
     */
    public boolean isAllowNicOversubscription() {
        return allowNicOversubscription;
    }

    /**
     * Sets the value of the allowNicOversubscription property.
     *
     */
    public void setAllowNicOversubscription(boolean value) {
        this.allowNicOversubscription = value;
    }

    /**
     * Gets the value of the networkAllocationOrder property.
     *
     */
    public NetworkAllocationOrder getNetworkAllocationOrder() {
        return networkAllocationOrder;
    }

    /**
     * Sets the value of the networkAllocationOrder property.
     *
     */
    public void setNetworkAllocationOrder(NetworkAllocationOrder value) {
        this.networkAllocationOrder = value;
    }

    /**
     * Gets the value of the virtualConnection property.
     * This accessor method returns a reference to the live list.
     * Any modification made to the returned list will be present inside the JAXB object.
     */
    public List<VirtualConnection> getVirtualConnection() {
        // The list is created lazily and there is no setter, so callers add or remove entries on
        // the returned live list. Calling this turns a null field into an empty list, and because
        // equals compares fields by reflection, a policy whose list is still null does not equal
        // one whose getter has already run.
        if (virtualConnection == null) {
            virtualConnection = new ArrayList<>();
        }
        return this.virtualConnection;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    /**
     * Reflection here also walks up into the AbstractServerPolicy fields, so refType and
     * deviceType take part in the comparison.
     */
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Double dispatch: the static type NICPolicy selects the visitor's matching visit overload.
     */
    @Override
    public void accept(ServerPolicyVisitor serverPolicyVisitor) {
        serverPolicyVisitor.visit(this);
    }
}
