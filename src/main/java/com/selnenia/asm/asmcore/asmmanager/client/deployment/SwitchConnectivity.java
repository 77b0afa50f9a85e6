/*
 * Reports every switch port found connected to one server, which is named by its GUID.
 * getSwitchPorts() returns the live list, so callers add ports to it directly. Each SwitchPort
 * names the switch by inventory ref id and by name, plus the port and its MTU, all as strings.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The switch ports a host is cabled to, as the top of rack switches of the inventory see it.
 */
@XmlRootElement(name = "SwitchConnectivity")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SwitchConnectivity {

    private String serverGUID;
    /**
     * Starts empty and has no setter; there is one entry per switch port, so a host cabled to two
     * switches has entries for both.
     */
    private List<SwitchPort> switchPorts = new ArrayList<>();

    public String getServerGUID() {
        return serverGUID;
    }

    public void setServerGUID(String serverGUID) {
        this.serverGUID = serverGUID;
    }

    public List<SwitchPort> getSwitchPorts() {
        return switchPorts;
    }

    /**
     * A port of a switch that has the host as its neighbour.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SwitchPort {
        private String switchRefId;
        private String switchName;
        private String port;
        /**
         * Kept as a string; nothing here parses it or checks that it is numeric.
         */
        private String mtu;

        public String getSwitchRefId() {
            return switchRefId;
        }

        public void setSwitchRefId(String switchRefId) {
            this.switchRefId = switchRefId;
        }

        public String getSwitchName() {
            return switchName;
        }

        public void setSwitchName(String switchName) {
            this.switchName = switchName;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getMtu() {
            return mtu;
        }

        public void setMtu(String mtu) {
            this.mtu = mtu;
        }
    }
}
