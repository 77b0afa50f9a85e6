package com.selnenia.asm.asmdeployer.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The status of one component of a deployment, as the deployer reports it: the inventory id
 * (GUID) of the device the component stands for, and how far the deployer has come with it.
 */
@XmlRootElement(name = "AsmDeployerComponentStatus")
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmDeployerComponentStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private String asmGuid;
    private AsmDeployerComponentStatusType status;

    public String getAsmGuid() {
        return asmGuid;
    }

    public void setAsmGuid(String asmGuid) {
        this.asmGuid = asmGuid;
    }

    public AsmDeployerComponentStatusType getStatus() {
        return status;
    }

    public void setStatus(AsmDeployerComponentStatusType status) {
        this.status = status;
    }
}
