/*
 * Each execution runs in a fixed order. It records the job key and IN_PROGRESS, reads the three
 * job data values, downloads the bytes and then hands them to the compatibility management
 * service. Each failure point calls fail(), which records FAILED and a localized error, and
 * returns at once, so the SUCCESSFUL status at the end is reached only after a save. The proxy and
 * compatibility services are looked up from the Spring context on first use and kept in fields.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.alcm.client.util.ProxySettingsTransformer;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.CompatibilityManagementSettings;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.ICompatibilityManagementService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmProxyService;
import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.asm.i18n2.LocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.repositorymgr.common.URLConnectionMgr;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;

/**
 * Downloads the compatibility matrix file that the job data names (its path on the remote-support
 * gateway's file service, the source and the version the gateway announced) through the
 * appliance's proxy, and makes it the appliance's compatibility matrix: the compatibility
 * management service decrypts, parses and saves it in place of the previous one. The job ends
 * SUCCESSFUL when the matrix is saved, FAILED otherwise; both are written to the user log.
 */
public class CompatibilityMatrixDownloadJob extends AsmDefaultJob {

    /**
     * Job data keys, read from the merged job data map, so values from the trigger's data override
     * those of the job detail.
     */
    public static final String AVAILABLE_VERSION_KEY = "compatibility_management_settings.available_version";
    public static final String REPOSITORY_PATH_KEY = "compatibility_management_settings.repository_path";
    public static final String SOURCE_KEY = "compatibility_management_settings.source";

    /**
     * Detail keys under which the Quartz job key's group and name are recorded in this execution's
     * history.
     */
    private static final String JOB_KEY_GROUP = "CompatibilityMatrixDownloadJob.JobKey.group";
    private static final String JOB_KEY_NAME = "CompatibilityMatrixDownloadJob.JobKey.name";

    private static final Logger logger = Logger.getLogger(CompatibilityMatrixDownloadJob.class);

    /**
     * Null until the first getter call looks the bean up.
     */
    private ICompatibilityManagementService compatibilityManagementService;
    private IAlcmProxyService proxyService;

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    protected void executeSafely(JobExecutionContext context) {
        initializeFromJobContext(context);
        JobKey jobKey = context.getJobDetail().getKey();
        // Recorded before IN_PROGRESS, so the details exist even when the job fails later.
        addJobDetail(JOB_KEY_GROUP, jobKey.getGroup());
        addJobDetail(JOB_KEY_NAME, jobKey.getName());
        setJobStatus(JobStatus.IN_PROGRESS);
        getLogService().logMsg(AsmManagerMessages.startingUpdateCompatibilityMatrixFromSRS(),
                LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);

        // Quartz merges the job detail's data with the trigger's data, and the trigger's values
        // win on equal keys.
        JobDataMap data = context.getMergedJobDataMap();
        String availableVersion = data.getString(AVAILABLE_VERSION_KEY);
        String repositoryPath = data.getString(REPOSITORY_PATH_KEY);
        String source = data.getString(SOURCE_KEY);
        // A null, empty or whitespace-only path fails the job before any network access. The
        // version and source may be null: the version only appears in log messages and the
        // comparison below, and the source only goes into the settings.
        if (StringUtils.isBlank(repositoryPath)) {
            logger.error("No compatibility matrix file to download in the data of job " + getJobName());
            fail(AsmManagerMessages.unableToStartCompatibilityDownloadJob());
            return;
        }

        byte[] matrix;
        try {
            // A missing Spring context makes getProxyService throw AsmRuntimeException, which the
            // catch below reports as a download failure.
            ProxyModel proxy = ProxySettingsTransformer.proxySettingToProxyModel(getProxyService().getProxySettings());
            logger.info("Downloading the compatibility matrix " + availableVersion + " from " + repositoryPath);
            // Try-with-resources closes the stream even when reading fails; the third argument is
            // passed as given.
            try (InputStream in = new URLConnectionMgr().connectToUrl(repositoryPath, proxy, 0)) {
                // The whole matrix file is held in memory.
                matrix = IOUtils.toByteArray(in);
            }
        } catch (Exception e) {
            logger.error("Unable to download the compatibility matrix from " + repositoryPath, e);
            fail(AsmManagerMessages.failedCompatibilityMatrixUpdateJob());
            return;
        }

        // Only the source, path and bytes are filled in; the current version is read from the
        // settings the service returns.
        CompatibilityManagementSettings settings = new CompatibilityManagementSettings();
        settings.setSource(source);
        settings.setRepositoryPath(repositoryPath);
        settings.setCompatibilityDataBytes(matrix);
        try {
            CompatibilityManagementSettings saved =
                    getCompatibilityManagementService().setCompatibilityManagementSettings(settings);
            // StringUtils.equals is null-safe: two nulls count as equal, while a null announced
            // version and a saved version "2" log a warning. A mismatch only warns, and the job
            // still ends SUCCESSFUL.
            if (!StringUtils.equals(availableVersion, saved.getCurrentVersion())) {
                logger.warn("The downloaded compatibility matrix has version " + saved.getCurrentVersion()
                        + ", the gateway announced " + availableVersion);
            }
        } catch (Exception e) {
            // Every failure of the service call, including a missing bean, is reported with the
            // same cannot-parse message.
            logger.error("Unable to read or save the downloaded compatibility matrix", e);
            fail(AsmManagerMessages.canNotParseCompatibilitySettingsDataFile());
            return;
        }
        setJobStatus(JobStatus.SUCCESSFUL);
        getLogService().logMsg(AsmManagerMessages.successfullyUpdatedCompatibilityMatrixFromSRS(),
                LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
    }

    /**
     * Records FAILED first, then the error in the user log under the appliance configuration
     * category.
     */
    private void fail(LocalizableMessage message) {
        setJobStatus(JobStatus.FAILED);
        getLogService().logMsg(message, LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
    }

    /**
     * Looked up once and cached; a missing Spring context makes getBean throw.
     */
    public ICompatibilityManagementService getCompatibilityManagementService() {
        if (compatibilityManagementService == null) {
            compatibilityManagementService = getBean(ICompatibilityManagementService.class);
        }
        return compatibilityManagementService;
    }

    /**
     * Same lazy lookup and caching as the compatibility service getter.
     */
    public IAlcmProxyService getProxyService() {
        if (proxyService == null) {
            proxyService = getBean(IAlcmProxyService.class);
        }
        return proxyService;
    }

    /**
     * Throws AsmRuntimeException with the generic internal error when there is no Spring context.
     * Both callers run inside a try in executeSafely, so this ends the job as FAILED rather than
     * escaping.
     */
    private <T> T getBean(Class<T> type) {
        if (ApplicationContextHolder.getContext() == null) {
            logger.warn("No Spring context to access " + type.getSimpleName() + "!");
            throw new AsmRuntimeException(AsmManagerMessages.internalError());
        }
        return ApplicationContextHolder.getContext().getBean(type);
    }
}
