package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.UpdatePasswordDeviceType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One password change of an {@link UpdatePasswordChangeRequest}: the device (its ref id in the
 * inventory), which of its passwords (the storage system's, the server's management controller's,
 * its operating system's or its storage virtual machine's), and the credential that holds the new
 * password. The host IP address names the operating system or storage virtual machine whose
 * password changes; the device's IP address is used when it is not given.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DevicePasswordChange implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    private UpdatePasswordDeviceType type;
    private String credentialId;
    private String hostIpAddress;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public UpdatePasswordDeviceType getType() {
        return type;
    }

    public void setType(UpdatePasswordDeviceType type) {
        this.type = type;
    }

    public String getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }

    public String getHostIpAddress() {
        return hostIpAddress;
    }

    public void setHostIpAddress(String hostIpAddress) {
        this.hostIpAddress = hostIpAddress;
    }
}
