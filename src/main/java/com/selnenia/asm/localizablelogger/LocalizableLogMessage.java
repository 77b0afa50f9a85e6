/*
 * A log entry that can be filled in field by field: it adds setters for the fields that LogMessage
 * exposes only through getters, and it also holds the LocalizableMessage itself next to its code
 * and bundle name.
 */
package com.selnenia.asm.localizablelogger;

import com.selnenia.asm.i18n2.LocalizableMessage;

import java.util.Date;

/**
 * An entry of the message log with its message, read back from the log's tables.
 */
public class LocalizableLogMessage extends LogMessage {
    /**
     * Each of these is set separately, and nothing here keeps this message in step with
     * messageCode and bundleName.
     */
    private LocalizableMessage localizableMessage;

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setCategory(LogCategory category) {
        this.category = category;
    }

    public void setSeverity(LogSeverity severity) {
        this.severity = severity;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * The given Date reference is stored as is, so later changes to that Date object show in this
     * entry.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public LocalizableMessage getLocalizableMessage() {
        return localizableMessage;
    }

    public void setLocalizableMessage(LocalizableMessage localizableMessage) {
        this.localizableMessage = localizableMessage;
    }
}
