/*
 * Runs the appliance backup as one job-manager execution. It takes its name and history id from
 * the context, marks the execution IN_PROGRESS and calls the backup-restore service bean from the
 * Spring context. It then records SUCCESSFUL or FAILED in the job history, and the matching
 * message in the user log.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.backuprestore.IBackupRestoreService;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import javax.ws.rs.WebApplicationException;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;

/**
 * The scheduled backup of the appliance: backs it up with the backup settings stored by the
 * appliance lifecycle service. Its job data hold the schedule (hour, minute, days of the week)
 * that its cron trigger follows.
 */
public class BackupApplianceJob extends AsmDefaultJob {

    public static final String JOB_NAME = "SCHEDULED_APPLIANCE_BACKUP_JOB";
    public static final String JOB_DESCRIPTION = "Scheduled backup of the appliance";

    /** Job data keys of the schedule. */
    public static final String BACKUP_HOUR = "ScheduledBackup.hour";
    public static final String BACKUP_MINUTE = "ScheduledBackup.minute";
    public static final String BACKUP_DAYS_OF_WEEK = "ScheduledBackup.daysOfWeek";

    private static final Logger logger = Logger.getLogger(BackupApplianceJob.class);

    @Override
    protected void executeSafely(JobExecutionContext jobExecutionContext) {
        // Must run first: without the execution history id, setJobStatus and addJobDetail only log
        // a warning and record nothing.
        initializeFromJobContext(jobExecutionContext);
        setJobStatus(JobStatus.IN_PROGRESS);
        getLogService().logMsg(AsmManagerMessages.applianceBackupJobStarted(getJobName()),
                LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
        try {
            // Only WebApplicationException is handled here. Any other throwable, including a null
            // Spring context, reaches AsmDefaultJob.execute, which logs it and records FAILED but
            // writes no user log message.
            ApplicationContextHolder.getContext().getBean(IBackupRestoreService.class).backupAppliance();
            // An explicit status is set here because endNormally sets SUCCESSFUL only when the
            // recorded status is not terminal.
            setJobStatus(JobStatus.SUCCESSFUL);
            getLogService().logMsg(AsmManagerMessages.applianceBackupJobCompleted(getJobName()),
                    LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
        } catch (WebApplicationException e) {
            // Only the exception message is logged, without its stack trace.
            logger.error("Scheduled backup " + getJobName() + " failed: " + e.getMessage());
            setJobStatus(JobStatus.FAILED);
            getLogService().logMsg(AsmManagerMessages.applianceBackupJobFailed(getJobName()),
                    LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }
}
