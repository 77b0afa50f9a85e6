package com.selnenia.asm.i18n2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A localizable message as it is shown to a user or logged: the message with its severity, its
 * category, and the agent that reports it. It is read back from JSON and XML, as the templates
 * whose components carry such messages are posted and stored.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(value = "correlationId", allowGetters = true)
public class EEMILocalizableMessage implements Serializable {
    private static final long serialVersionUID = -4785239201465507120L;

    /** How serious the reported condition is; the names match the message log's severities. */
    public enum EEMISeverity {
        INFO, WARNING, ERROR, CRITICAL
    }

    /** Who the message is for. */
    public enum EEMICategory {
        USER_FACING
    }

    private LocalizableMessage displayMessage;
    private EEMISeverity severity;
    private EEMICategory category;
    private String agentId;

    /** For JAXB. */
    private EEMILocalizableMessage() {
    }

    public EEMILocalizableMessage(LocalizableMessage displayMessage, EEMISeverity severity, EEMICategory category) {
        this(displayMessage, severity, category, null);
    }

    @JsonCreator
    public EEMILocalizableMessage(@JsonProperty("displayMessage") LocalizableMessage displayMessage,
            @JsonProperty("severity") EEMISeverity severity, @JsonProperty("category") EEMICategory category,
            @JsonProperty("agentId") String agentId) {
        this.displayMessage = displayMessage;
        this.severity = severity;
        this.category = category;
        this.agentId = agentId;
    }

    public LocalizableMessage getDisplayMessage() {
        return displayMessage;
    }

    public EEMISeverity getSeverity() {
        return severity;
    }

    public EEMICategory getCategory() {
        return category;
    }

    public String getAgentId() {
        return agentId;
    }

    /**
     * @return null: a message carries no correlation ID of its own, so the message log takes the
     *         one of the running job
     */
    public String getCorrelationId() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EEMILocalizableMessage other = (EEMILocalizableMessage) obj;
        return Objects.equals(displayMessage, other.displayMessage) && severity == other.severity
                && category == other.category && Objects.equals(agentId, other.agentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayMessage, severity, category, agentId);
    }

    @Override
    public String toString() {
        return severity + " " + displayMessage.getMessageCode() + ": " + displayMessage.localize();
    }
}
