package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A definition of existing (brownfield) equipment to be taken over as a service: the kind of
 * service, a template whose cluster component names the cluster of a hypervisor manager (its
 * asm::cluster settings asm_guid, datacenter and cluster, as in the default template of the kind),
 * the credentials of its hosts, the networks of its switches (or, for storage-only hosts, of their
 * subnets); to update a service, its deployment.
 */
@XmlRootElement(name = "ServiceDefinition")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The id of the deployment to update, or null for a new service. */
    private String deploymentId;
    /** The name of the deployment. */
    private String deploymentName;
    /** The description of the deployment. */
    private String deploymentDescription;
    /** The kind of service. */
    private BrownfieldServiceType type;
    /** The template that names the cluster. */
    private ServiceTemplate serviceTemplate;
    /** Whether the switches of the hosts are left as they are configured. */
    private boolean partialNetworkAutomation;
    /** The operating system credentials of the hosts. */
    private List<PasswordSetting> passwordSettings = new ArrayList<>();
    /** The networks of the switches of the hosts. */
    private List<BrownfieldVDSSetting> vdsSettings = new ArrayList<>();
    /** The networks of the subnets of storage-only hosts. */
    private List<NetworkSetting> networkSettings = new ArrayList<>();

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public String getDeploymentName() {
        return deploymentName;
    }

    public void setDeploymentName(String deploymentName) {
        this.deploymentName = deploymentName;
    }

    public String getDeploymentDescription() {
        return deploymentDescription;
    }

    public void setDeploymentDescription(String deploymentDescription) {
        this.deploymentDescription = deploymentDescription;
    }

    public BrownfieldServiceType getType() {
        return type;
    }

    public void setType(BrownfieldServiceType type) {
        this.type = type;
    }

    public ServiceTemplate getServiceTemplate() {
        return serviceTemplate;
    }

    public void setServiceTemplate(ServiceTemplate serviceTemplate) {
        this.serviceTemplate = serviceTemplate;
    }

    public boolean isPartialNetworkAutomation() {
        return partialNetworkAutomation;
    }

    public void setPartialNetworkAutomation(boolean partialNetworkAutomation) {
        this.partialNetworkAutomation = partialNetworkAutomation;
    }

    public List<PasswordSetting> getPasswordSettings() {
        return passwordSettings;
    }

    public void setPasswordSettings(List<PasswordSetting> passwordSettings) {
        this.passwordSettings = passwordSettings;
    }

    public List<BrownfieldVDSSetting> getVdsSettings() {
        return vdsSettings;
    }

    public void setVdsSettings(List<BrownfieldVDSSetting> vdsSettings) {
        this.vdsSettings = vdsSettings;
    }

    public List<NetworkSetting> getNetworkSettings() {
        return networkSettings;
    }

    public void setNetworkSettings(List<NetworkSetting> networkSettings) {
        this.networkSettings = networkSettings;
    }
}
