/*
 * Spring service that forwards each appliance operation to the ALCM appliance endpoints as a
 * single HTTP call, with every URL built under one base URL. Each method makes exactly one call
 * through the shared injected RestTemplate and returns either the decoded body or nothing. It adds
 * no retries, caching or error handling, so any exception the RestTemplate throws reaches the
 * caller unchanged.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.ASMVersion;
import com.selnenia.asm.alcm.client.model.Appliance;
import com.selnenia.asm.alcm.client.model.ApplianceHealth;
import com.selnenia.asm.alcm.client.model.ApplianceStatus;
import com.selnenia.asm.alcm.client.model.UpgradeStatus;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * This is where we will make the rest call to ALCM to get Appliance.
 */
@Service
public class AlcmApplianceServiceProxy implements IAlcmApplianceService {
    /**
     * Built once, when the class loads, from AsmManagerApp.alcmUrl; a later change to that value
     * is not seen here or in the URLs derived below.
     */
    private static final String ALCM_APPLIANCE_URL = AsmManagerApp.alcmUrl + "/appliance";

    private static final String ALCM_APPLIANCE_REBOOT_URL = ALCM_APPLIANCE_URL+"/reboot";
    private static final String ALCM_APPLIANCE_UPDATE_URL = ALCM_APPLIANCE_URL+"/update";
    private static final String ALCM_APPLIANCE_VERSION_URL = ALCM_APPLIANCE_URL+"/asmVersion";
    private static final String ALCM_APPLIANCE_HEALTH_URL = ALCM_APPLIANCE_URL+"/health";
    private static final String ALCM_APPLIANCE_UPGRADE_STATUS_URL = ALCM_APPLIANCE_URL+"/upgradeStatus";

    private static final String ALCM_APPLIANCE_STATUS_URL = ALCM_APPLIANCE_URL+"/applianceStatus";

    /**
     * The RestTemplate bean named pfxmRestTemplateSecured, shared by every call in this class.
     */
    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    @Override
    public void restartAppliance() {
        // POST with no body; the String response is read and then discarded.
        restTemplate.postForEntity(ALCM_APPLIANCE_REBOOT_URL, null, String.class);
    }

    @Override
    public void updateAppliance() {
        restTemplate.postForEntity(ALCM_APPLIANCE_UPDATE_URL, null, String.class);
    }

    @Override
    public ASMVersion getASMVersion() {
        return restTemplate.getForObject(ALCM_APPLIANCE_VERSION_URL, ASMVersion.class);
    }

    @Override
    public ApplianceHealth getApplianceHealth() {
        return restTemplate.getForObject(ALCM_APPLIANCE_HEALTH_URL, ApplianceHealth.class);
    }

    @Override
    public UpgradeStatus getUpgradeStatus() {
        return restTemplate.getForObject(ALCM_APPLIANCE_UPGRADE_STATUS_URL, UpgradeStatus.class);
    }

    @Override
    public Appliance getAppliance() {
        return restTemplate.getForObject(ALCM_APPLIANCE_URL, Appliance.class);
    }

    @Override
    public Appliance updateAppliance(Appliance updateValues) {
        HttpHeaders headers = new HttpHeaders();
        // Asks ALCM for a JSON reply so the body can be decoded into an Appliance.
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        HttpEntity<Appliance> entity = new HttpEntity<>(updateValues, headers);
        // PUT goes through exchange rather than restTemplate.put, because put returns nothing and
        // the updated Appliance in the response is needed here.
        ResponseEntity<Appliance> response = restTemplate.exchange(ALCM_APPLIANCE_URL, HttpMethod.PUT, entity,
                Appliance.class);
        return response.getBody();
    }

    @Override
    public ApplianceStatus.STATUS getApplianceStatus() {
        return restTemplate.getForObject(ALCM_APPLIANCE_STATUS_URL, ApplianceStatus.STATUS.class);
    }

    @Override
    public void setApplianceStatus(ApplianceStatus.STATUS status) {
        // PUTs the bare enum status to the same URL that the getter reads it from.
        restTemplate.put(ALCM_APPLIANCE_STATUS_URL, status);
    }
}
