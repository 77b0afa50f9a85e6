package com.selnenia.asm.asmcore.asmmanager.db;

import org.springframework.stereotype.Repository;

/**
 * Storage of the manager's operating system repositories (OSRepositoryEntity) in the asm_manager
 * database; the inventory jobs take it from the Spring context (ASMInventoryJob).
 */
@Repository
public class OSRepositoryDAO {
}
