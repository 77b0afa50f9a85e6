package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A port group of a hypervisor host's standard switch.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HostPortGroupDTO extends ManagedObjectDTO {
}
