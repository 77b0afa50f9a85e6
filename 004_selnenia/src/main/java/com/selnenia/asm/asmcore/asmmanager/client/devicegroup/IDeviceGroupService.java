package com.selnenia.asm.asmcore.asmmanager.client.devicegroup;

/**
 * The manager's service over the groups its inventory devices are placed in; the inventory jobs
 * take it from the Spring context (ASMInventoryJob).
 */
public interface IDeviceGroupService {
}
