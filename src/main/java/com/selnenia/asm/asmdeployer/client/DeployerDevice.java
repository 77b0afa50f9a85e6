package com.selnenia.asm.asmdeployer.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A device the deployer gathers an inventory of: its certificate name, the host it is reached at
 * and how far the gathering of its facts has gone. Subclasses add the facts of one kind of device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeployerDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    private String certName;
    private String host;
    private AsmDeviceStatusType discoveryStatus;

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public AsmDeviceStatusType getDiscoveryStatus() {
        return discoveryStatus;
    }

    public void setDiscoveryStatus(AsmDeviceStatusType discoveryStatus) {
        this.discoveryStatus = discoveryStatus;
    }
}
