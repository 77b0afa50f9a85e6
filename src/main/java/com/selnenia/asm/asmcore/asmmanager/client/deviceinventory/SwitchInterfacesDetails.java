package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The switch interfaces that face a server: the switch (its ref id and certificate name), the MTU
 * of each interface and the networks each one carries, both by interface name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SwitchInterfacesDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private String switchRefId;
    private String switchCertName;
    private Map<String, String> mtuSizeMap = new HashMap<>();
    private Map<String, SwitchInterfaceNetworks> switchInterfaceNetworks = new HashMap<>();

    public String getSwitchRefId() {
        return switchRefId;
    }

    public void setSwitchRefId(String switchRefId) {
        this.switchRefId = switchRefId;
    }

    public String getSwitchCertName() {
        return switchCertName;
    }

    public void setSwitchCertName(String switchCertName) {
        this.switchCertName = switchCertName;
    }

    public Map<String, String> getMtuSizeMap() {
        return mtuSizeMap;
    }

    public Map<String, SwitchInterfaceNetworks> getSwitchInterfaceNetworks() {
        return switchInterfaceNetworks;
    }
}
