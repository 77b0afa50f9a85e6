package com.selnenia.pg.orion.databasemanager.session;

import com.selnenia.pg.orion.databasemanager.common.QueryToken;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.StatelessSession;

/**
 * Hibernate access to one database: sessions over its entities, and HQL queries run in a
 * session of their own.
 */
public interface IOrionHibernate {

    /** @return a new session, which the caller closes */
    Session getNewSession();

    /** @return a new stateless session, which the caller closes */
    StatelessSession getNewStatelessSession();

    /**
     * @param token the query and its parameters
     * @return the only result of the query, or null when there is none
     */
    Object findScalar(QueryToken token);

    /**
     * @param token the query and its parameters
     * @return all results of the query
     */
    List<Object> findAll(QueryToken token);
}
