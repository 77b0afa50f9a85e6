/*
 * Contract to turn ALCM's NTP on with given settings, turn it off, or read it.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.NTPSetting;

public interface IAlcmNTPService {
    void turnOnNTPSettings(NTPSetting ntpSettings);

    void turnOffNTPSettings();
    NTPSetting getNTPSettings();
}
