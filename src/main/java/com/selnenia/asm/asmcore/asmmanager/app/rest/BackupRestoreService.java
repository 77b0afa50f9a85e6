/*
 * Runs appliance backups now, schedules restores and recurring backups as job manager jobs, and
 * reports on both from the job history. An immediate backup validates its settings, taken from the
 * request or from the ALCM database service, and runs BackupApplianceCallable on the calling
 * thread under a static lock. A restore is accepted only when its backup file opens on its share
 * and no other restore is pending or running; it then becomes a one-shot job whose history and
 * detail values getRestoreStatus reads. Recurring backups are one cron-triggered job whose hour,
 * minute and days sit in its job data.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.alcm.client.model.DatabaseBackupSettings;
import com.selnenia.asm.alcm.client.model.RestoreStatus;
import com.selnenia.asm.alcm.client.model.ScheduledBackupSettings;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.backuprestore.BackupRestoreInfo;
import com.selnenia.asm.asmcore.asmmanager.client.backuprestore.IBackupRestoreService;
import com.selnenia.asm.asmcore.asmmanager.client.backuprestore.RestoreStatusResponse;
import com.selnenia.asm.asmcore.asmmanager.tasks.BackupApplianceJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.RestoreApplianceJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.callable.BackupApplianceCallable;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmDatabaseService;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFile;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFileShare;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistory;

import java.lang.management.ManagementFactory;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.CronScheduleBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Implementation for IBackupRestoreService interface: backups run through
 * {@link BackupApplianceCallable}, one at a time; the scheduled backups and the restores are jobs
 * of the job manager ({@link BackupApplianceJob}, {@link RestoreApplianceJob}).
 */
@Service
@Lazy
@Scope(value = "prototype")
public class BackupRestoreService implements IBackupRestoreService {

    private static final Logger logger = Logger.getLogger(BackupRestoreService.class);

    /** Held while a backup runs: the backups share their staging directory. */
    private static final Object BACKUP_LOCK = new Object();

    @Autowired
    private IJobManager jobManager;
    @Autowired
    private IJobHistoryManager historyManager;
    @Autowired
    private IAlcmDatabaseService alcmDatabaseService;

    @Override
    public void backupAppliance(DatabaseBackupSettings backupSettings) {
        // Settings given with the request must pass isValid before any share is touched; otherwise
        // 400.
        if (backupSettings == null || !backupSettings.isValid()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.backupSettingsInvalid());
        }
        backup(backupSettings);
    }

    @Override
    public void backupAppliance() {
        // Without settings in the request, those stored by the ALCM database service are used;
        // none stored, or invalid ones, give 400 with a message of their own.
        DatabaseBackupSettings storedSettings = alcmDatabaseService.getDatabaseBackupSettings();
        if (storedSettings == null || !storedSettings.isValid()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.backupSettingsNotStored());
        }
        backup(storedSettings);
    }

    private void backup(DatabaseBackupSettings backupSettings) {
        boolean isBackupComplete;
        // The bean is prototype scoped, so callers may each hold their own instance; the lock is
        // static so backups are serialized across all of them, and a second caller waits until the
        // first finishes.
        synchronized (BACKUP_LOCK) {
            logger.info("Backing up the appliance to " + backupSettings.getSharePath());
            try {
                // The callable runs on this thread, so the request returns only after the backup
                // ends; an exception is logged and counted as an incomplete backup.
                isBackupComplete = new BackupApplianceCallable(new BackupRestoreInfo(backupSettings)).call();
            } catch (Exception e) {
                logger.error("Backup of the appliance failed", e);
                isBackupComplete = false;
            }
        }
        // The error is raised after the lock is released, so a failed backup does not hold up the
        // next caller.
        if (!isBackupComplete) {
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_NOW_FAILURE_0041"));
        }
        logger.info("Backup of the appliance to " + backupSettings.getSharePath() + " completed");
    }

    @Override
    public void restoreAppliance(DatabaseBackupSettings backupSettings) {
        if (backupSettings == null || !backupSettings.isValid()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.backupSettingsInvalid());
        }
        // The share is checked before the class lock is taken, so a slow share keeps no other
        // restore request waiting.
        checkBackupExists(backupSettings);
        // one restore at a time: the check of a running one and the scheduling of this one go together
        synchronized (BackupRestoreService.class) {
            scheduleRestore(backupSettings);
        }
    }

    private void scheduleRestore(DatabaseBackupSettings backupSettings) {
        try {
            // A restore counts as running if its last history status is not terminal, or if any
            // job remains in the group named after RestoreApplianceJob; either case is refused
            // with 403.
            String status = historyManager.getExecHistoryStatus(RestoreApplianceJob.JOB_NAME);
            if ((status != null && !JobStatus.isTerminal(status)) || !jobManager.getJobKeys(
                    GroupMatcher.jobGroupEquals(RestoreApplianceJob.class.getSimpleName())).isEmpty()) {
                throw new LocalizedWebApplicationException(Response.Status.FORBIDDEN,
                        AsmManagerMessages.restoreAlreadyRunning());
            }
            // The old history is dropped so that getRestoreStatus, which reads the last history
            // entry of this job name, sees only the new restore.
            historyManager.delJobHistory(RestoreApplianceJob.JOB_NAME);
            JobDetail jobDetail = jobManager.createNamedJob(RestoreApplianceJob.class, RestoreApplianceJob.JOB_NAME,
                    null, RestoreApplianceJob.JOB_DESCRIPTION);
            JobDataMap data = jobDetail.getJobDataMap();
            // The job data holds everything the job needs to reach the share and decrypt the
            // backup, passwords included.
            data.put(RestoreApplianceJob.SHARE_PATH, backupSettings.getSharePath());
            data.put(RestoreApplianceJob.SHARE_DOMAIN, backupSettings.getShareDomain());
            data.put(RestoreApplianceJob.SHARE_USERNAME, backupSettings.getShareUsername());
            data.put(RestoreApplianceJob.SHARE_PASSWORD, backupSettings.getSharePassword());
            data.put(RestoreApplianceJob.ENCRYPTION_PASSWORD, backupSettings.getEncryptionPassword());
            // A simple schedule with no repeat count fires the restore once.
            Trigger trigger = jobManager.createNamedTrigger(SimpleScheduleBuilder.simpleSchedule(), jobDetail, true);
            jobManager.scheduleJob(jobDetail, trigger);
            logger.info("Restore of the appliance from " + backupSettings.getSharePath() + " scheduled");
        } catch (SchedulerException | JobManagerException e) {
            logger.error("Unable to schedule the restore of the appliance", e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
    }

    /**
     * Refuses a restore from a backup file that cannot be read on its share.
     */
    private void checkBackupExists(DatabaseBackupSettings backupSettings) {
        // The trimmed path is split into the share and the file on it, the two values
        // connectToRemoteShare takes.
        String sharePath = backupSettings.getSharePath().trim();
        String[] share = RestoreApplianceJob.splitBackupPath(sharePath);
        RemoteFile backupFile = null;
        try {
            backupFile = RemoteFileShare.connectToRemoteShare(share[0], backupSettings.getShareDomain(),
                    backupSettings.getShareUsername(), backupSettings.getSharePassword(), share[1], false);
        } catch (RepositoryException e) {
            logger.warn("Backup " + sharePath + " cannot be read", e);
        } finally {
            // The file is opened only to prove it can be read, and is closed straight away.
            if (backupFile != null) {
                backupFile.closeQuietly();
            }
        }
        // A failed connection, or a null one, means the backup cannot be used: 400 naming the
        // path.
        if (backupFile == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.backupNotFound(sharePath));
        }
    }

    @Override
    public RestoreStatusResponse getRestoreStatus() {
        try {
            List<JobExecutionHistory> executions = historyManager.getExecHistoriesForJobName(RestoreApplianceJob.JOB_NAME);
            // No history yet: a job waiting in the restore group means the restore is about to
            // start, reported as PREPARING_FOR_DOWNLOAD; with no such job, nothing is in progress.
            if (executions == null || executions.isEmpty()) {
                boolean scheduled = !jobManager.getJobKeys(
                        GroupMatcher.jobGroupEquals(RestoreApplianceJob.class.getSimpleName())).isEmpty();
                return new RestoreStatusResponse(scheduled ? RestoreStatus.PREPARING_FOR_DOWNLOAD
                        : RestoreStatus.NOT_IN_PROGRESS, null);
            }
            // The last entry of the list is taken as the newest run; its detail values carry the
            // status and message the job recorded.
            JobExecutionHistory last = executions.get(executions.size() - 1);
            Map<String, String> details = historyManager.getExecDetailValues(last.getJobExecutionHistoryId());
            String message = details.get(RestoreApplianceJob.RESTORE_MESSAGE);
            // A failed job is reported as FAILED with whatever message it left, whatever status it
            // recorded.
            if (JobStatus.FAILED.name().equals(last.getStatus())) {
                return new RestoreStatusResponse(RestoreStatus.FAILED, message);
            }
            String status = details.get(RestoreApplianceJob.RESTORE_STATUS);
            // No recorded status yet counts as PREPARING_FOR_DOWNLOAD; a recorded one must be the
            // exact name of a RestoreStatus constant.
            RestoreStatus restoreStatus = status == null ? RestoreStatus.PREPARING_FOR_DOWNLOAD
                    : RestoreStatus.valueOf(status);
            // The restore is done once the appliance has been restarted after it.
            if (restoreStatus == RestoreStatus.WAITING_FOR_RESTART && last.getEndTime() != null
                    && last.getEndTime().getTime() < ManagementFactory.getRuntimeMXBean().getStartTime()) {
                // E.g. a run that ended at 10:00 on a JVM started at 10:05 has seen its restart,
                // so NOT_IN_PROGRESS; the same run on a JVM started at 09:00 is still waiting.
                restoreStatus = RestoreStatus.NOT_IN_PROGRESS;
            }
            return new RestoreStatusResponse(restoreStatus, message);
        } catch (SchedulerException | JobManagerException e) {
            logger.error("Unable to read the status of the restore", e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
    }

    @Override
    public ScheduledBackupSettings getScheduledBackupSettings() {
        ScheduledBackupSettings settings = new ScheduledBackupSettings();
        try {
            // No backup job means no schedule: the settings then hold at most the last run, if
            // history of an earlier schedule is left.
            JobDetail jobDetail = jobManager.getJobDetail(BackupApplianceJob.JOB_NAME);
            if (jobDetail != null) {
                JobDataMap data = jobDetail.getJobDataMap();
                // Hour, minute and days are kept in the job data as strings, the days joined by
                // commas as scheduleBackupAppliance writes them.
                settings.setBackupHour(Integer.valueOf(data.getString(BackupApplianceJob.BACKUP_HOUR)));
                settings.setBackupMinute(Integer.valueOf(data.getString(BackupApplianceJob.BACKUP_MINUTE)));
                settings.setBackupDaysOfWeek(new ArrayList<>(Arrays.asList(
                        data.getString(BackupApplianceJob.BACKUP_DAYS_OF_WEEK).split(","))));
            }
            List<JobExecutionHistory> executions = historyManager.getExecHistoriesForJobName(BackupApplianceJob.JOB_NAME);
            if (executions != null && !executions.isEmpty()) {
                JobExecutionHistory last = executions.get(executions.size() - 1);
                // A run with no end time shows its start time instead.
                settings.setLastBackupTime(last.getEndTime() != null ? last.getEndTime() : last.getStartTime());
                settings.setLastBackupStatus(last.getStatus());
            }
        } catch (JobManagerException e) {
            logger.error("Unable to read the backup schedule", e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
        return settings;
    }

    @Override
    public void scheduleBackupAppliance(ScheduledBackupSettings scheduledBackupSettings) {
        if (scheduledBackupSettings == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.backupScheduleInvalid());
        }
        try {
            JobDetail jobDetail = jobManager.getJobDetail(BackupApplianceJob.JOB_NAME);
            // An empty list of days removes the schedule; with no job there is nothing to remove
            // and the call just returns.
            if (scheduledBackupSettings.getBackupDaysOfWeek().isEmpty()) {
                if (jobDetail != null) {
                    jobManager.deleteJob(jobDetail.getKey());
                    logger.info("Backup schedule removed");
                }
                return;
            }
            // The cron expression is built, and so checked, before any job is touched, so a bad
            // hour or day leaves an existing schedule as it was.
            String cronExpression = toCronExpression(scheduledBackupSettings);
            boolean isNew = jobDetail == null;
            if (isNew) {
                // the history of a schedule removed earlier makes way for the new job of that name
                historyManager.delJobHistory(BackupApplianceJob.JOB_NAME);
                jobDetail = jobManager.createNamedJob(BackupApplianceJob.class, BackupApplianceJob.JOB_NAME, null,
                        BackupApplianceJob.JOB_DESCRIPTION);
            }
            JobDataMap data = jobDetail.getJobDataMap();
            data.put(BackupApplianceJob.BACKUP_HOUR, String.valueOf(scheduledBackupSettings.getBackupHour()));
            data.put(BackupApplianceJob.BACKUP_MINUTE, String.valueOf(scheduledBackupSettings.getBackupMinute()));
            // The days are stored as the request gave them, e.g. mon, Friday, not in their cron
            // form.
            data.put(BackupApplianceJob.BACKUP_DAYS_OF_WEEK,
                    String.join(",", scheduledBackupSettings.getBackupDaysOfWeek()));
            Trigger trigger = jobManager.createNamedTrigger(CronScheduleBuilder.cronSchedule(cronExpression),
                    jobDetail, false);
            // A new job is scheduled with its trigger; an existing one is stored again with
            // replace set, so its new job data is kept, and then given the new trigger.
            if (isNew) {
                jobManager.scheduleJob(jobDetail, trigger);
            } else {
                jobManager.getScheduler().addJob(jobDetail, true, true);
                jobManager.rescheduleJob(BackupApplianceJob.JOB_NAME, trigger);
            }
            logger.info("Backups scheduled: " + cronExpression);
        } catch (SchedulerException | JobManagerException e) {
            logger.error("Unable to schedule the backups", e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
    }

    /**
     * @return the cron expression of the schedule: its minute and hour on its days of the week
     *         (names of the days, whole or their first three letters, in any case)
     */
    private static String toCronExpression(ScheduledBackupSettings settings) {
        Integer hour = settings.getBackupHour();
        Integer minute = settings.getBackupMinute();
        // Hour must be 0 to 23 and minute 0 to 59; null or out of range gives 400.
        if (hour == null || hour < 0 || hour > 23 || minute == null || minute < 0 || minute > 59) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.backupScheduleInvalid());
        }
        List<String> days = new ArrayList<>();
        for (String day : settings.getBackupDaysOfWeek()) {
            // Each day is trimmed and upper-cased, then matched to a full day name or its first
            // three letters: tue and Tuesday give TUE, while Tues matches nothing and gives 400.
            String name = StringUtils.upperCase(StringUtils.trimToEmpty(day));
            DayOfWeek dayOfWeek = Arrays.stream(DayOfWeek.values())
                    .filter(d -> d.name().equals(name) || d.name().substring(0, 3).equals(name))
                    .findFirst()
                    .orElseThrow(() -> new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                            AsmManagerMessages.backupScheduleInvalid()));
            days.add(dayOfWeek.name().substring(0, 3));
        }
        // Quartz fields are seconds, minutes, hours, day of month, month and day of week; day of
        // month is ? because the day of week is set. Hour 2, minute 30 and days mon and FRIDAY
        // give 0 30 2 ? * MON,FRI.
        return "0 " + minute + " " + hour + " ? * " + String.join(",", days);
    }
}
