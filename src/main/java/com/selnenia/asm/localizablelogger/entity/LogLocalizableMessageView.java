/*
 * Maps rows of log_messages_view, which hold the same log columns as LogLocalizableMessageEntity
 * plus message_code and marshalled_localizable_message. LogLocalizableMessageDAO.getLogMessages
 * queries this class with sort, filter and paging criteria and copies each row into a
 * LocalizableLogMessage, unmarshalling the message text. Unlike the other mapped classes it has no
 * generated id and does not override equals, hashCode or toString, so two instances compare by
 * reference.
 */
package com.selnenia.asm.localizablelogger.entity;

import com.selnenia.asm.localizablelogger.LogMessage;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "log_messages_view")
public class LogLocalizableMessageView implements Serializable {
    private static final long serialVersionUID = -4472588513115960955L;

    /**
     * No generator is declared, so the identifier is read from the row as stored.
     */
    @Id
    @Column(name = "log_id", nullable = false, unique = true)
    private long logId;

    @Column(name = "msg_id", nullable = false, unique = false)
    private long msgId;

    @Column(name = "bundle_name", nullable = false)
    private String bundleName;

    /**
     * The column holds enum constant names, the same form in which LogLocalizableMessageEntity
     * writes category, so the two mappings must keep using the same enum.
     */
    @Column(name = "category", nullable = false)
    @Enumerated(EnumType.STRING)
    private LogMessage.LogCategory category;

    @Column(name = "severity", nullable = false)
    @Enumerated(EnumType.STRING)
    private LogMessage.LogSeverity severity;

    @Column(name = "user_name", nullable = true)
    private String userName;

    @Column(name = "correlation_id", nullable = true)
    private String correlationId;

    @Column(name = "agent_id", nullable = true)
    private String agentId;

    /**
     * TIMESTAMP keeps both date and time of day, as in LogLocalizableMessageEntity.
     */
    @Column(name = "timestamp_col", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date timeStamp;

    /**
     * The DAO copies this onto each LocalizableLogMessage as its message code.
     */
    @Column(name = "message_code", nullable = false)
    private String messageCode;

    /**
     * The DAO passes this string to MarshalUtil.unmarshal to rebuild the LocalizableMessage for
     * each returned row.
     */
    @Column(name = "marshalled_localizable_message", nullable = false)
    private String marshalledLocalizableMessage;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public LogMessage.LogCategory getCategory() {
        return category;
    }

    public void setCategory(LogMessage.LogCategory category) {
        this.category = category;
    }

    public LogMessage.LogSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(LogMessage.LogSeverity severity) {
        this.severity = severity;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMarshalledLocalizableMessage() {
        return marshalledLocalizableMessage;
    }

    public void setMarshalledLocalizableMessage(String marshalledLocalizableMessage) {
        this.marshalledLocalizableMessage = marshalledLocalizableMessage;
    }

}
