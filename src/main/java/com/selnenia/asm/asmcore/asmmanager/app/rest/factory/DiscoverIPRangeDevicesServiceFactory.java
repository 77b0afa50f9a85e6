/*
 * Fetches the IDiscoverIPRangeDevicesService bean from the Spring application context on demand;
 * Spring keeps one instance of this factory per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.IDiscoverIPRangeDevicesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Discover IP Range Devices Service
 *
 */
@Component
@RequestScope
public class DiscoverIPRangeDevicesServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Resolves by type on every call; no bean or several beans make Spring throw.
     */
    public IDiscoverIPRangeDevicesService getService() {
        return applicationContext.getBean(IDiscoverIPRangeDevicesService.class);
    }

}
