/*
 * Spring service that turns ALCM's NTP setting on, turns it off, or reads it. All three use one
 * /ntp URL and differ only by HTTP method: PUT, DELETE and GET.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.NTPSetting;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class AlcmNTPServiceProxy implements IAlcmNTPService {
    private static final String ALCM_NTP_SERVICE_URL = AsmManagerApp.alcmUrl + "/ntp";

    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    @Override
    public void turnOnNTPSettings(NTPSetting ntpSetting) {
            // Turning NTP on means PUTing the whole setting object; no result is read back.
            restTemplate.put(ALCM_NTP_SERVICE_URL, ntpSetting);
    }

    @Override
    public void turnOffNTPSettings() {
            // Turning NTP off is a DELETE with no body.
            restTemplate.delete(ALCM_NTP_SERVICE_URL);
    }

    @Override
    public NTPSetting getNTPSettings() {
        return restTemplate.getForObject(ALCM_NTP_SERVICE_URL, NTPSetting.class);
    }
}
