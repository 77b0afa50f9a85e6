/*
 * Keeps one process-wide handle on the server inventory database, created lazily by the
 * synchronized getInstance and reused afterwards; DAOs such as DevicesDAO take each session from
 * its _database field. The constructor pairs the resolved properties with schema definitions read
 * from the class path and with the entity classes from getEntities, so a subclass can register
 * other entities by overriding that method.
 */
package com.selnenia.pg.asm.server.app.db;

import com.selnenia.pg.asm.server.app.db.entity.ControllerEntity;
import com.selnenia.pg.asm.server.app.db.entity.DiskMappingEntity;
import com.selnenia.pg.asm.server.app.db.entity.EnclosureEntity;
import com.selnenia.pg.asm.server.app.db.entity.FirmwareInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.IDracDCIMSensorEntity;
import com.selnenia.pg.asm.server.app.db.entity.LogicalNetworkIdentityInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.LogicalNetworkInterfaceEntity;
import com.selnenia.pg.asm.server.app.db.entity.MemoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.PhysicalDiskEntity;
import com.selnenia.pg.asm.server.app.db.entity.ProcessorEntity;
import com.selnenia.pg.asm.server.app.db.entity.ServerIPDiscoveryReqEntity;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.VirtualDiskEntity;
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

/**
 * The server app's database (serverinventory), shared by its DAOs: the first getInstance reads
 * serverinventory.db.properties and attaches the database through the database manager, which
 * creates it from schema/serverinventory/serverinventory_schema.sql when missing.
 */
public class BaseDAO {

    /**
     * Resolved through ConfigurationUtils with BaseDAO's own class loader, whatever the runtime
     * subclass is.
     */
    static final String CONFIG_FILE = "serverinventory.db.properties";
    static final String SCHEMA_PATH = "schema/serverinventory";

    private static final Logger _logger = Logger.getLogger(BaseDAO.class);

    private static BaseDAO _instance;

    /** The database used by the server DAOs. */
    IDatabase _database;

    /**
     * This DAO should not be instantiated directly. Use getInstance.
     *
     * @throws OrionDatabaseException when the database cannot be attached
     */
    protected BaseDAO() throws OrionDatabaseException {
        try {
            // getClass() gives the runtime class, so for a subclass the schema is looked up
            // through that subclass's class loader, not BaseDAO's.
            IDatabaseDefs dbDefs = new ResourcePathDBDefs(getClass().getClassLoader(), SCHEMA_PATH);
            // getEntities is called from inside the constructor, so an override runs before the
            // subclass's own fields are initialized and must not rely on them.
            _database = DatabaseFactory.createDatabaseInstance(
                    ConfigurationUtils.resolveAndReadPropertiesFile(CONFIG_FILE, BaseDAO.class.getClassLoader()),
                    dbDefs, getEntities());
        } catch (IOException e) {
            // Wrapping the IOException means the constructor only ever throws
            // OrionDatabaseException.
            throw new OrionDatabaseException("Unable to read " + CONFIG_FILE + " or the schema under " + SCHEMA_PATH, e);
        }
    }

    /**
     * When construction fails, _instance stays null, so the next call tries to attach the database
     * again instead of caching the failure.
     */
    public static synchronized BaseDAO getInstance() {
        try {
            if (_instance == null) {
                _instance = new BaseDAO();
            }
            return _instance;
        } catch (OrionDatabaseException e) {
            _logger.error("Unable to attach the server inventory database", e);
            // Callers get an unchecked exception; DevicesDAO.inTransaction catches it like any
            // other failure and reports it as INTERNAL_ERROR.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a new set on each call; the order of adding does not matter because the result is a
     * HashSet.
     */
    protected Set<Class<?>> getEntities() {
        Set<Class<?>> entities = new HashSet<Class<?>>();
        entities.add(ServerInventoryEntity.class);
        entities.add(ProcessorEntity.class);
        entities.add(MemoryEntity.class);
        entities.add(FirmwareInventoryEntity.class);
        entities.add(IDracDCIMSensorEntity.class);
        entities.add(LogicalNetworkInterfaceEntity.class);
        entities.add(LogicalNetworkIdentityInventoryEntity.class);
        entities.add(ControllerEntity.class);
        entities.add(PhysicalDiskEntity.class);
        entities.add(VirtualDiskEntity.class);
        entities.add(DiskMappingEntity.class);
        entities.add(EnclosureEntity.class);
        entities.add(ServerIPDiscoveryReqEntity.class);
        return entities;
    }
}
