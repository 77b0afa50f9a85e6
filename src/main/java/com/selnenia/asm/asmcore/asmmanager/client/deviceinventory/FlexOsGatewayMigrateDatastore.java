package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A shared datastore a storage gateway's virtual machine can be moved to: the id to send back as
 * the selected datastore, and the name to show.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlexOsGatewayMigrateDatastore implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public FlexOsGatewayMigrateDatastore() {
    }

    public FlexOsGatewayMigrateDatastore(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
