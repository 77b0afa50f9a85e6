package com.selnenia.asm.asmcore.asmmanager.client.puppetdevice;

/**
 * The facts the configuration management (the deployer) holds for the devices of the inventory.
 */
public interface IPuppetDeviceService {

    /**
     * @param id the ref id of a device of the inventory
     * @return the device with the facts the deployer holds now (404 when the inventory has no such
     *         device or the deployer has no facts for it)
     */
    PuppetDevice getPuppetDevice(String id);
}
