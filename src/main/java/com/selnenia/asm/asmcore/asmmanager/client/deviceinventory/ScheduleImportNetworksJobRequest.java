package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request to import the networks of a virtualization manager: its ref id in the inventory and
 * the ids of the port groups whose networks are imported.
 */
@XmlRootElement(name = "ScheduleImportNetworksJobRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleImportNetworksJobRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refId;
    private List<String> portGroups = new ArrayList<>();

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public List<String> getPortGroups() {
        return portGroups;
    }

    public void setPortGroups(List<String> portGroups) {
        this.portGroups = portGroups;
    }
}
