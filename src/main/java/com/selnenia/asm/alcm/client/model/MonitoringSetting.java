/*
 * Collects the alerting configuration: trap settings, the SMTP server and sender name for email,
 * the email recipients, and a syslog destination. It is a plain holder marshalled as the
 * "monitoringSetting" root, and no value is checked here.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**************************************************************************
 * A Dto containing the info required for creation of Monitoring Settings
 **************************************************************************/
@ApiModel(value = "Info required for creation of Monitoring Settings", description = "Info required for creation of MonitoringSetting DTO")
@XmlType(
          propOrder = {"trapSettings", "smtpServer", "sourceEmailName", "destinationEmails", "sysLogDestinationAddress"})
@XmlRootElement(name = "monitoringSetting")
public class MonitoringSetting {

    // The class-level propOrder fixes XML element order to trap settings, SMTP server, sender
    // name, recipients, then syslog address; renaming a getter and setter pair here without
    // updating propOrder makes JAXB fail to build its context.
    @ApiModelProperty("trapSettings")
    private TrapSettings trapSettings;

    @ApiModelProperty("smtpServer")
    private String smtpServer;

    @ApiModelProperty("sourceEmailName")
    private String sourceEmailName;

    // Holds the recipients wrapper rather than a bare list, so XML nests destinationEmail elements
    // inside a destinationEmails element.
    @ApiModelProperty("destinationEmails")
    private DestinationEmails destinationEmails;

    // Stored as a plain string with no format check.
    @ApiModelProperty("sysLogDestinationAddress")
    private String sysLogDestinationAddress;

    public TrapSettings getTrapSettings() {
        return trapSettings;
    }

    public void setTrapSettings(TrapSettings trapSettings) {
        this.trapSettings = trapSettings;
    }

    public String getSmtpServer() {
        return smtpServer;
    }

    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }

    public String getSourceEmailName() {
        return sourceEmailName;
    }

    public void setSourceEmailName(String sourceEmailName) {
        this.sourceEmailName = sourceEmailName;
    }

    public DestinationEmails getDestinationEmails() {
        return destinationEmails;
    }

    public void setDestinationEmails(DestinationEmails destinationEmails) {
        this.destinationEmails = destinationEmails;
    }

    public String getSysLogDestinationAddress() {
        return sysLogDestinationAddress;
    }

    public void setSysLogDestinationAddress(String sysLogDestinationAddress) {
        this.sysLogDestinationAddress = sysLogDestinationAddress;
    }

}
