/*
 * Gives request-scoped access to the IAlertManagmentService bean, fetched from the Spring
 * application context only when getService is called.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.alert.IAlertManagmentService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Alert Management Service
 *
 */
@Component
@RequestScope
public class AlertManagementServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Type lookup runs on every call; a missing or ambiguous bean makes Spring throw.
     */
    public IAlertManagmentService getService() {
        return applicationContext.getBean(IAlertManagmentService.class);
    }

}
