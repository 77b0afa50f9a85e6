/*
 * Returns the IFirmwareRepositoryService bean from the Spring context when called, with this
 * factory scoped to a single HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.firmwarerepository.IFirmwareRepositoryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Firmware Repository Service
 *
 */
@Component
@RequestScope
public class FirmwareRepositoryServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * A type lookup runs on each call; Spring throws when the bean is absent or ambiguous.
     */
    public IFirmwareRepositoryService getService() {
        return applicationContext.getBean(IFirmwareRepositoryService.class);
    }

}
