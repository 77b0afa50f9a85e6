/*
 * Reports the outcome of validating a deployment as a flag plus a list of localizable messages.
 * getMessages() returns the live list, so callers add to it directly. The flag is set separately,
 * so adding a message does not by itself make the result invalid.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether a deployment is valid, and the messages that say what is wrong with it when it is not.
 */
@XmlType(name = "DeploymentValid")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeploymentValid implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts true, so a new result counts as valid until setValid(false) is called.
     */
    private boolean valid = true;
    private List<EEMILocalizableMessage> messages = new ArrayList<>();

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public List<EEMILocalizableMessage> getMessages() {
        return messages;
    }
}
