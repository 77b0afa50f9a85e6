package com.selnenia.pg.orion.databasemanager;

import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;

import java.util.Properties;
import java.util.Set;

/**
 * Creates the databases the database manager keeps. Each call attaches one database: it is
 * created and brought to the version of its definitions when needed, and then reached through
 * Hibernate over the given entities. Callers keep the returned database for the life of the
 * program (one call per database).
 */
public final class DatabaseFactory {

    private DatabaseFactory() {
        // static methods only
    }

    /**
     * Attaches a database.
     *
     * @param properties the settings of the database: {@code orion.database.name}, the
     *            {@code hibernate.connection.*} connection and the other {@code hibernate.*} settings
     * @param databaseDefs the schema definitions of the database
     * @param entities the entity classes of the database
     * @return the database, created and up to date
     * @throws OrionDatabaseException when the settings are not valid or the database cannot be
     *             created or brought up to date
     */
    public static IDatabase createDatabaseInstance(Properties properties, IDatabaseDefs databaseDefs,
            Set<Class<?>> entities) throws OrionDatabaseException {
        return new DatabaseImpl(properties, databaseDefs, entities);
    }
}
