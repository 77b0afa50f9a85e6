/*
 * Looks up a repository row by id through the shared firmware DAO and turns every miss or database
 * failure into a RepositoryException carrying the REPOSITORY_GET_004 message with the id. The
 * single instance is built when the class loads and holds no state of its own, so all callers
 * share it.
 */
package com.selnenia.pg.asm.repositorymgr.impl;

import com.selnenia.pg.asm.repositorymgr.api.IRepositoryManager;
import com.selnenia.pg.asm.repositorymgr.common.FirmwareMessages;
import com.selnenia.pg.asm.repositorymgr.db.BaseDAO;
import com.selnenia.pg.asm.repositorymgr.db.entity.RepositoryEntity;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;

import org.apache.log4j.Logger;

/**
 * Reads the firmware repositories from the firmware database (see {@link BaseDAO}). Use
 * getInstance for the one instance.
 */
public final class RepositoryManager implements IRepositoryManager {

    private static final Logger _logger = Logger.getLogger(RepositoryManager.class);

    private static final RepositoryManager _instance = new RepositoryManager();

    private RepositoryManager() {
    }

    public static IRepositoryManager getInstance() {
        return _instance;
    }

    @Override
    public RepositoryEntity getRepository(final String repositoryId) throws RepositoryException {
        RepositoryEntity repository = null;
        // A null id skips the database and falls through to the not-found case below.
        if (repositoryId != null) {
            try {
                // session.get returns null for an unknown id, and IllegalStateException comes from
                // getInstance when the database cannot be attached.
                repository = BaseDAO.getInstance().doWithSession(session -> session.get(RepositoryEntity.class, repositoryId));
            } catch (OrionDatabaseException | IllegalStateException e) {
                _logger.error("Cannot read the repository " + repositoryId, e);
                throw new RepositoryException("Cannot read the repository " + repositoryId,
                        FirmwareMessages.buildErrorMsg("REPOSITORY_GET_004", repositoryId), e);
            }
        }
        // Reached for a null id or an id with no row.
        if (repository == null) {
            throw new RepositoryException("No repository " + repositoryId,
                    FirmwareMessages.buildErrorMsg("REPOSITORY_GET_004", repositoryId));
        }
        return repository;
    }
}
