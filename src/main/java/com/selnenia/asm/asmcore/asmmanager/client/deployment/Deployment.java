/*
 * Carries a deployment between REST clients and the manager, as JSON through Jackson and as XML
 * through JAXB, which here reads and writes the fields directly. It is also Serializable, so it
 * can cross a Java serialization boundary along with the ServiceTemplate it holds, which must
 * itself be serializable for that to work.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A deployment (a service), as REST clients and the deployer see it: its id, name and
 * description, the service template it deploys, the devices it uses, its status, who made and
 * changed it, the users it is given to, and the options of the run that deploys it.
 */
@XmlRootElement(name = "Deployment")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Deployment implements Serializable {

    /**
     * Kept at 1. Changing it makes forms serialized with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String deploymentName;
    private ServiceTemplate serviceTemplate;
    /**
     * Starts empty and has no setter, so code adds devices to the list the getter returns.
     * Jackson, by default, fills such a collection through its getter too.
     */
    private List<DeploymentDevice> deploymentDevice = new ArrayList<>();
    /**
     * This flag and the two preconfigure flags have setters but no getters. Jackson can read them
     * from JSON but not write them, while JAXB, using the fields, does both.
     */
    private boolean brownfield;
    /**
     * Has a getter and no setter; Jackson still writes it out in JSON, and JAXB reads and writes
     * the field.
     */
    private DeploymentOperationType operationType;
    private boolean preconfigureSVM;
    private boolean preconfigureSVMAndUpdate;
    private String deploymentDescription;
    private DeploymentStatusType status;
    private String health;
    private String createdBy;
    /**
     * createdDate and updatedDate are java.util.Date, which is mutable. The getters return the
     * held object, so changes made through it change the deployment.
     */
    private Date createdDate;
    private String updatedBy;
    private Date updatedDate;
    /**
     * Starts empty, but setAssignedUserIds accepts null, so readers should not assume a list.
     */
    private List<String> assignedUserIds = new ArrayList<>();
    private DeploymentValid deploymentValid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeploymentName() {
        return deploymentName;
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

    /**
     * Returns the live list, not a copy, so additions made here change the deployment.
     */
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

    public String getDeploymentDescription() {
        return deploymentDescription;
    }

    public void setDeploymentDescription(String deploymentDescription) {
        this.deploymentDescription = deploymentDescription;
    }

    public DeploymentStatusType getStatus() {
        return status;
    }

    public void setStatus(DeploymentStatusType status) {
        this.status = status;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * @return the ids of the users the deployment is given to
     */
    public List<String> getAssignedUserIds() {
        return assignedUserIds;
    }

    public void setAssignedUserIds(List<String> assignedUserIds) {
        this.assignedUserIds = assignedUserIds;
    }

    /**
     * @return whether the deployment can be deployed as it is, after a validation
     */
    public DeploymentValid getDeploymentValid() {
        return deploymentValid;
    }

    public void setDeploymentValid(DeploymentValid deploymentValid) {
        this.deploymentValid = deploymentValid;
    }
}
