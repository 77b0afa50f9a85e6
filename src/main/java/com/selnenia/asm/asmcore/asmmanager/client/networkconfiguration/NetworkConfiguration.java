package com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * The network configuration of a server (the value, in JSON, of its "network_configuration"
 * setting): its network interface cards (fabrics), each with its ports and their partitions, and
 * the networks each partition carries.
 */
@XmlType(name = "NetworkConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class NetworkConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Fabric> interfaces = new ArrayList<>();

    public List<Fabric> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<Fabric> interfaces) {
        this.interfaces = interfaces;
    }

    /**
     * @return the ports of the enabled cards
     */
    @JsonIgnore
    public List<Interface> getUsedInterfaces() {
        return interfaces.stream().filter(Fabric::isEnabled).flatMap(fabric -> fabric.getInterfaces().stream())
                .collect(Collectors.toList());
    }
}
