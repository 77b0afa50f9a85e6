package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The mail server through which the alert connector sends alert e-mails: the SMTP server and
 * port, the optional login, the sender address and the recipients. Carried as it is to the
 * connector.
 */
@XmlRootElement(name = "AlertEmailServerConfig")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VxRackFlexAlertEmailServerConfig {
    @XmlElement(name = "smtpServer")
    private String smtpServer;
    @XmlElement(name = "smtpPort")
    private Integer smtpPort;
    @XmlElement(name = "username")
    private String username;
    @XmlElement(name = "password")
    private String password;
    @XmlElement(name = "senderAddress")
    private String senderAddress;
    @XmlElement(name = "recipients")
    private List<String> recipients;
}
