/*
 * Spring service that reads and replaces the wizard status kept by ALCM, both on the /wizardStatus
 * URL. GET returns the current WizardStatus, while PUT sends a new one and returns whatever ALCM
 * sends back.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.WizardStatus;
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

@Service
public class AlcmWizardStatusServiceProxy implements IAlcmWizardStatusService {
    private static final String ALCM_WIZARD_SERVICE_URL = AsmManagerApp.alcmUrl + "/wizardStatus";

    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    @Override
    public WizardStatus updateWizardStatus(WizardStatus requestVo) {
        HttpHeaders headers = new HttpHeaders();
        // Asks ALCM for a JSON reply so the body can be decoded into a WizardStatus.
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        HttpEntity<WizardStatus> entity = new HttpEntity<>(requestVo, headers);
        // Uses exchange instead of put because put returns no body; getBody may be null if ALCM
        // replies without one.
        ResponseEntity<WizardStatus> statusResponseEntity = restTemplate.exchange(ALCM_WIZARD_SERVICE_URL, HttpMethod.PUT, entity,
                WizardStatus.class);
        return statusResponseEntity.getBody();
    }

    @Override
    public WizardStatus getWizardStatus() {
        return restTemplate.getForObject(ALCM_WIZARD_SERVICE_URL, WizardStatus.class);
    }
}
