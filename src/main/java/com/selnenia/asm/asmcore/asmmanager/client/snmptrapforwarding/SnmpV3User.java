package com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An SNMP v3 user whose traps the trap daemon takes: its authentication protocol (MD5 or SHA) and
 * its privacy protocol (DES or AES, none for authentication only), with the engine id of the sender
 * of its traps. The passwords are written by clients and never read back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnmpV3User {

    private String username;
    private String engineId;
    private String authProtocol;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String authPassword;
    private String privProtocol;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String privPassword;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEngineId() {
        return engineId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public String getAuthProtocol() {
        return authProtocol;
    }

    public void setAuthProtocol(String authProtocol) {
        this.authProtocol = authProtocol;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public String getPrivProtocol() {
        return privProtocol;
    }

    public void setPrivProtocol(String privProtocol) {
        this.privProtocol = privProtocol;
    }

    public String getPrivPassword() {
        return privPassword;
    }

    public void setPrivPassword(String privPassword) {
        this.privPassword = privPassword;
    }
}
