package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * A component of a FirmwareComplianceReport: a firmware or software component found on the device,
 * the version it has, the version the repository asks for and whether the two match.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirmwareComplianceReportComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String componentId;
    private String componentType;
    private String currentVersion;
    private String targetVersion;
    private boolean compliant = true;
    private boolean packageAvailable;
    private Date lastUpdateTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    /**
     * @return "firmware" or "software"
     */
    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    /**
     * @return the version the device has, or null when it is not known
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * @return the version the repository asks for, or null when the repository has no version of
     *         the component
     */
    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    /**
     * @return false when the repository asks for another version than the device has; true when it
     *         asks for the same one or for none
     */
    public boolean isCompliant() {
        return compliant;
    }

    public void setCompliant(boolean compliant) {
        this.compliant = compliant;
    }

    /**
     * @return whether the repository has the package that installs its version of the component
     */
    public boolean isPackageAvailable() {
        return packageAvailable;
    }

    public void setPackageAvailable(boolean packageAvailable) {
        this.packageAvailable = packageAvailable;
    }

    /**
     * @return when an update of the component was last started, or null when none was
     */
    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
