/*
 * Reads, writes and deletes log message records through Hibernate, each method opening its own
 * session and transaction from the shared BaseDAO database, committing on success, rolling back on
 * any exception and closing the session in a finally block. Writes go through
 * LogLocalizableMessageEntity, while reads go through LogLocalizableMessageView, which also
 * carries the message code and marshalled message text, and each view row is turned into a
 * LocalizableLogMessage by unmarshalling that text. Failures are logged instead of thrown, so
 * callers get null, an empty list or nothing rather than an exception. The single instance is
 * reached through getInstance.
 */
package com.selnenia.asm.localizablelogger.DAO;

import com.selnenia.asm.i18n2.LocalizableMessage;
import com.selnenia.asm.localizablelogger.LocalizableLogMessage;
import com.selnenia.asm.localizablelogger.entity.LogLocalizableMessageEntity;
import com.selnenia.asm.localizablelogger.entity.LogLocalizableMessageView;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public final class LogLocalizableMessageDAO {
    private static final Logger _logger = Logger.getLogger(LogLocalizableMessageDAO.class);
    /**
     * Every method here takes its sessions from this object's _database field.
     */
    private final BaseDAO _dao = BaseDAO.getInstance();

    // singleton instance
    private static LogLocalizableMessageDAO _instance;

    private LogLocalizableMessageDAO() {
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each create an instance;
     * the instance is built lazily on first call.
     */
    public static synchronized LogLocalizableMessageDAO getInstance() {
        if (_instance == null) {
            _instance = new LogLocalizableMessageDAO();
        }
        return _instance;
    }

    // saves a log message entity; returns null if the save fails
    public LogLocalizableMessageEntity saveLogEntity(LogLocalizableMessageEntity msgEntity) {
        // Both start as null so the catch and finally blocks can tell how far the try got before
        // it failed.
        Session session = null;
        Transaction tx = null;

        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            session.save(msgEntity);
            tx.commit();
        } catch (Exception e) {
            _logger.warn("Unable to save log message: " + msgEntity, e);
            // A rollback failure is logged on its own so it does not replace the original
            // exception, and the method still returns null.
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to rollback log message save: " + msgEntity, e2);
            }

            return null;
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to close log message session on save: " + msgEntity, e2);
            }
        }

        // On success this is the same object that was passed in, with logId now set by Hibernate's
        // save from seq_log_messages.
        return msgEntity;
    }

    /**
     * Copies the view's columns onto a new LocalizableLogMessage; a null row gives a null result.
     */
    private LocalizableLogMessage populateLocalizableLogMessage(LogLocalizableMessageView entity) {
        if (entity == null) {
            return null;
        }

        LocalizableLogMessage llm = new LocalizableLogMessage();
        llm.setLogId(entity.getLogId());
        llm.setBundleName(entity.getBundleName());
        llm.setCategory(entity.getCategory());
        llm.setSeverity(entity.getSeverity());
        llm.setUserName(entity.getUserName());
        llm.setAgentId(entity.getAgentId());
        llm.setCorrelationId(entity.getCorrelationId());
        llm.setTimeStamp(entity.getTimeStamp());
        llm.setMessageCode(entity.getMessageCode());

        // The message object is rebuilt from the marshalled string stored with the row.
        LocalizableMessage msg = MarshalUtil.unmarshal(LocalizableMessage.class, entity.getMarshalledLocalizableMessage());
        llm.setLocalizableMessage(msg);

        return llm;
    }

    /**
     * Unchecked because Criteria.list returns a raw List; steps run as sort, then filter, then
     * paging, and a null argument skips its step. For example, offset 20 and limit 10 return the
     * 21st to 30th rows of the sorted, filtered result.
     */
    @SuppressWarnings("unchecked")
    public List<LocalizableLogMessage> getLogMessages(List<SortParamParser.SortInfo> sortInfos, List<FilterParamParser.FilterInfo> filterInfos,
                                                           PaginationParamParser.PaginationInfo paginationInfo) {
        Session session = null;
        Transaction tx = null;

        List<LocalizableLogMessage> result = new LinkedList<LocalizableLogMessage>();
        List<LogLocalizableMessageView> entities = null;

        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            Criteria criteria = session.createCriteria(LogLocalizableMessageView.class);

            if (sortInfos != null) {
                BaseDAO.addSortCriteria(criteria, sortInfos);
            }
            if (filterInfos != null) {
                BaseDAO.addFilterCriteria(criteria, filterInfos, LogLocalizableMessageView.class);
            }
            if (paginationInfo != null) {
                criteria.setFirstResult(paginationInfo.getOffset());
                criteria.setMaxResults(paginationInfo.getLimit());
            }

            entities = criteria.list();

            // The transaction only wraps the read, so committing writes nothing.
            tx.commit();
        } catch (Exception e) {
            String msg = "Unable to retrieve Log Messages using pagination.";
            _logger.error(msg, e);
            if (tx != null) {
                try {
                    tx.rollback();
                } catch (Exception e1) {
                    _logger.warn("Error during rollback", e1);
                }
            }
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception e) {
                _logger.debug("Exception caught cleaning up session", e);
            }
        }

        // Conversion runs after the session is closed; if the query failed, entities is still null
        // and the caller gets an empty list, the same as when nothing matched.
        if (entities != null) {
            // LogLocalizableMessageView -> LocalizableLogMessage
            for (LogLocalizableMessageView record : entities) {
                LocalizableLogMessage msg = populateLocalizableLogMessage(record);
                result.add(msg);
            }
        }

        return result;
    }


    /**
     * Synchronized on the singleton, so deletes run one at a time within this JVM, though saves
     * and reads are not blocked.
     */
    public synchronized void deleteLog(long logId) {
        Session session = null;
        Transaction tx = null;

        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            // A bulk HQL delete runs straight against the table without loading the entity; a
            // logId with no row deletes nothing and raises no error, and the affected count from
            // executeUpdate is not used.
            String hql = "delete from LogLocalizableMessageEntity t where t.logId = :logId";
            Query query = session.createQuery(hql);
            query.setLong("logId", logId);
            query.executeUpdate();

            tx.commit();
        } catch (Exception e) {
            String msg = "Unable to delete Log Localizable Message with LogID " + logId;
            _logger.error(msg, e);
            if (tx != null) {
                try {
                    tx.rollback();
                } catch (Exception e1) {
                    _logger.warn("Error during rollback", e1);
                }
            }
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception e) {
                _logger.debug("Exception caught cleaning up session", e);
            }
        }
    }

}
