package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A port group (network) of a virtualization manager's switch; its vlan_id attribute is the VLAN
 * it tags (0 when untagged).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PortGroupDTO extends ManagedObjectDTO {
}
