/*
 * Pairs a service id and a server id with the networks that server uses in that service, sent as
 * one XML root element or JSON object.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The networks a server of a deployment uses.
 */
@XmlRootElement(name = "ServerNetworkObjects")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerNetworkObjects {

    private String serviceId;
    private String serverId;
    /**
     * Starts empty, but setNetworks stores whatever list it is given, null included, so
     * getNetworks can return null after that.
     */
    private List<Network> networks = new ArrayList<>();

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public List<Network> getNetworks() {
        return networks;
    }

    public void setNetworks(List<Network> networks) {
        this.networks = networks;
    }
}
