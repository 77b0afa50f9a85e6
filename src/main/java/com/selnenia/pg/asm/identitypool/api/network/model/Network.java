package com.selnenia.pg.asm.identitypool.api.network.model;

import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A network of the network (identity pool) service: its id, name and description, its type and
 * VLAN, whether its addresses are static (then its static configuration holds the subnet and the
 * address ranges), and the address of the network it routes to, if any.
 */
@XmlRootElement(name = "Network")
@XmlType(name = "Network")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Network implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private NetworkType type;
    private Integer vlanId;
    @XmlElement(name = "static")
    private boolean isStatic;
    private StaticNetworkConfiguration staticNetworkConfiguration;
    private String destinationIpAddress;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public NetworkType getType() {
        return type;
    }

    public void setType(NetworkType type) {
        this.type = type;
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

    public StaticNetworkConfiguration getStaticNetworkConfiguration() {
        return staticNetworkConfiguration;
    }

    public String getDestinationIpAddress() {
        return destinationIpAddress;
    }
}
