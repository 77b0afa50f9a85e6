/*
 * Fetches the IBrownfieldService bean from the Spring application context when requested, one
 * factory living per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.brownfield.IBrownfieldService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Brownfield Service
 *
 */
@Component
@RequestScope
public class BrownfieldServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Each call asks Spring by type; zero or multiple matches cause an exception.
     */
    public IBrownfieldService getService() {
        return applicationContext.getBean(IBrownfieldService.class);
    }

}
