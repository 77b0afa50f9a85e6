package com.selnenia.pg.asm.repositorymgr.db;

import com.selnenia.pg.asm.catalogmgr.db.entity.CatalogEntity;
import com.selnenia.pg.asm.catalogmgr.db.entity.SoftwareBundleEntity;
import com.selnenia.pg.asm.catalogmgr.db.entity.SoftwareComponentEntity;
import com.selnenia.pg.asm.repositorymgr.db.entity.RepositoryEntity;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.UpdateComponentEntity;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.UpdatePackageEntity;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.databasemanager.DatabaseFactory;
import com.selnenia.pg.orion.databasemanager.IDatabase;
import com.selnenia.pg.orion.databasemanager.IDatabaseDefs;
import com.selnenia.pg.orion.databasemanager.ResourcePathDBDefs;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * The firmware database (repositorymgr), shared by the repository, catalog and update package
 * managers: the first getInstance reads repositorymgr.db.properties and attaches the database
 * through the database manager, which creates it from schema/repositorymgr/repositorymgr_schema.sql
 * when missing.
 */
public class BaseDAO {

    static final String CONFIG_FILE = "repositorymgr.db.properties";
    static final String SCHEMA_PATH = "schema/repositorymgr";

    private static final Logger _logger = Logger.getLogger(BaseDAO.class);

    private static BaseDAO _instance;

    /** The firmware database. */
    IDatabase _database;

    /**
     * This DAO should not be instantiated directly. Use getInstance.
     *
     * @throws OrionDatabaseException when the database cannot be attached
     */
    protected BaseDAO() throws OrionDatabaseException {
        try {
            IDatabaseDefs dbDefs = new ResourcePathDBDefs(getClass().getClassLoader(), SCHEMA_PATH);
            _database = DatabaseFactory.createDatabaseInstance(
                    ConfigurationUtils.resolveAndReadPropertiesFile(CONFIG_FILE, BaseDAO.class.getClassLoader()),
                    dbDefs, getEntities());
        } catch (IOException e) {
            throw new OrionDatabaseException("Unable to read " + CONFIG_FILE + " or the schema under " + SCHEMA_PATH, e);
        }
    }

    /**
     * @throws IllegalStateException when the database cannot be attached
     */
    public static synchronized BaseDAO getInstance() {
        try {
            if (_instance == null) {
                _instance = new BaseDAO();
            }
            return _instance;
        } catch (OrionDatabaseException e) {
            _logger.error("Unable to attach the firmware database", e);
            throw new IllegalStateException(e);
        }
    }

    protected Set<Class<?>> getEntities() {
        Set<Class<?>> entities = new HashSet<Class<?>>();
        entities.add(RepositoryEntity.class);
        entities.add(CatalogEntity.class);
        entities.add(SoftwareBundleEntity.class);
        entities.add(SoftwareComponentEntity.class);
        entities.add(UpdatePackageEntity.class);
        entities.add(UpdateComponentEntity.class);
        return entities;
    }

    /**
     * Runs the work in a new session and transaction, which is committed when the work returns and
     * rolled back when it throws.
     *
     * @return what the work returns
     * @throws OrionDatabaseException when the work or the commit fails
     */
    public <T> T doWithSession(CallableWithSession<T> work) throws OrionDatabaseException {
        Session session = null;
        Transaction transaction = null;
        try {
            session = _database.getOrionHibernate().getNewSession();
            transaction = session.beginTransaction();
            T ret = work.run(session);
            transaction.commit();
            return ret;
        } catch (RuntimeException e) {
            if (transaction != null && transaction.isActive()) {
                transaction.rollback();
            }
            throw new OrionDatabaseException("Database work failed: " + e.getMessage(), e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Work done in a session.
     */
    public interface CallableWithSession<T> {
        T run(Session session);
    }
}
