/*
 * Copies proxy configuration between ProxySetting and ProxyModel, in either direction, with the
 * same gating rules. Server, port and the credential flag are copied only when the source is
 * enabled. User name and password are copied only when credentials are also enabled. A null source
 * yields a new, unpopulated target rather than null, and null source fields leave the target's
 * defaults untouched.
 */
package com.selnenia.asm.alcm.client.util;

import com.selnenia.asm.alcm.client.model.ProxySetting;
import com.selnenia.asm.common.model.ProxyModel;

/**
 * This is Util class for doing easy transformation between ProxySetting and ProxyModel objects
 *
 *
 */
public final class ProxySettingsTransformer {
    /**
     * The private constructor prevents instances; the class offers only static conversions.
     */
    private ProxySettingsTransformer() {
    }

    
    /**
     * For example, an enabled model with server and port but credentials off gives a setting that
     * is enabled, with server, port and credential flag false. It carries no user name or
     * password.
     */
    public static ProxySetting proxyModelToProxySetting(ProxyModel proxyModel) {
        ProxySetting proxySetting = new ProxySetting();
        if (proxyModel != null) {
            proxySetting.setEnabled(proxyModel.isEnabled());
            // The flag is read back from the target just set, which equals the source value.
            if (proxySetting.isEnabled()) {
                if (proxyModel.getProxyServer() != null) {
                    proxySetting.setProxyServer(proxyModel.getProxyServer());
                }
                if (proxyModel.getPort() != null) {
                    proxySetting.setPort(proxyModel.getPort());
                }
                proxySetting.setUserCredentialEnabled(proxyModel.isUserCredentialEnabled());
                if (proxySetting.isUserCredentialEnabled()) {
                    if (proxyModel.getUserName() != null) {
                        proxySetting.setUserName(proxyModel.getUserName());
                    }
                    if (proxyModel.getPassword() != null) {
                        proxySetting.setPassword(proxyModel.getPassword());
                    }
                }
            }
        }
        return proxySetting;
    }

    /**
     * Mirrors proxyModelToProxySetting. A disabled setting with a server and port therefore
     * becomes a model holding only enabled false, and the server and port are dropped.
     */
    public static ProxyModel proxySettingToProxyModel(ProxySetting proxySetting) {
        ProxyModel proxyModel = new ProxyModel();
        if (proxySetting != null) {
            proxyModel.setEnabled(proxySetting.isEnabled());
            // User credentials can be specified when proxy support is enabled
            if (proxyModel.isEnabled()) {
                if (proxySetting.getProxyServer() != null) {
                    proxyModel.setProxyServer(proxySetting.getProxyServer());
                }
                if (proxySetting.getPort() != null) {
                    proxyModel.setPort(proxySetting.getPort());
                }
                proxyModel.setUserCredentialEnabled(proxySetting.isUserCredentialEnabled());
                if (proxyModel.isUserCredentialEnabled()) {
                    if (proxySetting.getUserName() != null) {
                        proxyModel.setUserName(proxySetting.getUserName());
                    }
                    if (proxySetting.getPassword() != null) {
                        proxyModel.setPassword(proxySetting.getPassword());
                    }
                }
            }
        }

        return proxyModel;
    }
}
