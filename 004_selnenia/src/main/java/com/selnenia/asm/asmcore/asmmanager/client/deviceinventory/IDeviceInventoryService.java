package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import java.util.List;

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
}
