package com.selnenia.asm.asmdeployer.client;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.idrac.PuppetIdracServerDevice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A hypervisor host as the deployer knows it (its certificate name is "esxi-" and its address),
 * with the facts gathered from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmDeployerPuppetIdracServer extends DeployerDevice {

    private static final long serialVersionUID = 1L;

    private PuppetIdracServerDevice facts;

    public PuppetIdracServerDevice getFacts() {
        return facts;
    }

    public void setFacts(PuppetIdracServerDevice facts) {
        this.facts = facts;
    }
}
