/*
 * Carries the connector's settings both ways: ISRSConnectorService.saveConfiguration takes it to
 * register the appliance, and getConfiguration returns it with the registration state and status.
 * connectionType decides which server fields apply: esrsHost and esrsHostPort for srs, phoneHomeIp
 * and phoneHomePort for phonehome. Several fields have only a getter or only a setter, so Java
 * code can read some values only after the connector's JSON fills them, and can set others without
 * reading them back here.
 */
package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The alert connector's settings, as the user registers them and as the connector reports them:
 * the connection type and the alert channels (remote-support gateway, e-mail, cloud telemetry),
 * the gateway or phone-home server with the registration login, the appliance address the
 * connector registers, the alert filter, the ids the registration gave the appliance, and the
 * alerting state with its suspension.
 */
@XmlRootElement(name = "SRSConnectorSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SRSConnectorSettings {
    /** "srs" or "phonehome" ({@link AlertConnectorConnectionTypes}). */
    @XmlElement(name = "connectionType")
    private String connectionType;
    /**
     * One flag per alert channel; cloud telemetry is also switched through the connector's own
     * cloudiq endpoint, which takes the flag as the text true or false.
     */
    @XmlElement(name = "srsConnection")
    private boolean srsConnection;
    @XmlElement(name = "emailConnection")
    private boolean emailConnection;
    @XmlElement(name = "cloudIqEnable")
    private boolean cloudIqEnable;
    /**
     * Gateway address for connectionType srs; ports stay as text, so nothing here checks that they
     * are numbers.
     */
    @XmlElement(name = "esrsHost")
    private String esrsHost;
    @XmlElement(name = "esrsHostPort")
    private String esrsHostPort;
    /**
     * Phone-home server address and port, for connectionType phonehome.
     */
    @XmlElement(name = "phoneHomeIp")
    private String phoneHomeIp;
    @XmlElement(name = "phoneHomePort")
    private String phoneHomePort;
    /**
     * Login for the registration; registerUser has no getter, while registerPassword has both
     * accessors.
     */
    @XmlElement(name = "registerUser")
    private String registerUser;
    @XmlElement(name = "registerPassword")
    private String registerPassword;
    /** The appliance address the connector registers. */
    @XmlElement(name = "registerIP")
    private String registerIP;
    /**
     * Setter only, as for logLevel below: the value is set for the connector but cannot be read
     * through this class.
     */
    @XmlElement(name = "checkSSL")
    private boolean checkSSL;
    @XmlElement(name = "logLevel")
    private String logLevel;
    /**
     * Alert filter passed through as text; this class does not parse it.
     */
    @XmlElement(name = "omeAlertFilter")
    private String omeAlertFilter;
    @XmlElement(name = "deviceType")
    private String deviceType;
    /**
     * Ids the registration gives the appliance; with getters only, Java callers cannot set them
     * and the connector's JSON fills them.
     */
    @XmlElement(name = "software_id")
    private String software_id;
    @XmlElement(name = "deviceKeyId")
    private String deviceKeyId;
    /** "0" when alerting runs, else the suspension the user chose. */
    @XmlElement(name = "suspend")
    private String suspend;
    /** When a suspension ends. */
    @XmlElement(name = "restart")
    private String restart;
    /**
     * Registration state and status; the connector's status endpoint answers code 404 when nothing
     * is registered, and status has a setter but no getter.
     */
    @XmlElement(name = "state")
    private String state;
    @XmlElement(name = "status")
    private String status;
    /**
     * The same mail server type that the connector's test connection and test e-mail calls take.
     */
    @XmlElement(name = "emailServerConfig")
    private VxRackFlexAlertEmailServerConfig emailServerConfig;

    public String getConnectionType() {
        return connectionType;
    }

    public boolean isSrsConnection() {
        return srsConnection;
    }

    public boolean isEmailConnection() {
        return emailConnection;
    }

    public boolean isCloudIqEnable() {
        return cloudIqEnable;
    }

    public String getEsrsHost() {
        return esrsHost;
    }

    public String getEsrsHostPort() {
        return esrsHostPort;
    }

    public void setEsrsHostPort(String esrsHostPort) {
        this.esrsHostPort = esrsHostPort;
    }

    public String getPhoneHomeIp() {
        return phoneHomeIp;
    }

    public void setPhoneHomeIp(String phoneHomeIp) {
        this.phoneHomeIp = phoneHomeIp;
    }

    public String getPhoneHomePort() {
        return phoneHomePort;
    }

    public void setPhoneHomePort(String phoneHomePort) {
        this.phoneHomePort = phoneHomePort;
    }

    public String getRegisterPassword() {
        return registerPassword;
    }

    public void setRegisterPassword(String registerPassword) {
        this.registerPassword = registerPassword;
    }

    public String getRegisterIP() {
        return registerIP;
    }

    public void setRegisterIP(String registerIP) {
        this.registerIP = registerIP;
    }

    public void setCheckSSL(boolean checkSSL) {
        this.checkSSL = checkSSL;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public String getOmeAlertFilter() {
        return omeAlertFilter;
    }

    public void setOmeAlertFilter(String omeAlertFilter) {
        this.omeAlertFilter = omeAlertFilter;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSoftware_id() {
        return software_id;
    }

    public String getDeviceKeyId() {
        return deviceKeyId;
    }

    /**
     * The reported suspension, unlike the "N" or "R" value that the connector's suspend endpoint
     * takes in its request map.
     */
    public String getSuspend() {
        return suspend;
    }

    public void setSuspend(String suspend) {
        this.suspend = suspend;
    }

    public String getRestart() {
        return restart;
    }

    public void setRestart(String restart) {
        this.restart = restart;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VxRackFlexAlertEmailServerConfig getEmailServerConfig() {
        return emailServerConfig;
    }

    public void setEmailServerConfig(VxRackFlexAlertEmailServerConfig emailServerConfig) {
        this.emailServerConfig = emailServerConfig;
    }
}
