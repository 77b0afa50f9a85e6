package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A service already deployed from existing (brownfield) equipment, as the define-difference and
 * create calls take it: the deployment (by id, or as a whole when proposed by a define call) and
 * the operating system credentials of its hosts.
 */
@XmlRootElement(name = "ExistingService")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExistingService implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The id of the deployment of the service. */
    private String deploymentId;
    /** The proposed deployment of the service, as a define call returned it. */
    private Deployment deployment;
    /** The operating system credentials of the hosts. */
    private List<PasswordSetting> passwordSettings = new ArrayList<>();

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public Deployment getDeployment() {
        return deployment;
    }

    public void setDeployment(Deployment deployment) {
        this.deployment = deployment;
    }

    public List<PasswordSetting> getPasswordSettings() {
        return passwordSettings;
    }

    public void setPasswordSettings(List<PasswordSetting> passwordSettings) {
        this.passwordSettings = passwordSettings;
    }
}
