package com.selnenia.pfxm.inventory.volumes.util;

import com.selnenia.asm.asmcore.asmmanager.client.volumes.InventoryUnit;
import com.selnenia.pfxm.inventory.volumes.model.Device;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * Interface to initiate volumes data extraction based upon device type
 * specified
 */
@Component
public interface IInventoryProvider {

    /**
     * @param devices devices to extract inventory from
     * @return Set<InventoryUnit>
     */
    Set<InventoryUnit> extractInventory(List<Device> devices);
}
