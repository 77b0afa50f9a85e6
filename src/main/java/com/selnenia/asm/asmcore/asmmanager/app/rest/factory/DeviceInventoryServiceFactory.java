/*
 * Provides the IDeviceInventoryService bean, taken from the Spring context only when requested,
 * through a factory that lives for one HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Device Inventory Service
 *
 */
@Component
@RequestScope
public class DeviceInventoryServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Looked up by type per call; Spring throws if there is no unique match.
     */
    public IDeviceInventoryService getService() {
        return applicationContext.getBean(IDeviceInventoryService.class);
    }

}
