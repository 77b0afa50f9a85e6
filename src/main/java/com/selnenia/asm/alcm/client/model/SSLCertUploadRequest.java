/*
 * Request body for uploading an SSL certificate, holding its text content and a name.
 */
package com.selnenia.asm.alcm.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**************************************************************************
 * DTO for uploading the ssl certificate
 **************************************************************************/
@ApiModel(value = "Upload SSl certificate request object", description = "Upload SSl certificate request object")
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "sslCertUploadRequest")
public class SSLCertUploadRequest {

    /**
     * Only annotated fields bind in XML under XmlAccessType.NONE. The field name starts in
     * uppercase; XML uses "certificateContent" while JSON uses "CertificateContent", so the two
     * formats spell the key differently.
     */
    @ApiModelProperty(value = "Content of ssl certificate")
    @XmlElement(name = "certificateContent")
    @JsonProperty(value = "CertificateContent")
    private String CertificateContent;

    /**
     * Bound under its own field name "name" in both XML and JSON.
     */
    @XmlElement
    @JsonProperty
    private String name;

    public String getCertificateContent() {
        return CertificateContent;
    }

    public void setCertificateContent(String certificateContent) {
        // Assigns without "this." because the lowercase parameter name does not shadow the
        // uppercase field.
        CertificateContent = certificateContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
