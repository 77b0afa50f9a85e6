package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Session access and simple queries over any entity of the asm_manager database, for DAOs and jobs
 * that need no DAO of their own. One instance is shared: getInstance, which is also the factory of
 * its Spring bean (applicationContext.xml).
 */
public class GenericDAO {

    private static final Logger logger = Logger.getLogger(GenericDAO.class);

    private static GenericDAO instance;

    private final BaseDAO _dao;

    private GenericDAO() {
        _dao = BaseDAO.getInstance();
    }

    public static synchronized GenericDAO getInstance() {
        if (instance == null) {
            instance = new GenericDAO();
        }
        return instance;
    }

    /**
     * @return a new session of the asm_manager database, which the caller closes (see
     *         {@link #cleanupSession(Session, String)})
     */
    public Session getNewSession() {
        return _dao._database.getNewSession();
    }

    /**
     * Closes a session; a failure to close is logged, not thrown.
     *
     * @param session the session, or null
     * @param operation what the session was used for, for the log
     */
    public void cleanupSession(Session session, String operation) {
        try {
            if (session != null) {
                session.close();
            }
        } catch (Exception ex) {
            logger.warn("Unable to close session during " + operation + ": ", ex);
        }
    }

    /**
     * @return the entity with the given id, or null when there is none
     */
    public <T> T get(Class<T> clazz, Serializable id) {
        return inTransaction("get of " + clazz.getSimpleName(), session -> session.get(clazz, id));
    }

    /**
     * Adds the entity, or stores its changes when it is there already.
     *
     * @return the entity
     */
    public <T> T saveOrUpdate(T entity) {
        return inTransaction("saveOrUpdate of " + entity.getClass().getSimpleName(), session -> {
            session.saveOrUpdate(entity);
            return entity;
        });
    }

    /**
     * Removes the entity with the given id.
     *
     * @return whether there was such an entity
     */
    public boolean delete(Class<?> clazz, Serializable id) {
        return inTransaction("delete of " + clazz.getSimpleName(), session -> {
            Object entity = session.get(clazz, id);
            if (entity != null) {
                session.delete(entity);
            }
            return entity != null;
        });
    }

    /**
     * Lists the entities of a class that match the filters, in the order of the sort columns.
     *
     * @param offset the first entity to return, or null for the first one
     * @param limit the most entities to return, or null for all
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getAll(Class<T> clazz, List<SortParamParser.SortInfo> sortInfos,
            List<FilterParamParser.FilterInfo> filterInfos, Integer offset, Integer limit) {
        return inTransaction("getAll of " + clazz.getSimpleName(), session -> {
            Criteria criteria = session.createCriteria(clazz);
            if (sortInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addSortCriteria(criteria, sortInfos);
            }
            if (filterInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addFilterCriteria(criteria, filterInfos, clazz);
            }
            if (offset != null) {
                criteria.setFirstResult(offset);
            }
            if (limit != null) {
                criteria.setMaxResults(limit);
            }
            return criteria.list();
        });
    }

    /**
     * Runs work in a transaction of a new session: commits when it returns, rolls back when it
     * fails, and always closes the session.
     */
    private <R> R inTransaction(String operation, Function<Session, R> work) {
        Session session = null;
        Transaction tx = null;
        try {
            session = getNewSession();
            tx = session.beginTransaction();
            R result = work.apply(session);
            tx.commit();
            return result;
        } catch (Exception e) {
            logger.warn("Caught exception during " + operation + ": ", e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during " + operation + ": ", ex);
            }
            throw new AsmManagerInternalErrorException(operation, "GenericDAO", e);
        } finally {
            cleanupSession(session, operation);
        }
    }

    /**
     * Finds the entities whose properties equal the given values.
     *
     * @param attributes property name to value; all must match
     * @param clazz the entity class
     * @return the matching entities, empty when none match
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getForEquals(Map<String, Object> attributes, Class<T> clazz) {
        return inTransaction("getForEquals of " + clazz.getSimpleName(), session -> {
            Criteria criteria = session.createCriteria(clazz);
            if (attributes != null) {
                for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                    criteria.add(Restrictions.eq(attribute.getKey(), attribute.getValue()));
                }
            }
            return criteria.list();
        });
    }
}
