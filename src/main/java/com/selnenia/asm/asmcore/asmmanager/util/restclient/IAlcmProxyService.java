/*
 * Contract for reading the proxy settings held by ALCM.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.ProxySetting;

public interface IAlcmProxyService {
    ProxySetting getProxySettings();
}
