/*
 * Provides the ISRSConnectorService bean from the Spring application context on demand, with a
 * factory instance scoped to each HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ISRSConnectorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for SRS Connector Service
 *
 */
@Component
@RequestScope
public class SRSConnectorServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Resolved by type per call; Spring throws when none or several beans match.
     */
    public ISRSConnectorService getService() {
        return applicationContext.getBean(ISRSConnectorService.class);
    }

}
