package com.selnenia.asm.asmcore.asmmanager.client.userlogmanager;

import com.selnenia.asm.localizablelogger.LocalizedLogMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The user log of the manager: the messages its jobs and services write to the message log.
 */
public interface IUserLogManagerService {

    /**
     * Deletes the log messages of a severity that are older than a date.
     *
     * @param dateTime the date, as ISO-8601 text (a date, or a date and time)
     * @param severity CRITICAL, ERROR, WARNING or INFO (400 for another)
     * @return the number of messages deleted
     */
    Integer purgeLogs(String dateTime, String severity);

    /**
     * @return the page of the log messages that match the filters, sorted as asked
     */
    LocalizedLogMessage[] getUserLogMessages(String sort, List<String> filter, Integer offset, Integer limit);

    /**
     * Writes every log message as a line of CSV to the stream.
     */
    void exportAllUserLogMessages(OutputStream out) throws IOException;
}
