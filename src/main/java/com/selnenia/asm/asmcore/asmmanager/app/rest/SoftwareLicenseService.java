/*
 * Stores, deletes, reads and lists licence files, over SoftwareLicenseDAO. Creation checks, in
 * order, the type, the name, that the data is present and decodes as Base64, and that no licence
 * has the name already, then stores the trimmed data stamped with the current user and time. Every
 * answer is built by toSoftwareLicense, which looks up the deployments and templates using a
 * licence through SoftwareLicenseUtil only when the caller asks. Listing filters, sorts and pages
 * on COLUMNS first, and only the licences left on the page get those lookups.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.ISoftwareLicenseService;
import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.SoftwareLicenseRepository;
import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.SoftwareLicenseType;
import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.model.UploadSoftwareLicenseRequest;
import com.selnenia.asm.asmcore.asmmanager.db.SoftwareLicenseDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareLicenseEntity;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.asmcore.asmmanager.util.softwarelicense.SoftwareLicenseUtil;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;

import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The licence files of the software that services deploy (SoftwareLicenseEntity), over the
 * asm_manager database: each of a known kind (SoftwareLicenseType), with a name no other has and
 * content in Base64; the templates and deployments that use one are those whose nodes name it
 * (SoftwareLicenseUtil).
 */
@Service
public class SoftwareLicenseService implements ISoftwareLicenseService {

    private static final Logger logger = Logger.getLogger(SoftwareLicenseService.class);

    /** The columns a list of licences may be sorted and filtered on. */
    private static final Map<String, Function<SoftwareLicenseRepository, Object>> COLUMNS = new LinkedHashMap<>();

    static {
        COLUMNS.put("id", SoftwareLicenseRepository::getId);
        COLUMNS.put("name", SoftwareLicenseRepository::getName);
        // The type is compared by its enum name, so sorting and filtering on it work on text.
        COLUMNS.put("type", license -> license.getType().name());
        COLUMNS.put("createdBy", SoftwareLicenseRepository::getCreatedBy);
        COLUMNS.put("createdDate", SoftwareLicenseRepository::getCreatedDate);
        COLUMNS.put("updatedBy", SoftwareLicenseRepository::getUpdatedBy);
        COLUMNS.put("updatedDate", SoftwareLicenseRepository::getUpdatedDate);
    }

    @Autowired
    private SoftwareLicenseDAO softwareLicenseDAO;

    @Autowired
    private SoftwareLicenseUtil softwareLicenseUtil;

    @Override
    public SoftwareLicenseRepository createSoftwareLicense(UploadSoftwareLicenseRequest request,
            SoftwareLicenseType type) {
        // Each check throws at once, so a request with several faults reports only the first one
        // in this order.
        if (type == null) {
            throw badRequest("type");
        }
        if (request == null || StringUtils.isBlank(request.getName())) {
            throw badRequest("name");
        }
        if (StringUtils.isBlank(request.getLicenseData())) {
            throw badRequest("licenseData");
        }
        try {
            // Decoding only proves the data is Base64; the decoded bytes are discarded and the
            // text is stored. Surrounding spaces are trimmed first, so " QUJD " passes and "QUJD"
            // is kept.
            Base64.getDecoder().decode(request.getLicenseData().trim());
        } catch (IllegalArgumentException e) {
            throw badRequest("licenseData");
        }
        // A name taken by another licence is a 409, checked only after the request itself is well
        // formed.
        if (softwareLicenseDAO.getByName(request.getName()) != null) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.alreadyExists(request.getName()));
        }
        SoftwareLicenseEntity entity = new SoftwareLicenseEntity();
        entity.setName(request.getName());
        entity.setType(type);
        entity.setLicenseData(request.getLicenseData().trim());
        // The creator is the user of the current security context, and a new licence starts with
        // its update stamps equal to its creation stamps.
        entity.setCreatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setCreatedDate(new Date());
        entity.setUpdatedBy(entity.getCreatedBy());
        entity.setUpdatedDate(entity.getCreatedDate());
        // The entity the DAO returns replaces the local one, and its id is what the log line and
        // the answer carry.
        entity = softwareLicenseDAO.saveOrUpdate(entity);
        logger.info("Stored " + type + " licence " + entity.getName() + " (" + entity.getId() + ")");
        // A licence just created is answered without the deployment and template lookups.
        return toSoftwareLicense(entity, false, false);
    }

    @Override
    public void deleteSoftwareLicense(String id) {
        // The DAO reports whether a row was removed; false means no licence has that id, which is
        // a 404.
        if (!softwareLicenseDAO.delete(id)) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        logger.info("Deleted licence " + id);
    }

    @Override
    public SoftwareLicenseRepository getSoftwareLicense(String id, boolean deployments, boolean templates) {
        SoftwareLicenseEntity entity = softwareLicenseDAO.get(id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return toSoftwareLicense(entity, deployments, templates);
    }

    @Override
    public SoftwareLicenseRepository[] getSoftwareLicenses(String sort, List<String> filter, Integer offset,
            Integer limit, boolean deployments, boolean templates) {
        // Keyed by id so that each licence left on the page can be matched back to its entity.
        Map<String, SoftwareLicenseEntity> entities = softwareLicenseDAO.getAll().stream()
                .collect(Collectors.toMap(SoftwareLicenseEntity::getId, Function.identity()));
        // The first conversion skips the usage lookups, since no column needs them; with 50
        // licences and limit 10, the lookups run for only the 10 on the page.
        List<SoftwareLicenseRepository> licenses = entities.values().stream()
                .map(entity -> toSoftwareLicense(entity, false, false)).collect(Collectors.toList());
        // Each licence on the page is converted again from its entity, now with the lookups the
        // caller asked for.
        return AsmManagerUtil.page(AsmManagerUtil.filterAndSort(licenses, COLUMNS, sort, filter), offset, limit)
                .stream().map(license -> toSoftwareLicense(entities.get(license.getId()), deployments, templates))
                .toArray(SoftwareLicenseRepository[]::new);
    }

    /**
     * Returned, not thrown, so callers write throw badRequest(...) and the compiler sees the
     * branch end.
     */
    private static LocalizedWebApplicationException badRequest(String parameter) {
        return new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidRequestParameter(parameter));
    }

    /**
     * The deployments and templates are set only when asked for; otherwise they are left unset on
     * the answer.
     */
    private SoftwareLicenseRepository toSoftwareLicense(SoftwareLicenseEntity entity, boolean deployments,
            boolean templates) {
        SoftwareLicenseRepository license = new SoftwareLicenseRepository();
        license.setId(entity.getId());
        license.setName(entity.getName());
        license.setType(entity.getType());
        if (deployments) {
            license.setDeployments(softwareLicenseUtil.getDeploymentsUsing(entity));
        }
        if (templates) {
            license.setTemplates(softwareLicenseUtil.getTemplatesUsing(entity));
        }
        license.setCreatedBy(entity.getCreatedBy());
        license.setCreatedDate(entity.getCreatedDate());
        license.setUpdatedBy(entity.getUpdatedBy());
        license.setUpdatedDate(entity.getUpdatedDate());
        return license;
    }
}
