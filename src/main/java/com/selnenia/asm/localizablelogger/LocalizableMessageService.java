/*
 * Singleton that turns localizable messages into stored rows and log entries through one DAO.
 * Saving marshals a message to a string and stores it with its code. Logging saves the message
 * first and then a log entry that refers to that message ID, stamped with the current time, the
 * user in the security context and an agent. Both steps write the new IDs back into the caller's
 * message object. Reads and purges pass through to the DAO, with purge turning a severity name
 * into the enum first.
 */
package com.selnenia.asm.localizablelogger;

import com.selnenia.asm.i18n2.LocalizableMessage;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;
import com.selnenia.asm.localizablelogger.DAO.LocalizableMessageDAO;
import com.selnenia.asm.localizablelogger.entity.LocalizableMessageEntity;
import com.selnenia.asm.localizablelogger.entity.LogLocalizableMessageEntity;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Business tier of the {@link LocalizableMessage} framework.
 */
public class LocalizableMessageService implements ILocalizableMessageService {

    private static final Logger                _logger = Logger.getLogger(LocalizableMessageService.class);

    /**
     * Created on first use inside the synchronized getInstance, so concurrent first calls still
     * share one instance.
     */
    private static LocalizableMessageService   _instance;

    /**
     * Taken once in the constructor; every read and write in this class goes through it.
     */
    private final LocalizableMessageDAO        _messageDao;

    /**
     * Private constructor.
     */
    private LocalizableMessageService() {
        _messageDao = LocalizableMessageDAO.getInstance();
    }

    /**
     * Return the singleton instance of {@link LocalizableMessageService}.
     * 
     * @return {@link LocalizableMessageService}
     */
    public static synchronized LocalizableMessageService getInstance() {
        if (_instance == null) {
            _instance = new LocalizableMessageService();
        }
        return _instance;
    }

    /**
     * @see com.selnenia.asm.localizablelogger.ILocalizableMessageService#saveLocalizableMsg(com.selnenia.asm.i18n2.LocalizableMessage)
     */
    @Override
    public Long saveLocalizableMsg(LocalizableMessage message) {
        // Each guard logs the error before throwing, so bad input shows up in the log as well as
        // reaching the caller as an exception.
        if (message == null) {
            String msg = "Cannot save a null message.";
            _logger.error(msg);
            throw new NullPointerException(msg);
        }
        if (message.getMessageCode() == null) {
            String msg = "Cannot save a message with a null message code.";
            _logger.error(msg);
            throw new NullPointerException(msg);
        }
        // The message is marshalled before its ID is set below, so a message saved for the first
        // time is stored without its own ID.
        String marshalledMsg = MarshalUtil.marshal(message);
        if (marshalledMsg == null) {
            String msg = "Cannot save a message with no content.";
            _logger.error(msg);
            // A null marshalling result means nothing to store, which is treated as bad input
            // rather than a storage failure.
            throw new IllegalArgumentException(msg);
        }
        LocalizableMessageEntity entity = new LocalizableMessageEntity();
        entity.setMessageCode(message.getMessageCode());
        entity.setMarshalledLocalizableMessage(marshalledMsg);
        entity = _messageDao.saveLocalizableMsg(entity);
        // A null from the DAO means no row was stored; the caller's message is then left untouched
        // and null is returned.
        if (entity == null) {
            return null;
        }
        // Writes the new ID into the caller's message as well as returning it.
        message.setMsgId(entity.getMsgId());
        return entity.getMsgId();
    }

    /**
     * @see com.selnenia.asm.localizablelogger.ILocalizableMessageService#getLocalizableMsg(long)
     */
    @Override
    public LocalizableMessage getLocalizableMsg(long msgId) {
        LocalizableMessageEntity entity = _messageDao.getLocalizableMsg(msgId);
        if (entity == null) {
            return null;
        }
        // The stored string may lack the ID (see saveLocalizableMsg), so the ID used for the
        // lookup is set on the rebuilt message.
        LocalizableMessage msg = MarshalUtil.unmarshal(LocalizableMessage.class, entity.getMarshalledLocalizableMessage());
        if (msg != null) {
            msg.setMsgId(msgId);
        }
        return msg;
    }

    /**
     * @see com.selnenia.asm.localizablelogger.ILocalizableMessageService#logMsg(LocalizableMessage,
     *      LogMessage.LogSeverity)
     */
    @Override
    public Long logMsg(LocalizableMessage message, LogMessage.LogSeverity severity) {
        // Fills in the MISCELLANEOUS category; null correlation and agent IDs fall through to the
        // defaults in the five-argument form.
        return logMsg(message, severity, LogMessage.LogCategory.MISCELLANEOUS, null, null);
    }

    /**
     * @see com.selnenia.asm.localizablelogger.ILocalizableMessageService#logMsg(LocalizableMessage,
     *      LogMessage.LogSeverity, LogMessage.LogCategory)
     */
    @Override
    public Long logMsg(LocalizableMessage message, LogMessage.LogSeverity severity, LogMessage.LogCategory category) {
        return logMsg(message, severity, category, null, null);
    }
    
    /**
     * @see com.selnenia.asm.localizablelogger.ILocalizableMessageService#logMsg(LocalizableMessage,
     *      LogMessage.LogSeverity, LogMessage.LogCategory, String, String)
     */
    @Override
    public Long logMsg(LocalizableMessage message, LogMessage.LogSeverity severity, LogMessage.LogCategory category, String correlationId, String agentId) {
        // Checks run in the order message, category, severity, so a call with both category and
        // severity null reports the category.
        if (message == null) {
            String emsg = "Cannot log a null message.";
            _logger.error(emsg);
            throw new NullPointerException(emsg);
        }
        if (category == null) {
            String emsg = "Cannot log a message with a null category.";
            _logger.error(emsg);
            throw new NullPointerException(emsg);
        }
        if (severity == null) {
            String emsg = "Cannot log a message with a null severity.";
            _logger.error(emsg);
            throw new NullPointerException(emsg);
        }
        // No log entry is written unless the message row was stored first, because the log entry
        // refers to its ID.
        Long msgId = saveLocalizableMsg(message);
        if (msgId == null) {
            return null;
        }
        // "?" is the bundle name recorded for any message that is not a
        // ResourceBundleLocalizableMessage.
        String bundleName = "?";
        boolean isRBLM = false;
        if (message instanceof ResourceBundleLocalizableMessage) {
            isRBLM = true;
            bundleName = ((ResourceBundleLocalizableMessage)message).getMessageBundleName();
        }
        LogLocalizableMessageEntity entity = new LogLocalizableMessageEntity();
        entity.setMsgId(msgId);
        entity.setBundleName(bundleName);
        entity.setCategory(category);
        entity.setSeverity(severity);
        // Set as given here, but it may be replaced just below when it is null or blank.
        entity.setCorrelationId(correlationId);
        entity.setTimeStamp(new Date());
        if (agentId == null || agentId.trim().isEmpty()) {
            entity.setAgentId(DEFAULT_AGENT_ID);
        } else {
            entity.setAgentId(agentId);
        }
        entity.setUserName(PFXMUserDetails.fromContext().getUsername());
        // When no correlation ID is given, the job execution ID from the current context is used,
        // e.g. an execution ID of 42 is stored as "42". If the context has none, the value passed
        // in (null or blank) stays.
        if (correlationId == null || correlationId.trim().isEmpty()) {
            Long execId = PFXMUserDetails.fromContext().getContext().getJobExecutionId();
            if (execId != null) {
                entity.setCorrelationId(execId.toString());
            }
        }
        // A null result means the log entry was not stored, so null is returned and no log ID is
        // set on the message.
        entity = _messageDao.saveLogEntity(entity);
        if (entity == null) {
            return null;
        }
        message.setMsgId(msgId);
        // If this is an RBLM, set the log ID.
        if (isRBLM) {
            ((ResourceBundleLocalizableMessage) message).setLogId(entity.getLogId());
        }
        // Returns the log ID, not the message ID that saveLocalizableMsg returned above.
        return entity.getLogId();
    }

    /**
     * @see ILocalizableMessageService#getLogMsg(long)
     */
    @Override
    public LocalizableLogMessage getLogMsg(long logId) {
        return _messageDao.getLogMsg(logId);
    }

    /**
     * @see ILocalizableMessageService#getLogMsgs()
     */
    @Override
    @Deprecated
    public List<LocalizableLogMessage> getLogMsgs() {
        // Four nulls mean no filter at all, so every log entry is returned.
        return getLogMsgs(null, null, null, null);
    }

    /**
     * @see ILocalizableMessageService#getLogMsgs(LogMessage.LogSeverity, LogMessage.LogCategory,
     *      Date, Date)
     */
    @Override
    @Deprecated
    public List<LocalizableLogMessage> getLogMsgs(LogMessage.LogSeverity severity, LogMessage.LogCategory category, Date startTime, Date endTime) {
        // The DAO takes category before severity, the reverse of this method's own parameter
        // order.
        return _messageDao.getLogMsgs(category, severity, startTime, endTime);
    }

    /**
     * @see ILocalizableMessageService#getLogMsgWithPagination(List, List, PaginationParamParser.PaginationInfo)
     */
    @Override
    public List<LocalizableLogMessage> getLogMsgWithPagination(List<SortParamParser.SortInfo> sortInfos,
                                                               List<FilterParamParser.FilterInfo> filterInfos,
                                                               PaginationParamParser.PaginationInfo paginationInfo) {
        // Sorting, filtering and paging are all done by the DAO; the page size and offset come
        // from paginationInfo.
        return _messageDao.getLogMessages(sortInfos, filterInfos, paginationInfo);
    }

    /**
     * @see ILocalizableMessageService#getLogMsgTotalRecords(List)
     */
    @Override
    public Integer getLogMsgTotalRecords(List<FilterParamParser.FilterInfo> filterInfos) {
        // Given the same filters as getLogMsgWithPagination, this gives the total count that the
        // pages are split from.
        return _messageDao.getTotalLogRecords(filterInfos);
    }

    /**
     * @see com.selnenia.asm.localizablelogger.ILocalizableMessageService#purgeMessages(Date, String)
     */
    @Override
    public Integer purgeMessages(Date olderThan, String severityString) {
        LogMessage.LogSeverity severity = null;
        // A null severity name means no severity filter is passed to the DAO.
        if (severityString != null) {
            // valueOf needs an exact, case-sensitive constant name; any other string throws
            // IllegalArgumentException before anything is deleted.
            severity = LogMessage.LogSeverity.valueOf(severityString);
        }
        return _messageDao.deleteLog(olderThan, severity);
    }
}
