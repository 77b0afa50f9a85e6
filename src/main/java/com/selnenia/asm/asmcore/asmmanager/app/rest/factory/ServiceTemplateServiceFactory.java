/*
 * Returns the IServiceTemplateService bean, looked up in the Spring context only when asked,
 * through a factory Spring creates for each HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.IServiceTemplateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for ServiceTemplate Service
 *
 */
@Component
@RequestScope
public class ServiceTemplateServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Looks up by type every call; no bean or several beans cause Spring to throw.
     */
    public IServiceTemplateService getService() {
        return applicationContext.getBean(IServiceTemplateService.class);
    }

}
