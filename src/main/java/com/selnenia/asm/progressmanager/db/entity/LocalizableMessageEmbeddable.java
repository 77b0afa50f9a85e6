/*
 * Stores a reference to a localizable message as three plain columns (a numeric id, a code and a
 * bundle name) inlined into the owning entity's table instead of a table of its own. Owners rename
 * the columns with attribute overrides so one row can carry several such messages.
 */
package com.selnenia.asm.progressmanager.db.entity;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LocalizableMessageEmbeddable {


    @Column(name = "message_id")
    private long messageId = 0;

    @Column(name = "message_code")
    private String messageCode = null;

    @Column(name = "message_bundle_name")
    private String messageBundleName = null;

    public LocalizableMessageEmbeddable() {
    }

    /**
     * Id-only form; the code and bundle name stay null.
     */
    public LocalizableMessageEmbeddable(long messageId) {
        this.messageId = messageId;
    }

    /**
     * Bundle-and-code form; the id stays 0.
     */
    public LocalizableMessageEmbeddable(String messageBundleName, String messageCode) {
        this.messageBundleName = messageBundleName;
        this.messageCode = messageCode;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessageBundleName() {
        return messageBundleName;
    }

    public void setMessageBundleName(String messageBundleName) {
        this.messageBundleName = messageBundleName;
    }
}
