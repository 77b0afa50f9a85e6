package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.selnenia.asm.asmcore.asmmanager.client.firmware.FirmwareDeviceInventory;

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

    /**
     * @return the server facing interfaces of each top of rack switch of the inventory, with their MTU and networks
     */
    SwitchInterfacesDetails[] getServerFacingSwitchInterfaces();

    /**
     * @param gatewayId the ref id of a storage gateway
     * @return where the gateway's virtual machine runs and the shared datastores it can be moved to
     */
    FlexOsGatewayMigrateInfo getFlexOsGatewayMigrateInfo(String gatewayId);

    /**
     * Puts a server of a service in service mode, or takes it out, through the deployer; the change runs in the background.
     *
     * @param request the service, the server, which way and how
     */
    void processServiceMode(ServiceModeRequest request);

    /**
     * Changes the passwords of devices through the deployer and waits for every change to end.
     *
     * @param request the devices, the kind of password and the credential with the new password
     * @return the outcome of each change
     */
    UpdateChangePasswordResponse[] saveUpdatedPassword(UpdatePasswordChangeRequest request);

    /**
     * Lists the devices as getAllDeviceInventory does, each with its firmware compliance
     * (ManagedDevice.compliance) as a compliance check finds it now; takes longer than the list.
     */
    ManagedDevice[] getAllDeviceInventoryWithComplianceCheck(String sort, List<String> filter, Integer offset, Integer limit);

    /**
     * Checks that updateDeviceFirmware would accept the request: its values, the devices, their
     * repositories, that the repositories have a package for each software component to update.
     */
    void validateSoftwareComponentsForService(FirmwareUpdateRequest request);

    /**
     * Schedules a firmware update job for each device of the request that has a component to
     * update, and returns the job names (separated by ',' when there are several).
     */
    String updateDeviceFirmware(FirmwareUpdateRequest request);

    /**
     * @return how the device complies with the firmware repository it is held to, component by component
     */
    FirmwareComplianceReport getFirmwareComplianceReportForDevice(String refId);

    /**
     * @return the firmware and software components found on the device
     */
    FirmwareDeviceInventory[] getFirmwareDeviceInventory(String refId);

    /** Writes each device of the inventory with its firmware and software components (name, kind, component id, version, the version the default firmware repository asks for, the component's compliance, last update) and the device's compliance with that repository, as CSV. @param outputStream where to write it */
    void exportCSVFirmwareForAllDevices(OutputStream outputStream);

    /** Writes the rows of {@link #exportCSVFirmwareForAllDevices} as a table of a PDF document. @param outputStream where to write it */
    void exportPDFFirmwareForAllDevices(OutputStream outputStream);

    /** Runs the configuration checks over the devices of the inventory and writes their results as a table of a PDF document. @param outputStream where to write it */
    void exportConfigChecksPDF(OutputStream outputStream);
}
