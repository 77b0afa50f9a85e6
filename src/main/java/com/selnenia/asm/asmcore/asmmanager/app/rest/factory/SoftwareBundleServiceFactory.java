/*
 * Supplies the ISoftwareFirmwareBundleService bean from the Spring context when getService is
 * called, with this factory living for one HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.firmware.ISoftwareFirmwareBundleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Software Bundle Service
 *
 */
@Component
@RequestScope
public class SoftwareBundleServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Resolved by type each time; Spring throws if no bean or more than one matches.
     */
    public ISoftwareFirmwareBundleService getService() {
        return applicationContext.getBean(ISoftwareFirmwareBundleService.class);
    }

}
