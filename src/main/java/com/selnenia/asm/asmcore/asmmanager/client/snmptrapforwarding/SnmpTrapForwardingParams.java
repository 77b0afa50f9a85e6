package com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The SNMP trap configuration of the appliance's trap daemon: the SNMP v2c communities and SNMP v3
 * users whose traps it takes, and the destinations it forwards them to.
 */
@XmlRootElement(name = "SnmpTrapForwardingParams")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnmpTrapForwardingParams {

    private List<String> v2CommunityStrings = new ArrayList<>();
    private List<SnmpV3User> v3Users = new ArrayList<>();
    private List<SnmpTrapDestination> trapForwardings = new ArrayList<>();

    public List<String> getV2CommunityStrings() {
        return v2CommunityStrings;
    }

    public void setV2CommunityStrings(List<String> v2CommunityStrings) {
        this.v2CommunityStrings = v2CommunityStrings;
    }

    public List<SnmpV3User> getV3Users() {
        return v3Users;
    }

    public void setV3Users(List<SnmpV3User> v3Users) {
        this.v3Users = v3Users;
    }

    public List<SnmpTrapDestination> getTrapForwardings() {
        return trapForwardings;
    }

    public void setTrapForwardings(List<SnmpTrapDestination> trapForwardings) {
        this.trapForwardings = trapForwardings;
    }
}
