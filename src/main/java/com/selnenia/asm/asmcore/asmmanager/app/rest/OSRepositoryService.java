/*
 * Manages operating system image repositories stored through OSRepositoryDAO. Creation checks the
 * name and image type, test-reads the source, and then, under the mutex, rejects a taken name
 * before delegating to createOrUpdateOSRepository. That method fills the entity through apply,
 * saves it, and then either points the image at the rcm path or has copyImage fetch it. Source
 * passwords are kept as encrypted records referenced by passwordId: savePassword writes them and
 * copyImage decrypts them for the copy. Copied images live in a directory named by the entity id
 * under baseLocation, so an entity must be saved, and so have an id, before copyImage runs.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.osrepository.IOSRepositoryService;
import com.selnenia.asm.asmcore.asmmanager.client.osrepository.OSRepository;
import com.selnenia.asm.asmcore.asmmanager.db.OSRepositoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.asmcore.asmmanager.util.osrepository.OSRepositoryUtil;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.orion.security.encryption.IEncryptionDAO;
import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The service that manages the manager's operating system repositories;
 * the inventory jobs take it from the Spring context (ASMInventoryJob).
 * The image of a repository is copied from its source (OSRepositoryUtil) to its own directory
 * under the setting {@value #BASE_LOCATION_SETTING}; the password of the source is kept encrypted.
 * A repository that came with a release bundle (RCMDownloadJob) keeps its image where the bundle
 * put it. Operations that change repositories hold {@link #REPO_OPERATION_MUTEX}.
 */
@Service
public class OSRepositoryService implements IOSRepositoryService {

    private static final Logger logger = Logger.getLogger(OSRepositoryService.class);

    /** Held by every operation that changes the repositories, here and in the download jobs. */
    public static final Object REPO_OPERATION_MUTEX = new Object();

    /** The setting that names the directory the images are copied under. */
    public static final String BASE_LOCATION_SETTING = "asm.osrepository.base.location";

    /** The columns a list of repositories may be filtered on. */
    private static final Map<String, Function<OSRepository, Object>> COLUMNS = new LinkedHashMap<>();

    static {
        // Each key is a column name handed to AsmManagerUtil.filterAndSort, with the getter that
        // reads that column from a repository; repoType is not stored but recomputed from the
        // source path in toOSRepository.
        COLUMNS.put("razorName", OSRepository::getRazorName);
        COLUMNS.put("imageType", OSRepository::getImageType);
        COLUMNS.put("repoType", OSRepository::getRepoType);
    }

    /**
     * When the setting is absent the default is a relative path, which getImageDirectory resolves
     * against the working directory through getAbsoluteFile.
     */
    @Value("${" + BASE_LOCATION_SETTING + ":./data/osrepository}")
    private String baseLocation;

    @Autowired
    private OSRepositoryDAO osRepositoryDAO;

    @Autowired
    private OSRepositoryUtil osRepositoryUtil;

    @Autowired
    private IEncryptionDAO encryptionDAO;

    @Override
    public OSRepository createOSRepository(OSRepository osRepository) {
        // Checks run in order: name, image type, then testConnection, which also validates the
        // source path and opens the image; the source is read outside the mutex, so a slow source
        // does not hold it.
        if (StringUtils.isBlank(osRepository.getName())) {
            throw badRequest("name");
        }
        if (StringUtils.isBlank(osRepository.getImageType())) {
            throw badRequest("imageType");
        }
        testConnection(osRepository);
        synchronized (REPO_OPERATION_MUTEX) {
            // The duplicate check runs inside the mutex, and so does every other write of a name
            // here, so two concurrent creations of one name cannot both pass it.
            if (osRepositoryDAO.getByName(osRepository.getName()) != null) {
                throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                        AsmManagerMessages.alreadyExists(osRepository.getName()));
            }
            // A user repository is created with sync on and isDefault off, so its image is copied
            // right away unless an rcm path was given.
            return createOrUpdateOSRepository(osRepository, true, false);
        }
    }

    /**
     * Creates the repository of the name given, or updates the one of that name, and copies its
     * image when asked. A default repository (of a release bundle) uses the image at its rcm path
     * and makes the other default repositories of its image type obsolete. The caller holds
     * {@link #REPO_OPERATION_MUTEX}.
     *
     * @param osRepository the repository
     * @param sync whether to copy the image from the source
     * @param isDefault whether it came with a release bundle
     * @return the repository stored
     */
    public OSRepository createOrUpdateOSRepository(OSRepository osRepository, boolean sync, boolean isDefault) {
        // The lookup is by name, so a call for an existing name updates that repository instead of
        // adding a second one.
        OSRepositoryEntity entity = osRepositoryDAO.getByName(osRepository.getName());
        if (entity == null) {
            entity = new OSRepositoryEntity();
            entity.setCreatedBy(PFXMUserDetails.fromContext().getUsername());
            entity.setCreatedDate(new Date());
            // A new repository starts as pending and only becomes available once its image path is
            // set below.
            entity.setState(OSRepository.STATE_PENDING);
        }
        // apply runs before the default handling, so the image type compared below is the one just
        // given.
        apply(entity, osRepository);
        if (isDefault) {
            entity.setDefault(true);
            entity.setObsolete(false);
            // Example: storing default repository B of image type T marks every other default, not
            // yet obsolete repository of type T (say A) obsolete; user repositories of type T and
            // defaults of other types stay as they are.
            for (OSRepositoryEntity other : osRepositoryDAO.getAll()) {
                if (other.isDefault() && !other.isObsolete() && !other.getName().equals(entity.getName())
                        && StringUtils.equals(other.getImageType(), entity.getImageType())) {
                    other.setObsolete(true);
                    osRepositoryDAO.saveOrUpdate(other);
                    logger.info("OS repository " + other.getName() + " is obsolete: " + entity.getName()
                            + " is the newer default one of image type " + entity.getImageType());
                }
            }
        }
        // Saving here gives a new entity its id, which getImageDirectory needs before any copy.
        entity = osRepositoryDAO.saveOrUpdate(entity);
        // An rcm path wins over sync: the image path just becomes the rcm path and the state
        // available, and nothing is copied.
        if (StringUtils.isNotBlank(entity.getRcmPath())) {
            entity.setImagePath(entity.getRcmPath());
            entity.setState(OSRepository.STATE_AVAILABLE);
            entity = osRepositoryDAO.saveOrUpdate(entity);
        } else if (sync) {
            // If the copy fails, copyImage throws after the entity has been saved with state
            // errors, so the record stays.
            entity = copyImage(entity);
        }
        logger.info("Stored OS repository " + entity.getName() + " (" + entity.getId() + "), state " + entity.getState());
        return toOSRepository(entity, false);
    }

    @Override
    public OSRepository syncOSRepositoryById(String id, OSRepository osRepository) {
        // Only the credentials can change here; a null body or a null username or password leaves
        // the stored value, while an empty string does replace it.
        synchronized (REPO_OPERATION_MUTEX) {
            OSRepositoryEntity entity = findEntity(id);
            if (osRepository != null && osRepository.getUsername() != null) {
                entity.setUsername(osRepository.getUsername());
            }
            if (osRepository != null && osRepository.getPassword() != null) {
                entity.setPasswordId(savePassword(entity.getPasswordId(), osRepository.getPassword()));
            }
            // A repository with an rcm path only has its credentials saved; its image and state
            // stay as they are.
            if (StringUtils.isNotBlank(entity.getRcmPath())) {
                return toOSRepository(osRepositoryDAO.saveOrUpdate(entity), false);
            }
            // The entity is saved first so the new credentials are stored before copyImage reads
            // them.
            return toOSRepository(copyImage(osRepositoryDAO.saveOrUpdate(entity)), false);
        }
    }

    @Override
    public List<OSRepository> getOSRepositories(Boolean includeDefaults, Boolean includeObsoletes, List<String> filter,
            Boolean checkUsage) {
        // An obsolete repository is listed only when includeObsoletes is TRUE, whatever
        // includeDefaults says; other default repositories need includeDefaults TRUE, and user
        // repositories are always listed. A null flag counts as false, so with both null only
        // current user repositories are returned.
        List<OSRepository> repositories = osRepositoryDAO.getAll().stream()
                .filter(entity -> entity.isObsolete() ? Boolean.TRUE.equals(includeObsoletes)
                        : !entity.isDefault() || Boolean.TRUE.equals(includeDefaults))
                .map(entity -> toOSRepository(entity, Boolean.TRUE.equals(checkUsage))).collect(Collectors.toList());
        return AsmManagerUtil.filterAndSort(repositories, COLUMNS, null, filter);
    }

    @Override
    public OSRepository getOSRepositoryById(String id) {
        // Unlike the list, a single fetch always looks up whether services use the repository.
        return toOSRepository(findEntity(id), true);
    }

    @Override
    public void deleteOSRepository(String id) {
        synchronized (REPO_OPERATION_MUTEX) {
            OSRepositoryEntity entity = findEntity(id);
            // The in-use check comes before anything is removed, so a conflict leaves the record,
            // its files and its password untouched.
            if (osRepositoryUtil.isInUse(entity)) {
                throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                        AsmManagerMessages.osRepositoryInUse(entity.getName()));
            }
            osRepositoryDAO.delete(id);
            File directory = getImageDirectory(entity);
            // The image file is deleted only when its parent is this repository's own directory,
            // so an image at an rcm path elsewhere is left on disk.
            if (entity.getImagePath() != null && new File(entity.getImagePath()).getParentFile() != null
                    && new File(entity.getImagePath()).getParentFile().getAbsoluteFile().equals(directory)) {
                FileUtils.deleteQuietly(new File(entity.getImagePath()));
            }
            OSRepositoryUtil.deleteDirIfEmpty(directory.getPath(), false);
            // The encrypted password is removed with the repository; a record that is already gone
            // is simply skipped.
            if (entity.getPasswordId() != null) {
                EncryptedString password = encryptionDAO.findEncryptedStringById(entity.getPasswordId());
                if (password != null) {
                    encryptionDAO.delete(password);
                }
            }
            logger.info("Deleted OS repository " + entity.getName() + " (" + id + ")");
        }
    }

    @Override
    public void testConnection(OSRepository osRepository) {
        // A blank source path and a path whose repository type is not recognised both report
        // sourcePath as the invalid parameter.
        if (StringUtils.isBlank(osRepository.getSourcePath())) {
            throw badRequest("sourcePath");
        }
        if (OSRepositoryUtil.getRepoType(osRepository.getSourcePath()) == null) {
            throw badRequest("sourcePath");
        }
        // Opening the stream is the whole test: nothing is read, the stream is closed by
        // try-with-resources, and an IOException becomes a bad request carrying the source path
        // and its message.
        try (InputStream image = osRepositoryUtil.openImage(osRepository.getSourcePath(), osRepository.getUsername(),
                osRepository.getPassword())) {
            logger.debug("The image " + osRepository.getSourcePath() + " can be read");
        } catch (IOException e) {
            logger.warn("Test of OS repository source " + osRepository.getSourcePath() + " failed: " + e.getMessage());
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.couldNotConnect(osRepository.getSourcePath(), e.getMessage()));
        }
    }

    @Override
    public OSRepository updateOSRepository(String id, OSRepository osRepository, Boolean sync) {
        synchronized (REPO_OPERATION_MUTEX) {
            // Without an id the repository is found by the name in the body; the not-found message
            // then names that body name.
            OSRepositoryEntity entity = id == null ? osRepositoryDAO.getByName(osRepository.getName()) : findEntity(id);
            if (entity == null) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                        AsmManagerMessages.notFound(osRepository.getName()));
            }
            // The rename checks run only when a different name is given: a blank one is rejected
            // and a taken one is a conflict.
            if (osRepository.getName() != null && !osRepository.getName().equals(entity.getName())) {
                if (StringUtils.isBlank(osRepository.getName())) {
                    throw badRequest("name");
                }
                if (osRepositoryDAO.getByName(osRepository.getName()) != null) {
                    throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                            AsmManagerMessages.alreadyExists(osRepository.getName()));
                }
            }
            // A new source path is checked only for a known repository type; unlike creation,
            // nothing is read from it here.
            if (osRepository.getSourcePath() != null && OSRepositoryUtil.getRepoType(osRepository.getSourcePath()) == null) {
                throw badRequest("sourcePath");
            }
            apply(entity, osRepository);
            entity = osRepositoryDAO.saveOrUpdate(entity);
            // Without sync TRUE nothing is copied, so a changed source path keeps the old image
            // and state until the next sync.
            if (Boolean.TRUE.equals(sync)) {
                if (StringUtils.isNotBlank(entity.getRcmPath())) {
                    entity.setImagePath(entity.getRcmPath());
                    entity.setState(OSRepository.STATE_AVAILABLE);
                    entity = osRepositoryDAO.saveOrUpdate(entity);
                } else {
                    entity = copyImage(entity);
                }
            }
            return toOSRepository(entity, false);
        }
    }

    /**
     * Gives the entity the values of the repository that are given: name, razor name (by default
     * made from the name), image type, rcm path, source path and its credentials.
     */
    private void apply(OSRepositoryEntity entity, OSRepository osRepository) {
        // Only the values that are given are applied, so a partial body leaves the other fields as
        // stored.
        if (osRepository.getName() != null) {
            entity.setName(osRepository.getName());
        }
        if (osRepository.getRazorName() != null) {
            entity.setRazorName(osRepository.getRazorName());
        }
        // Example: with no razor name stored or given, the name "My Repo!!" becomes "my repo!!"
        // and then "my-repo-", since each run of other characters turns into one dash.
        if (StringUtils.isBlank(entity.getRazorName())) {
            entity.setRazorName(entity.getName().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9._-]+", "-"));
        }
        if (osRepository.getImageType() != null) {
            entity.setImageType(osRepository.getImageType());
        }
        if (osRepository.getRcmPath() != null) {
            entity.setRcmPath(osRepository.getRcmPath());
        }
        if (osRepository.getSourcePath() != null) {
            // The source path is stored trimmed, so surrounding whitespace is never kept.
            entity.setSourcePath(osRepository.getSourcePath().trim());
        }
        if (osRepository.getUsername() != null) {
            entity.setUsername(osRepository.getUsername());
        }
        if (osRepository.getPassword() != null) {
            // An existing encrypted record is overwritten in place; otherwise a new one is created
            // and its id stored.
            entity.setPasswordId(savePassword(entity.getPasswordId(), osRepository.getPassword()));
        }
        // The updater and update time are set on every apply, creation included.
        entity.setUpdatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setUpdatedDate(new Date());
    }

    /**
     * Copies the image of a stored repository from its source into its directory, replacing the
     * copy it had; the state tells how that went.
     *
     * @throws LocalizedWebApplicationException when the copy fails (the state is then errors)
     */
    private OSRepositoryEntity copyImage(OSRepositoryEntity entity) {
        // The copying state is saved before the copy starts, so readers of the list see it while
        // the copy runs.
        entity.setState(OSRepository.STATE_COPYING);
        entity = osRepositoryDAO.saveOrUpdate(entity);
        String password = null;
        // The stored password is decrypted for the copy; a missing encrypted record means the copy
        // runs with a null password.
        if (entity.getPasswordId() != null) {
            EncryptedString encrypted = encryptionDAO.findEncryptedStringById(entity.getPasswordId());
            password = encrypted == null ? null : encrypted.getString();
        }
        try {
            File image = osRepositoryUtil.copyImage(entity.getSourcePath(), entity.getUsername(), password,
                    getImageDirectory(entity));
            // The old image is deleted only when it is a different file and lies in this
            // repository's directory. Example: old dir/a.iso and new dir/b.iso removes a.iso,
            // while an old image at an rcm path stays.
            if (entity.getImagePath() != null && !new File(entity.getImagePath()).getAbsoluteFile().equals(image.getAbsoluteFile())
                    && getImageDirectory(entity).equals(new File(entity.getImagePath()).getAbsoluteFile().getParentFile())) {
                FileUtils.deleteQuietly(new File(entity.getImagePath()));
            }
            entity.setImagePath(image.getAbsolutePath());
            entity.setState(OSRepository.STATE_AVAILABLE);
            return osRepositoryDAO.saveOrUpdate(entity);
        } catch (IOException e) {
            logger.error("Copy of the image of OS repository " + entity.getName() + " from " + entity.getSourcePath()
                    + " failed", e);
            // The errors state is saved before the throw, so the record shows the failure after
            // the exception leaves the caller's mutex block.
            entity.setState(OSRepository.STATE_ERRORS);
            osRepositoryDAO.saveOrUpdate(entity);
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.osRepositoryCopyFailed(entity.getName(), e.getMessage()));
        }
    }

    private File getImageDirectory(OSRepositoryEntity entity) {
        // The directory is named by id, not name, so renaming a repository does not move its
        // image; it is absolute, so the file comparisons in deleteOSRepository and copyImage
        // match.
        return new File(baseLocation, entity.getId()).getAbsoluteFile();
    }

    private String savePassword(String passwordId, String password) {
        // With no id, or with an id whose record is gone, a new encrypted record is made and its
        // new id returned for the caller to store.
        EncryptedString encrypted = passwordId == null ? null : encryptionDAO.findEncryptedStringById(passwordId);
        if (encrypted == null) {
            return encryptionDAO.encryptAndSave(password).getId();
        }
        encrypted.setString(password);
        encryptionDAO.saveOrUpdate(encrypted);
        return encrypted.getId();
    }

    private OSRepositoryEntity findEntity(String id) {
        OSRepositoryEntity entity = osRepositoryDAO.get(id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return entity;
    }

    /**
     * Every validation failure is a 400 that names the offending parameter.
     */
    private static LocalizedWebApplicationException badRequest(String parameter) {
        return new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidRequestParameter(parameter));
    }

    /**
     * @param checkUsage whether to tell whether services use the repository
     */
    private OSRepository toOSRepository(OSRepositoryEntity entity, boolean checkUsage) {
        OSRepository repository = new OSRepository();
        repository.setId(entity.getId());
        repository.setName(entity.getName());
        repository.setRazorName(entity.getRazorName());
        repository.setImageType(entity.getImageType());
        // The repository type is derived from the source path on each conversion rather than
        // stored.
        repository.setRepoType(OSRepositoryUtil.getRepoType(entity.getSourcePath()));
        repository.setSourcePath(entity.getSourcePath());
        // Only the username is copied out; the password never leaves the entity.
        repository.setUsername(entity.getUsername());
        repository.setState(entity.getState());
        repository.setRcmPath(entity.getRcmPath());
        repository.setDefaultRepository(entity.isDefault());
        repository.setObsolete(entity.isObsolete());
        // The && short-circuits, so isInUse is only called when usage was asked for.
        repository.setInUse(checkUsage && osRepositoryUtil.isInUse(entity));
        repository.setCreatedBy(entity.getCreatedBy());
        repository.setCreatedDate(entity.getCreatedDate());
        repository.setUpdatedBy(entity.getUpdatedBy());
        repository.setUpdatedDate(entity.getUpdatedDate());
        return repository;
    }
}
