/*
 * Two-state provisioning status for a device, either unprovisioned or provisioned.
 */
package com.selnenia.asm.asmcore.asmmanager.util.razor;

public enum RazorDeviceStatus {
    UNPROVISIONED,
    PROVISIONED;
}
