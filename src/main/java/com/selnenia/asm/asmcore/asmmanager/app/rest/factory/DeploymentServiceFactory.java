/*
 * Looks up the concrete DeploymentService bean in the Spring context when asked; Spring creates
 * this factory once for each HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.app.rest.DeploymentService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Deployment Service
 *
 */
@Component
@RequestScope
public class DeploymentServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Resolved by class on every call; Spring throws if no bean or several beans fit.
     */
    public DeploymentService getDeploymentService() {
        return applicationContext.getBean(DeploymentService.class);
    }

}
