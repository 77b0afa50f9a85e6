package com.selnenia.pg.orion.databasemanager;

import java.util.List;

/**
 * The schema of a database: the version the code needs, and the statements that bring a
 * database from its stored version to that one.
 */
public interface IDatabaseDefs {

    /** @return the schema version that the code needs */
    String getDBBuildVersion();

    /**
     * @param currentDBVersion the version stored in the database; empty for a new database
     * @return the statements, in order, that bring the database to the build version; null or
     *         empty when it is there already
     */
    List<String> getUpdateSchemaScript(String currentDBVersion);
}
