package com.selnenia.asm.asmdeployer.client;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The status of a deployment as the deployer reports it: the status of the whole run, the message
 * that goes with it (such as the reason of a failure) and the status of each of its components.
 */
@XmlRootElement(name = "AsmDeployerDeploymentStatus")
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmDeployerDeploymentStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private DeploymentStatusType status;
    private String message;
    private List<AsmDeployerComponentStatus> components = new ArrayList<>();

    public DeploymentStatusType getStatus() {
        return status;
    }

    public void setStatus(DeploymentStatusType status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AsmDeployerComponentStatus> getComponents() {
        return components;
    }

    public void setComponents(List<AsmDeployerComponentStatus> components) {
        this.components = components;
    }
}
