package com.selnenia.asm.asmcore.asmmanager.client.puppetdevice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * A device as the configuration management (the deployer) knows it: its certificate name, the host
 * it is reached at and the facts gathered from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PuppetDevice {

    private String certName;
    private String host;
    private Map<String, Object> facts = new HashMap<>();

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Map<String, Object> getFacts() {
        return facts;
    }

    public void setFacts(Map<String, Object> facts) {
        this.facts = facts;
    }
}
