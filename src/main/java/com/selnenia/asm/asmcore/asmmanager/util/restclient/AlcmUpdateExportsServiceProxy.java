/*
 * Spring service that posts an exports list to ALCM's /updateExports endpoint through the shared
 * secured RestTemplate.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.asm.common.model.UpdateExportsList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class AlcmUpdateExportsServiceProxy implements IAlcmUpdateExportsService {
    private static final String ALCM_EXPORTS_SERVICE_URL = AsmManagerApp.alcmUrl + "/updateExports";

    /**
     * The same secured RestTemplate bean that the other ALCM proxies inject.
     */
    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    @Override
    public void updateExportsFile(UpdateExportsList udpateExportsList) {
         // The String reply is dropped, so nothing about the outcome is returned to the caller.
         restTemplate.postForObject(ALCM_EXPORTS_SERVICE_URL, udpateExportsList, String.class);
    }
}
