package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

/**
 * The kind of drives a storage pool is made of.
 */
public enum StoragePoolMediaType {
    HDD,
    SSD,
    PCI_FLASH
}
