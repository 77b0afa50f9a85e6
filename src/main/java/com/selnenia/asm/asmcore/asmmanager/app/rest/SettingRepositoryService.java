/*
 * Stores, reads, renames and deletes named settings through the generic DAO. Lookups by name query
 * for rows whose name equals the given one and take the first match. Create and update both pass
 * through save, which validates the name and refuses one held by a different row. A missing row
 * gives NOT_FOUND and a bad or taken name gives BAD_REQUEST or CONFLICT.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.setting.ISettingRepositoryService;
import com.selnenia.asm.asmcore.asmmanager.client.setting.Setting;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SettingEntity;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The manager's named settings, kept in the setting table of the asm_manager database.
 */
@Service
public class SettingRepositoryService implements ISettingRepositoryService {

    private static final Logger logger = Logger.getLogger(SettingRepositoryService.class);

    @Autowired
    private GenericDAO genericDAO;

    @Override
    public Setting get(String name) {
        // Reading goes by name, while update and delete go by primary key id.
        SettingEntity entity = findByName(name);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(name));
        }
        return toSetting(entity);
    }

    @Override
    public Setting update(Setting setting, String id) {
        // The row is found by the id argument; any id inside the setting object is not used.
        SettingEntity entity = genericDAO.get(SettingEntity.class, id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return save(entity, setting);
    }

    @Override
    public Setting create(Setting setting) {
        return save(new SettingEntity(), setting);
    }

    @Override
    public void delete(String id) {
        // The DAO's boolean is the only sign that a row existed, and false is reported as
        // NOT_FOUND.
        if (!genericDAO.delete(SettingEntity.class, id)) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        logger.info("Deleted setting " + id);
    }

    /**
     * Gives the entity the name and value of the setting and stores it; the name must be given and
     * must not be that of another setting.
     */
    private Setting save(SettingEntity entity, Setting setting) {
        // A null setting or a blank name is rejected before any database access.
        if (setting == null || StringUtils.isBlank(setting.getName())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("name"));
        }
        SettingEntity sameName = findByName(setting.getName());
        // A match on the entity's own row is allowed, so updating a setting without renaming it
        // passes: with name "a" held by row X, updating X with "a" passes, while updating row Y
        // with "a" gives CONFLICT.
        if (sameName != null && !sameName.getId().equals(entity.getId())) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.alreadyExists(setting.getName()));
        }
        entity.setName(setting.getName());
        entity.setValue(setting.getValue());
        // The result is built from the entity the DAO returns, so it carries the id the stored row
        // has.
        return toSetting(genericDAO.saveOrUpdate(entity));
    }

    private SettingEntity findByName(String name) {
        // This is an equality query on the name column; if several rows share a name, the first
        // one returned is used.
        List<SettingEntity> found = genericDAO.getForEquals(Collections.singletonMap("name", name), SettingEntity.class);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The returned setting copies the entity's id, name and value, so callers get a separate
     * object rather than the entity itself.
     */
    private static Setting toSetting(SettingEntity entity) {
        Setting setting = new Setting();
        setting.setId(entity.getId());
        setting.setName(entity.getName());
        setting.setValue(entity.getValue());
        return setting;
    }
}
