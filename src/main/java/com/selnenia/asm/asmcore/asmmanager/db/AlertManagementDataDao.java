/*
 * Persists and reads alert rows through Hibernate sessions obtained from the shared BaseDAO
 * database. saveOrUpdate writes a whole list in one transaction and hands the same list back,
 * while getActiveMaintenanceModeAlerts returns the rows whose isExpired flag is false. Each method
 * opens its own session, rolls back the transaction if one was begun, wraps any failure in
 * AsmManagerInternalErrorException, and closes the session in a finally block, so a caller gets
 * either a result or an exception.
 */
package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.AlertManagementDataEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.ListUtils;
import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.stereotype.Component;

@Component
public class AlertManagementDataDao {

    private static final Logger logger = Logger.getLogger(AlertManagementDataDao.class);
    /**
     * Shared BaseDAO singleton; only its _database field is used here, as the source of new
     * sessions.
     */
    private BaseDAO _dao = BaseDAO.getInstance();

    /**
     * Saves alert details to database
     * @param  alertList AlertManagementDataEntity
     */
    public List<AlertManagementDataEntity> saveOrUpdate(List<AlertManagementDataEntity> alertList) {
        Session session = null;
        Transaction tx = null;

        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            // All entities are written in one transaction, so one failing entity rolls back the
            // whole list. A null list throws inside this try and is wrapped like any other error.
            for (AlertManagementDataEntity alert : alertList) {
                session.saveOrUpdate(alert);
            }
            tx.commit();
        } catch (ConstraintViolationException cve) {
            logger.warn("Caught exception during vxfm alert creation: " + cve);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during vxfm alert creation: " + ex);
            }
            throw new AsmManagerInternalErrorException("create alert",
                    "AlertManagementDataDao", cve);
        } catch (Exception e) {
            logger.warn("Caught exception during vxfm alert creation: " + e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during vxfm alert creation: " + ex);
            }
            throw new AsmManagerInternalErrorException("create alert",
                    "AlertManagementDataDao", e);
        } finally {
            // Close failures are only logged, so they never replace the exception already being
            // thrown or the list being returned.
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception ex) {
                logger.warn("Unable to close session during vxfm alert creation: " + ex);
            }
        }

        // Returns the same list instance the caller passed in, not a reloaded copy.
        return alertList;
    }

    public List<AlertManagementDataEntity> getActiveMaintenanceModeAlerts() {
        Session session = null;
        Transaction tx = null;
        List<AlertManagementDataEntity> vxfmAlertList = ListUtils.EMPTY_LIST;

        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // HQL over the entity, keeping only alerts not yet marked expired.
            String hql = "from AlertManagementDataEntity where isExpired = false";
            Query query = session.createQuery(hql);
            vxfmAlertList =  (ArrayList<AlertManagementDataEntity>)query.list();


        } catch (Exception e) {
            logger.warn("Caught exception while getting active maintenance modealerts :"  ,e);

            try {
                if( tx != null){
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.error("Unable to rollback transaction during alert fetching :"  , ex);
            }
            // A query failure is rethrown rather than returned as an empty list.
            throw new AsmManagerInternalErrorException("get active alerts",
                    "AlertManagementDataDao", e);
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception ex) {
                logger.warn("Unable to close session during alert fetching: "+ex);
            }
        }
        return vxfmAlertList;
    }
}
