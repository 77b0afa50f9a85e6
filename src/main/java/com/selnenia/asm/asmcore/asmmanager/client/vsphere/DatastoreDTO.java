package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A datastore of a virtualization manager's datacenter (or one a host or virtual machine uses);
 * its attributes say what backs it (vendor, scsi_device_id), whether it is local (is_local) and
 * its capacity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatastoreDTO extends ManagedObjectDTO {
}
