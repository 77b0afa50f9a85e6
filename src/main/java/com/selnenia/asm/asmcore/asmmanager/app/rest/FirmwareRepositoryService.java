/*
 * Serves the firmware repositories kept in the manager's database, with their bundles, components
 * and the things that use them. Creating a repository or changing its source location sets it to
 * COPYING with download status PENDING. Those two paths, and allowing an unsigned catalog, then go
 * through scheduleDownload, which hands an RCMDownloadJob the repository id and whether the
 * repository should become the default; if scheduling fails, the repository is marked ERROR. Reads
 * convert entities through toFirmwareRepository, which adds related data only as the caller's
 * flags ask, and three of those sections come from HQL queries in one extra session. Listing
 * converts every repository first and then filters, sorts and pages the results in memory.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.alcm.client.util.ProxySettingsTransformer;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.FirmwareRepository;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.RepositoryState;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.RepositoryStatus;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareBundle;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareComponent;
import com.selnenia.asm.asmcore.asmmanager.client.firmwarerepository.ESRSFile;
import com.selnenia.asm.asmcore.asmmanager.client.firmwarerepository.IFirmwareRepositoryService;
import com.selnenia.asm.asmcore.asmmanager.client.osrepository.OSRepository;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.db.FirmwareRepositoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.ServiceTemplateEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareBundleEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareComponentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SystemIDEntity;
import com.selnenia.asm.asmcore.asmmanager.tasks.RCMDownloadJob;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.asmcore.asmmanager.util.DownloadFileUtil;
import com.selnenia.asm.asmcore.asmmanager.util.files.DeleteDirectoryVisitor;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmProxyService;
import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.repositorymgr.common.FileDownloadUtil;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFile;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFileShare;
import com.selnenia.pg.asm.repositorymgr.common.URLConnectionMgr;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.utilities.Utilities;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.security.encryption.IEncryptionDAO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.quartz.JobDetail;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The service that manages the manager's firmware repositories, over the asm_manager database:
 * a new repository is downloaded from its source by an RCMDownloadJob, which reads its catalog
 * into components and bundles; an unsigned catalog waits until it is allowed. The inventory jobs
 * take it from the Spring context (ASMInventoryJob).
 */
@Service
public class FirmwareRepositoryService implements IFirmwareRepositoryService {

    private static final Logger logger = Logger.getLogger(FirmwareRepositoryService.class);

    /** The job data key that names the repository of an RCMDownloadJob. */
    public static final String FIRMWARE_REPO_ID_KEY = "firmware_repo.ref_id";

    /** The job data key that says whether the repository of an RCMDownloadJob becomes the default. */
    public static final String DEFAULT_CATALOG_KEY = "is.default.catalog";

    /** The columns a list of repositories may be sorted and filtered on. */
    private static final Map<String, Function<FirmwareRepository, Object>> COLUMNS = new LinkedHashMap<>();

    static {
        // Each entry maps a column name to the getter whose value filtering and sorting compare;
        // "status" reads the download status, while "state" reads the repository state.
        COLUMNS.put("id", FirmwareRepository::getId);
        COLUMNS.put("name", FirmwareRepository::getName);
        COLUMNS.put("sourceLocation", FirmwareRepository::getSourceLocation);
        COLUMNS.put("state", FirmwareRepository::getState);
        COLUMNS.put("status", FirmwareRepository::getDownloadStatus);
        COLUMNS.put("version", FirmwareRepository::getVersion);
        COLUMNS.put("createdDate", FirmwareRepository::getCreatedDate);
    }

    @Autowired
    private GenericDAO genericDAO;

    @Autowired
    private FirmwareRepositoryDAO firmwareRepositoryDAO;

    @Autowired
    private FirmwareUtil firmwareUtil;

    @Autowired
    private JobManager jobManager;

    @Autowired
    private IEncryptionDAO encryptionDAO;

    @Autowired
    private IAlcmProxyService alcmProxyService;

    @Override
    public FirmwareRepository[] getFirmwareRepositories(String sort, List<String> filter, Integer offset,
            Integer limit, boolean related, boolean bundles, boolean components, boolean deployments,
            boolean templates, boolean osRepositories, boolean deviceCompliance) {
        // All repositories are loaded and converted with the related data asked for before
        // filtering and paging, so those related reads and queries run for every repository, not
        // only for those on the returned page.
        List<FirmwareRepository> repositories = genericDAO.getAll(FirmwareRepositoryEntity.class, null, null, null, null)
                .stream().map(entity -> toFirmwareRepository(entity, related, bundles, components, deployments,
                        templates, osRepositories, deviceCompliance)).collect(Collectors.toList());
        // Filtering and sorting over COLUMNS come before paging, so offset and limit count
        // positions in the filtered, sorted list.
        return AsmManagerUtil.page(AsmManagerUtil.filterAndSort(repositories, COLUMNS, sort, filter), offset, limit)
                .toArray(new FirmwareRepository[0]);
    }

    @Override
    public FirmwareRepository getFirmwareRepository(String id, boolean related, boolean bundles,
            boolean components, boolean deployments, boolean templates, boolean osRepositories,
            boolean deviceCompliance) {
        return toFirmwareRepository(findEntity(id), related, bundles, components, deployments, templates,
                osRepositories, deviceCompliance);
    }

    /**
     * Adds a repository in state COPYING and schedules the download of its catalog
     * (RCMDownloadJob); the catalog names it unless the request does.
     */
    @Override
    public FirmwareRepository createFirmwareRepository(FirmwareRepository firmwareRepository) {
        if (firmwareRepository == null || StringUtils.isBlank(firmwareRepository.getSourceLocation())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("sourceLocation"));
        }
        // Only parses the location; no connection is made here.
        checkLocation(firmwareRepository.getSourceLocation());
        // The name is checked against existing repositories only when the request gives one; an
        // omitted name is replaced by the source location below.
        if (StringUtils.isNotBlank(firmwareRepository.getName())
                && firmwareRepositoryDAO.getByName(firmwareRepository.getName()) != null) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.invalidRequestParameter("name"));
        }
        FirmwareRepositoryEntity entity = new FirmwareRepositoryEntity();
        entity.setName(StringUtils.defaultIfBlank(firmwareRepository.getName(), firmwareRepository.getSourceLocation()));
        entity.setSourceLocation(firmwareRepository.getSourceLocation());
        entity.setUsername(StringUtils.trimToNull(firmwareRepository.getUsername()));
        // Only a non-empty password is stored: it is encrypted and saved through the encryption
        // DAO, and the entity keeps the id of that record, not the text.
        if (StringUtils.isNotEmpty(firmwareRepository.getPassword())) {
            entity.setPassword(encryptionDAO.encryptAndSave(firmwareRepository.getPassword()).getId());
        }
        entity.setState(RepositoryState.COPYING);
        entity.setDownloadStatus(RepositoryStatus.PENDING);
        entity.setCreatedBy(String.valueOf(AsmManagerUtil.getUserId()));
        // The returned entity is used from here on, so scheduleDownload receives the saved row and
        // its id.
        entity = firmwareRepositoryDAO.saveOrUpdate(entity);
        scheduleDownload(entity, firmwareRepository.isDefaultCatalog());
        logger.info("Firmware repository " + entity.getId() + " from " + entity.getSourceLocation() + " is being downloaded");
        // Returns the simple form, without bundles, components or other related data.
        return entity.getSimpleFirmwareRepository();
    }

    /**
     * Renames a repository or makes it the default one; a new source location downloads it again.
     */
    @Override
    public FirmwareRepository update(String id, FirmwareRepository firmwareRepository) {
        FirmwareRepositoryEntity entity = findEntity(id);
        if (firmwareRepository == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("firmwareRepository"));
        }
        // A rename happens only for a non-blank name that differs from the current one; any
        // repository already holding that name, found by getByName, gives 409.
        if (StringUtils.isNotBlank(firmwareRepository.getName()) && !firmwareRepository.getName().equals(entity.getName())) {
            FirmwareRepositoryEntity other = firmwareRepositoryDAO.getByName(firmwareRepository.getName());
            if (other != null) {
                throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                        AsmManagerMessages.invalidRequestParameter("name"));
            }
            entity.setName(firmwareRepository.getName());
        }
        // A new download is due only for a non-blank location that differs from the stored one;
        // sending the same location again changes nothing about the download.
        boolean download = StringUtils.isNotBlank(firmwareRepository.getSourceLocation())
                && !firmwareRepository.getSourceLocation().equals(entity.getSourceLocation());
        if (download) {
            checkLocation(firmwareRepository.getSourceLocation());
            entity.setSourceLocation(firmwareRepository.getSourceLocation());
            // A new location replaces the credentials as well: a blank username becomes null and
            // an empty password clears the stored one, so a caller moving a repository must send
            // its credentials again.
            entity.setUsername(StringUtils.trimToNull(firmwareRepository.getUsername()));
            entity.setPassword(StringUtils.isEmpty(firmwareRepository.getPassword()) ? null
                    : encryptionDAO.encryptAndSave(firmwareRepository.getPassword()).getId());
            entity.setState(RepositoryState.COPYING);
            entity.setDownloadStatus(RepositoryStatus.PENDING);
            // Cleared along with the state, so the repository does not keep the signature flag of
            // its previous catalog.
            entity.setSignatureVerified(false);
        }
        entity.setUpdatedBy(String.valueOf(AsmManagerUtil.getUserId()));
        entity = firmwareRepositoryDAO.saveOrUpdate(entity);
        // Saved before scheduling, so the job finds the new location. Without a download,
        // isDefaultCatalog makes the repository the default at once, but only when it is not
        // already the default; a false flag never removes default status here.
        if (download) {
            scheduleDownload(entity, firmwareRepository.isDefaultCatalog());
        } else if (firmwareRepository.isDefaultCatalog() && !entity.isDefault()) {
            firmwareUtil.changeToDefaultCatalog(entity);
        }
        // Read again after all changes, so the response also shows what changeToDefaultCatalog
        // changed.
        return findEntity(id).getSimpleFirmwareRepository();
    }

    /**
     * Deletes a repository with its files; one a deployment uses, or the default one while a
     * deployment uses the default catalog, is refused with 409.
     */
    @Override
    public void deleteRepository(String id) {
        FirmwareRepositoryEntity entity = findEntity(id);
        // Collects by name the deployments that use this repository, directly or through the
        // default catalog when it is the default, for the 409 message joined with ", ".
        List<String> users = getDeploymentEntities(entity).stream().map(DeploymentEntity::getName)
                .collect(Collectors.toList());
        if (!users.isEmpty()) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.firmwareRepositoryInUse(entity.getName(), String.join(", ", users)));
        }
        // The row is deleted before the files; a failure to delete the directory only logs a
        // warning, so the call still succeeds when files remain.
        genericDAO.delete(FirmwareRepositoryEntity.class, id);
        // The files live in a directory named by the repository id under the firmware base
        // location.
        File repositoryDir = new File(AsmManagerApp.FIRMWARE_BASE_LOCATION_PROPERTY_VALUE, id);
        try {
            if (repositoryDir.exists()) {
                Files.walkFileTree(repositoryDir.toPath(), new DeleteDirectoryVisitor());
            }
        } catch (IOException e) {
            logger.warn("Cannot delete the files of firmware repository " + id + " in " + repositoryDir, e);
        }
        logger.info("Deleted firmware repository " + entity.getName() + " (" + id + ")");
    }

    /**
     * Opens the file of the repository's source location, which proves it can be read; 400 when
     * it cannot.
     */
    @Override
    public void testConnection(FirmwareRepository firmwareRepository) {
        if (firmwareRepository == null || StringUtils.isBlank(firmwareRepository.getSourceLocation())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("sourceLocation"));
        }
        String location = firmwareRepository.getSourceLocation();
        InputStream input = null;
        RemoteFile remoteFile = null;
        try {
            // getType decides the protocol. CIFS and NFS locations are opened on their share with
            // the request's credentials and must name a file; any other type is opened as a URL
            // through the configured proxy.
            String type = FileDownloadUtil.getType(location);
            String filename = FileDownloadUtil.getFileNameFromPath(location);
            if (FileDownloadUtil.TYPE_CIFS.equals(type) || FileDownloadUtil.TYPE_NFS.equals(type)) {
                remoteFile = RemoteFileShare.connectToRemoteShare(FileDownloadUtil.getRemoteLocationInfo(location).path,
                        null, firmwareRepository.getUsername(), firmwareRepository.getPassword(), filename, false);
                // A share that opens but has no file at the path becomes an IOException, so it
                // reaches the general catch and also gives 400.
                if (remoteFile == null || !remoteFile.isFile()) {
                    throw new IOException("No file at " + location);
                }
            } else {
                ProxyModel proxy = ProxySettingsTransformer.proxySettingToProxyModel(alcmProxyService.getProxySettings());
                // The stream is opened only to show that the location answers; nothing is read
                // from it.
                input = new URLConnectionMgr().connectToURL(location, 0, proxy);
            }
            logger.debug("Connection to " + location + " succeeded");
        } catch (RepositoryException e) {
            logger.warn("Connection to " + location + " failed: " + e.getMessage());
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.couldNotConnect(location, e.getMessage()));
        } catch (Exception e) {
            logger.warn("Connection to " + location + " failed", e);
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.couldNotConnect(location, String.valueOf(e.getMessage())));
        } finally {
            // Closed in finally whether the check passed or failed; either resource may still be
            // null when the connection was never made.
            Utilities.closeStreamQuietly(input);
            if (remoteFile != null) {
                remoteFile.closeQuietly();
            }
        }
    }

    @Override
    public SoftwareComponent[] getSoftwareComponents(String componentId, String deviceId, String subDeviceId,
            String vendorId, String subVendorId, String systemId, String type, String operatingSystem) {
        // Each non-blank argument becomes an equality criterion on the entity field named by its
        // key, so the type argument is matched against componentType; blank arguments do not
        // narrow the search.
        Map<String, Object> criteria = new LinkedHashMap<>();
        putIfNotBlank(criteria, "componentId", componentId);
        putIfNotBlank(criteria, "deviceId", deviceId);
        putIfNotBlank(criteria, "subDeviceId", subDeviceId);
        putIfNotBlank(criteria, "vendorId", vendorId);
        putIfNotBlank(criteria, "subVendorId", subVendorId);
        putIfNotBlank(criteria, "componentType", type);
        putIfNotBlank(criteria, "operatingSystem", operatingSystem);
        // systemId is matched in memory after the query: a component passes when any of its system
        // ids equals systemId ignoring case, and a blank systemId lets every component through.
        return genericDAO.getForEquals(criteria, SoftwareComponentEntity.class).stream()
                .filter(component -> StringUtils.isBlank(systemId) || component.getSystemIDs().stream()
                        .anyMatch(id -> systemId.equalsIgnoreCase(id.getSystemId())))
                .map(FirmwareRepositoryService::toSoftwareComponent).toArray(SoftwareComponent[]::new);
    }

    @Override
    public SoftwareBundle getSoftwareBundle(String id) {
        // A missing bundle gives 404; a found one is returned with its components converted in
        // full.
        SoftwareBundleEntity bundle = genericDAO.get(SoftwareBundleEntity.class, id);
        if (bundle == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return toSoftwareBundle(bundle);
    }

    /**
     * @return the files the remote-support gateway's file service offers this appliance
     */
    @Override
    public Collection<ESRSFile> getESRSRepositories() {
        try {
            // The gateway is reached through the configured proxy; a null answer becomes an empty
            // list.
            ProxyModel proxy = ProxySettingsTransformer.proxySettingToProxyModel(alcmProxyService.getProxySettings());
            List<ESRSFile> files = DownloadFileUtil.getESRSAvailableFiles(proxy);
            return files == null ? Collections.emptyList() : files;
        } catch (RepositoryException e) {
            logger.error("Cannot list the files of the remote-support gateway", e);
            // An UNAUTHORIZED category gives 401 and every other RepositoryException gives 404;
            // any other exception in the next catch also gives 404.
            throw new LocalizedWebApplicationException(RepositoryException.Category.UNAUTHORIZED.equals(e.getCategory())
                    ? Response.Status.UNAUTHORIZED : Response.Status.NOT_FOUND, AsmManagerMessages.srsGatewayConnectionError());
        } catch (Exception e) {
            logger.error("Cannot list the files of the remote-support gateway", e);
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                    AsmManagerMessages.srsGatewayConnectionError());
        }
    }

    /**
     * Allows the unsigned catalog of a repository that waits for it (NEEDS_APPROVAL) and downloads
     * the repository again; 400 for a repository that does not wait.
     */
    @Override
    public void allowUnsignedRCMProcessing(String id) {
        FirmwareRepositoryEntity entity = findEntity(id);
        // Only a repository in NEEDS_APPROVAL may be allowed; any other state gives 400 naming the
        // repository.
        if (!RepositoryState.NEEDS_APPROVAL.equals(entity.getState())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.catalogNotAwaitingApproval(entity.getName()));
        }
        // Schedules the download again with the repository's current default flag; the state
        // itself is not changed here.
        scheduleDownload(entity, entity.isDefault());
        logger.info("Unsigned catalog of firmware repository " + entity.getName() + " allowed by " + AsmManagerUtil.getUserId());
    }

    private void scheduleDownload(FirmwareRepositoryEntity entity, boolean isDefault) {
        try {
            // The job data carries the repository id under FIRMWARE_REPO_ID_KEY and the default
            // flag as a Boolean under DEFAULT_CATALOG_KEY.
            JobDetail job = jobManager.createNamedJob(RCMDownloadJob.class);
            job.getJobDataMap().put(FIRMWARE_REPO_ID_KEY, entity.getId());
            job.getJobDataMap().put(DEFAULT_CATALOG_KEY, Boolean.valueOf(isDefault));
            jobManager.createAndStartTrigger(job);
        } catch (Exception e) {
            // Any failure, creating the job included, marks the repository ERROR and saves it
            // before the call fails with 500.
            logger.error("Cannot schedule the download of firmware repository " + entity.getId(), e);
            entity.setState(RepositoryState.ERROR);
            firmwareRepositoryDAO.saveOrUpdate(entity);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
    }

    private static void checkLocation(String location) {
        try {
            // Both calls run only for the RepositoryException they throw on a location they cannot
            // parse; their results are discarded.
            FileDownloadUtil.getType(location);
            FileDownloadUtil.getFileNameFromPath(location);
        } catch (RepositoryException e) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("sourceLocation"));
        }
    }

    private FirmwareRepositoryEntity findEntity(String id) {
        FirmwareRepositoryEntity entity = firmwareRepositoryDAO.get(id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return entity;
    }

    /**
     * @return the deployments that follow the repository: their own, or the default catalog when
     *         it is the default
     */
    private List<DeploymentEntity> getDeploymentEntities(FirmwareRepositoryEntity entity) {
        // Copied into a new list so that, for the default repository, the deployments using the
        // default catalog can be appended; the two lists are joined as they are.
        List<DeploymentEntity> deployments = new ArrayList<>(genericDAO.getForEquals(
                Collections.singletonMap("firmwareRepositoryEntity", entity), DeploymentEntity.class));
        if (entity.isDefault()) {
            deployments.addAll(genericDAO.getForEquals(Collections.singletonMap("useDefaultCatalog", Boolean.TRUE),
                    DeploymentEntity.class));
        }
        return deployments;
    }

    private FirmwareRepository toFirmwareRepository(FirmwareRepositoryEntity entity, boolean related,
            boolean bundles, boolean components, boolean deployments, boolean templates, boolean osRepositories,
            boolean deviceCompliance) {
        FirmwareRepository repository = entity.getSimpleFirmwareRepository();
        // related turns on every section; otherwise each flag adds only its own section. Bundles
        // and components come from the entity's own collections and keep their order in
        // LinkedHashSets.
        if (related || bundles) {
            repository.setSoftwareBundles(entity.getSoftwareBundles().stream()
                    .map(FirmwareRepositoryService::toSoftwareBundle).collect(Collectors.toCollection(LinkedHashSet::new)));
        }
        if (related || components) {
            repository.setSoftwareComponents(entity.getSoftwareComponents().stream()
                    .map(FirmwareRepositoryService::toSoftwareComponent).collect(Collectors.toCollection(LinkedHashSet::new)));
        }
        if (related || deployments) {
            Set<Deployment> users = new LinkedHashSet<>();
            // Only the id and name of each deployment are filled in.
            for (DeploymentEntity deploymentEntity : getDeploymentEntities(entity)) {
                Deployment deployment = new Deployment();
                deployment.setId(deploymentEntity.getId());
                deployment.setDeploymentName(deploymentEntity.getName());
                users.add(deployment);
            }
            repository.setDeployments(users);
        }
        // The extra session is opened only when at least one query-based section is wanted, and
        // related turns all three of them on.
        if (related || templates || osRepositories || deviceCompliance) {
            addFromQueries(entity, repository, related || templates, related || osRepositories,
                    related || deviceCompliance);
        }
        return repository;
    }

    /**
     * Adds the templates whose data name the repository, the OS repositories its package brought
     * (their image lies in its package directory) and the compliance of the devices with it.
     */
    @SuppressWarnings("unchecked")
    private void addFromQueries(FirmwareRepositoryEntity entity, FirmwareRepository repository, boolean templates,
            boolean osRepositories, boolean deviceCompliance) {
        // One new session serves all three queries and is cleaned up in finally, whichever query
        // fails.
        Session session = genericDAO.getNewSession();
        try {
            if (templates) {
                Set<ServiceTemplate> users = new LinkedHashSet<>();
                // Templates are found by text: the stored template data must contain the
                // repository id anywhere in it.
                for (ServiceTemplateEntity templateEntity : (List<ServiceTemplateEntity>) session.createQuery(
                        "from ServiceTemplateEntity where marshalledTemplateData like :id")
                        .setParameter("id", "%" + entity.getId() + "%").list()) {
                    ServiceTemplate template = new ServiceTemplate();
                    template.setId(templateEntity.getId());
                    template.setTemplateName(templateEntity.getName());
                    users.add(template);
                }
                repository.setTemplates(users);
            }
            if (osRepositories) {
                Set<OSRepository> images = new LinkedHashSet<>();
                // An OS repository matches when its path holds a directory named RCM_ followed by
                // the id, for example /RCM_42/ with a Unix separator for id 42.
                for (OSRepositoryEntity osEntity : (List<OSRepositoryEntity>) session.createQuery(
                        "from OSRepositoryEntity where rcmPath like :path")
                        .setParameter("path", "%" + File.separator + "RCM_" + entity.getId() + File.separator + "%").list()) {
                    OSRepository image = new OSRepository();
                    image.setId(osEntity.getId());
                    image.setName(osEntity.getName());
                    image.setImageType(osEntity.getImageType());
                    image.setRcmPath(osEntity.getRcmPath());
                    images.add(image);
                }
                repository.setOsRepositories(images);
            }
            if (deviceCompliance) {
                Map<String, String> compliance = new LinkedHashMap<>();
                // Rows come ordered by device ref id, and the LinkedHashMap keeps that order; a
                // device listed twice keeps its last compliance value.
                for (Object[] row : (List<Object[]>) session.createQuery("select deviceRefId, compliance from "
                        + "DeviceInventoryComplianceEntity where firmwareRepositoryId = :id order by deviceRefId")
                        .setParameter("id", entity.getId()).list()) {
                    compliance.put((String) row[0], (String) row[1]);
                }
                repository.setDeviceCompliance(compliance);
            }
        } finally {
            genericDAO.cleanupSession(session, "read the users of firmware repository " + entity.getId());
        }
    }

    /**
     * Shared by the component search, the repository conversion and the bundle conversion.
     */
    static SoftwareComponent toSoftwareComponent(SoftwareComponentEntity entity) {
        SoftwareComponent component = new SoftwareComponent();
        component.setId(entity.getId());
        component.setName(entity.getName());
        component.setComponentId(entity.getComponentId());
        component.setDeviceId(entity.getDeviceId());
        component.setSubDeviceId(entity.getSubDeviceId());
        component.setVendorId(entity.getVendorId());
        component.setSubVendorId(entity.getSubVendorId());
        component.setVendorVersion(entity.getVendorVersion());
        component.setComponentType(entity.getComponentType());
        component.setCategory(entity.getCategory());
        component.setOperatingSystem(entity.getOperatingSystem());
        component.setPath(entity.getPath());
        component.setHashMd5(entity.getHashMd5());
        // The repository id is set only when the component is linked to a repository.
        if (entity.getFirmwareRepositoryEntity() != null) {
            component.setFirmwareRepoId(entity.getFirmwareRepositoryEntity().getId());
        }
        // System ids are flattened to their strings; these are the same values the component
        // search matches against.
        for (SystemIDEntity systemId : entity.getSystemIDs()) {
            component.getSystemIDs().add(systemId.getSystemId());
        }
        return component;
    }

    static SoftwareBundle toSoftwareBundle(SoftwareBundleEntity entity) {
        SoftwareBundle bundle = new SoftwareBundle();
        bundle.setId(entity.getId());
        bundle.setName(entity.getName());
        bundle.setVersion(entity.getVersion());
        bundle.setBundleDate(entity.getBundleDate());
        bundle.setDescription(entity.getDescription());
        bundle.setBundleType(entity.getBundleType());
        bundle.setDeviceType(entity.getDeviceType());
        bundle.setDeviceModel(entity.getDeviceModel());
        bundle.setCriticality(entity.getCriticality());
        bundle.setUserBundle(entity.isUserBundle());
        bundle.setUserBundlePath(entity.getUserBundlePath());
        // Null when the bundle has no repository.
        bundle.setFwRepositoryId(entity.getFirmwareRepositoryEntity() == null ? null
                : entity.getFirmwareRepositoryEntity().getId());
        bundle.setCreatedDate(entity.getCreatedDate());
        bundle.setUpdatedDate(entity.getUpdatedDate());
        // Each component is converted in full, system ids included, so a bundle response nests
        // whole components.
        for (SoftwareComponentEntity component : entity.getSoftwareComponents()) {
            bundle.getSoftwareComponents().add(toSoftwareComponent(component));
        }
        return bundle;
    }

    /**
     * Leaves blank values out, so an empty argument never becomes a criterion that matches only
     * blank fields.
     */
    private static void putIfNotBlank(Map<String, Object> criteria, String name, String value) {
        if (StringUtils.isNotBlank(value)) {
            criteria.put(name, value);
        }
    }
}
