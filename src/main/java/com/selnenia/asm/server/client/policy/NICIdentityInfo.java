/*
 * Holds one set of NIC identity values, a redundancy flag and nine string identifiers, as a plain
 * serializable bean whose setters and getters store and return values unchanged. toString, equals
 * and hashCode are all driven by reflection over the fields, so a newly added field takes part in
 * printing, comparison and hashing without further code.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class holds NIC Identity related information
 */
public class NICIdentityInfo implements Serializable {
    /**
     * Fixed identifier for Java serialization; keep it unchanged while the fields stay compatible
     * so previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = -253708837750010806L;

    /**
     * Primitive boolean, so a new instance starts as false and the value can never be null.
     */
    @ApiModelProperty("Redundancy")
    protected boolean redundancy;

    /**
     * required = true only marks the Swagger model; neither the field nor its setter rejects null
     * or empty values.
     */
    @ApiModelProperty(value = "Virtual LAN MAC", required = true)
    protected String virtualLANMAC;

    @ApiModelProperty("Virtual iSCSI MAC")
    protected String virtualiSCSIMAC;

    @ApiModelProperty("Virtual FIP MAC")
    protected String virtualFIPMAC;

    @ApiModelProperty("Initiator IP")
    protected String initiatorIP;

    @ApiModelProperty("Initiator Identity")
    protected String initiatorIdentity;

    @ApiModelProperty("Virtual WWPN")
    protected String virtualWWPN;

    @ApiModelProperty("Virtual WWN")
    protected String virtualWWN;

    @ApiModelProperty("Target Identity")
    protected String targetIdentity;

    /**
     * Like the other string fields, this is stored exactly as given, with no format or length
     * check.
     */
    @ApiModelProperty("Boot LUN")
    protected String bootLUN;

    /**
     * Gets the value of the redundancy property.
     *
     */
    public boolean isRedundancy() {
        return redundancy;
    }

    /**
     * Sets the value of the redundancy property.
     *
     */
    public void setRedundancy(boolean value) {
        this.redundancy = value;
    }

    /**
     * Gets the value of the virtualLANMAC property.
     *
     */
    public String getVirtualLANMAC() {
        return virtualLANMAC;
    }

    /**
     * Sets the value of the virtualLANMAC property.
     *
     */
    public void setVirtualLANMAC(String value) {
        this.virtualLANMAC = value;
    }

    /**
     * Gets the value of the virtualiSCSIMAC property.
     *
     */
    public String getVirtualiSCSIMAC() {
        return virtualiSCSIMAC;
    }

    /**
     * Sets the value of the virtualiSCSIMAC property.
     *
     */
    public void setVirtualiSCSIMAC(String value) {
        this.virtualiSCSIMAC = value;
    }

    /**
     * Gets the value of the virtualFIPMAC property.
     *
     */
    public String getVirtualFIPMAC() {
        return virtualFIPMAC;
    }

    /**
     * Sets the value of the virtualFIPMAC property.
     *
     */
    public void setVirtualFIPMAC(String value) {
        this.virtualFIPMAC = value;
    }

    /**
     * Gets the value of the initiatorIP property.
     *
     */
    public String getInitiatorIP() {
        return initiatorIP;
    }

    /**
     * Sets the value of the initiatorIP property.
     *
     */
    public void setInitiatorIP(String value) {
        this.initiatorIP = value;
    }

    /**
     * Gets the value of the initiatorIdentity property.
     *
     */
    public String getInitiatorIdentity() {
        return initiatorIdentity;
    }

    /**
     * Sets the value of the initiatorIdentity property.
     *
     */
    public void setInitiatorIdentity(String value) {
        this.initiatorIdentity = value;
    }

    /**
     * Gets the value of the virtualWWPN property.
     *
     */
    public String getVirtualWWPN() {
        return virtualWWPN;
    }

    /**
     * Sets the value of the virtualWWPN property.
     *
     */
    public void setVirtualWWPN(String value) {
        this.virtualWWPN = value;
    }

    /**
     * Gets the value of the virtualWWN property.
     *
     */
    public String getVirtualWWN() {
        return virtualWWN;
    }

    /**
     * Sets the value of the virtualWWN property.
     *
     */
    public void setVirtualWWN(String value) {
        this.virtualWWN = value;
    }

    /**
     * Gets the value of the targetIdentity property.
     *
     */
    public String getTargetIdentity() {
        return targetIdentity;
    }

    /**
     * Sets the value of the targetIdentity property.
     *
     */
    public void setTargetIdentity(String value) {
        this.targetIdentity = value;
    }

    /**
     * Gets the value of the bootLUN property.
     *
     */
    public String getBootLUN() {
        return bootLUN;
    }

    /**
     * Sets the value of the bootLUN property.
     *
     */
    public void setBootLUN(String value) {
        this.bootLUN = value;
    }

    /**
     * Dump.toString builds the text from the object's fields, so new fields show up without
     * editing this method.
     */
    @Override
    public String toString() {
        return Dump.toString(this);
    }

    /**
     * reflectionEquals compares every non-static, non-transient field and treats two null strings
     * as equal; an instance never equals null.
     */
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /**
     * Uses the same reflected fields as equals, so equal objects always hash alike. Changing a
     * field after the object is stored in a HashSet or used as a HashMap key leaves it filed under
     * its old hash.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
