package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A virtual machine of a virtualization manager; its attributes describe it (hostname, num_cpu,
 * memory_size_mb, the datastores it uses, whether it is a cluster service VM (vcls_vm) and whether
 * it uses a raw device mapping (is_rdm)).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VirtualMachineDTO extends ManagedObjectDTO {
}
