/*
 * Describes one SNMP trap destination: an address, a community string and a default flag. JAXB
 * binds each value through its public getter/setter pair, and propOrder fixes the XML element
 * order to address, community, default. Renaming an accessor without updating propOrder makes JAXB
 * reject the class.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlType;

/**
 * SNMP trap setting DTO.
 */
@ApiModel(value = "Info required for creation of Trap Setting under Monitoring Settings", description = "Info required for creation of TrapSetting DTO")
@XmlType(propOrder = {"destinationIPAddress", "communityString", "defaultIP" })
public class TrapSetting {

    @ApiModelProperty("destinationIPAddress")
    private String destinationIPAddress;

    @ApiModelProperty("communityString")
    private String communityString;

    // Primitive boolean, so it defaults to false and is never absent; the is-prefixed getter still
    // yields the property name defaultIP that propOrder lists.
    @ApiModelProperty("defaultIP")
    private boolean defaultIP;

    public String getDestinationIPAddress() {
        return destinationIPAddress;
    }

    public void setDestinationIPAddress(String destinationIPAddress) {
        this.destinationIPAddress = destinationIPAddress;
    }

    public String getCommunityString() {
        return communityString;
    }

    public void setCommunityString(String communityString) {
        this.communityString = communityString;
    }

    public boolean isDefaultIP() {
        return defaultIP;
    }

    public void setDefaultIP(boolean defaultIP) {
        this.defaultIP = defaultIP;
    }
}
