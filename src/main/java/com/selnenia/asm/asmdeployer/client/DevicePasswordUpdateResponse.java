package com.selnenia.asm.asmdeployer.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The outcome of a deployment that changes the password of a device: which device (its inventory
 * id, IP address and kind), the credential that holds the new password, and the status the
 * deployer reported for the run.
 */
@XmlRootElement(name = "DevicePasswordUpdateResponse")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DevicePasswordUpdateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String credentialId;
    private String deviceId;
    private String type;
    private String ipAddress;
    private AsmDeployerDeploymentStatus asmDeployerStatus;

    public String getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public AsmDeployerDeploymentStatus getAsmDeployerStatus() {
        return asmDeployerStatus;
    }

    public void setAsmDeployerStatus(AsmDeployerDeploymentStatus asmDeployerStatus) {
        this.asmDeployerStatus = asmDeployerStatus;
    }
}
