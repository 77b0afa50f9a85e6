package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request to update the firmware and software of devices of the inventory from a firmware
 * repository: the devices (their ref ids), how they are updated (on their own or as a device of
 * their service), the repository (null for the one the device is held to: its service's, else the
 * default one), which kind of components to update, when to start, and the service mode and
 * storage node settings the update job is handed.
 */
@XmlRootElement(name = "FirmwareUpdateRequest")
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirmwareUpdateRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The update type of a device updated on its own. */
    public static final String UPDATE_TYPE_DEVICE = "device";

    /** The update type of a device updated as a device of its service. */
    public static final String UPDATE_TYPE_DEPLOYMENT_DEVICE = "deploymentDevice";

    /** The kind of components to update: firmware only. */
    public static final String COMPONENTS_FIRMWARE = "firmware";

    /** The kind of components to update: software only. */
    public static final String COMPONENTS_SOFTWARE = "software";

    /** The kind of components to update: firmware and software. */
    public static final String COMPONENTS_ALL = "all";

    private List<String> idList = new ArrayList<>();
    private String updateType = UPDATE_TYPE_DEVICE;
    private String firmwareRepositoryId;
    private String componentsToUpdate = COMPONENTS_ALL;
    private Date scheduleDate;
    private boolean exitMaintenanceMode;
    private String maintenanceMode;
    private boolean reconfigureNodes;
    private List<String> nodesToUpdate = new ArrayList<>();

    /**
     * @return the ref ids of the devices to update
     */
    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    /**
     * @return UPDATE_TYPE_DEVICE or UPDATE_TYPE_DEPLOYMENT_DEVICE; null counts as UPDATE_TYPE_DEVICE
     */
    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    /**
     * @return the id of the firmware repository to update from, or null for the repository each
     *         device is held to
     */
    public String getFirmwareRepositoryId() {
        return firmwareRepositoryId;
    }

    public void setFirmwareRepositoryId(String firmwareRepositoryId) {
        this.firmwareRepositoryId = firmwareRepositoryId;
    }

    /**
     * @return COMPONENTS_FIRMWARE, COMPONENTS_SOFTWARE or COMPONENTS_ALL; null counts as COMPONENTS_ALL
     */
    public String getComponentsToUpdate() {
        return componentsToUpdate;
    }

    public void setComponentsToUpdate(String componentsToUpdate) {
        this.componentsToUpdate = componentsToUpdate;
    }

    /**
     * @return when to start the update, or null (or a past time) to start it now
     */
    public Date getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * @return whether the devices leave maintenance mode once they are updated
     */
    public boolean isExitMaintenanceMode() {
        return exitMaintenanceMode;
    }

    public void setExitMaintenanceMode(boolean exitMaintenanceMode) {
        this.exitMaintenanceMode = exitMaintenanceMode;
    }

    /**
     * @return the name of the service mode (ServiceModeType) the devices are put in while they are
     *         updated, or null for the usual one
     */
    public String getMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(String maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    /**
     * @return whether a storage gateway's nodes are reconfigured with the update
     */
    public boolean isReconfigureNodes() {
        return reconfigureNodes;
    }

    public void setReconfigureNodes(boolean reconfigureNodes) {
        this.reconfigureNodes = reconfigureNodes;
    }

    /**
     * @return the ids of the storage nodes to reconfigure when reconfigureNodes is set
     */
    public List<String> getNodesToUpdate() {
        return nodesToUpdate;
    }

    public void setNodesToUpdate(List<String> nodesToUpdate) {
        this.nodesToUpdate = nodesToUpdate;
    }
}
