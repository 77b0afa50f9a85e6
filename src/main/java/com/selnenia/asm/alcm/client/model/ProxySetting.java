/*
 * Holds the proxy configuration of the appliance as the JAXB root element proxySetting. Each field
 * is stored and returned as given. No check here ties the server, port or credential to the
 * enabled flags.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The proxy through which the appliance reaches outside services: whether it is used, its server
 * and port, and the credential it asks for, if any.
 */
@ApiModel(value = "Proxy setting object", description = "Proxy setting object")
@XmlRootElement(name = "proxySetting")
public class ProxySetting {
    @ApiModelProperty(value = "whether the proxy is used")
    private boolean enabled;

    @ApiModelProperty(value = "host name or IP address of the proxy server")
    private String proxyServer;

    /**
     * The port is kept as a String, so a port such as 8080 travels as "8080", and nothing here
     * checks that it is numeric or in range.
     */
    @ApiModelProperty(value = "port of the proxy server")
    private String port;

    @ApiModelProperty(value = "whether the proxy asks for a user name and password")
    private boolean userCredentialEnabled;

    /**
     * The user name and password are kept even while userCredentialEnabled is false; acting on
     * that flag is left to the code that reads it.
     */
    @ApiModelProperty(value = "user name for the proxy")
    private String userName;

    @ApiModelProperty(value = "password for the proxy")
    private String password;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getProxyServer() {
        return proxyServer;
    }

    public void setProxyServer(String proxyServer) {
        this.proxyServer = proxyServer;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public boolean isUserCredentialEnabled() {
        return userCredentialEnabled;
    }

    public void setUserCredentialEnabled(boolean userCredentialEnabled) {
        this.userCredentialEnabled = userCredentialEnabled;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
