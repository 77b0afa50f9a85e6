package com.selnenia.asm.common.model;

/**
 * The HTTP proxy that the appliance uses for outgoing downloads: whether it is on, its host and
 * port, and the optional credentials it asks for.
 */
public class ProxyModel {

    private boolean enabled;

    private String proxyServer;

    /** The port as the appliance settings hold it, a decimal string. */
    private String port;

    private boolean userCredentialEnabled;

    private String userName;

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
