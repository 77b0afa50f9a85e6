/*
 * Supplies the IConfigureTemplateService bean from the Spring context only when getService runs,
 * with one factory instance per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.configuretemplate.IConfigureTemplateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Configure Template Service
 *
 */
@Component
@RequestScope
public class ConfigureTemplateServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Lookup is by type on every call; an absent or ambiguous bean makes Spring throw.
     */
    public IConfigureTemplateService getService() {
        return applicationContext.getBean(IConfigureTemplateService.class);
    }

}
