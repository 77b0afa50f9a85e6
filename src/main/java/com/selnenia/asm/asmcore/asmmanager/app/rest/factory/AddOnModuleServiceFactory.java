/*
 * Hands out the IAddOnModuleService bean from the Spring context when asked; Spring makes one
 * factory per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.addonmodule.IAddOnModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for AddOn Module Service
 *
 */
@Component
@RequestScope
public class AddOnModuleServiceFactory {

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Looks the bean up by type on each call; Spring throws when none or several match.
     */
    public IAddOnModuleService getService() {
        return applicationContext.getBean(IAddOnModuleService.class);
    }

}
