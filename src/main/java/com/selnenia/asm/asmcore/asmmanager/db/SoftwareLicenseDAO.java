package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareLicenseEntity;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Storage of the manager's software licenses (SoftwareLicenseEntity) in the asm_manager database;
 * the inventory jobs take it from the Spring context (ASMInventoryJob).
 */
@Repository
public class SoftwareLicenseDAO {

    @Autowired
    private GenericDAO genericDAO;

    /**
     * @return every licence
     */
    public List<SoftwareLicenseEntity> getAll() {
        return genericDAO.getAll(SoftwareLicenseEntity.class, null, null, null, null);
    }

    /**
     * @param id the licence id
     * @return the licence, or null when there is none with that id
     */
    public SoftwareLicenseEntity get(String id) {
        return genericDAO.get(SoftwareLicenseEntity.class, id);
    }

    /**
     * @param name the licence file name
     * @return the licence, or null when there is none with that name
     */
    public SoftwareLicenseEntity getByName(String name) {
        List<SoftwareLicenseEntity> found = genericDAO.getForEquals(Collections.singletonMap("name", name),
                SoftwareLicenseEntity.class);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * @param entity the licence to store
     * @return the licence stored
     */
    public SoftwareLicenseEntity saveOrUpdate(SoftwareLicenseEntity entity) {
        return genericDAO.saveOrUpdate(entity);
    }

    /**
     * @param id the licence id
     * @return whether there was such a licence
     */
    public boolean delete(String id) {
        return genericDAO.delete(SoftwareLicenseEntity.class, id);
    }
}
