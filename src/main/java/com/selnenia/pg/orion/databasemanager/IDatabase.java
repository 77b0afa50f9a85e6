package com.selnenia.pg.orion.databasemanager;

import com.selnenia.pg.orion.databasemanager.session.IOrionHibernate;

import java.util.Properties;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.StatelessSession;

/**
 * A database that the database manager keeps: created and brought to the schema version of its
 * definitions when it is attached, and reached through Hibernate sessions over its entities.
 */
public interface IDatabase {

    /** @return the properties the database was attached with */
    Properties getInitializationProperties();

    /** @return the schema definitions of the database */
    IDatabaseDefs getDatabaseDefs();

    /** @return the entity classes mapped for the database */
    Set<Class<?>> getEntities();

    /**
     * Maps more entity classes.
     *
     * @param entities the classes to add
     * @return the number of entity classes mapped now
     */
    int addEntities(Set<Class<?>> entities);

    /** @return the name of the database */
    String getDBName();

    /** @return the schema version stored in the database, or "" when it cannot be read */
    String getDBVersionFromDatabase();

    /** @return the Hibernate access of the database */
    IOrionHibernate getOrionHibernate();

    /** @return a new session, which the caller closes */
    Session getNewSession();

    /** @return a new stateless session, which the caller closes */
    StatelessSession getNewStatelessSession();
}
