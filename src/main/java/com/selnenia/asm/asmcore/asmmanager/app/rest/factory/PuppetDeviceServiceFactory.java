/*
 * Hands out the IPuppetDeviceService bean from the Spring context when requested; this factory is
 * created once per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.puppetdevice.IPuppetDeviceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for PuppetDevice Service
 *
 */
@Component
@RequestScope
public class PuppetDeviceServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Type lookup on every call; a missing or ambiguous bean makes Spring throw.
     */
    public IPuppetDeviceService getService() {
        return applicationContext.getBean(IPuppetDeviceService.class);
    }

}
