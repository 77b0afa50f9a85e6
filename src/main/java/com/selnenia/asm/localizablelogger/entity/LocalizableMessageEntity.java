/*
 * Maps one row of the localizable_messages table: a message code and its marshalled message text,
 * keyed by msg_id drawn from the seq_localizable_messages sequence. Equality and hash code rest on
 * that id alone, so instances with the same id are equal whatever their other fields hold.
 */
package com.selnenia.asm.localizablelogger.entity;

import com.selnenia.pg.orion.common.print.Dump;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

// database mapped entity class.
@Entity
@Table(name = "localizable_messages")
public class LocalizableMessageEntity implements Serializable {
    private static final long serialVersionUID = 6378837269553752644L;

    /**
     * An allocationSize of 1 makes each insert take the next sequence value, with no block of ids
     * held in memory.
     */
    @Id
    @SequenceGenerator(name = "seq_localizable_messages_name", sequenceName = "seq_localizable_messages", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_localizable_messages_name")
    @Column(name = "msg_id", nullable = false, unique = true)
    private long msgId;

    @Column(name = "message_code", nullable = false)
    private String messageCode;

    @Column(name = "marshalled_localizable_message", nullable = false)
    private String marshalledLocalizableMessage;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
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

    @Override
    public int hashCode() {
        // Matches equals, which also compares only msgId.
        return Long.valueOf(msgId).hashCode();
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
        // equals an instance of this class, even with the same msgId.
        if (getClass().equals(obj.getClass()) && msgId == ((LocalizableMessageEntity) obj).msgId) {
                 return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
