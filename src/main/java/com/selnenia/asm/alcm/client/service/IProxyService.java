/*
 * Declares setting, reading and testing proxy settings; a test takes the settings to try and
 * returns a TestProxyResponse.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.ProxySetting;
import com.selnenia.asm.alcm.client.model.TestProxyResponse;

import org.springframework.stereotype.Service;

@Service
public interface IProxyService {
    ProxySetting setProxy(ProxySetting proxySetting);

    ProxySetting getProxySettings();

    TestProxyResponse testProxy(ProxySetting proxySetting);

}
