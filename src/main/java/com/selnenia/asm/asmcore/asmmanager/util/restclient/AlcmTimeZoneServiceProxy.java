/*
 * Spring service for the appliance's time zone on ALCM. It reads and sets the current zone, pages
 * through the two lists of zones ALCM offers, and looks up a zone by numeric id. All calls go
 * through the shared secured RestTemplate and return the decoded bodies directly.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.AvailableTimeZones;
import com.selnenia.asm.alcm.client.model.TimeZoneInfo;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class AlcmTimeZoneServiceProxy implements IAlcmTimeZoneService {
    private static final String ALCM_TIMEZONE_SERVICE_URL = AsmManagerApp.alcmUrl + "/timezone";
    private static final String ALCM_TIMEZONE_ALL_URL = ALCM_TIMEZONE_SERVICE_URL+"/all";
    /**
     * Second list of zones, fetched in the same way as the /all list.
     */
    private static final String ALCM_TIMEZONE_ALL_MS_URL = ALCM_TIMEZONE_SERVICE_URL+"/allMicrosoft";

    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    @Override
    public TimeZoneInfo getApplianceTimeZone() {
        return restTemplate.getForObject(ALCM_TIMEZONE_SERVICE_URL, TimeZoneInfo.class);
    }

    @Override
    public void setApplianceTimeZone(TimeZoneInfo timeZone) {
        // PUTs the whole TimeZoneInfo; nothing is read back.
        restTemplate.put(ALCM_TIMEZONE_SERVICE_URL, timeZone);
    }

    @Override
    public AvailableTimeZones getAvailableTimeZone(Integer offset, Integer limit) {
        UriComponents builder = UriComponentsBuilder.fromHttpUrl(ALCM_TIMEZONE_ALL_URL)
                .queryParam("limit", limit).build();

        return restTemplate.getForObject(builder.toUri(), AvailableTimeZones.class);
    }

    @Override
    public AvailableTimeZones getAvailableTimeZoneMicrosoft(Integer offset, Integer limit) {
        // Adds offset and limit; for example, offset 20 and limit 10 give
        // /timezone/allMicrosoft?offset=20&limit=10.
        UriComponents builder = UriComponentsBuilder.fromHttpUrl(ALCM_TIMEZONE_ALL_MS_URL)
                .queryParam("offset",offset)
                .queryParam("limit", limit).build();

        return restTemplate.getForObject(builder.toUri(), AvailableTimeZones.class);
    }

    @Override
    public TimeZoneInfo findDeviceZoneByAsmId(int id) {
        // The id is appended as a path segment; for example, id 5 gives /timezone/5, on the same
        // base used to read and set the appliance's own zone.
        return restTemplate.getForObject(ALCM_TIMEZONE_SERVICE_URL+"/"+id, TimeZoneInfo.class);
    }
}
