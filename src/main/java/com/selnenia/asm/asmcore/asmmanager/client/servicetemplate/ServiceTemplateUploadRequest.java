package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A file to make a template from, with the name and description the template gets: a template
 * exported as an encrypted string (with the password it was encrypted with), or a configuration
 * file.
 */
@XmlRootElement(name = "ServiceTemplateUploadRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceTemplateUploadRequest {

    private String templateName;
    private String templateDescription;
    private String fileData;
    private String encryptionPassword;

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateDescription() {
        return templateDescription;
    }

    public String getFileData() {
        return fileData;
    }

    public String getEncryptionPassword() {
        return encryptionPassword;
    }
}
