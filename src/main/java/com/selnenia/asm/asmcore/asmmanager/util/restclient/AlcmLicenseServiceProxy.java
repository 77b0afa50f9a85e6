/*
 * Spring service that uploads a license to ALCM and reads back the current license details, using
 * the shared secured RestTemplate for both. An upload sends the request as the body, adds two
 * flags as query parameters, and returns the LicenseDetails decoded from the response.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.LicenseDetails;
import com.selnenia.asm.alcm.client.model.UploadLicenseRequest;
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
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class AlcmLicenseServiceProxy implements IAlcmLicenseService{
    private static final String ALCM_LICENSE_SERVICE_URL = AsmManagerApp.alcmUrl + "/license";

    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    @Override
    public LicenseDetails uploadLicense(UploadLicenseRequest uploadLicenseRequest, Boolean storeLicense, Boolean forceStoreWithWarnings) {
        HttpHeaders headers = new HttpHeaders();
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        HttpEntity<UploadLicenseRequest> entity = new HttpEntity<>(uploadLicenseRequest, headers);

        // Adds store and force as query parameters; for example, store true and force false give
        // /license?store=true&force=false.
        UriComponents builder = UriComponentsBuilder.fromHttpUrl(ALCM_LICENSE_SERVICE_URL)
                .queryParam("store",storeLicense)
                .queryParam("force",forceStoreWithWarnings).build();

        // A URI object is passed rather than a string, so RestTemplate sends the built query as
        // is, with no template expansion.
        ResponseEntity<LicenseDetails> response = restTemplate.exchange(builder.toUri(), HttpMethod.PUT, entity,
                LicenseDetails.class);
        return response.getBody();
    }

    @Override
    public LicenseDetails getLicenseDetails() {
        // GET on the same URL that upload PUTs to.
        return restTemplate.getForObject(ALCM_LICENSE_SERVICE_URL, LicenseDetails.class);
    }
}
