package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A hypervisor host of a virtualization manager's cluster; it holds the virtual machines it runs,
 * the datastores it uses and the port groups of its switches.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HostDTO extends ManagedObjectDTO {
}
