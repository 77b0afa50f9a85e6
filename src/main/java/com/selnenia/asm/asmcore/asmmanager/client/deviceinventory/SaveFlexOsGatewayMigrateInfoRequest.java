package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request to migrate a storage gateway: the gateway's ref id and the datastore chosen for it.
 */
@XmlRootElement(name = "SaveFlexOsGatewayMigrateInfoRequest")
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveFlexOsGatewayMigrateInfoRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String selectedDatastore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelectedDatastore() {
        return selectedDatastore;
    }

    public void setSelectedDatastore(String selectedDatastore) {
        this.selectedDatastore = selectedDatastore;
    }
}
