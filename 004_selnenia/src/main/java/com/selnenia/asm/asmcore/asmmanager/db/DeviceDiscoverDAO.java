package com.selnenia.asm.asmcore.asmmanager.db;

import org.springframework.stereotype.Repository;

/**
 * Storage of the devices found by discovery, before they join the inventory in the asm_manager
 * database; the inventory jobs take it from the Spring context (ASMInventoryJob).
 */
@Repository
public class DeviceDiscoverDAO {
}
