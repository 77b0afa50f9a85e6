/*
 * Supplies the IVxfmTroubleshootingBundleService bean through a request-scoped Spring component
 * that asks the injected application context for it on every getService call rather than keeping a
 * reference.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.troubleshootingbundle.IVxfmTroubleshootingBundleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

@Component
@RequestScope
public class TroubleshootingBundleServiceFactory {

    @Autowired
    ApplicationContext applicationContext;

    public IVxfmTroubleshootingBundleService getService() {
        // A by-type lookup: zero or several matching beans make Spring throw instead of returning
        // null.
        return applicationContext.getBean(IVxfmTroubleshootingBundleService.class);
    }
}
