/*
 * Flattens an EEMILocalizableMessage into plain strings for a REST response. The constructor
 * copies the message code, renders the text once in the default locale, and stores the severity
 * and category as enum constant names. Its fields are bound to XML directly, and the setters let a
 * client or framework fill an empty instance.
 */
package com.selnenia.asm.i18n2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A localizable message rendered for a REST client: its code, its text in the default locale,
 * its severity, category and agent.
 */
@XmlRootElement(name = "detailedMessage")
@XmlAccessorType(XmlAccessType.FIELD)
public class AsmDetailedMessage implements Serializable {
    private static final long serialVersionUID = 8834217040551986203L;

    private String messageCode;
    private String displayMessage;
    private String severity;
    private String category;
    private String agentId;

    public AsmDetailedMessage() {
    }

    /**
     * The text is localized here with the JVM default locale, so a later locale change does not
     * alter it. A null display message throws NullPointerException, while a null severity or
     * category leaves that field null.
     */
    public AsmDetailedMessage(EEMILocalizableMessage message) {
        this.messageCode = message.getDisplayMessage().getMessageCode();
        this.displayMessage = message.getDisplayMessage().localize();
        this.severity = message.getSeverity() == null ? null : message.getSeverity().name();
        this.category = message.getCategory() == null ? null : message.getCategory().name();
        this.agentId = message.getAgentId();
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; a message with severity ERROR, code ASM1 and text "Disk
        // full" prints "ERROR ASM1: Disk full".
        return severity + " " + messageCode + ": " + displayMessage;
    }
}
