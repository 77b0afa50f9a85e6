/*
 * Pairs one subnet, kept as CIDR text, with the id and type of a network of this manager, for XML
 * and JSON transfer. Unknown JSON properties are skipped.
 */
package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A network of this manager chosen for a network (a subnet, in CIDR notation) of an existing
 * (brownfield) environment: its id and type.
 */
@XmlRootElement(name = "NetworkSetting")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NetworkSetting implements Serializable {

    /**
     * A fixed value, so serialized settings stay readable as long as the fields are compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Only stored here; nothing in this class parses or checks it as CIDR.
     */
    private String cidr;
    private String networkId;
    /**
     * Taken from the identity pool's network types; null until set.
     */
    private NetworkType networkType;

    public String getCidr() {
        return cidr;
    }

    public void setCidr(String cidr) {
        this.cidr = cidr;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }
}
