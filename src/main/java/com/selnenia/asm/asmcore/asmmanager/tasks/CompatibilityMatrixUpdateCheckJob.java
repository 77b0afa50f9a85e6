/*
 * Checks whether a newer compatibility matrix file is offered through SRS and, if so, downloads it
 * and stores its bytes as the new compatibility management settings. executeSafely runs in a fixed
 * order: it checks the SRS wizard state, records the Quartz job key, compares the offered file's
 * version with the stored one, builds the download URL from the ESRS configuration, recreates a
 * temporary directory, downloads through the configured proxy and saves the result. Each failure
 * after the SRS check is turned into an exception that one outer catch logs, so the job ends with
 * FAILED status rather than propagating the error.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.alcm.client.model.WizardStatus;
import com.selnenia.asm.alcm.client.util.ProxySettingsTransformer;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.CompatibilityManagementService;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.CompatibilityManagementSettings;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmcore.asmmanager.util.files.DeleteDirectoryVisitor;
import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.repositorymgr.common.FileDownloadUtil;
import com.selnenia.pg.asm.repositorymgr.common.FileDownloadWithProgress;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.utilities.ESRSConfig;
import com.selnenia.pg.asm.repositorymgr.utilities.ESRSUtil;
import com.selnenia.pg.orion.common.utilities.VersionUtils;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;

/**
 * CompatibilityMatrixUpdateCheckJob downloads the compatibility matrix file
 * from ESRS and save it in the DB after checking the SRS is configured or not.
 */

public class CompatibilityMatrixUpdateCheckJob extends ASMInventoryJob {
   private static final Logger logger = Logger.getLogger(CompatibilityMatrixUpdateCheckJob.class);

   /**
    * Detail keys under which executeSafely records the Quartz job key's group and name, so the
    * running job can be identified later.
    */
   public static final String COMPATIBILITY_MATRIX_UPDATE_JOB_KEY_NAME      = "CompatibilityMatrixUpdateCheckJob.JobKey.name";
   public static final String COMPATIBILITY_MATRIX_UPDATE_JOB_JOB_KEY_GROUP = "CompatibilityMatrixUpdateCheckJob.JobKey.group";

   /**
    * Resolved lazily from the Spring context by getCompMngService and then reused for the life of
    * this job instance.
    */
   private CompatibilityManagementService compMngService;
   /**
    * Built anew on each run that needs a download, filled with source, repository path and data
    * bytes, and then handed to the service to be saved.
    */
   private CompatibilityManagementSettings newCompMngSettings;

   @Override
   public Logger getLogger() {
      return logger;
   }

   /**
    * Returns without touching job status when SRS is not configured; otherwise every outcome sets
    * a status, with CANCELLED meaning that nothing newer was available.
    */
   @Override
   protected void executeSafely(JobExecutionContext context) {
      // Cleared by either cancel branch below; only when it stays true does the download section
      // run.
      boolean downloadRequire = true;
      WizardStatus wizardStatus = getWizardStatusService().getWizardStatus();
      if (!wizardStatus.getSRSConfigured()) {
         logger.info("Compatibility matrix update job cannot started because SRS is not configured.");
         return;
      }
      logger.info("Compatibility matrix update job is starting");
      // Must run before addJobDetail and setJobStatus, which depend on the state this
      // initialization sets up from the context.
      initializeFromJobContext(context);
      JobKey jobKey = context.getJobDetail().getKey();
      addJobDetail(COMPATIBILITY_MATRIX_UPDATE_JOB_JOB_KEY_GROUP, jobKey.getGroup());
      addJobDetail(COMPATIBILITY_MATRIX_UPDATE_JOB_KEY_NAME, jobKey.getName());

      setJobStatus(JobStatus.STARTING);
      getLogService().logMsg(AsmManagerMessages.startingUpdateCompatibilityMatrixFromSRS(),
                             LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
      // Everything from here on, including the exceptions thrown deliberately below, ends in the
      // outer catch, so callers never see these failures.
      try {
         String latestCompatibilityMatrixFile = getCompMngService().getAvailableEsrsCompatibilityMatrixFiles();
         // A blank name means ESRS offers no file, so the job is cancelled without contacting ESRS
         // for a download.
         if (StringUtils.isBlank(latestCompatibilityMatrixFile)) {
            logger.info("No compatibility file is available in ESRS to download");
            setJobStatus(JobStatus.CANCELLED);
            downloadRequire = false;
         } else {
            CompatibilityManagementSettings existingSetting = getCompMngService().getCompatibilityManagementSettings();
            // With no stored settings or no current version there is nothing to compare against,
            // so the download goes ahead.
            if (existingSetting != null && StringUtils.isNotBlank(existingSetting.getCurrentVersion())) {
               String baseFileName = FilenameUtils.getBaseName(latestCompatibilityMatrixFile);
               String latestVersion = null;
               if (StringUtils.isNotBlank(baseFileName)) {
                  // The version is the last dash-separated token of the name without its
                  // extension, for example compat-matrix-3.5.zip gives compat-matrix-3.5 and then
                  // 3.5; a name with no dash gives no version, skips the comparison and is
                  // downloaded.
                  String[] tokens = baseFileName.split("-");
                  if (tokens != null && tokens.length >= 2) {
                     latestVersion = tokens[tokens.length - 1];
                  }
               }
               if (StringUtils.isNotBlank(latestVersion)) {
                  logger.info("The latest compatibility version is " +
                              latestVersion +
                              " and existing compatibility matrix version is " +
                              existingSetting.getCurrentVersion());
                  // An equal version also counts as no update, so re-running the job with an
                  // unchanged file cancels it instead of downloading the file again.
                  if (VersionUtils.compareVersions(latestVersion, existingSetting.getCurrentVersion()) <= 0) {
                     downloadRequire = false;
                     logger.info("The latest compatibility matrix version is older than the current version.");
                     setJobStatus(JobStatus.CANCELLED);
                     getLogService().logMsg(AsmManagerMessages.noUpdateRequireForCompatibilityMatrix(existingSetting.getCurrentVersion()),
                                            LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
                  }
               }
            }
         }
         if (downloadRequire) {
            newCompMngSettings = new CompatibilityManagementSettings();
            // Marks these settings as fetched from the remote service rather than supplied by
            // another source.
            newCompMngSettings.setSource("remoteservice");
            ESRSConfig config = null;
            try {
               config = ESRSUtil.getESRSConfig();
            } catch (IOException e) {
               String msg = "Cannot get ESRS configuration ";
               logger.error(msg, e);
               getLogService().logMsg(AsmManagerMessages.missingESRSConfig(),
                                      LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
               throw new AsmManagerRuntimeException(msg);
            }
            // The braced placeholders are left in the template here; ESRSUtil.prepareUrl receives
            // it together with the ESRS configuration and returns the actual source location.
            String pathInMFT = "https://{ers_host}:{esrs_port}/esrs/v1/devices/{model}/{serial_number}/mft/" +
                               latestCompatibilityMatrixFile;
            // Covers a configuration lookup that returned nothing instead of throwing, so both
            // cases fail the same way.
            if (config == null) {
               String msg = "Cannot get ESRS configuration ";
               logger.error(msg);
               getLogService().logMsg(AsmManagerMessages.missingESRSConfig(),
                                      LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
               throw new AsmManagerRuntimeException(msg);
            }
            String sourceLocation = null;
            try {
               sourceLocation = ESRSUtil.prepareUrl(pathInMFT, config);
            } catch (IOException | RepositoryException ioException) {
               String msg = "Cannot create the path for SRS file " + latestCompatibilityMatrixFile + "to download";
               logger.error(msg, ioException);
               getLogService().logMsg(AsmManagerMessages.failedGetPathInESRS(latestCompatibilityMatrixFile),
                                      LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
               throw new AsmManagerRuntimeException(msg);
            }
            // A blank URL from prepareUrl is treated like a prepareUrl exception, because
            // downloading from it could not succeed.
            if (!StringUtils.isNotBlank(sourceLocation)) {
               String msg = "Cannot create the path for SRS file " + latestCompatibilityMatrixFile + "to download";
               logger.error(msg);
               getLogService().logMsg(AsmManagerMessages.failedGetPathInESRS(latestCompatibilityMatrixFile),
                                      LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
               throw new AsmManagerRuntimeException(msg);
            }
            newCompMngSettings.setRepositoryPath(sourceLocation);
            logger.debug("Compatibility Matrix download is about to start.");
            setJobStatus(JobStatus.STARTING);
            FileDownloadWithProgress progressDownloader = null;
            try {
               // Progress callbacks are deliberately ignored; the object only satisfies the
               // downloader's parameter.
               progressDownloader = new FileDownloadWithProgress() {
                  @Override
                  public void onProgress(int progress) {
                  }

                  @Override
                  public void onSetFileSizeInBytes(Long fileSizeInBytes) {
                  }
               };
            } catch (Throwable t) {
               logger.error("Cannot get file download progress loader", t);
            }
            // creating the location where file will be downloaded
            File tmpDir = null;
            String tempDir = null;
            try {
               // A fixed directory is wiped and recreated each run so that files from an earlier
               // download cannot be mistaken for the new one.
               Path tempDirPath = Paths.get("/tmp/CompatibilityMatrix");
               if (tempDirPath.toFile().exists()) {
                  try {
                     Files.walkFileTree(tempDirPath, new DeleteDirectoryVisitor());
                  } catch (IOException e) {
                     logger.warn("Cannot delete directory: " + tempDirPath.toString(), e);
                  }
               }
               logger.debug("Creating the temporary location " +
                            tempDirPath.toString() +
                            " to download the file " + newCompMngSettings.getRepositoryPath());
               // Files.createDirectory throws if the path still exists, so when the earlier delete
               // failed this step fails too, and the job is marked FAILED.
               Path downloadDirPath = Files.createDirectory(tempDirPath);
               tempDir = downloadDirPath.toString();
            } catch (IOException e) {
               setJobStatus(JobStatus.FAILED);
               String msg = "Failed to create temporary directory for " + newCompMngSettings.getRepositoryPath();
               logger.error(msg, e);
               getLogService().logMsg(AsmManagerMessages.unableToStartCompatibilityDownloadJob(),
                                      LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
               throw new AsmManagerRuntimeException(msg);
            }
            tmpDir = new File(tempDir);
            // File.deleteOnExit removes the directory at JVM exit only if it is empty by then; the
            // downloaded file is scheduled separately below.
            tmpDir.deleteOnExit();
            ProxyModel proxy = ProxySettingsTransformer.proxySettingToProxyModel(getProxyService().getProxySettings());
            File compSettingFile = null;
            logger.debug("Starting the download the compatibility matrix from ESRS");
            setJobStatus(JobStatus.IN_PROGRESS);
            // The source path is the URL prepared above; the two null arguments are passed through
            // unchanged, and the proxy comes from the application's proxy settings.
            compSettingFile = FileDownloadUtil.downloadFile(newCompMngSettings.getRepositoryPath(), null, null,
                                                            tmpDir, progressDownloader, proxy);
            logger.debug("Done with the download of the compatibility matrix from ESRS");
            // A missing file after the call is treated as a failed download.
            if (!compSettingFile.exists()) {
               logger.error("Failed to downloaded file");
               setJobStatus(JobStatus.FAILED);
               getLogService().logMsg(AsmManagerMessages.unableToStartCompatibilityDownloadJob(),
                                      LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
               throw new AsmManagerCheckedException(AsmManagerMessages.unableToDownloadCompatibilitySettings());
            }
            try {
               // The whole file is read into memory and stored as raw bytes, so the saved settings
               // hold exactly the downloaded content.
               byte[] data = FileUtils.readFileToByteArray(compSettingFile);
               newCompMngSettings.setCompatibilityDataBytes(data);
               getCompMngService().setCompatibilityManagementSettings(newCompMngSettings);
               compSettingFile.deleteOnExit();
               setJobStatus(JobStatus.SUCCESSFUL);
               getLogService().logMsg(AsmManagerMessages.successfullyUpdatedCompatibilityMatrixFromSRS(),
                                      LogMessage.LogSeverity.INFO, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
               logger.debug("Successfully downloaded and save the compatibility matrix file in the DB");
            } catch (Throwable t) {
               // This status does not last, because the rethrown exception reaches the outer
               // catch, which sets FAILED and logs a general failure message.
               setJobStatus(JobStatus.ABNORMAL_TERMINATION);
               logger.error("Cannot read the compatibility matrix file " + compSettingFile.getPath(), t);
               getLogService().logMsg(AsmManagerMessages.canNotParseCompatibilitySettingsDataFile(), LogMessage.LogSeverity.ERROR,
                                      LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
               throw new AsmManagerCheckedException(AsmManagerMessages.canNotParseCompatibilitySettingsData());
            }

         }
      } catch (Throwable t) {
         // All failures in the try block end here, and the status is overwritten with FAILED even
         // where an inner handler already set a different one.
         String msg = "Failed to run compatibility matrix update job.";
         logger.error(msg, t);
         setJobStatus(JobStatus.FAILED);
         getLogService().logMsg(AsmManagerMessages.failedCompatibilityMatrixUpdateJob(),
                                LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.APPLIANCE_CONFIGURATION);
      }
   }

   /**
    * Public so that the job can use its Spring-managed service even though Quartz, not Spring,
    * creates the job instance.
    */
   public CompatibilityManagementService getCompMngService() {
      if (compMngService == null) {
         // Without an application context the service cannot be looked up, so an internal error is
         // raised instead of returning null.
         if (ApplicationContextHolder.getContext() == null) {
            getLogger().warn("No Spring context to access CompatibilityManagementService!");
            throw new AsmRuntimeException(AsmManagerMessages.internalError());
         }
         compMngService = ApplicationContextHolder.getContext().getBean(CompatibilityManagementService.class);
      }
      return compMngService;
   }
}
