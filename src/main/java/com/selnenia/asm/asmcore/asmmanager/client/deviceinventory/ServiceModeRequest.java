package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request to put a server of a service in service mode, or to take it out again: the service,
 * the server (its ref id in the inventory), which way, and for entering, how (plain service mode
 * when no mode is given).
 */
@XmlRootElement(name = "ServiceModeRequest")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceModeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String serviceId;
    private String nodeId;
    private boolean enterServiceMode = true;
    private ServiceModeType serviceModeType;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * @return true to enter service mode (the default), false to leave it
     */
    public boolean isEnterServiceMode() {
        return enterServiceMode;
    }

    public void setEnterServiceMode(boolean enterServiceMode) {
        this.enterServiceMode = enterServiceMode;
    }

    /**
     * @return how the server enters service mode, or null for plain service mode
     */
    public ServiceModeType getServiceModeType() {
        return serviceModeType;
    }

    public void setServiceModeType(ServiceModeType serviceModeType) {
        this.serviceModeType = serviceModeType;
    }
}
