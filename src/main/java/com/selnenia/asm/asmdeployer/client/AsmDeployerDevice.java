package com.selnenia.asm.asmdeployer.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * A device as the configuration management knows it: its certificate name, its host and the facts
 * gathered from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmDeployerDevice extends DeployerDevice {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> facts = new HashMap<>();

    public Map<String, Object> getFacts() {
        return facts;
    }

    public void setFacts(Map<String, Object> facts) {
        this.facts = facts;
    }
}
