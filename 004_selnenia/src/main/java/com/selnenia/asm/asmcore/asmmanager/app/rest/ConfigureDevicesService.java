package com.selnenia.asm.asmcore.asmmanager.app.rest;

import org.springframework.stereotype.Service;

/**
 * The service that configures the manager's inventory devices;
 * the inventory jobs take it from the Spring context (ASMInventoryJob).
 */
@Service
public class ConfigureDevicesService {
}
