package com.selnenia.asm.asmcore.asmmanager.client.hardware;

/**
 * The kind of a physical drive.
 */
public enum DiskType {
    HDD,
    SSD,
    NVME
}
