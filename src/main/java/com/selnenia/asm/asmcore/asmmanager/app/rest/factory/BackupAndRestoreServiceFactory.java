/*
 * Provides the IBackupRestoreService bean from the Spring context on demand, with a separate
 * factory instance for each HTTP request.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest.factory;

import com.selnenia.asm.asmcore.asmmanager.client.backuprestore.IBackupRestoreService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * A factory for Backup and Restore Service
 *
 */
@Component
@RequestScope
public class BackupAndRestoreServiceFactory
{

    @Autowired
    ApplicationContext applicationContext;

    /**
     * Resolved by type each time; Spring throws if no bean or several beans match.
     */
    public IBackupRestoreService getService() {
        return applicationContext.getBean(IBackupRestoreService.class);
    }

}
