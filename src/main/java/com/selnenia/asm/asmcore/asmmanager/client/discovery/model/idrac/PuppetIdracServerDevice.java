package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.idrac;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

/**
 * The facts the deployer gathers from the hypervisor of a server: the software bundles (VIBs)
 * installed on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PuppetIdracServerDevice {

    private List<VibsInfo> vibsInfos = new ArrayList<>();

    public List<VibsInfo> getVibsInfos() {
        return vibsInfos;
    }

    public void setVibsInfos(List<VibsInfo> vibsInfos) {
        this.vibsInfos = vibsInfos;
    }
}
