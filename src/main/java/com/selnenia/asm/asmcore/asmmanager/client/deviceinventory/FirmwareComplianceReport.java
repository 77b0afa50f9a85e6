package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * How a device of the inventory complies with a firmware repository: the device, the repository
 * it is compared with (none when there is no repository to compare with), the resulting
 * compliance, and each firmware and software component found on the device with the version the
 * repository asks for.
 */
@XmlRootElement(name = "FirmwareComplianceReport")
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirmwareComplianceReport implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceRefId;
    private String serviceTag;
    private String ipAddress;
    private String model;
    private DeviceType deviceType;
    private DeviceState deviceState;
    private String firmwareRepositoryId;
    private String firmwareRepositoryName;
    private CompliantState compliance = CompliantState.UNKNOWN;
    private boolean updatable;
    private List<FirmwareComplianceReportComponent> components = new ArrayList<>();

    public String getDeviceRefId() {
        return deviceRefId;
    }

    public void setDeviceRefId(String deviceRefId) {
        this.deviceRefId = deviceRefId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
    }

    /**
     * @return the id of the repository the device is compared with, or null when there is none
     */
    public String getFirmwareRepositoryId() {
        return firmwareRepositoryId;
    }

    public void setFirmwareRepositoryId(String firmwareRepositoryId) {
        this.firmwareRepositoryId = firmwareRepositoryId;
    }

    public String getFirmwareRepositoryName() {
        return firmwareRepositoryName;
    }

    public void setFirmwareRepositoryName(String firmwareRepositoryName) {
        this.firmwareRepositoryName = firmwareRepositoryName;
    }

    /**
     * @return UPDATE_REQUIRED when a component has another version than the repository asks for;
     *         UNKNOWN when there is no repository or the device's components are not known; else
     *         COMPLIANT
     */
    public CompliantState getCompliance() {
        return compliance;
    }

    public void setCompliance(CompliantState compliance) {
        this.compliance = compliance;
    }

    /**
     * @return whether the repository has a package for at least one component that is not
     *         compliant, that is whether a firmware update from it would change the device
     */
    public boolean isUpdatable() {
        return updatable;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    /**
     * @return the components found on the device, by name
     */
    public List<FirmwareComplianceReportComponent> getComponents() {
        return components;
    }

    public void setComponents(List<FirmwareComplianceReportComponent> components) {
        this.components = components;
    }
}
