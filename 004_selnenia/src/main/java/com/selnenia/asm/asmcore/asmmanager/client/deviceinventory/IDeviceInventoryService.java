package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import java.io.OutputStream;
import java.util.List;

import org.springframework.http.HttpStatus;

/**
 * The manager's device inventory service.
 */
public interface IDeviceInventoryService {

    /**
     * Lists the devices of the inventory.
     *
     * @param sort the properties to order by, separated by ',' (a leading '-' orders descending), or null
     * @param filter filters "operator,property,value[,value...]" (operators eq and co), or null
     * @param offset the first device to return (0 based), or null for 0
     * @param limit the most devices to return, or null for all
     * @return the devices
     */
    ManagedDevice[] getAllDeviceInventory(String sort, List<String> filter, Integer offset, Integer limit);

    /**
     * @param refId the ref id of a device
     * @return the device, or null when the inventory has no device with that id
     */
    ManagedDevice getDeviceInventory(String refId);

    /**
     * @param filter filters as for {@link #getAllDeviceInventory}, or null
     * @return how many devices match the filters
     */
    Integer getDeviceTotalCount(List<String> filter);

    /**
     * @param devices the devices to add
     * @return the devices as stored
     */
    ManagedDevice[] createDeviceInventory(List<ManagedDevice> devices);

    /**
     * @param refId the ref id of a device
     * @param device the new values of the device
     * @param force whether to store them whatever state the device is in
     * @return the device's ref id and state
     */
    UpdateDeviceInventoryResponse updateDeviceInventory(String refId, ManagedDevice device, Boolean force);

    /**
     * Removes a device; nothing happens when the inventory has no device with that id.
     *
     * @param refId the ref id of a device
     * @param force whether to remove it whatever state it is in
     */
    void deleteDeviceInventory(String refId, boolean force);

    /**
     * @param certName the configuration-management certificate name of a device
     * @return the device, or null when no device has that name
     */
    ManagedDevice getDeviceInventoryByCertName(String certName);

    /**
     * @param certName the configuration-management certificate name of a device
     * @param device the new values of the device
     * @return the device's ref id and state
     */
    UpdateDeviceInventoryResponse updateDeviceInventoryByCertName(String certName, ManagedDevice device);

    /**
     * Writes the devices of the inventory as CSV.
     *
     * @param outputStream where to write them
     */
    void exportAllDevices(OutputStream outputStream);

    /**
     * @param jobName the name of a scheduled firmware update job
     * @return the status for the caller: whether the job was found and removed
     */
    HttpStatus cancelScheduledFirmwareUpdate(String jobName);

    /**
     * Gathers the inventory of the devices again and waits for it.
     *
     * @param refIds the ref ids of devices
     * @return each device's ref id and state afterwards
     */
    UpdateDeviceInventoryResponse[] updateDeviceInventories(List<String> refIds);

    /**
     * Gathers the inventory of the devices again in the background.
     *
     * @param refIds the ref ids of devices
     */
    void updateDeviceInventoriesAsync(List<String> refIds);

    /**
     * Checks that the devices are in the inventory and gathers their inventory again in the background.
     *
     * @param refIds the ref ids of devices
     */
    void refreshDeviceInventories(List<String> refIds);

    /**
     * Starts the job that adds or removes a drive of a node.
     *
     * @param request the node, the drive and the operation
     */
    void driveOperation(DriveOperationRequest request);

    /**
     * Starts the job that gives the metadata managers of a storage cluster their new roles.
     *
     * @param request the cluster's gateway and the new roles
     */
    void reconfigureMDM(MDMUpdateRequest request);

    /**
     * Starts the job that moves a storage gateway to the chosen datastore.
     *
     * @param request the gateway and the datastore
     */
    void saveFlexOsGatewayMigrateInfo(SaveFlexOsGatewayMigrateInfoRequest request);

    /**
     * Starts the job that imports the networks of a virtualization manager.
     *
     * @param request the manager and its port groups to import
     * @return the name of the job
     */
    String scheduleImportNetworksJob(ScheduleImportNetworksJobRequest request);
}
