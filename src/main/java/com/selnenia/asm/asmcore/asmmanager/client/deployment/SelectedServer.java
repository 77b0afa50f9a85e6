package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.hardware.RAIDConfiguration;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A server of the inventory that the server filters picked for a server component of a
 * deployment: its inventory id, service tag and management IP address, the component and the
 * deployment it was picked for, and the RAID configuration it gets there. The server filters also
 * note which ports of the server serve the network interfaces of the component (not part of the
 * REST view).
 */
@XmlRootElement(name = "SelectedServer")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectedServer implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refId;
    private String serviceTag;
    private String ipAddress;
    private String componentId;
    private int deploymentIndex;
    private RAIDConfiguration raidConfiguration;

    /** For each card (fabric) of the component's network configuration, the FQDDs of its ports. */
    @XmlTransient
    @JsonIgnore
    private transient List<List<String>> interfaceFqdds = new ArrayList<>();

    public SelectedServer() {
    }

    public SelectedServer(String refId, String serviceTag, String ipAddress, String componentId, int deploymentIndex) {
        this.refId = refId;
        this.serviceTag = serviceTag;
        this.ipAddress = ipAddress;
        this.componentId = componentId;
        this.deploymentIndex = deploymentIndex;
    }

    /**
     * A server picked for a component with the RAID configuration it gets there.
     */
    public SelectedServer(String refId, String serviceTag, String ipAddress, String componentId,
            RAIDConfiguration raidConfiguration) {
        this.refId = refId;
        this.serviceTag = serviceTag;
        this.ipAddress = ipAddress;
        this.componentId = componentId;
        this.raidConfiguration = raidConfiguration;
    }

    public String getRefId() {
        return refId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * @return the id of the template component the server was picked for
     */
    public String getComponentId() {
        return componentId;
    }

    /**
     * @return which of the deployments asked for (counting from 0) the server was picked for
     */
    public int getDeploymentIndex() {
        return deploymentIndex;
    }

    public RAIDConfiguration getRaidConfiguration() {
        return raidConfiguration;
    }

    /**
     * @return for each card (fabric) of the component's network configuration, in its order, the
     *         FQDDs of the ports of the server that serve its interfaces, in their order; an empty
     *         list for a card that no ports serve
     */
    @JsonIgnore
    public List<List<String>> getInterfaceFqdds() {
        if (interfaceFqdds == null) {
            interfaceFqdds = new ArrayList<>();
        }
        return interfaceFqdds;
    }
}
