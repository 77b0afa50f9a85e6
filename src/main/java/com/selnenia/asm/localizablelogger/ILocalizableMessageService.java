/*
 * Defines the contract for storing localizable messages and recording log entries that point at
 * them, and for reading, paging, counting and purging those entries. A log call first stores the
 * message itself and then a log entry that refers to it, so a message ID and a log ID are two
 * separate numbers. Log entries can be read by ID, as deprecated whole or filtered lists, or as a
 * sorted and filtered page. Paging pairs the page query with the total-count query, and both take
 * the same filter list.
 */
package com.selnenia.asm.localizablelogger;

import com.selnenia.asm.i18n2.LocalizableMessage;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;

import java.util.Date;
import java.util.List;

/**
 * Implementations hand back null rather than throwing when a save or lookup finds nothing. In the
 * implementation shown, the three logMsg overloads all end in the five-argument form, so defaults
 * for category, correlation ID and agent ID are filled in there.
 */
public interface ILocalizableMessageService {

    /**
     * Stored as the agent ID whenever logMsg receives a null agent ID or one that is empty after
     * trimming, so every log entry carries some agent.
     */
    public static final String DEFAULT_AGENT_ID = "ASM";

    /**
     * Save the specified message, log it and return the ID of the log entry or
     * null if it could not be saved.
     * 
     * @param message
     *            {@link LocalizableMessage}
     * @param severity
     *            {@link LogMessage.LogSeverity}
     * @return Log ID
     */
    public abstract Long logMsg(LocalizableMessage message, LogMessage.LogSeverity severity);

    /**
     * Log the specified msg with the specified parameters.
     * 
     * @param message
     *            {@link LocalizableMessage}
     * @param category
     *            {@link LogMessage.LogCategory}
     * @param severity
     *            {@link LogMessage.LogSeverity}
     * @return Log ID
     */
    public abstract Long logMsg(LocalizableMessage message, LogMessage.LogSeverity severity, LogMessage.LogCategory category);

    /**
     * Log the specified msg with the specified parameters. If the
     * "correlationId" parameter is null or blank, the job execution ID of the
     * current context, if any, is used instead.
     * 
     * @param message
     *            {@link LocalizableMessage}
     * @param category
     *            {@link LogMessage.LogCategory}
     * @param severity
     *            {@link LogMessage.LogSeverity}
     * @param correlationId
     *            ID used to group logs together (e.g., log files)
     * @param agentId
     *            ID of the logging agent, or null or blank for the default
     * @return Log ID
     */
    public abstract Long logMsg(LocalizableMessage message, LogMessage.LogSeverity severity, LogMessage.LogCategory category, String correlationId,
                                String agentId);

    /**
     * Return the specified log message or null if no such message exists.
     * 
     * @param logId
     *            Log ID
     * @return {@link LocalizableLogMessage}
     */
    public abstract LocalizableLogMessage getLogMsg(long logId);

    /**
     * Return a list of all log messages. If you want to filter the log
     * messages, please use the method that specifies the filter parameters,
     * instead.
     * 
     * @return List<{@link LocalizableLogMessage}> all log messages
     */
    @Deprecated
    public abstract List<LocalizableLogMessage> getLogMsgs();

    /**
     * Return a filtered list of log messages. Any of the filter values may be
     * null to indicate that there is no filter for that value.
     * 
     * @param severity
     *            {@link LogMessage.LogSeverity} or null
     * @param category
     *            {@link LogMessage.LogCategory} or null
     * @param startTime
     *            of the time range within which to search, or null
     * @param endTime
     *            of the time range within which to search, or null
     * @return List<{@link LocalizableLogMessage}> of the selected log messages
     */
    @Deprecated
    public abstract List<LocalizableLogMessage> getLogMsgs(LogMessage.LogSeverity severity, LogMessage.LogCategory category, Date startTime, Date endTime);

    /**
     * Return a filtered list of log messages. Any of the filter values may be
     * null to indicate that there is no filter for that value.
     *
     * @param sortInfos
     *          the field and order of the sorting
     * @param filterInfos
     *          the filters information
     * @param paginationInfo
     *          the offset and the limit for pagination
     * @return list of LocalizableLogMessage filtered according to the params
     */
    public abstract List<LocalizableLogMessage> getLogMsgWithPagination(List<SortParamParser.SortInfo> sortInfos,
                                                                        List<FilterParamParser.FilterInfo> filterInfos,
                                                                        PaginationParamParser.PaginationInfo paginationInfo);

    /**
     * Return total number of records in the database based on filtered requests
     * @param filterInfos
     *              the filters information
     * @return Integer number of total records
     */
    public abstract Integer getLogMsgTotalRecords(List<FilterParamParser.FilterInfo> filterInfos);

    /**
     * @param message
     *            the message to be saved
     * @return the ID assigned to the saved {@link LocalizableMessage} or null
     *         if no message was saved
     */
    public abstract Long saveLocalizableMsg(LocalizableMessage message);

    /**
     * @param msgId
     *            the ID of the message to retrieve
     * @return the requested {@link LocalizableMessage} or null if the message
     *         could not be located
     */
    public abstract LocalizableMessage getLocalizableMsg(long msgId);

    /**
     * Deletes all messages of the specified severity older than the olderThan
     * date and returns the number of records deleted. If either parameter is
     * null, the parameter is ignored.
     * 
     * @param olderThan
     *            {@link Date}
     * @param severity
     *            String representing {@link LogMessage.LogSeverity}
     * @return integer number of rows deleted
     */
    public abstract Integer purgeMessages(Date olderThan, String severity);

}
