package com.selnenia.pg.asm.identitypool.api.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A request to the network (identity pool) service to add several networks in one call.
 */
@XmlRootElement(name = "ImportNetworksRequest")
@XmlType(name = "ImportNetworksRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImportNetworksRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Network> networks;

    /**
     * @param networks the networks to add
     */
    public ImportNetworksRequest(List<Network> networks) {
        this.networks = networks;
    }

    public ImportNetworksRequest() {
    }

    public List<Network> getNetworks() {
        return networks;
    }

    public void setNetworks(List<Network> networks) {
        this.networks = networks;
    }
}
