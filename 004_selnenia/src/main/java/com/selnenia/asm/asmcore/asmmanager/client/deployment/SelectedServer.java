package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.hardware.RAIDConfiguration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A server of the inventory that the server filters picked for a server component of a
 * deployment: its inventory id, service tag and management IP address, the component and the
 * deployment it was picked for, and the RAID configuration it gets there.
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

    public SelectedServer() {
    }

    public SelectedServer(String refId, String serviceTag, String ipAddress, String componentId, int deploymentIndex) {
        this.refId = refId;
        this.serviceTag = serviceTag;
        this.ipAddress = ipAddress;
        this.componentId = componentId;
        this.deploymentIndex = deploymentIndex;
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
}
