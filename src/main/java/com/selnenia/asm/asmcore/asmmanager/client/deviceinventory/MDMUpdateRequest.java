package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.util.ASMTriple;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A request to reconfigure the metadata managers of a storage cluster: the service it belongs to,
 * the cluster's gateway component and, for each node, its role in the new set (node id, the
 * node's component, the role).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MDMUpdateRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deploymentId;
    private ServiceTemplateComponent gateway;
    private List<ASMTriple<String, ServiceTemplateComponent, String>> newRoleSet = new ArrayList<>();

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public ServiceTemplateComponent getGateway() {
        return gateway;
    }

    public void setGateway(ServiceTemplateComponent gateway) {
        this.gateway = gateway;
    }

    public List<ASMTriple<String, ServiceTemplateComponent, String>> getNewRoleSet() {
        return newRoleSet;
    }

    public void setNewRoleSet(List<ASMTriple<String, ServiceTemplateComponent, String>> newRoleSet) {
        this.newRoleSet = newRoleSet;
    }
}
