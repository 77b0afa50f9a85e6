/*
 * Gives REST code the IAsmCredentialService bean from the Spring application context on demand,
 * one factory per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.credential.IAsmCredentialService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for AsmCredential Service
 *
 */
@Component
@RequestScope
public class CredentialServiceFactory {

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Spring resolves the bean by type each call and throws when none or several match.
     */
    public IAsmCredentialService getService() {
        return applicationContext.getBean(IAsmCredentialService.class);
    }

}
