/*
 * Holds three string identifiers that a client sends as one migration request body: a deployment
 * id, a protection domain id and a storage pool id. It is a plain mutable bean. Each setter stores
 * its value as given with no checks, so any field may remain null.
 */
package com.selnenia.asm.asmcore.asmmanager.client.vclsmigration;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name lets JAXB write this class as XML. The required flags appear only in the
 * Swagger model; nothing here enforces them.
 */
@XmlRootElement(name = "MigrateVclsVmsRequest")
@ApiModel
public class MigrateVclsVmsRequest implements Serializable {

    private static final long serialVersionUID = -37655754544621L;

    @ApiModelProperty(value = "Deployment Id", required = true)
    private String deploymentId;

    @ApiModelProperty(value = "Protection Domain Id", required = true)
    private String protectionDomainId;

    @ApiModelProperty(value = "Storage Pool", required = true)
    private String storagePoolId;

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public String getProtectionDomainId() {
        return protectionDomainId;
    }

    public void setProtectionDomainId(String protectionDomainId) {
        this.protectionDomainId = protectionDomainId;
    }

    public String getStoragePoolId() {
        return storagePoolId;
    }

    public void setStoragePoolId(String storagePoolId) {
        this.storagePoolId = storagePoolId;
    }

}
