package com.selnenia.asm.asmcore.asmmanager.app.rest;

import org.springframework.stereotype.Service;

/**
 * The service that manages the manager's firmware repositories;
 * the inventory jobs take it from the Spring context (ASMInventoryJob).
 */
@Service
public class FirmwareRepositoryService {
}
