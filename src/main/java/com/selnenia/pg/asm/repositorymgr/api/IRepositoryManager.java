package com.selnenia.pg.asm.repositorymgr.api;

import com.selnenia.pg.asm.repositorymgr.db.entity.RepositoryEntity;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;

/**
 * Access to the firmware repositories.
 */
public interface IRepositoryManager {

    /**
     * @param repositoryId the repository's ID
     * @return the repository
     * @throws RepositoryException there is no such repository, or it cannot be read
     */
    RepositoryEntity getRepository(String repositoryId) throws RepositoryException;
}
