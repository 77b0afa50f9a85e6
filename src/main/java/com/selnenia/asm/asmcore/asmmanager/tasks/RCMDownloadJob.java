/*
 * Runs as a scheduled job that downloads an RCM catalog, checks its signature, extracts and parses
 * it, and writes the result into the firmware repository row named in the job data. executeSafely
 * reads the repository id and default flag, then calls processRCM, which calls
 * downloadTempCatalogAndCreateEntity to fetch and parse the catalog into a new entity, copies the
 * file to the firmware base location and imports any OS images listed in the package descriptor.
 * Unless the repository stops in NEEDS_APPROVAL, a firmware sync child job is scheduled and
 * waitForChildrenJobs polls every child before marking the repository AVAILABLE or ERROR. The
 * rcmProperties map is shared along this path: the download step records the temp directory in it,
 * later steps read package_base, package_version and repositories from it, and the failure path
 * uses the temp directory entry to clean up.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.alcm.client.util.ProxySettingsTransformer;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.asm.asmcore.asmmanager.app.rest.OSRepositoryService;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.RepositoryState;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.RepositoryStatus;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.Signature;
import com.selnenia.asm.asmcore.asmmanager.client.osrepository.OSRepository;
import com.selnenia.asm.asmcore.asmmanager.client.osrepository.RCMOSRepositories;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareComponentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SystemIDEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmcore.asmmanager.util.files.DeleteDirectoryVisitor;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.ReadFirmwareRepositoryUtil;
import com.selnenia.asm.asmcore.asmmanager.util.osrepository.OSRepositoryUtil;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.catalogmgr.exceptions.CatalogException;
import com.selnenia.pg.asm.repositorymgr.common.FileDownloadUtil;
import com.selnenia.pg.asm.repositorymgr.common.FileDownloadWithProgress;
import com.selnenia.pg.asm.repositorymgr.common.FileExtractWithProgress;
import com.selnenia.pg.asm.repositorymgr.common.FirmwareMessages;
import com.selnenia.pg.asm.repositorymgr.exceptions.FileDownloadException;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.orion.common.utilities.VersionUtils;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistory;
import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.persistence.PersistenceException;
import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.SchedulerException;

/**
 * Inherited helpers (DAO and service getters, setJobStatus, addJobDetail, getExecHistoryId) supply
 * the persistence and job-tracking calls used throughout; the three instance fields below hold
 * per-run state shared between executeSafely and waitForChildrenJobs.
 */
public class RCMDownloadJob extends ASMInventoryJob {

    /**
     * Job data map key whose value is the id of the repository row this job fills in.
     */
    private static final String FIRMWARE_REPO_ID_KEY = "firmware_repo.ref_id";
    /**
     * Detail keys under which the Quartz job key's name and group are recorded at the start of
     * each run.
     */
    private static final String JOB_KEY_NAME = "JobKey.name";
    private static final String JOB_KEY_GROUP = "JobKey.group";

    /**
     * Script path comes from the application setting and falls back to the fixed path when that
     * setting is blank; validateRCMSignature runs it through sh.
     */
    private static final String RCM_SIGNING_SCRIPT_PATH = StringUtils.defaultIfBlank(AsmManagerApp.RCM_SIGNING_SCRIPT,
            "/opt/Dell/scripts/validate_rcm_signing.sh");
    /**
     * Compared, ignoring case, with the last stdout line of the signing script: VERIFIED_OK marks
     * the archive Signed, VERIFIED_FAIL sends the repository to NEEDS_APPROVAL, and any other text
     * is treated as a download error.
     */
    private static final String VERIFIED_OK = "Verified OK";
    private static final String VERIFIED_FAIL = "Verification Failed";
    private static final String FAILURE = "FAILURE";
    /**
     * Key in rcmProperties for the absolute temp directory path; the catch block in executeSafely
     * reads it to empty that directory after a failure.
     */
    private static final String TEMP_DIR_PATH = "tmpDir";

    private static final Logger logger = Logger.getLogger(RCMDownloadJob.class);

    /**
     * Starts as the id from the job data and is set again from the stored entity before children
     * are scheduled; waitForChildrenJobs reloads the row by this id, and the error logs print it.
     */
    private String firmwareRepoId = "";
    /**
     * Names of child jobs to poll: existing children in this execution tree plus the firmware sync
     * job scheduled here. Being a set, a name collected twice is polled only once.
     */
    private Set<String> childrenJobs = new HashSet<String>();
    /**
     * When true, waitForChildrenJobs makes the repository the default catalog after saving its
     * final state, whether that state is AVAILABLE or ERROR.
     */
    private boolean isDefault = false;

    @Override
    protected void executeSafely(JobExecutionContext context) {
        FirmwareRepositoryEntity entity = null;
        String firmwareRepoName = "";
        Map<String, String> rcmProperties = new HashMap<>();
        try {
            // Runs first so the inherited job state is set up from the context before any detail
            // or status is recorded.
            initializeFromJobContext(context);

            JobKey jobKey = context.getJobDetail().getKey();
            addJobDetail(JOB_KEY_GROUP, jobKey.getGroup());
            addJobDetail(JOB_KEY_NAME, jobKey.getName());

            // The default flag is unboxed straight from the job data, so the scheduler has to
            // supply "is.default.catalog" as a Boolean for every run.
            firmwareRepoId = (String) context.getJobDetail().getJobDataMap().get(FIRMWARE_REPO_ID_KEY);
            isDefault = (Boolean) context.getJobDetail().getJobDataMap().get("is.default.catalog");
            // A missing row is fatal; the thrown exception reaches the outer catch, which finds no
            // row there either and so leaves the database unchanged.
            entity = getFirmwareRepositoryDAO().get(firmwareRepoId);
            if (entity == null) {
                String msg = "RCMDownloadJob not found for repository id " + firmwareRepoId;
                logger.error(msg);
                throw new AsmRuntimeException(msg, null);
            }

            logger.debug("RCMDownloadJob started for repository " + entity.getName());
            setJobStatus(JobStatus.IN_PROGRESS);

            try {
                // processRCM returns either the stored entity in NEEDS_APPROVAL, when the download
                // step stopped for approval, or the fully updated repository entity.
                entity = processRCM(entity, rcmProperties);
            } catch (CatalogException c) {
                // The catalog error carries a localized message, which goes to the user-facing log
                // before the exception is rethrown to the outer catch for the state change to
                // ERROR.
                getLogService().logMsg(c.getEEMILocalizableMessage().getDisplayMessage(), LogMessage.LogSeverity.ERROR,
                        LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
                throw c;
            }

            // NEEDS_APPROVAL counts as a successful run with no children scheduled; the repository
            // waits for a user, and a later run of this job then takes the download path that
            // accepts the unsigned archive.
            if (entity.getState().equals(RepositoryState.NEEDS_APPROVAL)) {
                setJobStatus(JobStatus.SUCCESSFUL);
            } else {
                String jobName = null;
                try {
                    // Gathers names of child jobs already in this execution tree; if the job
                    // manager fails part way, the error is logged and the names collected so far
                    // are still waited on.
                    Long parentExecId = getExecHistoryId();
                    List<JobExecutionHistory> childList = getJobHistoryManager().getExecTreeChildHistories(parentExecId);
                    for (JobExecutionHistory element : childList) {
                        jobName = getJobHistoryManager().getJobHistory(Long.valueOf(element.getJobId())).getJobName();
                        childrenJobs.add(jobName);
                    }
                } catch (JobManagerException jme) {
                    logger.error("Cannot get job status for " + jobName, jme);
                }

                // Schedule children
                firmwareRepoId = entity.getId();
                firmwareRepoName = entity.getName();

                // The third argument is true only when the source location is non-null and
                // contains the text "esrs"; the returned detail's data map holds the history name
                // under which the child's status is looked up.
                JobDetail firmwareJob = getFirmwareUtil().scheduleFirmwareRepoSyncJob(entity.getId(),
                        isDefault, (entity.getSourceLocation() != null && entity.getSourceLocation().contains("esrs")));
                String firmwareJobName = firmwareJob.getJobDataMap().get("JMJobHistoryJobName").toString();

                childrenJobs.add(firmwareJobName);
                // Blocks until every child reaches a final status or the polling limit runs out;
                // waitForChildrenJobs also sets this job's final status and the repository's final
                // state.
                waitForChildrenJobs(childrenJobs);
                logger.debug("RCMDownloadJob completed for repository " + entity.getName());
            }
        } catch (Exception e) {
            // Delete download files
            if (MapUtils.isNotEmpty(rcmProperties)) {
                String tmpDir = rcmProperties.get(TEMP_DIR_PATH);
                if (StringUtils.isNotEmpty(tmpDir)) {
                    cleanupTempDir(new File(tmpDir));
                }
            }

            // Update repository state to ERROR
            logger.error("RCMDownloadJob failed for firmware id " + firmwareRepoId + " name=" + firmwareRepoName, e);

            try {
                setJobStatus(JobStatus.FAILED);
                // Reloads a fresh row rather than reusing the in-memory entity; if the lookup by
                // firmwareRepoId finds nothing, it retries with the entity's own id.
                FirmwareRepositoryEntity cleanEntity = getFirmwareRepositoryDAO().get(firmwareRepoId);
                if (cleanEntity == null && entity != null) {
                    cleanEntity = getFirmwareRepositoryDAO().get(entity.getId());
                }

                // Only a repository left in COPYING is moved to ERROR. For example, a failure
                // during OS image import, after the state was set to COPYING, ends in ERROR, while
                // a failed download of a repository that never left its previous state keeps that
                // state.
                if (cleanEntity != null && RepositoryState.COPYING.equals(cleanEntity.getState())) {
                    // If the temp directory still exists, its path is kept on the row so
                    // processRCM can hand it to the next download as a resume location; otherwise
                    // disk location and filename are both cleared.
                    if (entity != null && (entity.getDiskLocation() != null) && (entity.getFilename() != null)) {
                        File tempFile = new File(entity.getDiskLocation());
                        if (tempFile.exists() && tempFile.isDirectory()) {
                            cleanEntity.setDiskLocation(entity.getDiskLocation());
                        } else {
                            cleanEntity.setDiskLocation("");
                            cleanEntity.setFilename("");
                        }
                    }


                    logger.debug("Setting RCM state to Error for " + cleanEntity.getId() + ", name = " + cleanEntity.getName());
                    cleanEntity.setState(RepositoryState.ERROR);
                    getFirmwareRepositoryDAO().saveOrUpdate(cleanEntity);
                }
            } catch (Exception e2) {
                logger.error("RCMDownloadJob failed to update state to ERROR for firmware id " + firmwareRepoId, e2);
            }
        }
    }

    /**
     * Turns the downloaded catalog into the stored repository: decrypts the stored password for
     * the download, replaces the row with the parsed data, checks it against the embedded
     * repository, re-encrypts a plaintext password, moves the file to the final location, imports
     * OS images and removes extracted package leftovers. A NEEDS_APPROVAL result is returned
     * untouched before any of this.
     */
    private FirmwareRepositoryEntity processRCM(FirmwareRepositoryEntity entity, Map<String, String> rcmProperties)
            throws IOException, SchedulerException, CatalogException {
        boolean deleteCatalogDir = false;
        String firmwareLocationPrefix = AsmManagerApp.FIRMWARE_BASE_LOCATION_PROPERTY_VALUE;

        String userPassword = entity.getPassword();
        boolean plainPassword = true;

        // The stored password may be the id of an EncryptedString. When the lookup finds one, its
        // decrypted text is used and plainPassword becomes false; when nothing is found or the
        // lookup throws PersistenceException, the value is used as is and counts as plaintext to
        // be encrypted later.
        if (StringUtils.isNotEmpty(userPassword)) {
            try {
                EncryptedString password = getEncryptionDAO().findEncryptedStringById(userPassword);
                if (password != null) {
                    plainPassword = false;
                    userPassword = password.getString();
                }
            } catch (PersistenceException e) {
                logger.debug("Attempt to decrypt password for Firmware repo failed - probably value not encrypted");
            }
        }

        FirmwareRepositoryEntity newEntity = null;
        // A disk location is reused as a resume directory only when it lies outside the firmware
        // base location and still exists as a directory. A location under the base prefix belongs
        // to an already installed repository and is cleared, as is one that no longer exists, so
        // the download creates a fresh temp directory.
        if (StringUtils.isNotEmpty(entity.getDiskLocation())) {
            if (entity.getDiskLocation().startsWith(firmwareLocationPrefix)) {
                entity.setDiskLocation("");
            } else {
                File tmpDir = new File(entity.getDiskLocation());
                if (!(tmpDir.exists() && tmpDir.isDirectory())) {
                    entity.setDiskLocation("");
                }
            }
        }

        newEntity = downloadTempCatalogAndCreateEntity(entity.getSourceLocation(), entity.getDiskLocation(),
                entity.getUsername(), userPassword, entity.getId(), rcmProperties);
        // A null result from the download step is turned into a runtime failure, which the outer
        // catch in executeSafely handles.
        if (newEntity == null) {
            String msg = "RCM download failed for " + entity.getSourceLocation();
            logger.error(msg);
            throw new AsmManagerRuntimeException(msg);
        }

        // Stops here for approval; the stored row keeps its previous name, and no copying, OS
        // import or children follow.
        if (newEntity.getState().equals(RepositoryState.NEEDS_APPROVAL)) {
            return newEntity;
        }

        if (!newEntity.getState().equals(RepositoryState.NEEDS_APPROVAL)) {

            logger.debug("Downloaded and parsed RCM name = " + newEntity.getName() + " for ID=" + entity.getId() + ", old name=" + entity.getName() + ", source = " + entity.getSourceLocation());
            // The parsed entity takes the existing id so updateFirmware writes into the same row
            // instead of creating another.
            newEntity.setId(entity.getId());

            // A repository with no user-chosen name (null or equal to its source location) gets
            // the next free name and has its OS images created, with resync false; a named
            // repository keeps its name and has its OS images updated instead.
            boolean resync = true;
            if (entity.getName() == null || entity.getName().equals(entity.getSourceLocation())) {
                newEntity.setName(getFirmwareUtil().getNextAvailableName(newEntity, FirmwareRepositoryEntity.class));
                resync = false;
            } else {
                newEntity.setName(entity.getName());
            }

            // Further steps use the entity returned by updateFirmware, reading its source type,
            // disk location and filename from it.
            entity = getFirmwareRepositoryDAO().updateFirmware(entity.getId(), newEntity);

            // Archives are given source type FILE by the download step and keep their temp
            // directory, because the extracted package under package_base is read below; a plain
            // XML catalog keeps its remote type and its temp directory is deleted after the copy.
            if (!"FILE".equals(entity.getSourceType())) {
                deleteCatalogDir = true;
            }

            File tmpDir = new File(entity.getDiskLocation());
            // package_base is read from rcmProperties and must be present here, since a File built
            // from a null path throws NullPointerException.
            File rcmDir = new File(rcmProperties.get("package_base"));
            // Rejects, with a 400 response, a catalog holding any component older than the
            // matching component of the embedded repository.
            if (!validateAgainstEmbedded(entity)) {
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.catalogNotSupported());
            }

            // An empty password is stored as null; a password that was plaintext on entry is
            // encrypted and replaced by the id of the saved EncryptedString; one that came from an
            // EncryptedString is left alone here.
            String plaintext = entity.getPassword();
            if (StringUtils.isEmpty(plaintext)) {
                entity.setPassword(null);
            } else if (plainPassword) {
                EncryptedString encryptedString = getEncryptionDAO().encryptAndSave(plaintext);
                entity.setPassword(encryptedString.getId());
            }

            getFirmwareRepositoryDAO().saveOrUpdate(entity);
            getLogService().logMsg(AsmManagerMessages.createdFirmwareRepository(entity.getName()).getDisplayMessage(),
                    LogMessage.LogSeverity.INFO,
                    LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);

            // Copy downloaded file from temp location,
            // to be collocated with firmware XML it extracted
            File source = new File(tmpDir, entity.getFilename());
            // The final directory is the firmware base location plus the repository id; any
            // existing content is removed first, because Files.copy without REPLACE_EXISTING fails
            // when the target file already exists.
            File finalDiskLocation = new File(firmwareLocationPrefix + File.separator + entity.getId());

            if (finalDiskLocation.exists()) {
                Files.walkFileTree(finalDiskLocation.toPath(), new DeleteDirectoryVisitor());
            }

            // (re-)create directory, if needed
            if (!finalDiskLocation.mkdirs()) {
                // mkdirs returns false both when creation fails and when the directory is still
                // there, and either case stops the run.
                String msg = "Failed to create final disk location " + finalDiskLocation;
                logger.error(msg);
                throw new AsmManagerRuntimeException(msg);
            }

            // Copy file
            File destination = new File(finalDiskLocation, entity.getFilename());
            Files.copy(source.toPath(), destination.toPath());
            // The row now points at the final directory, not the temp one, so a later failure does
            // not treat it as a resume location.
            entity.setDiskLocation(finalDiskLocation.getAbsolutePath());
            getFirmwareRepositoryDAO().saveOrUpdate(entity);

            // Delete temp location
            if (deleteCatalogDir) {
                // A failed temp directory delete is only logged; the copied file is already in
                // place.
                try {
                    FileUtils.deleteDirectory(tmpDir);
                } catch (IOException e) {
                    logger.warn("Failed to delete temporary download directory " + tmpDir.getAbsolutePath());
                }
            }

            // package_version marks an RCM package descriptor; only then are the version set and
            // the OS, RPM and VIB directories handled.
            String versionName = rcmProperties.get("package_version");
            if (versionName != null) {
                entity.setVersion(rcmProperties.get("package_version"));

                // repositories gives the name, relative to the package base, of the JSON file
                // listing OS images; its absence with a version present is a malformed descriptor.
                String repositoriesFileName = rcmProperties.get("repositories");
                if (repositoriesFileName == null) {
                    throw new CatalogException(CatalogException.REASON_CODE.NO_DATA_FOUND,
                            "Cannot find repositories in packages.json [" + rcmDir + "]",
                            FirmwareMessages.rcmBadDescriptor(entity.getSourceLocation(), "repositories"));
                }

                // Process OS repos
                File osDir = new File(rcmDir, "os");
                File repoJson = new File(rcmDir, repositoriesFileName);
                // Images are imported only when both the os directory and the JSON list exist; an
                // os directory with no list is deleted instead.
                if (osDir.exists()) {
                    if (repoJson.exists()) {

                        logger.debug("Setting RCM state to COPYING for " + entity.getId() + ", name = " + entity.getName());
                        // COPYING is saved before the import, so a failure thrown out of the loop
                        // lets the catch in executeSafely recognise the row and set it to ERROR.
                        entity.setState(RepositoryState.COPYING);
                        getFirmwareRepositoryDAO().saveOrUpdate(entity);



                        ObjectMapper objectMapper = new ObjectMapper();
                        RCMOSRepositories repos = objectMapper.readValue(repoJson, RCMOSRepositories.class);
                        // Each image's source path must resolve inside the os directory; the local
                        // file path goes into rcmPath, and the source path is replaced with the
                        // RCM's own source location before the repository link is set.
                        for (OSRepository repository : repos.getImages()) {
                            logger.debug("RCMDownloadJob: processing repository " + repository.getSourcePath());
                            if (!isInsideDirectory(osDir, repository.getSourcePath())) {
                                throw new CatalogException(CatalogException.REASON_CODE.NO_DATA_FOUND,
                                        "Invalid OS image path in " + repoJson + ": " + repository.getSourcePath(),
                                        FirmwareMessages.rcmBadDescriptor(entity.getSourceLocation(), "repositories"));
                            }
                            repository.setRcmPath(osDir.getAbsolutePath() + File.separator + repository.getSourcePath());
                            repository.setSourcePath(entity.getSourceLocation());
                            repository.setFirmwareRepository(entity.getSimpleFirmwareRepository());
                            // The shared mutex keeps this create or update from interleaving with
                            // other OS repository operations that lock the same object.
                            synchronized (OSRepositoryService.REPO_OPERATION_MUTEX) {
                                logger.debug("RCMDownloadJob: inside mutex for " + repository);
                                try {
                                    if (resync) {
                                        getOsRepositoryService().updateOSRepository(null, repository, true);
                                    } else {
                                        getOsRepositoryService().createOrUpdateOSRepository(repository, false, true);
                                    }
                                } catch (Exception e) {
                                    File repoFile = new File(repository.getRcmPath());
                                    if (repoFile.exists() && !repoFile.delete()) {
                                        logger.error("Cannot delete OS image file: " + repoFile.getAbsolutePath());
                                    }

                                    logger.debug("Setting RCM state to ERROR for " + entity.getId() + ", name = " + entity.getName());
                                    entity.setState(RepositoryState.ERROR);
                                    getFirmwareRepositoryDAO().saveOrUpdate(entity);


                                    throw new CatalogException("Import of OS repository " + repository.getRcmPath() + " from RCM " + repository.getSourcePath() + " failed.",
                                            FirmwareMessages.buildErrorMsg("RCM_OS_REPO_ERROR", new Object[]{repository.getRcmPath()}),
                                            e);
                                }
                                logger.debug("RCMDownloadJob: out of mutex for " + repository);
                            }
                        }
                        // The JSON list is deleted only after every image was imported; a failed
                        // delete is only logged.
                        if (!repoJson.delete()) {
                            logger.warn("Cannot delete OS repositories JSON file: " + repoJson.getAbsolutePath());
                        }
                    } else {
                        // There is no repositories.json file for this firmwareRepo. Clean up the temp os dir.
                        try {
                            Files.walkFileTree(osDir.toPath(), new DeleteDirectoryVisitor());
                        } catch (IOException e) {
                            logger.warn("Cannot delete directory: " + osDir.toPath().toString(), e);
                        }
                    }
                }

                // Delete RPM package files, they are already in repo
                File rpmDir = new File(rcmDir, "rpm");
                if (rpmDir.exists()) {
                    try {
                        FileUtils.deleteDirectory(rpmDir);
                    } catch (IOException e) {
                        logger.warn("Failed to delete temporary RPM directory " + rpmDir.getAbsolutePath());
                    }
                }

                // Delete VIB package files, they are already in repo
                File vibDir = new File(rcmDir, "vib");
                if (vibDir.exists()) {
                    try {
                        FileUtils.deleteDirectory(vibDir);
                    } catch (IOException e) {
                        logger.warn("Failed to delete temporary VIB directory " + vibDir.getAbsolutePath());
                    }
                }
            }

            // remove RCM package file
            String[] packageFiles = AsmManagerApp.RCM_PACKAGES_FILE.split(",");
            for (String packageFileName : packageFiles) {
                File packagesFile = new File(rcmDir, packageFileName);
                if (!packagesFile.delete()) {
                    logger.warn("Failed to delete packages file " + packagesFile.getAbsolutePath());
                }
            }

            // After the known contents are gone, the package base directory is passed to
            // deleteDirIfEmpty.
            OSRepositoryUtil.deleteDirIfEmpty(rcmDir.getAbsolutePath(), false);
        }


        return entity;
    }


    /**
     * Downloads the catalog into a temp directory, decides signature handling, extracts archives
     * and parses catalog.xml into a new, unsaved entity. When the repository must wait for
     * approval it returns the stored entity instead, in NEEDS_APPROVAL. Every error leaves as a
     * CatalogException, and the downloaded archive is deleted on every exit.
     */
    private FirmwareRepositoryEntity downloadTempCatalogAndCreateEntity(String sourceLocation,
                                                                        String tempDir,
                                                                        String username,
                                                                        String password,
                                                                        String repoId,
                                                                        Map<String, String> rcmProperties) throws CatalogException {
        boolean isSigned = false;
        boolean isArchive = true;
        FirmwareRepositoryEntity entity = null;
        String type;
        String filename;

        // The source type and file name come from the source location; a location that cannot be
        // parsed becomes a CatalogException with the parser's localized message.
        try {
            type = FileDownloadUtil.getType(sourceLocation);
            filename = FileDownloadUtil.getFileNameFromPath(sourceLocation);
        } catch (RepositoryException e) {
            throw new CatalogException("User-supplied catalog source location was invalid: " + sourceLocation,
                    e.getEEMILocalizableMessage(), e);
        }

        // Only the last extension counts and the regex must match it whole: "catalog.xml" is a
        // plain catalog, "rcm.zip" and "bundle.tar.gz" (extension "gz") are archives, while
        // "rcm.zipx" or "rcm.7z" are rejected.
        final String extension = FilenameUtils.getExtension(filename);
        if ("xml".equals(extension)) {
            isArchive = false;
        }
        else if (!extension.matches("^(zip|tar|jar|gz|tgz)")) {
            throw new CatalogException("Not an archive - " + filename,
                    AsmManagerMessages.invalidCatalogFileName());
        }

        File catalogFile = null;

        // Check, if previously known temp directory still exists.
        File tmpDir = null;
        // A temp directory passed in is reused to resume the download only if it still exists as a
        // directory.
        if (StringUtils.isNotEmpty(tempDir)) {
            tmpDir = new File(tempDir);
            if (tmpDir.exists() && tmpDir.isDirectory()) {
                logger.debug("Found existing directory - will try to resume download: " + tempDir);
            } else {
                tmpDir = null;
            }
        }

        // Create download location
        if (tmpDir == null) {
            try {
                // A fresh directory is java.io.tmpdir plus "RCM_" and the repository id; any
                // leftover with that name is deleted first, since createDirectory fails when the
                // path already exists.
                Path tempDirPath = Paths.get(System.getProperty("java.io.tmpdir"), "RCM_" + repoId);
                // Delete last temp repo (if any)
                if(tempDirPath.toFile().exists()) {
                    try {
                        Files.walkFileTree(tempDirPath, new DeleteDirectoryVisitor());
                    } catch (IOException e) {
                        logger.warn("Cannot delete directory: " + tempDirPath.toString(), e);
                    }
                }
                Path catalog = Files.createDirectory(tempDirPath);
                tempDir = catalog.toString();
            } catch (IOException e) {
                throw new AsmManagerRuntimeException("Failed to create temporary directory for " +
                        sourceLocation);
            }
            tmpDir = new File(tempDir);
        }

        // The temp path is recorded so the failure path in executeSafely can empty it.
        if (StringUtils.isNotEmpty(tmpDir.getAbsolutePath())) {
            rcmProperties.put(TEMP_DIR_PATH, tmpDir.getAbsolutePath());
        }

        // deleteOnExit removes the directory at JVM exit only if it is empty by then.
        tmpDir.deleteOnExit();
        RepositoryState originalState = null;

        // A repository that was in NEEDS_APPROVAL when this run began is treated as approved: it
        // is moved to COPYING, and originalState lets the signature checks below accept it
        // unsigned.
        entity = getFirmwareRepositoryDAO().get(repoId);
        if ((null != entity) && (entity.getState().equals(RepositoryState.NEEDS_APPROVAL))) {
            originalState = RepositoryState.NEEDS_APPROVAL;
            entity.setState(RepositoryState.COPYING);
            getFirmwareRepositoryDAO().saveOrUpdate(entity);
        } else {
            originalState = entity.getState();
        }

        try {
            // Each callback reloads the row by id and saves the new value, so progress is visible
            // in the database while the download runs.
            FileDownloadWithProgress progressDownloader = new FileDownloadWithProgress() {
                @Override
                public void onSetFileSizeInBytes(Long fileSizeInBytes) {
                    FirmwareRepositoryEntity entity = getFirmwareRepositoryDAO().get(repoId);
                    entity.setFileSizeInGigabytes(fileSizeInBytes);
                    getFirmwareRepositoryDAO().saveOrUpdate(entity);
                }

                @Override
                public void onProgress(int progress) {
                    FirmwareRepositoryEntity entity = getFirmwareRepositoryDAO().get(repoId);
                    entity.setDownloadProgress(progress);
                    getFirmwareRepositoryDAO().saveOrUpdate(entity);
                }
            };

            // The download goes through the configured proxy settings, converted to the model the
            // download utility takes.
            ProxyModel proxy = ProxySettingsTransformer.proxySettingToProxyModel(getProxyService().getProxySettings());
            catalogFile = FileDownloadUtil.downloadFile(sourceLocation, username, password, tmpDir, progressDownloader, proxy);

            // Only zip and jar archives are searched for a ".signed" entry; tar, gz and tgz
            // archives always get null and are handled as unsigned.
            String signedfileName = isArchive && ("zip".equals(extension) || "jar".equals(extension))
                    ? getSignedfileName(catalogFile) : null;
            entity = getFirmwareRepositoryDAO().get(repoId);
            // Signature handling applies to archives only; a plain XML catalog skips straight to
            // parsing.
            if ((null != entity) && (isArchive)) {
                if (!entity.isSignatureVerified()) {
                    // Case one: not yet verified, no signed entry and not approved before, so the
                    // repository is marked Unsigned, saved in NEEDS_APPROVAL and returned without
                    // extraction.
                    if ((null == signedfileName) && (!originalState.equals(RepositoryState.NEEDS_APPROVAL))) {
                        entity.setSignature(Signature.Unsigned);
                        entity.setState(RepositoryState.mapStatusToState(RepositoryStatus.NEEDS_APPROVAL));
                        getFirmwareRepositoryDAO().saveOrUpdate(entity);
                        return entity;
                    } else if (originalState.equals(RepositoryState.NEEDS_APPROVAL)) {
                        entity.setSignature(Signature.Unsigned);
                        entity.setState(RepositoryState.COPYING);
                        entity.setSignatureVerified(true);
                    } else if ((StringUtils.isNotEmpty(signedfileName)) && (!originalState.equals(RepositoryState.NEEDS_APPROVAL))) {
                        // Case three: a signed entry and no prior approval, so the signing script
                        // gets the archive path, the signed entry's path under the temp directory,
                        // the repository id and the temp directory with a trailing slash.
                        CommandResponse response = validateRCMSignature(catalogFile.getAbsolutePath(), tmpDir + "/" + signedfileName, repoId, tempDir + "/");
                        // Only exit code "0" is inspected further; any other code is a download
                        // error.
                        if (response.getReturnCode().equalsIgnoreCase("0")) {
                            if (response.getReturnMessage().equalsIgnoreCase(VERIFIED_OK)) {
                                entity.setSignedKeyBaseLocation(tmpDir + "/" + signedfileName);
                                entity.setSignatureVerified(true);
                                entity.setSignature(Signature.Signed);
                            } else if (response.getReturnMessage().equalsIgnoreCase(VERIFIED_FAIL)) {
                                entity.setSignature(Signature.Unsigned);
                                entity.setState(RepositoryState.NEEDS_APPROVAL);
                                getFirmwareRepositoryDAO().saveOrUpdate(entity);
                                return entity;
                            } else {
                                // Any other last line from the script is treated as a download
                                // failure with the CATALOG_DOWNLOAD_004 message.
                                entity.setDownloadStatus(RepositoryStatus.ERROR);
                                throw new CatalogException("Failed to download/extract the RCM file from the share: " + sourceLocation,
                                        FirmwareMessages.buildErrorMsg("CATALOG_DOWNLOAD_004", new Object[]{sourceLocation}));
                            }
                        } else {
                            entity.setDownloadStatus(RepositoryStatus.ERROR);
                            throw new CatalogException("Failed to download/extract the RCM file from the share: " + sourceLocation,
                                    FirmwareMessages.buildErrorMsg("CATALOG_DOWNLOAD_004", new Object[]{sourceLocation}));
                        }
                    }
                    // Saves the outcome of cases two and three when they continue to extraction.
                    getFirmwareRepositoryDAO().saveOrUpdate(entity);
                } else if (entity.isSignatureVerified() && StringUtils.isNotEmpty(signedfileName)) {
                    // An already verified repository with a signed entry has the archive unzipped
                    // into the temp directory, overwriting existing files; exit code "1" is
                    // treated as a download failure.
                    CommandResponse response = unzipAndOverrideRCM(catalogFile.getAbsolutePath(), tempDir + "/");
                    if (response.getReturnCode().equalsIgnoreCase("1")) {
                        entity.setDownloadStatus(RepositoryStatus.ERROR);
                        throw new CatalogException("Failed to download/extract the RCM file from the share: " + sourceLocation,
                                FirmwareMessages.buildErrorMsg("CATALOG_DOWNLOAD_004", new Object[]{sourceLocation}));
                    }
                }
            }
            // Extraction progress is measured against the file size the downloader reported, and
            // each update is saved on the row by id.
            FileExtractWithProgress progressExtractor = new FileExtractWithProgress(progressDownloader.getFileSizeInBytes()) {
                @Override
                public void onProgress(int progress) {
                    FirmwareRepositoryEntity entity = getFirmwareRepositoryDAO().get(repoId);
                    entity.setExtractProgress(progress);
                    getFirmwareRepositoryDAO().saveOrUpdate(entity);
                }
            };

            File catalogXMLFile = null;
            if (isArchive) {
                // For archives the catalog XML comes out of the extracted package; a null result
                // means no catalog.xml was found.
                catalogXMLFile = getFirmwareRepositoryFileUtil().processRCMFile(sourceLocation,
                        catalogFile.getAbsolutePath(),
                        tmpDir.getAbsolutePath(),
                        rcmProperties, progressExtractor);
                if (catalogXMLFile == null) {
                    logger.error("catalog.xml not found in archive: " + sourceLocation);
                    throw new CatalogException(CatalogException.REASON_CODE.DOWNLOAD_FAILED,
                            "Catalog.xml not found in archive " + sourceLocation,
                            FirmwareMessages.buildErrorMsg("CATALOG_DOWNLOAD_006", new Object[]{sourceLocation}));
                }

            } else {
                catalogXMLFile = catalogFile;
            }

            // The parsed entity gets the credentials used for this download, the source location,
            // PENDING status and state, and full download and extract progress.
            FirmwareRepositoryEntity newEntity = ReadFirmwareRepositoryUtil.loadFirmwareRepositoryFromFile(catalogXMLFile);
            newEntity.setUsername(username);
            newEntity.setPassword(password);
            newEntity.setSourceLocation(sourceLocation);
            newEntity.setDownloadStatus(RepositoryStatus.PENDING);
            newEntity.setState(RepositoryState.mapStatusToState(RepositoryStatus.PENDING));
            if (StringUtils.isNotEmpty(signedfileName)) {
                newEntity.setSignature(Signature.Signed);
                newEntity.setSignedKeyBaseLocation(tmpDir + "/" + signedfileName);
            }
            newEntity.setDownloadProgress(100);
            newEntity.setExtractProgress(100);
            // The stored row's signature fields and file size overwrite those on the parsed
            // entity, so the Signed value set just above is replaced by whatever the row holds,
            // while the signed key location stays.
            entity = getFirmwareRepositoryDAO().get(repoId);
            newEntity.setSignature(entity.getSignature());
            newEntity.setSignatureVerified(entity.isSignatureVerified());
            newEntity.setFileSizeInGigabytes(entity.getFileSizeInGigabytes());
            // Archives become source type FILE with their base location at the folder holding
            // catalog.xml; plain catalogs keep the remote type and take a base location from the
            // XML or, when blank, from the path part of the source location.
            if (isArchive) {
                newEntity.setSourceType("FILE");
                newEntity.setBaseLocation(catalogXMLFile.getParentFile().getAbsolutePath());
            } else {
                newEntity.setSourceType(type);
                String baseLocation = newEntity.getBaseLocation();
                if (StringUtils.isBlank(baseLocation)) {
                    FileDownloadUtil.RemoteLocationInfo info = FileDownloadUtil.getRemoteLocationInfo(newEntity.getSourceLocation());
                    newEntity.setBaseLocation(info.path);
                } else {
                    String fullRemotePath = resolveBaseLocation(baseLocation);
                    if (!baseLocation.equals(fullRemotePath)) {
                        logger.debug("Resolved base location " + baseLocation + " to " + fullRemotePath);
                        newEntity.setBaseLocation(fullRemotePath);
                    }
                }
            }

            return newEntity;

        } catch (CatalogException e) {
            throw e;
        } catch (FileDownloadException e) {
            logger.error("failed to download file from the share: " + sourceLocation, e);
            throw new CatalogException("failed to download file from the share: " + sourceLocation,
                    FirmwareMessages.buildErrorMsg("CATALOG_DOWNLOAD_004", new Object[]{sourceLocation}),
                    e);
        } catch (Throwable e) {
            logger.error("Unexpected error on RCM download", e);
            throw new CatalogException("Unexpected error while connecting to share: "
                    + e.getMessage(), FirmwareMessages.buildErrorMsg("CATALOG_DOWNLOAD_004", new Object[]{sourceLocation}));
        } finally {
            // Delete the downloaded archive
            if (catalogFile != null && isArchive) {
                if (!catalogFile.delete()) {
                    logger.error("Failed to delete catalog folder " + catalogFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and links before the prefix test. With base /t/os, "img/a.iso"
     * gives /t/os/img/a.iso and passes, "../x.iso" gives /t/x.iso and fails, and "../os2/a" fails
     * because the separator after the base blocks shared prefixes. An empty path also fails.
     */
    private static boolean isInsideDirectory(File baseDir, String relativePath) throws IOException {
        if (StringUtils.isEmpty(relativePath)) {
            return false;
        }
        String basePath = baseDir.getCanonicalPath();
        String targetPath = new File(baseDir.getAbsolutePath() + File.separator + relativePath).getCanonicalPath();
        return targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Deletes the files if RCM fails to download or update the records in DB.
     */
    private void cleanupTempDir(File tmpDir) {
        try {
            if (tmpDir.exists()) {
                // cleanDirectory removes the contents but keeps the directory itself; an
                // IOException is only logged.
                FileUtils.cleanDirectory(tmpDir);
            }
        } catch (IOException ioException) {
            logger.error("Failed to delete temp directory folder contents " + tmpDir);
        }
    }

    /**
     * Returns the full name, including any folder part, of the first zip entry ending in
     * ".signed", or null when there is none. The file is opened with ZipFile, so an archive that
     * is not in zip format throws an IOException.
     */
    private String getSignedfileName(File catalogFile) throws IOException {
        String signedfileName = null;

        try (ZipFile zf = new ZipFile(catalogFile)) {
            for (Enumeration entries = zf.entries(); entries.hasMoreElements(); ) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                if (ze.getName().contains(".signed") && (ze.getName()).endsWith(".signed")) {
                    signedfileName = ze.getName();
                    return signedfileName;
                }
            }
        }
        return signedfileName;
    }

    // unzip and override the file
    public CommandResponse unzipAndOverrideRCM(String rcmfileZipPath, String tempDirPath) throws IOException {
        CommandResponse cmdResponse = new CommandResponse();
        if ((StringUtils.isNotEmpty(rcmfileZipPath)) && (StringUtils.isNotEmpty(tempDirPath))) {
            String[] commandString = {"unzip", "-o", rcmfileZipPath, "-d", tempDirPath};
            cmdResponse = executeProcessBuilder(commandString);
        }
        return cmdResponse;
    }


    /**
     * Standard error goes to the JVM's own stderr, while stdout is read line by line until it
     * closes, logged at debug level, and its last line becomes the return message. Reading before
     * waiting keeps the child from blocking on a full pipe.
     */
    private CommandResponse executeProcessBuilder(String[] commandString) throws IOException{
        CommandResponse cmdResponse = new CommandResponse();
        BufferedReader stdInput = null;
        try {
            ProcessBuilder processBuilder = new ProcessBuilder();
            processBuilder.command(commandString);
            processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);
            Process process = processBuilder.start();

            stdInput = new BufferedReader(new InputStreamReader(process.getInputStream(), Charset.forName("UTF-8")));
            String s;
            List<String> contentLines = new ArrayList<String>();
            while ((s = stdInput.readLine()) != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug(s);
                }
                contentLines.add(s);
            }
            // The 15-minute wait starts after stdout closes; on timeout the process is killed and
            // awaited, and the killed process's exit value is what gets reported.
            boolean isExecuted = process.waitFor(15l, TimeUnit.MINUTES);

            if (!isExecuted) {
                logger.error("Error while unzip the file" + commandString);
                process.destroyForcibly();
                process.waitFor();
            }
            // The exit code is stored as text, so a clean exit gives "0", which callers compare as
            // a string.
            cmdResponse.setReturnCode(process.exitValue() + "");

            if (CollectionUtils.isNotEmpty(contentLines)) {
                cmdResponse.setReturnMessage(contentLines.get(contentLines.size() - 1));
            }
        } catch (IOException | InterruptedException e){
            // IOException and InterruptedException are logged and the response is returned with
            // whatever was set before the failure.
            logger.error("Error while validating the RCM signing " + e);
        } finally {
            if (stdInput != null) {
                stdInput.close();
            }
        }
        return cmdResponse;
    }

    /**
     * Empty archive or signature paths throw RepositoryException; an empty repository id skips the
     * script and returns a response with nothing set.
     */
    public CommandResponse validateRCMSignature(String rcmfileZipPath, String rcmSignaturefilePath, String firmwareRepoId, String tempDirPath) throws RepositoryException, IOException {
        CommandResponse cmdResponse = new CommandResponse();
        if (StringUtils.isEmpty(rcmfileZipPath)) {
            throw new RepositoryException("RCM zip file path is empty for the repository: " + rcmfileZipPath, AsmManagerMessages.internalError());
        }
        if (StringUtils.isEmpty(rcmSignaturefilePath)) {
            throw new RepositoryException("RCM signed zip file path is empty for the repository: " + rcmfileZipPath, AsmManagerMessages.internalError());
        }
        if ((StringUtils.isNotEmpty(firmwareRepoId)) && (StringUtils.isNotEmpty(rcmfileZipPath)) && (StringUtils.isNotEmpty(rcmSignaturefilePath))) {
            // The script gets the archive path, signature path, repository id and temp directory
            // as positional arguments, in that order.
            String[] commandString = {"sh", RCM_SIGNING_SCRIPT_PATH, rcmfileZipPath, rcmSignaturefilePath, firmwareRepoId, tempDirPath};
            cmdResponse = executeProcessBuilder(commandString);
        }
        return cmdResponse;
    }


    private static String resolveBaseLocation(String baseLocation) {
        try {
            FileDownloadUtil.getType(baseLocation);
            return baseLocation;
        } catch (RepositoryException ignored) {
            try {
                new URL(baseLocation);
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.unsupportedCatalogBaseLocationUrl());
            } catch (MalformedURLException ignored1) {
                try {
                    InetAddress byName = InetAddress.getByName(baseLocation);
                    logger.debug("Resolved base location " + baseLocation + " to " + byName);
                } catch (UnknownHostException e) {
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.catalogBaseLocationHostUnknown(baseLocation));
                }

                return "ftp://" + baseLocation;
            }

        }
    }

    /**
     * Rejects an imported repository if any component of the embedded repository has a matching
     * component there with a lower vendor version. No embedded repository, or the embedded
     * repository itself, always passes. Components without a match are ignored; for example,
     * embedded 2.1.0 against imported 2.0.5 fails, while embedded 2.1.0 against imported 2.2.0
     * passes.
     */
    private boolean validateAgainstEmbedded(FirmwareRepositoryEntity firmwareRepository) {
        // get the embedded repo
        FirmwareRepositoryEntity embededRepository = getFirmwareRepositoryDAO().getEmbeddedRepo();
        if (embededRepository != null) {
            if (embededRepository.getId().equals(firmwareRepository.getId())) {
                return true;
            }

            // get the embedded repos software components
            Map<String, Object> attributes = new HashMap<String, Object>();
            attributes.put("firmwareRepositoryEntity", embededRepository);
            // Loads the embedded repository's components with a query on their owning repository.
            List<SoftwareComponentEntity> components = getGenericDAO().getForEquals(attributes, SoftwareComponentEntity.class);

            // for each embedded repo component, find the matching component in the imported repository
            for (SoftwareComponentEntity componentToMatch : components) {
                SoftwareComponentEntity componentToTest = getMatchingComponent(componentToMatch, firmwareRepository.getSoftwareComponents());

                if (componentToTest != null) {
                    // if the vendor version is less than, no good.
                    int versionComparison = VersionUtils.compareVersions(componentToTest.getVendorVersion(),
                            componentToMatch.getVendorVersion());
                    if (versionComparison < 0) {
                        logger.debug("Illegal catalog, version not supported. componentToTest: " + componentToTest.getVendorVersion()
                                + " componentToMatch: " + componentToMatch.getVendorVersion());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the first candidate with the same component id whose device, sub-device, vendor and
     * sub-vendor ids are equal to those of the component to match, where null only matches null.
     * The candidate must also carry every system id stored for that component; a component with no
     * stored system ids skips this check. A null set returns null.
     */
    private SoftwareComponentEntity getMatchingComponent(SoftwareComponentEntity softwareComponentToMatch, Set<SoftwareComponentEntity> componentSet) {
        if (componentSet != null) {
            for (SoftwareComponentEntity entity : componentSet) {
                if (softwareComponentToMatch.getComponentId().equals(entity.getComponentId())) {
                    // compare each nullable key
                    boolean match = true;
                    if (softwareComponentToMatch.getDeviceId() != null ? !softwareComponentToMatch.getDeviceId().equals(entity.getDeviceId())
                            : entity.getDeviceId() != null) {
                        match = false;
                    }
                    if (softwareComponentToMatch.getSubDeviceId() != null ? !softwareComponentToMatch.getSubDeviceId().equals(entity.getSubDeviceId())
                            : entity.getSubDeviceId() != null) {
                        match = false;
                    }
                    if (softwareComponentToMatch.getVendorId() != null ? !softwareComponentToMatch.getVendorId().equals(entity.getVendorId())
                            : entity.getVendorId() != null) {
                        match = false;
                    }
                    if (softwareComponentToMatch.getSubVendorId() != null ? !softwareComponentToMatch.getSubVendorId().equals(entity.getSubVendorId())
                            : entity.getSubVendorId() != null) {
                        match = false;
                    }

                    HashMap<String, Object> attributes = new HashMap<String, Object>();
                    attributes.put("softwareComponentEntity", softwareComponentToMatch);
                    // The system ids of the component to match are queried from the database for
                    // each candidate that shares its component id, not read from the entity.
                    List<SystemIDEntity> systemIds = getGenericDAO().getForEquals(attributes, SystemIDEntity.class);
                    if (systemIds != null && systemIds.size() != 0) {
                        Set<String> comparisonIDs = new HashSet<String>();
                        for (SystemIDEntity sysid : entity.getSystemIDs()) {
                            comparisonIDs.add(sysid.getSystemId());
                        }
                        for (SystemIDEntity idFromDB : systemIds) {
                            if (!comparisonIDs.contains(idFromDB.getSystemId())) {
                                match = false;
                                break;
                            }
                        }
                    }
                    if (match) {
                        return entity;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Sleeps 10 seconds before each check, for up to 720 rounds (two hours), and stops after the
     * first round in which no child is still running. A null status means no history yet and
     * counts as running. Any CANCELLED, FAILED or ABNORMAL_TERMINATION child sets success to false
     * for good, and a job whose status lookup throws is logged and counts as not running.
     */
    private void waitForChildrenJobs(Set<String> childrenJobs) throws AsmManagerCheckedException {
        boolean success = true;
        boolean stillRunning = false;
        for (int i = 0; i < MAX_POLL_ITER; i++) {
            try {
                Thread.sleep(POLLING_INTERVAL);
                stillRunning = false;
                for (String jobName : childrenJobs) {
                    try {
                        String jobStatus = getJobHistoryManager().getExecHistoryStatus(jobName);
                        if (null == jobStatus) {
                            stillRunning = true;
                            continue;
                        }

                        // JobStatus.valueOf throws IllegalArgumentException for an unknown status
                        // string, which is not caught here and ends in the catch of executeSafely.
                        JobStatus js = JobStatus.valueOf(jobStatus);
                        switch (js) {
                            case CANCELLED:
                            case FAILED:
                            case ABNORMAL_TERMINATION:
                                logger.error("Exiting RCMDownloadJob: One of a children job failed: " + jobName);
                                success = false;
                                break;
                            case SUCCESSFUL:
                                logger.debug("Exiting RCMDownloadJob: SUCCESSFUL: " + jobName);
                                break;
                            case IN_PROGRESS:
                            case STARTING:
                                stillRunning = true;
                                logger.debug("RCMDownloadJob child still running: " + jobName);
                                break;
                            default:
                                break;
                        }

                    } catch (JobManagerException e) {
                        logger.error("Cannot get job status for " + jobName, e);
                    }
                }
                if (!stillRunning) {
                    logger.debug("No more children running, quitting RCMDownloadJob");
                    break;
                }
            } catch (InterruptedException e) {
                logger.info("RCMDownloadJob children status job poll sleep interrupted", e);
            }
        }

        // A timeout alone does not change success: if no child was seen failing, the repository is
        // still marked AVAILABLE even though a child may still be running.
        if (stillRunning) {
            logger.warn("Could not complete RCMDownloadJob in " + (POLLING_INTERVAL * MAX_POLL_ITER) / 1000 +
                    " seconds. One or more children jobs still running");
        }

        // The row is reloaded by firmwareRepoId so the final state is written over the latest
        // copy, including changes made by the children.
        FirmwareRepositoryEntity cleanEntity = getFirmwareRepositoryDAO().get(firmwareRepoId);
        logger.debug("RCM download job and all children completed for " + cleanEntity.getId() + ", name = " + cleanEntity.getName() + ", success = " + success);
        if (!success) {
            setJobStatus(JobStatus.FAILED);
            cleanEntity.setState(RepositoryState.ERROR);
        } else {
            setJobStatus(JobStatus.SUCCESSFUL);
            cleanEntity.setState(RepositoryState.AVAILABLE);
        }

        getFirmwareRepositoryDAO().saveOrUpdate(cleanEntity);
        // The default catalog change runs after the final state is saved, on success and failure
        // alike.
        if (isDefault) {
            getFirmwareUtil().changeToDefaultCatalog(cleanEntity);
        }
    }

    /**
     * Supplies this class's logger in place of the inherited accessor's.
     */
    @Override
    public Logger getLogger() {
        return logger;
    }

    private static final long POLLING_INTERVAL = 10000; // wait this number of milliseconds between job status checking
    private static final int MAX_POLL_ITER = 720; // wait up to ((pollingInterval * maxPollIter) / 1000) seconds (i.e. 7200 seconds / 120 minutes)

}
