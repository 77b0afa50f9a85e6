/*
 * Declares reading and updating database backup settings, and checking the backup connection for
 * given settings; the update returns settings.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.DatabaseBackupSettings;

import org.springframework.stereotype.Service;

@Service
public interface IDatabaseService {

    DatabaseBackupSettings updateDatabaseBackupSettings(DatabaseBackupSettings dbBackupSettings);

    DatabaseBackupSettings getDatabaseBackupSettings();

    void testBackupConnection(DatabaseBackupSettings backupSettings);
}
