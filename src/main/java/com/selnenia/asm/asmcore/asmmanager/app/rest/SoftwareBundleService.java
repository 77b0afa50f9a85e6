/*
 * Creates, changes, deletes, reads and lists the bundles kept under a firmware repository, over
 * genericDAO and firmwareRepositoryDAO. Adding and updating share fill, which checks the name and
 * resolves each requested component id against the components of the bundle's repository before it
 * sets any column, so a rejected request leaves the entity untouched. Lookups go through
 * findEntity and findRepository, which answer 404 for an unknown id. Each answer is made by
 * FirmwareRepositoryService.toSoftwareBundle, and listing converts every bundle of one repository,
 * then filters, sorts and pages them on COLUMNS.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.ISoftwareFirmwareBundleService;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareBundle;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareComponent;
import com.selnenia.asm.asmcore.asmmanager.db.FirmwareRepositoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareBundleEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareComponentEntity;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bundles of the firmware repositories (SoftwareBundleEntity), over the asm_manager database:
 * those read from a catalog and those a user makes from the components of a repository.
 */
@Service
public class SoftwareBundleService implements ISoftwareFirmwareBundleService {

    private static final Logger logger = Logger.getLogger(SoftwareBundleService.class);

    /** The columns a list of bundles may be sorted and filtered on. */
    private static final Map<String, Function<SoftwareBundle, Object>> COLUMNS = new LinkedHashMap<>();

    static {
        // Keys are the names a caller passes as sort or filter columns; each maps to the getter
        // that gives the value compared, and the LinkedHashMap keeps them in this order.
        COLUMNS.put("name", SoftwareBundle::getName);
        COLUMNS.put("version", SoftwareBundle::getVersion);
        COLUMNS.put("description", SoftwareBundle::getDescription);
        COLUMNS.put("bundleDate", SoftwareBundle::getBundleDate);
    }

    @Autowired
    private GenericDAO genericDAO;

    @Autowired
    private FirmwareRepositoryDAO firmwareRepositoryDAO;

    /**
     * Adds a user's bundle to the repository it names (fwRepositoryId), of components of that
     * repository named by their ids.
     */
    @Override
    public SoftwareBundle addSoftwareBundle(SoftwareBundle softwareBundle) {
        // A bundle always belongs to a repository, so a missing body or a blank repository id is a
        // 400 before any lookup.
        if (softwareBundle == null || StringUtils.isBlank(softwareBundle.getFwRepositoryId())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("fwRepositoryId"));
        }
        // An unknown repository id is a 404 here, before a new entity is built.
        FirmwareRepositoryEntity repository = findRepository(softwareBundle.getFwRepositoryId());
        SoftwareBundleEntity entity = new SoftwareBundleEntity();
        entity.setFirmwareRepositoryEntity(repository);
        // Only bundles added through this method are marked as user bundles; updates keep whatever
        // mark the stored bundle has.
        entity.setUserBundle(true);
        entity.setCreatedDate(new Date());
        // fill may still throw 400 for a blank name or a foreign component, in which case nothing
        // is saved.
        fill(entity, softwareBundle, repository);
        genericDAO.saveOrUpdate(entity);
        logger.info("Added bundle " + entity.getName() + " to firmware repository " + repository.getName()
                + " by " + AsmManagerUtil.getUserId());
        // The answer is built from the bundle read back by the id the save gave it, not from the
        // entity in hand.
        return FirmwareRepositoryService.toSoftwareBundle(genericDAO.get(SoftwareBundleEntity.class, entity.getId()));
    }

    @Override
    public void updateSoftwareBundle(String id, SoftwareBundle softwareBundle) {
        // The id is checked first, so an unknown id is a 404 even when the body is also missing.
        SoftwareBundleEntity entity = findEntity(id);
        if (softwareBundle == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("softwareBundle"));
        }
        // The repository comes from the stored bundle, so a fwRepositoryId in the request body is
        // ignored and an update never moves a bundle to another repository.
        FirmwareRepositoryEntity repository = findRepository(entity.getFirmwareRepositoryEntity().getId());
        entity.setFirmwareRepositoryEntity(repository);
        fill(entity, softwareBundle, repository);
        genericDAO.saveOrUpdate(entity);
        logger.info("Updated bundle " + id + " of firmware repository " + repository.getName());
    }

    @Override
    public void deleteSoftwareBundle(String id) {
        // The DAO reports whether a row was removed; false means no bundle has that id, which is a
        // 404.
        if (!genericDAO.delete(SoftwareBundleEntity.class, id)) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        logger.info("Deleted bundle " + id);
    }

    @Override
    public SoftwareBundle getSoftwareBundle(String id) {
        return FirmwareRepositoryService.toSoftwareBundle(findEntity(id));
    }

    @Override
    public SoftwareBundle[] getAllSoftwareBundles(String sort, List<String> filter, Integer offset, Integer limit,
            String fwRepoId) {
        // Only the bundles of the named repository are listed; an unknown repository is a 404
        // rather than an empty array.
        List<SoftwareBundle> bundles = findRepository(fwRepoId).getSoftwareBundles().stream()
                .map(FirmwareRepositoryService::toSoftwareBundle).collect(Collectors.toList());
        // Paging comes after filtering and sorting, so with 10 bundles of which 4 match, offset 0
        // and limit 2 give the first 2 of those 4.
        return AsmManagerUtil.page(AsmManagerUtil.filterAndSort(bundles, COLUMNS, sort, filter), offset, limit)
                .toArray(new SoftwareBundle[0]);
    }

    /**
     * Sets the bundle's columns and its components, which must be components of the repository.
     */
    private void fill(SoftwareBundleEntity entity, SoftwareBundle bundle, FirmwareRepositoryEntity repository) {
        // The name is checked before the components, so a request with both faults reports name.
        if (StringUtils.isBlank(bundle.getName())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("name"));
        }
        // The components this repository offers, keyed by id, are the only ones a bundle may hold.
        Map<String, SoftwareComponentEntity> offered = repository.getSoftwareComponents().stream()
                .collect(Collectors.toMap(SoftwareComponentEntity::getId, Function.identity()));
        Set<SoftwareComponentEntity> components = new LinkedHashSet<>();
        if (bundle.getSoftwareComponents() != null) {
            for (SoftwareComponent component : bundle.getSoftwareComponents()) {
                // A null entry or an id the repository does not offer fails the whole request with
                // 400.
                SoftwareComponentEntity found = component == null ? null : offered.get(component.getId());
                if (found == null) {
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                            AsmManagerMessages.invalidRequestParameter("softwareComponents"));
                }
                // The set drops a component named twice and keeps the order of first mention.
                components.add(found);
            }
        }
        entity.setName(bundle.getName());
        entity.setVersion(bundle.getVersion());
        entity.setBundleDate(bundle.getBundleDate());
        entity.setDescription(bundle.getDescription());
        entity.setBundleType(bundle.getBundleType());
        entity.setDeviceType(bundle.getDeviceType());
        entity.setDeviceModel(bundle.getDeviceModel());
        entity.setCriticality(bundle.getCriticality());
        entity.setUserBundlePath(bundle.getUserBundlePath());
        entity.setUpdatedDate(new Date());
        // A null component list gives an empty set, so an update without components clears the
        // bundle's components.
        entity.setSoftwareComponents(components);
    }

    /**
     * Shared by update and get: the bundle of that id, or a 404.
     */
    private SoftwareBundleEntity findEntity(String id) {
        SoftwareBundleEntity entity = genericDAO.get(SoftwareBundleEntity.class, id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return entity;
    }

    /**
     * Shared by add, update and list: the repository of that id, or a 404.
     */
    private FirmwareRepositoryEntity findRepository(String id) {
        FirmwareRepositoryEntity repository = firmwareRepositoryDAO.get(id);
        if (repository == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return repository;
    }
}
