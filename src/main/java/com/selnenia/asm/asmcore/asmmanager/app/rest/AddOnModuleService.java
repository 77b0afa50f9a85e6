/*
 * Keeps add-on modules as rows of the DAO plus a copy of each module file under the configured
 * location, and turns stored rows into the client's AddOnModule objects. Creating checks the
 * request and the source file, saves the row to get its id, copies the file into a directory named
 * by that id and saves again with the stored path. Deleting removes the row first and then the
 * file and its directory. Lookups by id go through findEntity, which turns a missing row into 404,
 * and each returned module is built by toAddOnModule.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.addonmodule.AddOnModule;
import com.selnenia.asm.asmcore.asmmanager.client.addonmodule.IAddOnModuleService;
import com.selnenia.asm.asmcore.asmmanager.db.AddOnModuleDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.AddOnModuleEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The add-on modules: each is a row of add_on_module and a copy of its module file, stored as
 * {@code <asm.addon.module.location>/<module id>/<file name>}.
 */
@Service
public class AddOnModuleService implements IAddOnModuleService {

    private static final Logger logger = Logger.getLogger(AddOnModuleService.class);

    /** The columns a list of modules may be sorted and filtered on. */
    static final Set<String> VALID_COLUMNS = new HashSet<>(Arrays.asList("name", "description", "fileName",
            "filePath", "version", "active", "updatedBy", "updatedDate"));

    @Autowired
    private AddOnModuleDAO addOnModuleDAO;

    /** The directory the module files are stored in. */
    @Value("${asm.addon.module.location}")
    private String moduleLocation;

    @Override
    public AddOnModule createAddOnModule(AddOnModule addOnModule) {
        // A null module fails here as a missing name, so the getters below never see null.
        require(addOnModule != null && StringUtils.isNotBlank(addOnModule.getName()), "name");
        require(StringUtils.isNotBlank(addOnModule.getFilePath()), "filePath");
        // The source path is read on this host: it must name a readable regular file, or the
        // request fails with 400 before anything is stored.
        Path source = Paths.get(addOnModule.getFilePath());
        if (!Files.isRegularFile(source) || !Files.isReadable(source)) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.addOnModuleFileNotFound(addOnModule.getFilePath()));
        }
        // With no file name given, the source's last path element is used, e.g. /tmp/up/m.zip
        // gives m.zip.
        String fileName = StringUtils.defaultIfBlank(addOnModule.getFileName(), source.getFileName().toString());
        // The name must be a single path element: for sub/m.zip the last element is m.zip, which
        // differs, so it is refused with 400, as is .. itself; the name thus adds only one element
        // below the module's directory.
        require(fileName.equals(Paths.get(fileName).getFileName().toString()) && !"..".equals(fileName), "fileName");

        AddOnModuleEntity entity = new AddOnModuleEntity();
        entity.setName(addOnModule.getName());
        entity.setDescription(addOnModule.getDescription());
        entity.setVersion(addOnModule.getVersion());
        entity.setActive(addOnModule.isActive());
        entity.setFileName(fileName);
        entity.setUpdatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setUpdatedDate(new Date());
        // This first save gives the entity the id used in its storage path below; filePath is
        // still unset at this point.
        addOnModuleDAO.saveAddOnModule(entity);

        // Example: location /opt/addons, id 42 and file m.zip give /opt/addons/42/m.zip, made
        // absolute and normalized before it is recorded.
        Path stored = Paths.get(moduleLocation, entity.getId(), fileName).toAbsolutePath().normalize();
        try {
            Files.createDirectories(stored.getParent());
            Files.copy(source, stored, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // A failed copy removes the row again, so no module is left whose file was never
            // stored.
            addOnModuleDAO.deleteAddOnModule(entity.getId());
            throw new AsmManagerInternalErrorException("createAddOnModule", "AddOnModuleService", e);
        }
        entity.setFilePath(stored.toString());
        // The second save records where the copy lives; deleteAddOnModule later deletes that path.
        addOnModuleDAO.saveAddOnModule(entity);
        logger.info("Created add-on module " + entity.getName() + " (" + entity.getId() + ") from " + source
                + " in " + stored);
        return toAddOnModule(entity);
    }

    @Override
    public AddOnModule getAddOnModule(String id) {
        return toAddOnModule(findEntity(id));
    }

    @Override
    public AddOnModule[] getAddOnModules(String sort, List<String> filter, Integer offset, Integer limit) {
        // A blank sort passes no ordering to the DAO; the filter is always parsed, against the
        // same allowed columns.
        List<SortParamParser.SortInfo> sortInfos = StringUtils.isBlank(sort) ? null
                : new SortParamParser(sort, VALID_COLUMNS).parse();
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        // offset and limit go to the DAO unchanged, null included.
        return addOnModuleDAO.getAddOnModules(sortInfos, filterInfos, offset, limit).stream()
                .map(AddOnModuleService::toAddOnModule).toArray(AddOnModule[]::new);
    }

    @Override
    public void deleteAddOnModule(String id) {
        AddOnModuleEntity entity = findEntity(id);
        // The row goes first, and any trouble with the file afterwards is only logged, so the
        // delete still succeeds when the file is gone or cannot be removed.
        addOnModuleDAO.deleteAddOnModule(id);
        if (StringUtils.isNotBlank(entity.getFilePath())) {
            Path stored = Paths.get(entity.getFilePath());
            try {
                if (!Files.deleteIfExists(stored)) {
                    logger.warn("The file " + stored + " of add-on module " + id + " was not there");
                }
                // Removes the module's id directory; if it still holds other files, deleteIfExists
                // throws DirectoryNotEmptyException, an IOException, which the catch below only
                // logs.
                Files.deleteIfExists(stored.getParent());
            } catch (IOException e) {
                logger.warn("Unable to delete the file " + stored + " of add-on module " + id, e);
            }
        }
        logger.info("Deleted add-on module " + entity.getName() + " (" + id + ")");
    }

    private AddOnModuleEntity findEntity(String id) {
        AddOnModuleEntity entity = addOnModuleDAO.getAddOnModule(id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return entity;
    }

    private static void require(boolean given, String name) {
        if (!given) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter(name));
        }
    }

    /**
     * Copies every stored column, id and file path included, into a new client object.
     */
    private static AddOnModule toAddOnModule(AddOnModuleEntity entity) {
        AddOnModule module = new AddOnModule();
        module.setId(entity.getId());
        module.setName(entity.getName());
        module.setDescription(entity.getDescription());
        module.setFileName(entity.getFileName());
        module.setFilePath(entity.getFilePath());
        module.setVersion(entity.getVersion());
        module.setActive(entity.isActive());
        module.setUpdatedBy(entity.getUpdatedBy());
        module.setUpdatedDate(entity.getUpdatedDate());
        return module;
    }
}
