package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import java.util.List;
import java.util.Map;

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
     * Finds the entities whose properties equal the given values.
     *
     * @param attributes property name to value; all must match
     * @param clazz the entity class
     * @return the matching entities, empty when none match
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getForEquals(Map<String, Object> attributes, Class<T> clazz) {
        Session session = null;
        Transaction tx = null;
        try {
            session = getNewSession();
            tx = session.beginTransaction();
            Criteria criteria = session.createCriteria(clazz);
            if (attributes != null) {
                for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                    criteria.add(Restrictions.eq(attribute.getKey(), attribute.getValue()));
                }
            }
            List<T> result = criteria.list();
            tx.commit();
            return result;
        } catch (Exception e) {
            logger.warn("Caught exception during getForEquals of " + clazz.getSimpleName() + ": ", e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during getForEquals: ", ex);
            }
            throw new AsmManagerInternalErrorException("getForEquals", "GenericDAO", e);
        } finally {
            cleanupSession(session, "getForEquals");
        }
    }
}
