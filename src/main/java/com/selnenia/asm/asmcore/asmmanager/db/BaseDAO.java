package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.databasemanager.DatabaseFactory;
import com.selnenia.pg.orion.databasemanager.IDatabase;
import com.selnenia.pg.orion.databasemanager.IDatabaseDefs;
import com.selnenia.pg.orion.databasemanager.ResourcePathDBDefs;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

/**
 * The manager's database (asm_manager), shared by the manager's DAOs: the first getInstance reads
 * asm_manager.db.properties and attaches the database through the database manager, which creates
 * it from schema/asm_manager/asm_manager_schema.sql when missing. The Hibernate session factory
 * maps every {@code @Entity} class of the package {@link #ENTITY_PACKAGE}.
 */
public class BaseDAO {

    static final String CONFIG_FILE = "asm_manager.db.properties";
    static final String SCHEMA_PATH = "schema/asm_manager";
    static final String ENTITY_PACKAGE = "com.selnenia.asm.asmcore.asmmanager.db.entity";

    private static final Logger _logger = Logger.getLogger(BaseDAO.class);

    private static BaseDAO _instance;

    /** The database used by the manager's DAOs. */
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

    public static synchronized BaseDAO getInstance() {
        try {
            if (_instance == null) {
                _instance = new BaseDAO();
            }
            return _instance;
        } catch (OrionDatabaseException e) {
            _logger.error("Unable to attach the asm_manager database", e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the entity classes of the manager: the classes annotated with {@code @Entity} in
     *         the entity package
     */
    protected Set<Class<?>> getEntities() {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(Entity.class));
        Set<Class<?>> entities = new HashSet<Class<?>>();
        for (BeanDefinition candidate : scanner.findCandidateComponents(ENTITY_PACKAGE)) {
            entities.add(ClassUtils.resolveClassName(candidate.getBeanClassName(), BaseDAO.class.getClassLoader()));
        }
        _logger.info("Entities of the asm_manager database: " + entities.size());
        return entities;
    }
}
