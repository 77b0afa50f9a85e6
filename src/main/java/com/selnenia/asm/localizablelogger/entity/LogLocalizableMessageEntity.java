/*
 * Maps one row of the log_messages table, a single logged event: the msg_id it refers to, a bundle
 * name, category and severity stored as enum constant names, optional user, correlation and agent
 * ids, and a timestamp. LogLocalizableMessageDAO saves instances of this class, while reads go
 * through LogLocalizableMessageView instead. Equality and hash code rest on logId alone, which the
 * database sequence supplies on save.
 */
package com.selnenia.asm.localizablelogger.entity;

import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pg.orion.common.print.Dump;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "log_messages")
public class LogLocalizableMessageEntity implements Serializable {
    private static final long serialVersionUID = -7514015255246861952L;

    /**
     * With allocationSize 1 each saved row takes the next seq_log_messages value; before a save,
     * logId holds the long default of 0.
     */
    @Id
    @SequenceGenerator(name = "seq_log_messages_name", sequenceName = "seq_log_messages", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_log_messages_name")
    @Column(name = "log_id", nullable = false, unique = true)
    private long logId;

    /**
     * Not unique, so many log rows may hold the same msg_id value.
     */
    @Column(name = "msg_id", nullable = false, unique = false)
    private long msgId;

    @Column(name = "bundle_name", nullable = false)
    private String bundleName;

    /**
     * EnumType.STRING stores the constant's name, so renaming a LogCategory constant breaks
     * reading existing rows, while reordering the constants does not.
     */
    @Column(name = "category", nullable = false)
    @Enumerated(EnumType.STRING)
    private LogMessage.LogCategory category;

    /**
     * Stored by name in the same way as category.
     */
    @Column(name = "severity", nullable = false)
    @Enumerated(EnumType.STRING)
    private LogMessage.LogSeverity severity;

    /**
     * This column and the correlation and agent id columns are nullable, so their getters may
     * return null.
     */
    @Column(name = "user_name", nullable = true)
    private String userName;

    @Column(name = "correlation_id", nullable = true)
    private String correlationId;

    @Column(name = "agent_id", nullable = true)
    private String agentId;

    /**
     * TIMESTAMP keeps both date and time of day.
     */
    @Column(name = "timestamp_col", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date timeStamp;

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

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only logId.
        return Long.valueOf(logId).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class, even with the same logId.
        if (getClass().equals(obj.getClass()) && logId == ((LogLocalizableMessageEntity) obj).logId) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
