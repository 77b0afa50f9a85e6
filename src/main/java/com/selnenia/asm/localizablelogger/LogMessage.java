package com.selnenia.asm.localizablelogger;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The fields of an entry of the message log: which message was logged, how severe it is, its
 * category, who logged it for which agent and job, and when.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class LogMessage {

    /** Severity of a log entry; the names match those of EEMILocalizableMessage.EEMISeverity. */
    public enum LogSeverity {
        INFO, WARNING, ERROR, CRITICAL
    }

    /** Area of the program a log entry is about. */
    public enum LogCategory {
        MISCELLANEOUS, APPLIANCE_CONFIGURATION, INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION, NETWORK_CONFIGURATION
    }

    protected long logId;
    protected String messageCode;
    protected String bundleName;
    protected LogCategory category;
    protected LogSeverity severity;
    protected String userName;
    protected String agentId;
    protected String correlationId;
    protected Date timeStamp;

    public long getLogId() {
        return logId;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getBundleName() {
        return bundleName;
    }

    public LogCategory getCategory() {
        return category;
    }

    public LogSeverity getSeverity() {
        return severity;
    }

    public String getUserName() {
        return userName;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }
}
