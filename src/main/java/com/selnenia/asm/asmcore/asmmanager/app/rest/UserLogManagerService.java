/*
 * Handles the user log's REST operations by checking request parameters and passing the work to
 * one message DAO. purgeLogs turns the severity text into a LogSeverity and the date text into a
 * Date, and answers 400 on either before anything is deleted. getUserLogMessages builds sort,
 * filter and page information, with column names checked against VALID_COLUMNS, and wraps each
 * message the DAO returns in a LocalizedLogMessage. The export hands the caller's stream to the
 * DAO's streaming CSV writer.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.userlogmanager.IUserLogManagerService;
import com.selnenia.asm.localizablelogger.DAO.LocalizableMessageDAO;
import com.selnenia.asm.localizablelogger.LocalizedLogMessage;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * The user log over the message log's database (012 LocalizableMessageDAO): the log messages
 * listed with sort, filter and paging, purged by severity and age, exported as CSV.
 */
@Service
public class UserLogManagerService implements IUserLogManagerService {

    private static final Logger logger = Logger.getLogger(UserLogManagerService.class);

    /** The columns a list of log messages may be sorted and filtered on (log_messages_view). */
    static final Set<String> VALID_COLUMNS = new HashSet<>(Arrays.asList("severity", "category", "userName",
            "timeStamp", "messageCode", "marshalledLocalizableMessage"));

    /**
     * Taken once from the DAO's getInstance and used by all three operations, including the CSV
     * writer that is built from it.
     */
    private final LocalizableMessageDAO messageDAO = LocalizableMessageDAO.getInstance();

    @Override
    public Integer purgeLogs(String dateTime, String severity) {
        // Trimming and the case-insensitive lookup accept any case with surrounding spaces; a
        // null, blank or unknown name gives null here.
        LogMessage.LogSeverity logSeverity = EnumUtils.getEnumIgnoreCase(LogMessage.LogSeverity.class,
                StringUtils.trim(severity));
        // Checked before the date, so a request with both values bad reports the severity.
        if (logSeverity == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("severity"));
        }
        // Spaces are trimmed and then any leading or trailing double quotes are stripped, so a
        // JSON-quoted value parses; a null value stays null and parseDate rejects it.
        Date olderThan = parseDate(StringUtils.strip(StringUtils.trim(dateTime), "\""));
        // The DAO returns the count it deleted, which is logged and returned to the caller.
        Integer purged = messageDAO.deleteLog(olderThan, logSeverity);
        logger.info("Purged " + purged + " " + logSeverity + " log messages older than " + olderThan);
        return purged;
    }

    @Override
    public LocalizedLogMessage[] getUserLogMessages(String sort, List<String> filter, Integer offset, Integer limit) {
        // A null or blank sort skips the parser and passes null sort information to the DAO.
        List<SortParamParser.SortInfo> sortInfos = StringUtils.isBlank(sort) ? null
                : new SortParamParser(sort, VALID_COLUMNS).parse();
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        // Null or negative values are clamped: offset -5 with no limit becomes offset 0 and limit
        // Integer.MAX_VALUE, and limit -1 becomes 0.
        PaginationParamParser.PaginationInfo page = new PaginationParamParser().new PaginationInfo(
                offset == null ? 0 : Math.max(offset, 0), limit == null ? Integer.MAX_VALUE : Math.max(limit, 0));
        // An empty result gives an empty array, not null.
        return messageDAO.getLogMessages(sortInfos, filterInfos, page).stream()
                .map(LocalizedLogMessage::new).toArray(LocalizedLogMessage[]::new);
    }

    @Override
    public void exportAllUserLogMessages(OutputStream out) throws IOException {
        // The writer is an inner object of messageDAO, so it reads through that DAO; this method
        // does not close the stream.
        messageDAO.new StreamingCSVLogOutput().write(out);
    }

    /**
     * Reads an ISO-8601 date and time with an offset, a date and time (UTC) or a date (its start,
     * UTC).
     */
    private static Date parseDate(String text) {
        // Null or blank text skips all three parsers and goes straight to the 400.
        if (StringUtils.isNotBlank(text)) {
            try {
                // A text such as "T10:30+02:00" after its date keeps its offset, giving 08:30 UTC.
                return Date.from(OffsetDateTime.parse(text).toInstant());
            } catch (DateTimeParseException e) {
                logger.debug("No date and time with an offset: " + text);
            }
            try {
                // Reached only when the offset form fails; the time is taken as UTC.
                return Date.from(LocalDateTime.parse(text).toInstant(ZoneOffset.UTC));
            } catch (DateTimeParseException e) {
                logger.debug("No local date and time: " + text);
            }
            try {
                // A bare date becomes midnight UTC of that day.
                return Date.from(LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant());
            } catch (DateTimeParseException e) {
                logger.debug("No date: " + text);
            }
        }
        // Reached when the text is blank or none of the three forms fits.
        throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidRequestParameter("dateTime"));
    }
}
