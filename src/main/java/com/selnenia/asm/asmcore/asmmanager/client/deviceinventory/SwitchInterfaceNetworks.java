/*
 * Wraps one list of networks so that a switch interface's networks can be kept as a single value.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The networks a switch interface carries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SwitchInterfaceNetworks implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty rather than null. setNetworks stores the given list itself, so later changes to
     * that list show here.
     */
    private List<Network> networks = new ArrayList<>();

    public List<Network> getNetworks() {
        return networks;
    }

    public void setNetworks(List<Network> networks) {
        this.networks = networks;
    }
}
