package com.selnenia.asm.asmcore.asmmanager.client.vsphere;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A datacenter of a virtualization manager, with its datastores.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatacenterDTO extends ManagedObjectDTO {
    private List<DatastoreDTO> datastores = new ArrayList<>();

    public List<DatastoreDTO> getDatastores() {
        return datastores;
    }

    public void setDatastores(List<DatastoreDTO> datastores) {
        this.datastores = datastores;
    }
}
