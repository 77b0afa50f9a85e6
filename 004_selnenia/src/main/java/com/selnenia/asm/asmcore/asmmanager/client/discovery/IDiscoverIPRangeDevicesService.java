package com.selnenia.asm.asmcore.asmmanager.client.discovery;

/**
 * The manager's service that discovers the devices of ranges of IP addresses; the inventory jobs
 * take it from the Spring context (ASMInventoryJob).
 */
public interface IDiscoverIPRangeDevicesService {
}
