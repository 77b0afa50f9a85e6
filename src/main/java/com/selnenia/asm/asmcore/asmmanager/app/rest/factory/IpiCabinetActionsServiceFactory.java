/*
 * Exposes the IIpiCabinetActionsService bean through a per-HTTP-request factory that asks the
 * Spring application context only when getService is called.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IIpiCabinetActionsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for IPI Cabinet Actions Service
 *
 */
@Component
@RequestScope
public class IpiCabinetActionsServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Resolved by type each call; Spring throws for zero or multiple matching beans.
     */
    public IIpiCabinetActionsService getService() {
        return applicationContext.getBean(IIpiCabinetActionsService.class);
    }

}
