/*
 * Contract for ALCM database backup settings: read them, replace them, and test a connection using
 * given settings.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.DatabaseBackupSettings;

public interface IAlcmDatabaseService {

    DatabaseBackupSettings updateDatabaseBackupSettings(DatabaseBackupSettings databaseBackupSettings);

    DatabaseBackupSettings getDatabaseBackupSettings();

    void testBackupConnection(DatabaseBackupSettings backupRestoreSettings);
}
