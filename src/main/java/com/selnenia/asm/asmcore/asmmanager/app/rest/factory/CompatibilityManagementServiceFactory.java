/*
 * Exposes the ICompatibilityManagementService bean, looked up lazily in the Spring context,
 * through a factory that Spring recreates for every HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.ICompatibilityManagementService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Compatibility Management Service
 *
 */
@Component
@RequestScope
public class CompatibilityManagementServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Looked up by type per call; Spring throws when the match is missing or not unique.
     */
    public ICompatibilityManagementService getService() {
        return applicationContext.getBean(ICompatibilityManagementService.class);
    }

}
