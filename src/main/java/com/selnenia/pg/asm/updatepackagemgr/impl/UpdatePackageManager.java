/*
 * Persists update packages and stages them by copying each component's package file out of the
 * repository catalog. stageUpdatePackage loads the package and picks catalog bundles with
 * getBundles. For each component it then matches a catalog entry with findSource and downloads it
 * with copy, which returns a StagingFailure, or null on success. Each component records its
 * failure code and, when staged, the path servers use. The package becomes SUCCESS only if every
 * component staged, and the whole graph is merged back in one session; the properties file is
 * reread on every staging call.
 */
package com.selnenia.pg.asm.updatepackagemgr.impl;

import com.selnenia.pg.asm.catalogmgr.api.ICatalogManager;
import com.selnenia.pg.asm.catalogmgr.db.entity.CatalogEntity;
import com.selnenia.pg.asm.catalogmgr.db.entity.SoftwareBundleEntity;
import com.selnenia.pg.asm.catalogmgr.db.entity.SoftwareComponentEntity;
import com.selnenia.pg.asm.catalogmgr.exceptions.CatalogException;
import com.selnenia.pg.asm.catalogmgr.impl.CatalogManager;
import com.selnenia.pg.asm.repositorymgr.common.StagingFailure;
import com.selnenia.pg.asm.repositorymgr.db.BaseDAO;
import com.selnenia.pg.asm.updatepackagemgr.api.IUpdatePackageManager;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.BundleStagingType;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.StagingStatus;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.UpdateComponentEntity;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.UpdatePackageEntity;
import com.selnenia.pg.asm.updatepackagemgr.exceptions.UpdatePackageException;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Properties;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Keeps the update packages in the firmware database (see {@link BaseDAO}) and stages them: the
 * package of each component is looked up in the newest (or the one before) bundle of the
 * repository's catalog for the component's server model and operating system, copied into
 * {@code <staging directory>/<update package id>/}, and checked against the catalog's MD5
 * checksum. Servers fetch a staged package from {@code <base URL>/<update package id>/<file>};
 * without a base URL, from the file's own URL. Both settings come from
 * {@code updatepackagemgr.properties}. Use getInstance for the one instance.
 */
public final class UpdatePackageManager implements IUpdatePackageManager {

    private static final Logger _logger = Logger.getLogger(UpdatePackageManager.class);

    /**
     * These keys are looked up in CONFIG_FILE each time stageUpdatePackage runs, so settings
     * changes apply to the next staging without a restart.
     */
    static final String CONFIG_FILE = "updatepackagemgr.properties";
    static final String STAGING_DIRECTORY = "updatepackagemgr.staging.directory";
    static final String STAGING_BASE_URL = "updatepackagemgr.staging.baseUrl";

    /**
     * Built eagerly at class load; the private constructor keeps this the only instance.
     */
    private static final UpdatePackageManager _instance = new UpdatePackageManager();

    private UpdatePackageManager() {
    }

    public static IUpdatePackageManager getInstance() {
        return _instance;
    }

    @Override
    public UpdatePackageEntity createUpdatePackage(final UpdatePackageEntity updatePackageEntity) throws UpdatePackageException {
        try {
            // save assigns the generated ID to the entity object itself, so the same object is
            // returned with its id filled in.
            BaseDAO.getInstance().doWithSession(session -> session.save(updatePackageEntity));
            _logger.info("Created update package " + updatePackageEntity);
            return updatePackageEntity;
        } catch (OrionDatabaseException | IllegalStateException e) {
            throw new UpdatePackageException("Cannot save the update package " + updatePackageEntity, e);
        }
    }

    @Override
    public UpdatePackageEntity getUpdatePackagebyID(final String updatePackageId) throws UpdatePackageException {
        UpdatePackageEntity updatePackage;
        try {
            // A null ID skips the database and reaches the "No update package" error below, the
            // same as an ID with no row.
            updatePackage = updatePackageId == null ? null
                    : BaseDAO.getInstance().doWithSession(session -> session.get(UpdatePackageEntity.class, updatePackageId));
        } catch (OrionDatabaseException | IllegalStateException e) {
            throw new UpdatePackageException("Cannot read the update package " + updatePackageId, e);
        }
        if (updatePackage == null) {
            throw new UpdatePackageException("No update package " + updatePackageId);
        }
        return updatePackage;
    }

    @Override
    public void stageUpdatePackage(String updatePackageId) throws UpdatePackageException {
        // An unknown ID fails here, before the catalog, the settings or the file system are
        // touched.
        final UpdatePackageEntity updatePackage = getUpdatePackagebyID(updatePackageId);
        // Bundles are read before the settings, so a repository without a catalog is reported even
        // when the staging directory is also unset.
        List<SoftwareBundleEntity> bundles = getBundles(updatePackage);
        Properties settings;
        try {
            settings = ConfigurationUtils.resolveAndReadPropertiesFile(CONFIG_FILE, UpdatePackageManager.class.getClassLoader());
        } catch (IOException e) {
            throw new UpdatePackageException("Cannot read " + CONFIG_FILE, e);
        }
        // trimToNull makes a whitespace-only setting count as unset.
        String stagingDirectory = StringUtils.trimToNull(settings.getProperty(STAGING_DIRECTORY));
        if (stagingDirectory == null) {
            throw new UpdatePackageException(STAGING_DIRECTORY + " is not set in " + CONFIG_FILE);
        }
        // Each package stages into its own subfolder named by its ID; copy creates the folder the
        // first time a file lands in it.
        File folder = new File(stagingDirectory, updatePackage.getId());
        // Optional: when unset, each staged component's path is the target file's file: URI
        // instead of an HTTP path.
        String baseUrl = StringUtils.trimToNull(settings.getProperty(STAGING_BASE_URL));

        // Starts true and is ANDed with each component's outcome, so a single failure makes the
        // package FAILED, while an empty component list ends as SUCCESS.
        boolean staged = true;
        for (UpdateComponentEntity component : updatePackage.getUpdateComponentList()) {
            // Cleared first so that a component failing on this run does not keep the path from an
            // earlier successful staging.
            component.setApplianceComponentPath(null);
            SoftwareComponentEntity source = findSource(bundles, component);
            StagingFailure failure;
            // A catalog entry without a path is treated like a missing entry, since there is
            // nothing to download.
            if (source == null || StringUtils.isBlank(source.getPath())) {
                _logger.error("No package in the catalog of repository " + updatePackage.getRepositoryID() + " for " + component);
                failure = StagingFailure.REMOTE_FILE_NOT_FOUND;
            } else {
                component.setComponentName(source.getName());
                String fileName = StringUtils.defaultIfBlank(StringUtils.substringAfterLast(source.getPath(), "/"), source.getId());
                File target = new File(folder, fileName);
                failure = copy(source, target);
                if (failure == null) {
                    component.setApplianceComponentPath(baseUrl == null ? target.toURI().toString()
                            : StringUtils.removeEnd(baseUrl, "/") + "/" + updatePackage.getId() + "/"
                                    + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20"));
                    _logger.info("Staged " + source.getPath() + " as " + component.getApplianceComponentPath());
                }
            }
            // Set on every component, null on success, so a rerun clears a failure code left by an
            // earlier run.
            component.setComponentStageFailureCode(failure);
            staged &= failure == null;
        }
        updatePackage.setStatus(staged ? StagingStatus.SUCCESS : StagingStatus.FAILED);
        try {
            // One merge stores the status and, through the cascade on the component list, every
            // component's path, name and failure code.
            BaseDAO.getInstance().doWithSession(session -> session.merge(updatePackage));
        } catch (OrionDatabaseException e) {
            // Files already copied into the staging folder stay there when this save fails.
            throw new UpdatePackageException("Cannot save the staging of update package " + updatePackageId, e);
        }
        _logger.info("Staging of update package " + updatePackageId + " ended: " + updatePackage.getStatus());
    }

    /**
     * The bundles the package takes its packages from: the newest, or the one before, of each
     * server model in the catalog of the package's repository.
     */
    private static List<SoftwareBundleEntity> getBundles(UpdatePackageEntity updatePackage) throws UpdatePackageException {
        ICatalogManager catalogManager = CatalogManager.getInstance();
        try {
            List<CatalogEntity> catalogs = catalogManager.getCatalogbyRepositoryID(updatePackage.getRepositoryID());
            if (catalogs.isEmpty()) {
                throw new UpdatePackageException("Repository " + updatePackage.getRepositoryID() + " has no catalog");
            }
            // The repository may return several catalogs; only the first one in the returned list
            // is used.
            String catalogId = catalogs.get(0).getId();
            // Only LATEST_BUT_ONE selects the older bundles; any other value, null included, takes
            // the newest.
            CatalogEntity catalog = updatePackage.getBundleStagingType() == BundleStagingType.LATEST_BUT_ONE
                    ? catalogManager.getLatestButOneBundles(null, null, null, catalogId)
                    : catalogManager.getLatestBundles(null, null, null, catalogId);
            return catalog.getBundles();
        } catch (CatalogException e) {
            throw new UpdatePackageException("Cannot read the catalog of repository " + updatePackage.getRepositoryID(), e);
        }
    }

    /**
     * The package of the component in the bundle of its server model and operating system: the
     * one with its component ID or, for a component without one, with its four PCI IDs.
     */
    private static SoftwareComponentEntity findSource(List<SoftwareBundleEntity> bundles, UpdateComponentEntity component) {
        for (SoftwareBundleEntity bundle : bundles) {
            // A bundle is skipped unless its model name equals the component's and the OS codes
            // match, so a component without a model name never finds a source.
            if (component.getDeviceModelName() == null || !component.getDeviceModelName().equals(bundle.getModelName())
                    || component.getOsCode() != bundle.getOsCode()) {
                continue;
            }
            for (SoftwareComponentEntity source : bundle.getSoftwareComponentList()) {
                // A component with a non-blank component ID is matched only by that ID, trimmed
                // and ignoring case, even if no entry matches it. Only a component without one
                // falls back to the four PCI IDs, which all have to match and need a non-blank
                // device ID.
                if (StringUtils.isNotBlank(component.getComponentID())) {
                    if (StringUtils.equalsIgnoreCase(StringUtils.trim(component.getComponentID()),
                            StringUtils.trim(source.getComponentId()))) {
                        // The first match in bundle order, then component order, wins; later
                        // duplicates are never looked at.
                        return source;
                    }
                } else if (StringUtils.isNotBlank(component.getDeviceID())
                        && same(component.getDeviceID(), source.getDeviceId())
                        && same(component.getSubDeviceID(), source.getSubdeviceId())
                        && same(component.getVendorID(), source.getVendorId())
                        && same(component.getSubVendorID(), source.getSubvendorId())) {
                    return source;
                }
            }
        }
        return null;
    }

    /**
     * Trims both values and compares them ignoring case; two nulls count as equal, so an ID
     * missing on both sides matches.
     */
    private static boolean same(String s1, String s2) {
        return StringUtils.equalsIgnoreCase(StringUtils.trim(s1), StringUtils.trim(s2));
    }

    /**
     * Copies the package to the target file and checks its MD5 checksum (when the catalog gives
     * one).
     *
     * @return null when staged, else why not
     */
    private static StagingFailure copy(SoftwareComponentEntity source, File target) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so a missing algorithm is raised as an
            // unchecked error rather than reported as a staging failure.
            throw new IllegalStateException(e);
        }
        InputStream in;
        // The path is opened as a URL, so any scheme the JVM supports works.
        // FileNotFoundException, which URL streams throw for a missing resource, is told apart
        // from other I/O errors so each gets its own failure code.
        try {
            in = new URL(source.getPath()).openStream();
        } catch (FileNotFoundException e) {
            _logger.error("Package " + source.getPath() + " not found", e);
            return StagingFailure.REMOTE_FILE_NOT_FOUND;
        } catch (IOException e) {
            _logger.error("Cannot reach " + source.getPath(), e);
            return StagingFailure.REMOTE_SHARE_ACCESS_FAILED;
        }
        try {
            // The folder is made only after the source has opened, so a source that cannot be
            // reached leaves no empty folder behind.
            File folder = target.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                _logger.error("Cannot create the staging folder " + folder);
                return StagingFailure.APPLIANCE_FILE_SAVING_FAILED;
            }
            // A read error inside the loop returns REMOTE_FILE_READ_FAILED. Errors while opening
            // or writing the target go to the outer catch as APPLIANCE_FILE_SAVING_FAILED.
            try (OutputStream out = new FileOutputStream(target)) {
                // Reads 64 KiB at a time, and each chunk feeds both the digest and the file, so
                // the checksum covers exactly the bytes written.
                byte[] buf = new byte[65536];
                while (true) {
                    int n;
                    try {
                        n = in.read(buf);
                    } catch (IOException e) {
                        _logger.error("Cannot read " + source.getPath(), e);
                        return StagingFailure.REMOTE_FILE_READ_FAILED;
                    }
                    if (n < 0) {
                        break;
                    }
                    md5.update(buf, 0, n);
                    out.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            _logger.error("Cannot save " + target, e);
            return StagingFailure.APPLIANCE_FILE_SAVING_FAILED;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                _logger.debug("Cannot close " + source.getPath(), e);
            }
        }
        // Hex.encodeHexString gives 32 lowercase hex characters, while the catalog value is
        // trimmed and compared ignoring case.
        String checksum = Hex.encodeHexString(md5.digest());
        // A blank catalog checksum skips verification, and the copied file is accepted as it is.
        if (StringUtils.isNotBlank(source.getHashMd5()) && !checksum.equalsIgnoreCase(source.getHashMd5().trim())) {
            _logger.error("MD5 checksum of " + source.getPath() + " is " + checksum + ", the catalog says " + source.getHashMd5());
            // On a mismatch the copied file is deleted, so a failed component has no file in the
            // staging folder.
            if (!target.delete()) {
                _logger.warn("Cannot delete " + target);
            }
            return StagingFailure.MD5_MISMATCH;
        }
        return null;
    }
}
