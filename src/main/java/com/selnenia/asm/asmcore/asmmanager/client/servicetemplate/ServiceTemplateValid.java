package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether a service template (or one of its components) is valid, and the messages that say
 * what is wrong with it when it is not.
 */
@XmlType(name = "ServiceTemplateValid")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplateValid implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean valid = true;
    private List<EEMILocalizableMessage> messages = new ArrayList<>();

    /**
     * @return a new, valid instance with no messages
     */
    public static ServiceTemplateValid getDefaultInstance() {
        return new ServiceTemplateValid();
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public List<EEMILocalizableMessage> getMessages() {
        return messages;
    }

    public void addMessage(EEMILocalizableMessage message) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
    }
}
