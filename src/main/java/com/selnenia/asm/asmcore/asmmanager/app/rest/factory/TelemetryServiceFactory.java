/*
 * Hands out the ITelemetryConnectorService bean on demand: a request-scoped Spring component
 * fetches it from the injected application context whenever getService is called.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.ITelemetryConnectorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

@Component
@RequestScope
public class TelemetryServiceFactory {

    @Autowired
    ApplicationContext applicationContext;

    public ITelemetryConnectorService getService() {
        // The lookup is by type, so Spring throws if no bean or several beans implement this
        // interface.
        return applicationContext.getBean(ITelemetryConnectorService.class);
    }
}
