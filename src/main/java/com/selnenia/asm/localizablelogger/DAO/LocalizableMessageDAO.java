/*
 * Stores localizable messages and log entries in the database through Hibernate and reads them
 * back as LocalizableLogMessage objects. Reads can fetch one entry by id, filter by category,
 * severity and time window, apply generic sort, filter and page criteria, or stream everything as
 * CSV. Every public method opens its own session from the shared BaseDAO database, runs one
 * transaction, commits, and closes the session in a finally block, so no session or transaction
 * outlives a call. Failures are logged and turned into a null, empty or zero result instead of an
 * exception. Row arrays and view entities both pass through populateLocalizableLogMessage, which
 * unmarshals the stored message text.
 */
package com.selnenia.asm.localizablelogger.DAO;

import com.selnenia.asm.i18n2.LocalizableMessage;
import com.selnenia.asm.localizablelogger.LocalizableLogMessage;
import com.selnenia.asm.localizablelogger.LocalizedLogMessage;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.asm.localizablelogger.entity.LocalizableMessageEntity;
import com.selnenia.asm.localizablelogger.entity.LogLocalizableMessageEntity;
import com.selnenia.asm.localizablelogger.entity.LogLocalizableMessageView;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.StreamingOutput;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.Session;
import org.hibernate.StatelessSession;
import org.hibernate.Transaction;
import org.hibernate.criterion.Projections;

/**
 * Singleton whose only instance field is the shared BaseDAO reference, so concurrent callers share
 * nothing but the database handle.
 */
public final class LocalizableMessageDAO {

    private static final Logger _logger = Logger.getLogger(LocalizableMessageDAO.class);

    /**
     * Captured once when the singleton is built; every method takes a fresh Session from its
     * _database rather than keeping one open.
     */
    private final BaseDAO _dao = BaseDAO.getInstance();

    /**
     * Created lazily by getInstance and guarded by that method's lock, so at most one instance is
     * ever built.
     */
    private static LocalizableMessageDAO _instance;

    private LocalizableMessageDAO() {
        // No instances outside singleton instance
    }

    /**
     * Static method to obtain singleton instance.
     *
     * @return the one instance of this DAO
     */
    public static synchronized LocalizableMessageDAO getInstance() {
        // Because the check and the creation run inside the synchronized method, two threads
        // calling at once cannot both see null and build two DAOs.
        if (_instance == null) {
            _instance = new LocalizableMessageDAO();
        }
        return _instance;
    }

    /**
     * Method to persist Localizable Message Entity to DB. If the save fails, the transaction is rolled back and the method
     * returns null.
     *
     * @param msgEntity a LocalizableMessageEntity containing the message to be saved.
     * @return the modified entity with populated msgId or null on failure to save.
     */
    public LocalizableMessageEntity saveLocalizableMsg(LocalizableMessageEntity msgEntity) {

        Session session = null;
        Transaction tx = null;
        try {
            // A new session per call, closed in finally, keeps the saved entity from staying
            // attached to a long-lived session.
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // Hibernate's save assigns the generated identifier to msgEntity itself, so the
            // caller's own object is returned with its id set after commit.
            session.save(msgEntity);
            tx.commit();
        } catch (Exception e) {
            _logger.warn("Unable to save localizable message: " + msgEntity, e);
            // A rollback failure is logged separately and not rethrown, so the caller gets null
            // rather than a second exception.
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to rollback localizable message save: " + msgEntity, e2);
            }
            // The finally block still runs after this return, so the session is closed on the
            // failure path as well.
            return null;
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to close localizable message session on save: " + msgEntity, e2);
            }
        }
        return msgEntity;
    }

    /**
     * Method to retrieve Localizable Message Entity from DB. If the get fails, the transaction is rolled back and the method
     * returns null.
     *
     * @param msgId  the identifier of the LocalizableMessageEntity containing the message to be retrieved.
     * @return the identified LocalizableMessageEntity or null on failure to retrieve.
     */
    public LocalizableMessageEntity getLocalizableMsg(long msgId) {
        Session session = null;
        Transaction tx = null;
        LocalizableMessageEntity msgEntity = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // Hibernate get returns null when no row has this id, so a null result means either a
            // missing row or a failure logged below; callers cannot tell them apart.
            msgEntity = session.get(LocalizableMessageEntity.class, msgId);
            tx.commit();
        } catch (Exception e) {
            _logger.warn("Unable to retrieve localized message with id: " + msgId, e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to rollback localizable message get with id: " + msgId, e2);
            }
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to close localizable message session on get with id: " + msgId, e2);
            }
        }
        // Unlike the save methods, the catch block does not return, so the result is read here
        // after the finally block has closed the session.
        return msgEntity;
    }

    /**
     * Method to persist LocalizableLogger Entity to DB. If the save fails, the transaction is rolled back and the method
     * returns null.
     *
     * @param msgEntity the LocalizableLogger Entity to be saved
     * @return the modified entity with populated logId or null on failure to save.
     */
    public LogLocalizableMessageEntity saveLogEntity(LogLocalizableMessageEntity msgEntity) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // Same pattern as saveLocalizableMsg: save writes the generated logId into msgEntity.
            session.save(msgEntity);
            tx.commit();
        } catch (Exception e) {
            _logger.warn("Unable to save log message: " + msgEntity, e);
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
        return msgEntity;
    }

    /**
     * Method to retrieve Log Messages from DB. If the retrieval fails, the transaction is rolled back and the method
     * returns null.
     *
     * @param logId a logId that identifies the records that should be returned.
     * @return a LocalizableLogMessage or null.
     */
    public LocalizableLogMessage getLogMsg(long logId) {
        LocalizableLogMessage result = null;

        Session session = null;
        Transaction tx = null;
        Object[] record = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // The log entry is joined to its stored message on msgId. The column order of this
            // select is what populateLocalizableLogMessage reads by index 0 to 9, so any column
            // added or moved here must be matched there.
            String hql = "select llm.logId, llm.bundleName, llm.category, llm.severity, llm.userName, llm.agentId, " +
                "llm.correlationId, llm.timeStamp, lm.messageCode, lm.marshalledLocalizableMessage " +
                "from LogLocalizableMessageEntity llm, LocalizableMessageEntity lm " +
                "where llm.msgId = lm.msgId and llm.logId = :logId order by llm.timeStamp desc";
            Query query = session.createQuery(hql);
            query.setLong("logId", logId);
            // setMaxResults(1) caps the result at one row, so uniqueResult returns that row or
            // null and does not throw on duplicate logIds; the timeStamp ordering makes the newest
            // such row win.
            record = (Object[]) query.setMaxResults(1).uniqueResult();
            tx.commit();
        } catch (Exception e) {
            _logger.warn("Unable to retrieve log message for logId: " + logId, e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to rollback log message retrieval for logId: " + logId, e2);
            }
            // A failed query returns null here, and a missing row also ends in null through
            // populateLocalizableLogMessage, so null covers both cases.
            return null;
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to close log message retrieval session for logId: " + logId, e2);
            }
        }

        // Conversion happens after the session is closed, which works because the record holds
        // only plain column values from the select, not entities that need the session.
        result = populateLocalizableLogMessage(record);

        return result;
    }

    /**
     * Method to retrieve Log Messages from DB. If the retrieval fails, the transaction is rolled back and the method
     * returns null. The list of log messages is sorted in descending order based on the timeStamp.
     *
     * @param category the type of message to be retrieved, if null return all category messages.
     * @param severity the severity of message to be retrieved, if null return all severity messages.
     * @param startTime a date indicating the earliest timeStamp for log messages to be returned, if null return all regardless of time.
     * @param endTime a date indicating the latest timeStamp for log messages to be returned, if null return all regardless of time.
     * @return a possibly empty list of LocalizableLogMessages.
     */
    public List<LocalizableLogMessage> getLogMsgs(LogMessage.LogCategory category, LogMessage.LogSeverity severity,
            Date startTime, Date endTime) {
        List<LocalizableLogMessage> result = new LinkedList<LocalizableLogMessage>();

        Session session = null;
        Transaction tx = null;
        // The clause is built from the same four null checks used below to bind parameters, so
        // each named parameter appears in the clause exactly when it is bound; a mismatch would
        // make Hibernate throw and end in the null return. Example: with only startTime set, the
        // clause is "where llm.msgId = lm.msgId and llm.timeStamp >= :startTime" and only
        // startTime is bound.
        String whereClause = getLogMsgsWhereClause(severity, category, startTime, endTime);
        List<Object[]> records = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            String hql = "select llm.logId, llm.bundleName, llm.category, llm.severity, llm.userName, llm.agentId, " +
                "llm.correlationId, llm.timeStamp, lm.messageCode, lm.marshalledLocalizableMessage " +
                "from LogLocalizableMessageEntity llm, LocalizableMessageEntity lm " + whereClause + " order by llm.timeStamp desc";
            Query query = session.createQuery(hql);
            if (category != null) {
                // Enum filters are bound as their constant name strings.
                query.setString("category", category.name());
            }
            if (severity != null) {
                query.setString("severity", severity.name());
            }
            if (startTime != null) {
                // The window is inclusive at both ends, since the clause uses >= and <= and
                // setTimestamp keeps the time of day.
                query.setTimestamp("startTime", startTime);
            }
            if (endTime != null) {
                query.setTimestamp("endTime", endTime);
            }
            // Unchecked cast: each element is an Object[] of the ten selected columns in
            // select-clause order.
            records = (List<Object[]>) query.list();
            tx.commit();
        } catch (Exception e) {
            _logger.warn("Unable to retrieve log messages.", e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to rollback log messages retrieval.", e2);
            }
            // Unlike getLogMessages, failure yields null rather than an empty list, so callers
            // must check for null; an empty list means the query ran and matched nothing.
            return null;
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception e2) {
                _logger.warn("Unable to close log messages retrieval session.", e2);
            }
        }

        if (records != null) {
            for (Object[] record : records) {
                // Records keep the query's timeStamp-descending order because the LinkedList is
                // appended in iteration order.
                LocalizableLogMessage msg = populateLocalizableLogMessage(record);
                result.add(msg);
            }
        }
        return result;
    }

    /**
     * Constructs a LocalizableLogMessage from a database result set. Restored localizable message parameters are NOT
     * localized.
     *
     * @param array the elements of the array are populated for a given record.
     * @return the constructed LocalizableLogMessage instance
     */
    private LocalizableLogMessage populateLocalizableLogMessage(Object[] array) {
        // If there is no record returned.
        if (array == null)
            return null;

        // Index i reads the i-th column of the select clause in getLogMsg and getLogMsgs; the
        // casts assume those column types, so a reordered select would fail here with a
        // ClassCastException.
        LocalizableLogMessage llm = new LocalizableLogMessage();
        llm.setLogId((Long) array[0]);
        llm.setBundleName((String) array[1]);
        llm.setCategory((LogMessage.LogCategory) array[2]);
        llm.setSeverity((LogMessage.LogSeverity) array[3]);
        llm.setUserName((String) array[4]);
        llm.setAgentId((String) array[5]);
        llm.setCorrelationId((String) array[6]);
        llm.setTimeStamp((Date) array[7]);
        llm.setMessageCode((String) array[8]);
        // The last column holds a marshalled LocalizableMessage string, which MarshalUtil turns
        // back into an object.
        LocalizableMessage msg = MarshalUtil.unmarshal(LocalizableMessage.class, (String) array[9]);
        llm.setLocalizableMessage(msg);
        return llm;
    }

    /**
     * Constructs a LocalizableLogMessage from a database result set. Restored localizable message parameters are NOT
     * localized.
     *
     * @param entity the view entity for which to construct the LocalizableLogMessage
     * @return the constructed LocalizableLogMessage instance
     */
    private LocalizableLogMessage populateLocalizableLogMessage(LogLocalizableMessageView entity) {
        // Same field mapping as the array overload, but read from a LogLocalizableMessageView
        // entity as returned by the Criteria queries in getLogMessages and the CSV export.
        if (entity == null)
            return null;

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
        // Unmarshalling happens for every row, so in the CSV export each written line costs one
        // unmarshal call.
        LocalizableMessage msg = MarshalUtil.unmarshal(LocalizableMessage.class, entity.getMarshalledLocalizableMessage());
        llm.setLocalizableMessage(msg);
        return llm;
    }

    /**
     * Constructs a where clause for getLogMsgs.
     *
     * @param severity the type of message to be retrieved, if null return all message severities.
     * @param category the type of message to be retrieved, if null return all message categories.
     * @param startTime a date indicating the earliest timeStamp for log messages to be returned, if null return all regardless of time.
     * @param endTime a date indicating the latest timeStamp for log messages to be returned, if null return all regardless of time.
     * @return the constructed where clause
     */
    private String getLogMsgsWhereClause(LogMessage.LogSeverity severity, LogMessage.LogCategory category,
            Date startTime, Date endTime) {
        // The join condition always comes first so each optional condition can simply be appended
        // with " and"; with all four arguments null the clause is only the join. Example: category
        // and endTime set give "where llm.msgId = lm.msgId and llm.category = :category and
        // llm.timeStamp <= :endTime".
        String where = "where llm.msgId = lm.msgId";
        if (category != null) {
            where += " and llm.category = :category";
        }
        if (severity != null) {
            where += " and llm.severity = :severity";
        }
        if (startTime != null) {
            where += " and llm.timeStamp >= :startTime";
        }
        if (endTime != null) {
            where += " and llm.timeStamp <= :endTime";
        }
        return where;
    }

    /**
     * Retrieves log messages with optional sorting, filtering and pagination. On failure an empty list is returned.
     *
     * @param sortInfos sort criteria, or null
     * @param filterInfos filter criteria, or null
     * @param paginationInfo offset and limit, or null
     * @return List<LocalizableLogMessage>
     */
    public List<LocalizableLogMessage> getLogMessages(
        List<SortParamParser.SortInfo> sortInfos,
        List<FilterParamParser.FilterInfo> filterInfos,
        PaginationParamParser.PaginationInfo paginationInfo) {

        Session session = null;
        Transaction tx = null;
        // Created before the try so the catch block can return it still empty.
        List<LocalizableLogMessage> result = new LinkedList<>();

        List<LogLocalizableMessageView> entities = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // Queries the view entity, which carries both the log fields and the marshalled
            // message, so sort and filter property names refer to the view's properties.
            Criteria criteria = session.createCriteria(LogLocalizableMessageView.class);

            if (sortInfos != null) {
                // Offset and limit count rows after sorting and filtering, because the database
                // applies ordering and restrictions before the row window.
                BaseDAO.addSortCriteria(criteria, sortInfos);
            }
            if (filterInfos != null) {
                BaseDAO.addFilterCriteria(criteria, filterInfos, LogLocalizableMessageView.class);
            }
            if (paginationInfo != null) {
                // Example: offset 20 and limit 10 return the 21st to 30th matching rows;
                // getTotalLogRecords with the same filterInfos gives the total needed for paging.
                criteria.setFirstResult(paginationInfo.getOffset());
                criteria.setMaxResults(paginationInfo.getLimit());
            }

            entities = criteria.list();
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
            // On failure an empty list is returned, which looks the same as no matches; the
            // finally block still closes the session.
            return result;
        } finally {
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception e) {
                _logger.debug("Exception caught cleaning up session", e);
            }
        }

        if (entities != null) {
            for (LogLocalizableMessageView record : entities) {
                LocalizableLogMessage msg = populateLocalizableLogMessage(record);
                result.add(msg);
            }
        }

        return result;
    }

    /**
     * Method to delete a Log Localizable Message from DB. If the delete fails, the transaction is rolled back and the method
     * logs the failure.
     *
     * @param logId  the identifier of the LocalizableLogMessage to be deleted
     */
    public synchronized void deleteLog(long logId) {
        // The synchronized modifier locks the singleton, so the two deleteLog overloads never run
        // at the same time, while the read and save methods take no lock.
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // HQL bulk deletes run directly in the database without loading entities and do not
            // cascade, so only log entries are removed and the LocalizableMessageEntity rows they
            // reference stay.
            String hql = "delete from LogLocalizableMessageEntity t where t.logId = :logId";
            Query query = session.createQuery(hql);
            query.setLong("logId", logId);
            // A logId with no row deletes nothing and is not treated as an error.
            query.executeUpdate();
            tx.commit();
        } catch (Exception e) {
            String msg = "Unable to delete Log Localizable Message with LogID " + logId;
            _logger.error(msg, e);
            if (tx != null) {
                // A failed rollback is ignored here; only the delete failure above is logged.
                try {
                    tx.rollback();
                } catch (Exception e1) {}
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

    /**
     * Method to delete Localizable Messages from DB before the specified endTime, optionally restricted to the specified
     * severity. If the delete fails, the transaction is rolled back and the method logs the failure.
     *
     * @param endTime only LocalizableMessages with timeStamp before endTime are eligible for deletion
     * @param severity only LocalizableMessages with severity are eligible for deletion, null if not provided
     * @return the count of records processed.
     */
    public synchronized Integer deleteLog(Date endTime, LogMessage.LogSeverity severity) {
        Session session = null;
        Transaction tx = null;
        // Stays 0 when the delete fails, so a result of 0 means either nothing matched or the
        // delete was rolled back.
        int processed = 0;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // Strictly earlier than endTime: entries stamped exactly at endTime remain.
            String hql = "delete from LogLocalizableMessageEntity t where t.timeStamp < :endTime";
            if (severity != null) {
                hql += " and t.severity = :severity";
            }
            Query query = session.createQuery(hql);
            query.setTimestamp("endTime", endTime);
            if (severity != null) {
                query.setString("severity", severity.name());
            }

            // endTime must not be null: it is dereferenced for logging here and again in the error
            // message.
            _logger.debug("HQL endTime: " + endTime.toString());
            _logger.debug("HQL severity: " + ((severity == null) ? "null" : severity.name()));

            // executeUpdate returns the number of rows deleted, which becomes the method's result
            // once the transaction commits.
            processed = query.executeUpdate();
            tx.commit();
        } catch (Exception e) {
            String msg = "Unable to delete Log Localizable Messages older than " + endTime.toString();
            _logger.error(msg, e);
            if (tx != null) {
                try {
                    tx.rollback();
                } catch (Exception e1) {}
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

        return processed;
    }

    /**
     * Method to get the total number of log records
     * @param filterInfos List<FilterInfo>
     * @return Integer
     */
    public Integer getTotalLogRecords(List<FilterParamParser.FilterInfo> filterInfos) {

        // Stays 0 if the count fails; the catch below logs the failure, so a failed count
        // returns 0.
        long totalRecords = 0;
        Session session = null;
        Transaction tx = null;

        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            Criteria criteria = session.createCriteria(LogLocalizableMessageView.class);

            if (filterInfos != null) {
                BaseDAO.addFilterCriteria(criteria, filterInfos, LogLocalizableMessageView.class);
            }

            // The rowCount projection turns the criteria into a single count over the filtered
            // view, returned as a Long. No sorting or paging is applied, so every filtered row is
            // counted.
            totalRecords = (Long) criteria.setProjection(Projections.rowCount()).uniqueResult();

            tx.commit();
        } catch (Exception e) {
            _logger.error("Unable to count log records.", e);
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

        // The long count is narrowed to int for the Integer result.
        return (int) totalRecords;
    }

    /**
     * Writes log messages as CSV data to an output stream. It uses a StatelessSession and a forward-only scrollable
     * result fetched in batches, so that the whole log is not held in memory at once.
     */
    public class StreamingCSVLogOutput implements StreamingOutput {

        /**
         * Rows the JDBC driver is asked to fetch per round trip while scrolling; it bounds how
         * many rows are buffered at once, not how many are written.
         */
        private static final int BATCH_FETCH_SIZE = 100;

        /** List of column names: */
        private static final String LOGS_SEVERITY = "Severity";
        /**
         * Header cells, in the same column order as the per-row values written below.
         */
        private static final String LOGS_CATEGORY = "Category";
        private static final String LOGS_DESCRIPTION = "Description";
        private static final String LOGS_DATETIME = "Date and Time";

        private static final String LOGS_USER = "User";

        /**
         * Every cell is wrapped in double quotes and each line ends with a newline. MessageFormat
         * inserts the string arguments as they are, so quotes inside values must be doubled by
         * escapeCsv first. Example header: "Severity","Category","Description","Date and
         * Time","User".
         */
        private static final String LOGS_ROW_TEMPLATE = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\"\n";

        /**
         * Writes CSV data to output stream. Builds criteria for the LogLocalizableMessageView type and scrolls through
         * the results of a read-only StatelessSession, writing one line per log message.
         *
         * @param outputStream
         * @throws IOException
         * @throws WebApplicationException
         */
        @Override
        public void write(OutputStream outputStream) throws IOException, WebApplicationException {

            // The writer wraps the response stream and is closed in finally, which also closes
            // outputStream.
            PrintWriter writer = new PrintWriter(outputStream);

            // Timestamps are written in UTC as day, abbreviated month in the default locale, year,
            // 24-hour time and zone name. A new formatter per call avoids sharing a
            // SimpleDateFormat, which is not thread-safe, across requests.
            DateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            StatelessSession statelessSession = null;
            Transaction tx = null;
            ScrollableResults results = null;

            try {
                // open a StatelessSession
                statelessSession = _dao._database.getNewStatelessSession();
                // A StatelessSession has no first-level cache, so scrolled rows are not retained
                // as the cursor advances.
                tx = statelessSession.beginTransaction();
                // No filter or sort is applied: the export covers every row of the view in the
                // order the database returns them.
                Criteria criteria = statelessSession
                    .createCriteria(LogLocalizableMessageView.class)
                    .setFetchSize(BATCH_FETCH_SIZE)
                    .setReadOnly(true);

                //Get a scrollable result. Calling next() will retrieve one instance of the class at a time.
                results = criteria.scroll(ScrollMode.FORWARD_ONLY);
                // The header is written only after the cursor opens, so a failure before this
                // point produces an empty body.
                if (results != null) {
                    // Write header line
                    writer.write(MessageFormat.format(
                        LOGS_ROW_TEMPLATE,
                        LOGS_SEVERITY,
                        LOGS_CATEGORY,
                        LOGS_DESCRIPTION,
                        LOGS_DATETIME,
                        LOGS_USER));

                    // Each next() moves the forward-only cursor one row, and get() returns that
                    // row as an array, which for a criteria on one entity holds a single view.
                    while (results.next()) {
                        List<LogLocalizableMessageView> logMessages = new ArrayList(Arrays.asList(results.get()));
                        for(LogLocalizableMessageView logMessage : logMessages) {

                            LocalizableLogMessage localizableLogMessage = populateLocalizableLogMessage(logMessage);
                            // LocalizedLogMessage supplies the localized description text from the
                            // restored message. escapeCsv is applied to the description and user
                            // name, while severity and category are written from their toString
                            // values unescaped.
                            LocalizedLogMessage localizedLogMessage = new LocalizedLogMessage(localizableLogMessage);

                            // write individual output line;
                            writer.write(MessageFormat.format(
                                LOGS_ROW_TEMPLATE,
                                localizedLogMessage.getSeverity() != null ? localizedLogMessage.getSeverity().toString() : "",
                                localizedLogMessage.getCategory() != null ? localizedLogMessage.getCategory().toString() : "",
                                localizedLogMessage.getLocalizedMessage() != null ? escapeCsv(localizedLogMessage.getLocalizedMessage()) : "",
                                localizedLogMessage.getTimeStamp() != null ? formatter.format(localizedLogMessage.getTimeStamp()) : "",
                                localizedLogMessage.getUserName() != null ? escapeCsv(localizedLogMessage.getUserName()) : ""));
                        }
                        // Flushing after each row pushes output to the client as it is produced
                        // instead of holding it in the PrintWriter's buffer.
                        writer.flush();
                    }
                }
            } catch (Exception e) {
                // Errors are not rethrown: the transaction is rolled back and the response ends
                // with whatever rows were already written.
                _logger.error("Unable to write log messages as CSV.", e);
                if (tx != null) {
                    try {
                        tx.rollback();
                    } catch (Exception e1) {
                        _logger.warn("Error during rollback", e1);
                    }
                }
            } finally {
                // Cleanup runs in the order cursor, session, writer, and each step has its own
                // try, so a failure closing one does not skip the rest.
                try {
                    if (results != null) {
                        results.close(); //close cursor
                    }
                } catch (Exception e) {
                    _logger.debug("Exception caught cleaning up scrolling results", e);
                }
                try {
                    if (statelessSession != null) {
                        statelessSession.close();
                    }
                } catch (Exception e) {
                    _logger.debug("Exception caught cleaning up session", e);
                }
                try {
                    if (writer != null) {
                        writer.close();
                    }
                } catch (Exception e) {
                    _logger.debug("Exception caught cleaning up print writer", e);
                }
            }
        }

        /**
         * Doubles embedded double quotes so the value stays inside its quoted CSV field.
         */
        private String escapeCsv(String value) {
            // Example: the value say "hi" becomes say ""hi"", which a CSV reader turns back into
            // the original text inside the template's surrounding quotes.
            return value.replace("\"", "\"\"");
        }
    }

}
