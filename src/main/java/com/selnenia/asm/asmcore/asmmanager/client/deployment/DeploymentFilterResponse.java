package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The servers of the inventory that the server filters picked for the server components of a
 * template, for a number of deployments of it, and those they turned down with the reason.
 */
@XmlRootElement(name = "DeploymentFilterResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeploymentFilterResponse {

    private int numberOfDeployments;
    private List<SelectedServer> selectedServers = new ArrayList<>();
    private List<RejectedServer> rejectedServers = new ArrayList<>();

    public int getNumberOfDeployments() {
        return numberOfDeployments;
    }

    public void setNumberOfDeployments(int numberOfDeployments) {
        this.numberOfDeployments = numberOfDeployments;
    }

    public List<SelectedServer> getSelectedServers() {
        return selectedServers;
    }

    public List<RejectedServer> getRejectedServers() {
        return rejectedServers;
    }
}
