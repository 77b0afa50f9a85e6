/*
 * Describes one partition of a port, the network ids it carries and the addresses it has on them,
 * for XML through JAXB field access and for Java serialization.
 */
package com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.NetworkIpAddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A partition of a port: the ids of the template networks it carries and the addresses it takes
 * on them.
 */
@XmlType(name = "Partition")
@XmlAccessorType(XmlAccessType.FIELD)
public class Partition implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> networks = new ArrayList<>();
    /**
     * Unlike networks, it has no initial list, so it stays null until set and readers have to
     * check for null before iterating.
     */
    private List<NetworkIpAddress> networkIpAddressList;

    public List<String> getNetworks() {
        return networks;
    }

    public void setNetworks(List<String> networks) {
        this.networks = networks;
    }

    public List<NetworkIpAddress> getNetworkIpAddressList() {
        return networkIpAddressList;
    }

    public void setNetworkIpAddressList(List<NetworkIpAddress> networkIpAddressList) {
        this.networkIpAddressList = networkIpAddressList;
    }
}
