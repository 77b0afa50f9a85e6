package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A stored template to export as an encrypted string, with the password to encrypt it with.
 */
@XmlRootElement(name = "ServiceTemplateExportRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceTemplateExportRequest {

    private String templateId;
    private String encryptionPassword;

    public String getTemplateId() {
        return templateId;
    }

    public String getEncryptionPassword() {
        return encryptionPassword;
    }
}
