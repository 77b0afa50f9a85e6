/*
 * Flat snapshot of a log entry whose message has already been rendered to text, for XML output.
 * The copying constructor takes every field from a LocalizableLogMessage and calls localize()
 * once, so later changes to the source are not reflected. Equality and hashing use only logId.
 */
package com.selnenia.asm.localizablelogger;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An XML serializable {@link LocalizableLogMessage}.
 */
@XmlRootElement(name = "LocalizedLogMessage")
public class LocalizedLogMessage extends LogMessage {
    private String localizedMessage;

    public LocalizedLogMessage() {
    }

    public LocalizedLogMessage(LocalizableLogMessage msg) {
        super();
        this.logId = msg.getLogId();
        this.messageCode = msg.getMessageCode();
        this.bundleName = msg.getBundleName();
        this.category = msg.getCategory();
        this.severity = msg.getSeverity();
        this.userName = msg.getUserName();
        this.agentId = msg.getAgentId();
        this.correlationId = msg.getCorrelationId();
        this.timeStamp = msg.getTimeStamp();
        // With no attached message, localizedMessage stays null.
        if (msg.getLocalizableMessage() != null) {
            this.localizedMessage = msg.getLocalizableMessage().localize();
        }
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public void setLocalizedMessage(String localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    @Override
    public int hashCode() {
        // Built from logId alone, to match equals.
        return Long.valueOf(this.logId).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Needs the exact same class, so a subclass instance never equals a LocalizedLogMessage
        // even with the same logId.
        if (getClass().equals(obj.getClass())) {
            if (this.logId == ((LocalizedLogMessage) obj).logId) { return true; }
        }
        return false;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

}
