package com.selnenia.asm.asmcore.asmmanager.db;

import org.springframework.stereotype.Repository;

/**
 * Storage of the manager's service templates in the asm_manager database; the inventory jobs take
 * it from the Spring context (ASMInventoryJob).
 */
@Repository
public class ServiceTemplateDAO {
}
