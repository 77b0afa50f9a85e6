package com.selnenia.pfxm.springboot.helpers.error;

import com.selnenia.asm.i18n2.AsmDetailedMessage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The JAXB form of a {@link PFXMRestException} error body, for reading an XML error response.
 * An exception cannot be bound by JAXB, so XML is read into this class:
 * <pre>
 * &lt;PFXMRestException&gt;&lt;status&gt;400&lt;/status&gt;&lt;error&gt;Bad Request&lt;/error&gt;
 *   &lt;messages&gt;&lt;detailedMessage&gt;...&lt;/detailedMessage&gt;&lt;/messages&gt;&lt;/PFXMRestException&gt;
 * </pre>
 * Elements it does not declare, such as message and path, are skipped.
 */
@XmlRootElement(name = "PFXMRestException")
@XmlAccessorType(XmlAccessType.FIELD)
public class PFXMRestExceptionXMLWrapper {

    private int status;

    private String error;

    @XmlElementWrapper(name = "messages")
    @XmlElement(name = "detailedMessage")
    private List<AsmDetailedMessage> messages = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<AsmDetailedMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<AsmDetailedMessage> messages) {
        this.messages = messages;
    }
}
