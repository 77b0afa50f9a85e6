package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.alcm.client.model.RestoreStatus;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.tasks.callable.BackupApplianceCallable;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.i18n2.exception.AsmCheckedException;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFile;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFileShare;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.springframework.context.ApplicationContext;

/**
 * Restores the appliance from a backup that {@link BackupApplianceCallable} wrote to a share: it
 * downloads the backup and its sum file into the staging directory, checks the backup against the
 * SHA-256 sum, and has the restore command (setting {@value #RESTORE_COMMAND_SETTING}) unpack it
 * with the encryption password and restore what it holds. The appliance then waits for its
 * restart. Each stage is recorded as a detail of the job's execution, read by the restore status.
 */
public class RestoreApplianceJob extends AsmDefaultJob {

    public static final String JOB_NAME = "APPLIANCE_RESTORE_JOB";
    public static final String JOB_DESCRIPTION = "Restore of the appliance";

    /** Job data keys: the backup file on its share, the share credentials, the encryption password. */
    public static final String SHARE_PATH = "RestoreAppliance.sharePath";
    public static final String SHARE_DOMAIN = "RestoreAppliance.shareDomain";
    public static final String SHARE_USERNAME = "RestoreAppliance.shareUsername";
    public static final String SHARE_PASSWORD = "RestoreAppliance.sharePassword";
    public static final String ENCRYPTION_PASSWORD = "RestoreAppliance.encryptionPassword";

    /** Execution details: the stage of the restore (a RestoreStatus name) and why it failed. */
    public static final String RESTORE_STATUS = "RestoreAppliance.status";
    public static final String RESTORE_MESSAGE = "RestoreAppliance.message";

    /**
     * The setting naming the restore command, with its leading arguments. It is run with the
     * backup (a tar file, relative to the staging directory) in TAR_FILE_NAME and the encryption
     * password in PASSWORD, and ends with 0 when the backup is restored.
     */
    public static final String RESTORE_COMMAND_SETTING = "asm.backup.restore.command";

    /** The directory of the staging directory the backup is downloaded to. */
    public static final String RESTORE_DIR = "restore";

    private static final Logger logger = Logger.getLogger(RestoreApplianceJob.class);

    @Override
    protected void executeSafely(JobExecutionContext jobExecutionContext) {
        initializeFromJobContext(jobExecutionContext);
        JobDataMap data = jobExecutionContext.getJobDetail().getJobDataMap();
        String sharePath = data.getString(SHARE_PATH);
        setJobStatus(JobStatus.IN_PROGRESS);
        getLogService().logMsg(AsmManagerMessages.applianceRestoreJobStarted(getJobName(), sharePath),
                LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
        try {
            restore(data);
            setJobStatus(JobStatus.SUCCESSFUL);
            getLogService().logMsg(AsmManagerMessages.applianceRestoreJobWaitingForRestart(getJobName()),
                    LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
        } catch (AsmCheckedException e) {
            String reason = e.getEEMILocalizableMessage().getDisplayMessage().localize();
            logger.error("Restore of the appliance from " + sharePath + " failed: " + reason, e);
            setRestoreStatus(RestoreStatus.FAILED);
            addJobDetail(RESTORE_MESSAGE, reason);
            setJobStatus(JobStatus.FAILED);
            getLogService().logMsg(AsmManagerMessages.applianceRestoreJobFailed(getJobName(), reason),
                    LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
        }
    }

    private void restore(JobDataMap data) throws AsmCheckedException {
        setRestoreStatus(RestoreStatus.PREPARING_FOR_DOWNLOAD);
        String sharePath = data.getString(SHARE_PATH).trim();
        String[] share = splitBackupPath(sharePath);
        String backupFilename = share[1];
        File restoreDir = new File(BackupApplianceCallable.getBackupDirRoot(), RESTORE_DIR);
        RemoteFile backupFile;
        RemoteFile sumFile;
        try {
            FileUtils.deleteDirectory(restoreDir);
            Files.createDirectories(restoreDir.toPath());
            backupFile = RemoteFileShare.connectToRemoteShare(share[0], data.getString(SHARE_DOMAIN),
                    data.getString(SHARE_USERNAME), data.getString(SHARE_PASSWORD), backupFilename, false);
            sumFile = RemoteFileShare.connectToRemoteShare(share[0], data.getString(SHARE_DOMAIN),
                    data.getString(SHARE_USERNAME), data.getString(SHARE_PASSWORD), backupFilename + ".sum", false);
        } catch (RepositoryException e) {
            throw new AsmCheckedException(e.getEEMILocalizableMessage(), e);
        } catch (IOException e) {
            throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"), e);
        }
        if (backupFile == null || sumFile == null) {
            throw new AsmCheckedException(AsmManagerMessages.backupNotFound(sharePath));
        }

        setRestoreStatus(RestoreStatus.DOWNLOADING);
        // a compressed backup is unpacked to its tar file while it is read; the sum is that of the
        // file on the share
        String tarFilename = StringUtils.removeEnd(backupFilename, ".gz");
        File localSumFile = new File(restoreDir, backupFilename + ".sum");
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            RemoteFileShare.getFile(backupFile, new File(restoreDir, tarFilename).getPath(), digest);
            RemoteFileShare.getFile(sumFile, localSumFile.getPath(), null);
        } catch (RepositoryException e) {
            throw new AsmCheckedException(e.getEEMILocalizableMessage(), e);
        } catch (NoSuchAlgorithmException e) {
            throw new AsmCheckedException(AsmManagerMessages.internalError(), e);
        }

        setRestoreStatus(RestoreStatus.VERIFYING);
        String expectedSum;
        try {
            expectedSum = StringUtils.substringBefore(
                    new String(Files.readAllBytes(localSumFile.toPath()), StandardCharsets.UTF_8).trim(), " ");
        } catch (IOException e) {
            throw new AsmCheckedException(AsmManagerMessages.backupChecksumMismatch(sharePath), e);
        }
        if (!HexFormat.of().formatHex(digest.digest()).equalsIgnoreCase(expectedSum)) {
            throw new AsmCheckedException(AsmManagerMessages.backupChecksumMismatch(sharePath));
        }

        setRestoreStatus(RestoreStatus.UNPACKING);
        Map<String, String> envVars = new HashMap<>();
        envVars.put("PASSWORD", data.getString(ENCRYPTION_PASSWORD));
        envVars.put("TAR_FILE_NAME", RESTORE_DIR + "/" + tarFilename);
        CommandResponse response;
        try {
            response = ExecuteSystemCommands.getInstance().runCommandWithConsoleOutputWithCheckNewLine(
                    getRestoreCommand(), true, false, envVars);
        } catch (IOException e) {
            throw new AsmCheckedException(AsmManagerMessages.applianceRestoreFailed(e.getLocalizedMessage()), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AsmCheckedException(AsmManagerMessages.applianceRestoreFailed(e.toString()), e);
        }
        if (!"0".equals(response.getReturnCode())) {
            throw new AsmCheckedException(AsmManagerMessages.applianceRestoreFailed(response.getReturnMessage()));
        }
        logger.info("Backup " + sharePath + " restored: " + response.getReturnMessage());
        setRestoreStatus(RestoreStatus.WAITING_FOR_RESTART);
    }

    private void setRestoreStatus(RestoreStatus status) {
        logger.info("Restore of the appliance: " + status);
        addJobDetail(RESTORE_STATUS, status.name());
    }

    private static String[] getRestoreCommand() throws AsmCheckedException {
        ApplicationContext context = ApplicationContextHolder.getContext();
        String command = context == null ? null : context.getEnvironment().getProperty(RESTORE_COMMAND_SETTING);
        if (StringUtils.isBlank(command)) {
            logger.error("The setting " + RESTORE_COMMAND_SETTING + " names no restore command");
            throw new AsmCheckedException(AsmManagerMessages.internalError());
        }
        return command.trim().split("\\s+");
    }

    /**
     * Splits the path of a backup file on its share into the share path of its directory and its
     * file name.
     *
     * @param sharePath the path of the backup file, as //host/share/dir/file or host:/dir/file
     * @return the directory and the file name; the file name is empty for a path without one
     */
    public static String[] splitBackupPath(String sharePath) {
        int separator = Math.max(sharePath.lastIndexOf('/'), sharePath.lastIndexOf('\\'));
        if (separator < 0) {
            return new String[] {sharePath, ""};
        }
        return new String[] {sharePath.substring(0, separator), sharePath.substring(separator + 1)};
    }

    @Override
    public Logger getLogger() {
        return logger;
    }
}
