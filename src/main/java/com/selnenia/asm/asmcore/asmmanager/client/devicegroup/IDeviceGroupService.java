package com.selnenia.asm.asmcore.asmmanager.client.devicegroup;

import java.util.List;

/**
 * The manager's service over the groups its inventory devices are placed in; the inventory jobs
 * take it from the Spring context (ASMInventoryJob).
 */
public interface IDeviceGroupService {

    /**
     * Adds a group (400 without a name, or naming a device or user that does not exist; 409 when a
     * group has the name).
     */
    DeviceGroup createDeviceGroup(DeviceGroup group);

    /**
     * @return the page of the groups that match the filters, sorted as asked
     */
    DeviceGroup[] getAllDeviceGroup(String sort, List<String> filter, Integer offset, Integer limit);

    /**
     * @return the group (404 when there is none)
     */
    DeviceGroup getDeviceGroup(String refId);

    /**
     * Changes the group: the values given replace those it has (404 when there is no such group;
     * 400 and 409 as for a new group).
     */
    DeviceGroup updateDeviceGroup(String refId, DeviceGroup group);

    /**
     * Deletes the group (404 when there is none); its devices stay in the inventory.
     */
    void deleteDeviceGroup(String refId);
}
