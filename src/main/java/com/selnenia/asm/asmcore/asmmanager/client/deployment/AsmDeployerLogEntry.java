/*
 * Holds one line of a deployment's log as the deployer reports it, for JSON and XML clients.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One entry of the deployer's log of a deployment: when, how severe and what.
 */
@XmlRootElement(name = "AsmDeployerLogEntry")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmDeployerLogEntry {

    /**
     * Null unless set.
     */
    private Date timestamp;
    /**
     * Free text as given, not a Severity constant, so values outside that enum's labels are kept
     * as they are.
     */
    private String severity;
    private String message;

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
