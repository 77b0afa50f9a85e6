package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The outcome of one password change: the device, the IP address whose password was changed, the
 * kind of password (as the label of UpdatePasswordDeviceType), the credential with the new
 * password, and the final status of the run that changed it (COMPLETE when it was changed).
 */
@XmlRootElement(name = "UpdateChangePasswordResponse")
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateChangePasswordResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    private String ipAddress;
    private String type;
    private String credentialId;
    private DeploymentStatusType status;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }

    public DeploymentStatusType getStatus() {
        return status;
    }

    public void setStatus(DeploymentStatusType status) {
        this.status = status;
    }
}
