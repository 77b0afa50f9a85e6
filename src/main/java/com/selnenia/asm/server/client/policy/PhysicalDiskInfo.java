/*
 * Describes one physical disk of a RAID policy with five string properties, kept as a serializable
 * bean whose accessors copy values in and out unchanged. toString, equals and hashCode derive from
 * all fields by reflection.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class represents physical disk info, part of the RAID Policy
 */
@ApiModel(value = "Physical Disk", description = "Part of the Raid Policy. Contains Physical Disk Information")
public class PhysicalDiskInfo implements Serializable {
    /**
     * Fixed serialization identifier, kept unchanged so stored instances stay readable.
     */
    private static final long serialVersionUID = -936888203084083329L;

    /**
     * The 1024-character limit lives only in the Swagger notes; setName stores longer strings as
     * given.
     */
    @ApiModelProperty(value = "Disk Name", required = true, notes = "Max Length 1024")
    protected String name;

    /**
     * The same documented 1024 limit and required flag apply here, and this class checks neither.
     */
    @ApiModelProperty(value = "Disk Fdqq", required = true, notes = "Max Length 1024")
    protected String fullFdqq;

    @ApiModelProperty("Protocol")
    protected String protocol;

    @ApiModelProperty("Media Type")
    protected String mediaType;

    /**
     * Held as free text rather than an enum, so any string, including null, is accepted.
     */
    @ApiModelProperty(value = "Hot Spare Status", required = true)
    protected String hotSpareStatus;

    /**
     * Gets the value of the name property.
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     */
    public void setName(String value) {
        // No trimming or validation takes place: the value passed in is exactly what the getter
        // returns.
        this.name = value;
    }

    /**
     * Gets the value of the fullFdqq property.
     *
     */
    public String getFullFdqq() {
        return fullFdqq;
    }

    /**
     * Sets the value of the fullFdqq property.
     *
     */
    public void setFullFdqq(String value) {
        this.fullFdqq = value;
    }

    /**
     * Gets the value of the protocol property.
     *
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     * Sets the value of the protocol property.
     *
     */
    public void setProtocol(String value) {
        this.protocol = value;
    }

    /**
     * Gets the value of the mediaType property.
     *
     */
    public String getMediaType() {
        return mediaType;
    }

    /**
     * Sets the value of the mediaType property.
     *
     */
    public void setMediaType(String value) {
        this.mediaType = value;
    }

    /**
     * Gets the value of the hotSpareStatus property.
     *
     */
    public String getHotSpareStatus() {
        return hotSpareStatus;
    }

    /**
     * Sets the value of the hotSpareStatus property.
     *
     */
    public void setHotSpareStatus(String value) {
        this.hotSpareStatus = value;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    /**
     * Two disks are equal only when all five strings match exactly, case included. hashCode below
     * uses the same fields, so equal disks hash alike.
     */
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
