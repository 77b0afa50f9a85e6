package com.selnenia.asm.asmcore.asmmanager.client.backuprestore;

import com.selnenia.asm.alcm.client.model.DatabaseBackupSettings;
import com.selnenia.asm.alcm.client.model.ScheduledBackupSettings;

/**
 * Backup and restore of the appliance: backups written to a share, now or on a schedule, and the
 * restore of the appliance from such a backup.
 */
public interface IBackupRestoreService {

    /**
     * Backs up the appliance to the share of the given settings.
     *
     * @param backupSettings the share, its credentials and the encryption password of the backup
     */
    void backupAppliance(DatabaseBackupSettings backupSettings);

    /**
     * Backs up the appliance with the backup settings stored by the appliance lifecycle service.
     */
    void backupAppliance();

    /**
     * Starts the job that restores the appliance from a backup.
     *
     * @param backupSettings the backup file on its share (share path), the share credentials and
     *        the encryption password the backup was made with
     */
    void restoreAppliance(DatabaseBackupSettings backupSettings);

    /**
     * @return the status of the last restore job
     */
    RestoreStatusResponse getRestoreStatus();

    /**
     * @return when the scheduled backups run, and the time and status of the last one
     */
    ScheduledBackupSettings getScheduledBackupSettings();

    /**
     * Schedules the backups of the appliance, with the stored backup settings; no days of the week
     * remove the schedule.
     *
     * @param scheduledBackupSettings the hour, minute and days of the week of the backups
     */
    void scheduleBackupAppliance(ScheduledBackupSettings scheduledBackupSettings);
}
