/*
 * Supplies the IOSRepositoryService bean from the Spring context on request; Spring makes a new
 * factory for every HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.osrepository.IOSRepositoryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for OS Repository Service
 *
 */
@Component
@RequestScope
public class OSRepositoryServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Looks the bean up by type every call; Spring throws if none or several match.
     */
    public IOSRepositoryService getService() {
        return applicationContext.getBean(IOSRepositoryService.class);
    }

}
