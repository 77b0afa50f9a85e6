/*
 * Hands out the IDeviceGroupService bean from the Spring application context on request, with a
 * factory instance for each HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.devicegroup.IDeviceGroupService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Device Group Service
 *
 */
@Component
@RequestScope
public class DeviceGroupServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Each call does a type lookup; missing or multiple matching beans make Spring throw.
     */
    public IDeviceGroupService getService() {
        return applicationContext.getBean(IDeviceGroupService.class);
    }

}
