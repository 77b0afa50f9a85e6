/*
 * Spring service that fetches ALCM's proxy settings and never lets a failed call escape to the
 * caller.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.ProxySetting;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class AlcmProxyServiceProxy implements IAlcmProxyService {
    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    private static final Logger logger = Logger.getLogger(AlcmProxyServiceProxy.class);

    @Override
    public ProxySetting getProxySettings() {
        // Starts with an empty ProxySetting so that, if the call throws, the caller still gets a
        // non-null object holding default values.
        ProxySetting setting = new ProxySetting();
        try {
            setting = getRestTemplate().getForObject(AsmManagerApp.alcmUrl + "/proxy", ProxySetting.class);
        }
        catch (Exception e) {
            // Any exception from the call is logged here and then swallowed.
            logger.error("Error getting ALCM proxy settings", e);
        }
        return setting;
    }

    private RestTemplate getRestTemplate() {
        return restTemplate;
    }
}
