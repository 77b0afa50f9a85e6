/*
 * Request-scoped Spring component whose getService call fetches the IUserLogManagerService bean
 * from the injected application context.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.userlogmanager.IUserLogManagerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

@Component
@RequestScope
public class UserlogManagerServiceFactory {

    @Autowired
    ApplicationContext applicationContext;

    public IUserLogManagerService getService() {
        // Resolved by type on every call; Spring throws when the bean is absent or ambiguous.
        return applicationContext.getBean(IUserLogManagerService.class);
    }
}
