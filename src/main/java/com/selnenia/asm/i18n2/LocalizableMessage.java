package com.selnenia.asm.i18n2;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.Locale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * A message identified by a code whose text is produced for a locale when it is shown. It is
 * stored as XML (see the localizable message log), so subclasses are JAXB types of this package;
 * read from JSON, it is a resource bundle message.
 */
@JsonDeserialize(as = ResourceBundleLocalizableMessage.class)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(ResourceBundleLocalizableMessage.class)
public abstract class LocalizableMessage implements Serializable {
    private static final long serialVersionUID = 2461783302948515721L;

    private Long msgId;
    private String messageCode;

    protected LocalizableMessage() {
    }

    protected LocalizableMessage(String messageCode) {
        this.messageCode = messageCode;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getMessageCode() {
        return messageCode;
    }

    /**
     * @return the text of this message in the default locale
     */
    public String localize() {
        return localize(Locale.getDefault());
    }

    /**
     * @param locale the locale of the text
     * @return the text of this message in the given locale
     */
    public abstract String localize(Locale locale);

    @Override
    public String toString() {
        return localize();
    }
}
