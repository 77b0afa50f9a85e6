/*
 * Runs once for the repository id in its job data. It loads the repository entity and resolves the
 * stored password, which is replaced by an encrypted string when one has that id and is otherwise
 * used as is. It then walks the components in order, copying or downloading each file, and the
 * first failure stops the walk, leaving the files already written in place. The entity is read
 * again before its download status is set and saved.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.alcm.client.util.ProxySettingsTransformer;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.RepositoryStatus;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareComponentEntity;
import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.pg.asm.repositorymgr.common.FileDownloadUtil;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;

/**
 * Copies the package files of a firmware repository's components into the repository's directory
 * under the firmware base location, from where its catalog says they are (baseLocation: a
 * directory of this machine for an extracted package, else a remote location reached as the
 * catalog was), and marks the repository's download AVAILABLE, or ERROR when a file cannot be had.
 * Scheduled by FirmwareUtil.scheduleFirmwareRepoSyncJob with the job data firmware_repo.ref_id.
 */
public class FirmwareRepoSyncJob extends ASMInventoryJob {

    public static final String FIRMWARE_REPO_ID_KEY = "firmware_repo.ref_id";

    private static final Logger logger = Logger.getLogger(FirmwareRepoSyncJob.class);

    @Override
    protected void executeSafely(JobExecutionContext context) {
        initializeFromJobContext(context);
        // Read from the job detail's own data map, not the merged one.
        String repoId = context.getJobDetail().getJobDataMap().getString(FIRMWARE_REPO_ID_KEY);
        // Set before the lookup, so a missing repository goes from IN_PROGRESS to FAILED.
        setJobStatus(JobStatus.IN_PROGRESS);
        FirmwareRepositoryEntity repository = getFirmwareRepositoryDAO().get(repoId);
        if (repository == null) {
            logger.error("No firmware repository " + repoId + " to synchronize");
            setJobStatus(JobStatus.FAILED);
            return;
        }
        try {
            // The files go to <firmware base location>/<repository id>.
            File target = new File(AsmManagerApp.FIRMWARE_BASE_LOCATION_PROPERTY_VALUE, repository.getId());
            String password = repository.getPassword();
            if (StringUtils.isNotEmpty(password)) {
                EncryptedString encrypted = getEncryptionDAO().findEncryptedStringById(password);
                // With no encrypted string under that id, the stored value itself is used as the
                // password.
                password = encrypted == null ? password : encrypted.getString();
            }
            // Fetched only when the first remote download is needed, then reused for the rest of
            // the components.
            ProxyModel proxy = null;
            for (SoftwareComponentEntity component : repository.getSoftwareComponents()) {
                // A component without a path has no file to synchronize.
                if (StringUtils.isBlank(component.getPath())) {
                    continue;
                }
                File destination = new File(target, component.getPath());
                // Canonical paths resolve "..": with target /fw/7, the path ../8/a gives /fw/8/a,
                // which fails the whole sync. The added separator stops a sibling such as /fw/72
                // from passing the prefix test.
                if (!destination.getCanonicalPath().startsWith(target.getCanonicalPath() + File.separator)) {
                    throw new IOException("Package path outside of the repository: " + component.getPath());
                }
                Files.createDirectories(destination.getParentFile().toPath());
                File local = new File(repository.getBaseLocation(), component.getPath());
                // A FILE source, or a file that already exists under the base location on this
                // machine, is copied. Anything else is downloaded from baseLocation + "/" + path
                // into the destination's directory.
                if ("FILE".equals(repository.getSourceType()) || local.isFile()) {
                    Files.copy(local.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } else {
                    if (proxy == null) {
                        proxy = ProxySettingsTransformer.proxySettingToProxyModel(getProxyService().getProxySettings());
                    }
                    // Any earlier copy is removed before the download writes into the directory.
                    Files.deleteIfExists(destination.toPath());
                    FileDownloadUtil.downloadFile(repository.getBaseLocation() + "/" + component.getPath(),
                            repository.getUsername(), password, destination.getParentFile(), null, proxy);
                }
                logger.debug("Synchronized " + component.getPath() + " of repository " + repository.getName());
            }
            // If the repository vanished meanwhile, get returns null and the resulting
            // NullPointerException is handled by the catch below.
            repository = getFirmwareRepositoryDAO().get(repoId);
            repository.setDownloadStatus(RepositoryStatus.AVAILABLE);
            getFirmwareRepositoryDAO().saveOrUpdate(repository);
            setJobStatus(JobStatus.SUCCESSFUL);
        } catch (Exception e) {
            logger.error("Cannot synchronize the files of firmware repository " + repoId, e);
            // Read again and null-checked, so a deleted repository only leads to a FAILED job
            // status.
            repository = getFirmwareRepositoryDAO().get(repoId);
            if (repository != null) {
                repository.setDownloadStatus(RepositoryStatus.ERROR);
                getFirmwareRepositoryDAO().saveOrUpdate(repository);
            }
            setJobStatus(JobStatus.FAILED);
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }
}
