package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.rhv;

/**
 * Provides basic inventory of RHV host
 */
public class Host extends InventoryUnit {

}
