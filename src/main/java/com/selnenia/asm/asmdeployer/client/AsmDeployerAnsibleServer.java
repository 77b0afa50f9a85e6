package com.selnenia.asm.asmdeployer.client;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible.AnsibleServerFacts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A Linux server as the deployer knows it (its certificate name is "red_hat-" and its address),
 * with the facts Ansible gathered from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmDeployerAnsibleServer extends DeployerDevice {

    private static final long serialVersionUID = 1L;

    private AnsibleServerFacts facts;

    public AnsibleServerFacts getFacts() {
        return facts;
    }

    public void setFacts(AnsibleServerFacts facts) {
        this.facts = facts;
    }
}
