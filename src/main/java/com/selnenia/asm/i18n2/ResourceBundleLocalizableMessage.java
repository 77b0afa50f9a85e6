package com.selnenia.asm.i18n2;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.log4j.Logger;

/**
 * A localizable message whose text is the value of its code in a resource bundle, formatted with
 * its arguments ({0}, {1}, ... in the text). The arguments are kept as their string forms, so the
 * message can be stored and read back.
 */
@XmlRootElement(name = "resourceBundleLocalizableMessage")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceBundleLocalizableMessage extends LocalizableMessage {
    private static final long serialVersionUID = -3170928445113377529L;
    private static final Logger LOGGER = Logger.getLogger(ResourceBundleLocalizableMessage.class);

    private String messageBundleName;
    private Long logId;
    @XmlElement(name = "parameter")
    @JsonProperty
    private List<String> parameters = new ArrayList<>();

    /** For JAXB. */
    protected ResourceBundleLocalizableMessage() {
    }

    /**
     * @param messageBundleName the base name of the resource bundle holding the text
     * @param messageCode the key of the text in the bundle
     * @param parameters the arguments of the text
     */
    public ResourceBundleLocalizableMessage(String messageBundleName, String messageCode, Object... parameters) {
        super(messageCode);
        this.messageBundleName = messageBundleName;
        if (parameters != null) {
            for (Object parameter : parameters) {
                this.parameters.add(parameter == null ? null : String.valueOf(parameter));
            }
        }
    }

    public String getMessageBundleName() {
        return messageBundleName;
    }

    public Long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    /**
     * Two messages are equal when they show the same text: same bundle, code and arguments.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResourceBundleLocalizableMessage other = (ResourceBundleLocalizableMessage) obj;
        return Objects.equals(messageBundleName, other.messageBundleName)
                && Objects.equals(getMessageCode(), other.getMessageCode()) && Objects.equals(parameters, other.parameters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(messageBundleName, getMessageCode(), parameters);
    }

    @Override
    public String localize(Locale locale) {
        String pattern;
        try {
            pattern = ResourceBundle.getBundle(messageBundleName, locale).getString(getMessageCode());
        } catch (MissingResourceException e) {
            LOGGER.warn("No text for " + getMessageCode() + " in bundle " + messageBundleName);
            return getMessageCode() + " " + parameters;
        }
        return new MessageFormat(pattern, locale).format(parameters.toArray());
    }
}
