/*
 * Declares turning NTP on with given settings, turning it off with no input, and reading settings.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.NTPSetting;

import org.springframework.stereotype.Service;

@Service
public interface INTPService {

    void turnOnNTPSettings(NTPSetting nTPSetting);

    void turnOffNTPSettings();

    NTPSetting getNTPSettings();
}
