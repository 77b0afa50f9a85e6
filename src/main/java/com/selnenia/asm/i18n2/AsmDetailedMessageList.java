/*
 * Wraps a list of AsmDetailedMessage for XML, with each entry written as a detailedMessage element
 * inside a detailedMessages root element.
 */
package com.selnenia.asm.i18n2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The detailed messages of an error response.
 */
@XmlRootElement(name = "detailedMessages")
@XmlAccessorType(XmlAccessType.FIELD)
public class AsmDetailedMessageList implements Serializable {
    private static final long serialVersionUID = -1938870113526414032L;

    @XmlElement(name = "detailedMessage")
    private List<AsmDetailedMessage> messages = new ArrayList<>();

    public AsmDetailedMessageList() {
    }

    /**
     * The given list is stored as is, not copied, so the caller's later changes show here. A null
     * list replaces the empty default.
     */
    public AsmDetailedMessageList(List<AsmDetailedMessage> messages) {
        this.messages = messages;
    }

    public List<AsmDetailedMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<AsmDetailedMessage> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        // Prints the list's elements, or "null" when the list was set to null.
        return String.valueOf(messages);
    }
}
