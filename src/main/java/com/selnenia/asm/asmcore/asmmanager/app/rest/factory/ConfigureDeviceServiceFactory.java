/*
 * Returns the IConfigureDevicesService bean from the Spring application context on request; the
 * factory itself is scoped to one HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.configure.IConfigureDevicesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Configure Devices Service
 *
 */
@Component
@RequestScope
public class ConfigureDeviceServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Resolves the bean by type on each call; Spring throws for no match or several.
     */
    public IConfigureDevicesService getService() {
        return applicationContext.getBean(IConfigureDevicesService.class);
    }

}
