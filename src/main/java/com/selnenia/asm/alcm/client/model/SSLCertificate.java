/*
 * Describes an SSL certificate by holder, issuer, subject and validity window, and can also carry
 * the certificate text itself. All values are plain strings with no parsing or checks. There is no
 * equals or hashCode, so instances compare by identity.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Details and content of a Secure Sockets Layer (SSL) certificate
 *
 *
 */
@ApiModel(value = "The SSL certificate details ", description = "The details about the SSL certificate.")
@XmlRootElement(name = "sslCertificate")

public class SSLCertificate {

    @ApiModelProperty("issuedTo")
    private String issuedTo;

    @ApiModelProperty("issuedBy")
    private String issuedBy;

    @ApiModelProperty("subject")
    private String subject;

    /**
     * validFrom and validTo are stored exactly as given; no date type or format is enforced here.
     */
    @ApiModelProperty("validFrom")
    private String validFrom;

    @ApiModelProperty("validTo")
    private String validTo;

    /**
     * Unlike SSLCertificateInfo, which carries an alias instead, this type can hold the
     * certificate content.
     */
    @ApiModelProperty("Content of ssl certificate")
    private String certificateContent;

    public String getIssuedTo() {
        return issuedTo;
    }

    public void setIssuedTo(String value) {
        this.issuedTo = value;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(String value) {
        this.issuedBy = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String value) {
        this.validFrom = value;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String value) {
        this.validTo = value;
    }

    public String getCertificateContent() {
        return certificateContent;
    }

    public void setCertificateContent(String certificateContent) {
        this.certificateContent = certificateContent;
    }

}
