package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A deployment (a service), as REST clients and the deployer see it: its id and name, the
 * service template it deploys, the devices it uses, and the options of the run that deploys it.
 */
@XmlRootElement(name = "Deployment")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Deployment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String deploymentName;
    private ServiceTemplate serviceTemplate;
    private List<DeploymentDevice> deploymentDevice = new ArrayList<>();
    private boolean brownfield;
    private DeploymentOperationType operationType;
    private boolean preconfigureSVM;
    private boolean preconfigureSVMAndUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDeploymentName(String deploymentName) {
        this.deploymentName = deploymentName;
    }

    public ServiceTemplate getServiceTemplate() {
        return serviceTemplate;
    }

    public void setServiceTemplate(ServiceTemplate serviceTemplate) {
        this.serviceTemplate = serviceTemplate;
    }

    public List<DeploymentDevice> getDeploymentDevice() {
        return deploymentDevice;
    }

    public void setBrownfield(boolean brownfield) {
        this.brownfield = brownfield;
    }

    public DeploymentOperationType getOperationType() {
        return operationType;
    }

    public void setPreconfigureSVM(boolean preconfigureSVM) {
        this.preconfigureSVM = preconfigureSVM;
    }

    public void setPreconfigureSVMAndUpdate(boolean preconfigureSVMAndUpdate) {
        this.preconfigureSVMAndUpdate = preconfigureSVMAndUpdate;
    }
}
