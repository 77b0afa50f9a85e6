package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Storage of the manager's operating system repositories (OSRepositoryEntity) in the asm_manager
 * database; the inventory jobs take it from the Spring context (ASMInventoryJob).
 */
@Repository
public class OSRepositoryDAO {

    @Autowired
    private GenericDAO genericDAO;

    /**
     * @return every repository, by name
     */
    public List<OSRepositoryEntity> getAll() {
        List<OSRepositoryEntity> repositories = genericDAO.getAll(OSRepositoryEntity.class, null, null, null, null);
        repositories.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return repositories;
    }

    /**
     * @param id the repository id
     * @return the repository, or null when there is none with that id
     */
    public OSRepositoryEntity get(String id) {
        return genericDAO.get(OSRepositoryEntity.class, id);
    }

    /**
     * @param name the repository name
     * @return the repository, or null when there is none with that name
     */
    public OSRepositoryEntity getByName(String name) {
        List<OSRepositoryEntity> found = genericDAO.getForEquals(Collections.singletonMap("name", name),
                OSRepositoryEntity.class);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * @param entity the repository to store, new or changed
     * @return the repository stored
     */
    public OSRepositoryEntity saveOrUpdate(OSRepositoryEntity entity) {
        return genericDAO.saveOrUpdate(entity);
    }

    /**
     * @param id the repository id
     * @return whether there was such a repository
     */
    public boolean delete(String id) {
        return genericDAO.delete(OSRepositoryEntity.class, id);
    }
}
