/*
 * Gives REST code the ISoftwareLicenseService bean from the Spring application context on demand,
 * with a separate factory per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.ISoftwareLicenseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Software License Service
 *
 */
@Component
@RequestScope
public class SoftwareLicenseServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * A type lookup happens per call; missing or multiple matching beans make Spring throw.
     */
    public ISoftwareLicenseService getService() {
        return applicationContext.getBean(ISoftwareLicenseService.class);
    }

}
