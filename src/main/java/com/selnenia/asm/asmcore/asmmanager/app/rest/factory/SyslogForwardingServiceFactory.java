/*
 * Provides the ISyslogForwardingService bean from the Spring context when requested; Spring keeps
 * this factory scoped to a single HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding.ISyslogForwardingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Syslog Forwarding Service
 *
 */
@Component
@RequestScope
public class SyslogForwardingServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Looks the bean up by type on every call; Spring throws when none or several match.
     */
    public ISyslogForwardingService getService() {
        return applicationContext.getBean(ISyslogForwardingService.class);
    }

}
