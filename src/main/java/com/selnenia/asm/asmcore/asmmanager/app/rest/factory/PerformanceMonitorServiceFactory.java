/*
 * Gives access to the IPerformanceMonitorService bean, fetched from the Spring application context
 * on demand, with one factory per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.perfmonitoring.IPerformanceMonitorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Performance Monitor Service
 *
 */
@Component
@RequestScope
public class PerformanceMonitorServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Each call resolves by type; Spring throws when no unique matching bean exists.
     */
    public IPerformanceMonitorService getService() {
        return applicationContext.getBean(IPerformanceMonitorService.class);
    }

}
