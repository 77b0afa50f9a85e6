/*
 * Fetches the ISnmpTrapForwardingService bean from the Spring application context on request;
 * Spring builds one instance of this factory per HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding.ISnmpTrapForwardingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for SNMP Trap Forwarding Service
 *
 */
@Component
@RequestScope
public class SnmpTrapForwardingServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Each call resolves the bean by type; Spring throws when the match is missing or not unique.
     */
    public ISnmpTrapForwardingService getService() {
        return applicationContext.getBean(ISnmpTrapForwardingService.class);
    }

}
