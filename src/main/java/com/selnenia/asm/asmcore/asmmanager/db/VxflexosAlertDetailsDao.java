/*
 * Reads alerts by type and saves or deletes lists of alerts, each call opening a new session from
 * the shared BaseDAO database and doing all of its work in one transaction. On any failure a call
 * logs, rolls back through rollback and rethrows as AsmManagerInternalErrorException; close then
 * runs in finally either way. Both helpers log and swallow their own exceptions, so a failing
 * rollback or close never hides the original error.
 */
package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.VxflexosAlertDetailsEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.stereotype.Repository;

/**
 * Reads and writes the alerts to send through remote support, one
 * session and transaction per call. Writes of a list happen in one transaction: all or none.
 */
@Repository
public class VxflexosAlertDetailsDao {

    private static final Logger logger = Logger.getLogger(VxflexosAlertDetailsDao.class);
    private BaseDAO _dao = BaseDAO.getInstance();

    /**
     * @param alertType the alert type
     * @return the alerts of that type
     */
    @SuppressWarnings("unchecked")
    public List<VxflexosAlertDetailsEntity> getAlertsByType(String alertType) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // The type is bound as a named parameter rather than joined into the query text; a
            // type with no alerts gives an empty list, not null.
            Query query = session.createQuery("from VxflexosAlertDetailsEntity where alertType = :alertType");
            query.setParameter("alertType", alertType);
            List<VxflexosAlertDetailsEntity> alerts = query.list();
            // The rows are read before the commit, so the list is complete before the session is
            // closed in finally.
            tx.commit();
            return alerts;
        } catch (Exception e) {
            logger.warn("Caught exception while getting alerts of type " + alertType, e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("get alerts by type", "VxflexosAlertDetailsDao", e);
        } finally {
            close(session);
        }
    }

    /**
     * Saves new alerts and updates known ones.
     *
     * @param alerts the alerts
     * @return the alerts, with the ids of the new ones set
     */
    public List<VxflexosAlertDetailsEntity> saveOrUpdate(List<VxflexosAlertDetailsEntity> alerts) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // Hibernate decides for each alert, by its identifier, whether to insert or update it.
            // A failure on any alert rolls back the ones before it, and an empty list commits
            // nothing.
            for (VxflexosAlertDetailsEntity alert : alerts) {
                session.saveOrUpdate(alert);
            }
            tx.commit();
            return alerts;
        } catch (Exception e) {
            logger.warn("Caught exception while saving alerts", e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("save alerts", "VxflexosAlertDetailsDao", e);
        } finally {
            close(session);
        }
    }

    /**
     * @param alerts the alerts to delete
     */
    public void delete(List<VxflexosAlertDetailsEntity> alerts) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // As with saving, one failing delete rolls back all of them; a null list fails in the
            // loop and surfaces as AsmManagerInternalErrorException.
            for (VxflexosAlertDetailsEntity alert : alerts) {
                session.delete(alert);
            }
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception while deleting alerts", e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("delete alerts", "VxflexosAlertDetailsDao", e);
        } finally {
            close(session);
        }
    }

    /**
     * tx is still null when opening the session or beginning the transaction failed, so there is
     * nothing to roll back.
     */
    private void rollback(Transaction tx) {
        try {
            if (tx != null) {
                tx.rollback();
            }
        } catch (Exception ex) {
            logger.warn("Unable to rollback transaction", ex);
        }
    }

    /**
     * session is null when getNewSession itself threw, so there is nothing to close.
     */
    private void close(Session session) {
        try {
            if (session != null) {
                session.close();
            }
        } catch (Exception ex) {
            logger.warn("Unable to close session", ex);
        }
    }
}
