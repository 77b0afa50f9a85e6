/*
 * Holds LocalizedLogMessage objects so that a whole set can be written as one XML document. Its
 * equality, hash and text form are all worked out by reflection over the list field.
 */
package com.selnenia.asm.localizablelogger;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Wrapper to represent a list of {@link LocalizedLogMessage}s in XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "LocalizedLogMessageList")
public class LocalizedLogMessageList {

    /**
     * Field access makes each list entry a repeated LocalizedLogMessage element under the root.
     */
    @XmlElement(name = "LocalizedLogMessage", required = true)
    private List<LocalizedLogMessage> msgList = new LinkedList<LocalizedLogMessage>();

    public List<LocalizedLogMessage> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<LocalizedLogMessage> msgList) {
        this.msgList = msgList;
    }

    public void add(LocalizedLogMessage msg) {
        this.msgList.add(msg);
    }

    public LocalizedLogMessageList() {
    }

    /**
     * Only an array is used; any other value leaves the empty list. The array must hold
     * LocalizedLogMessage objects or the cast fails. The entries are copied into a modifiable
     * list, so a later add appends.
     */
    public LocalizedLogMessageList(Object value) {
        if (value.getClass().isArray()) {
            LocalizedLogMessage[] objects = (LocalizedLogMessage[]) value;
            this.msgList = new LinkedList<LocalizedLogMessage>(Arrays.asList(objects));
        }
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object that) {
        // Compares the lists element by element and in order, so the same messages in a different
        // order are not equal.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
