package com.selnenia.asm.asmcore.asmmanager.db;

import org.springframework.stereotype.Repository;

/**
 * Storage of the results of the discovery runs in the asm_manager database; the inventory jobs
 * take it from the Spring context (ASMInventoryJob).
 */
@Repository
public class DiscoveryResultDAO {
}
