/*
 * Describes an installed SSL certificate with the same holder, issuer, subject and validity
 * strings as SSLCertificate, plus an alias and without the certificate content. It is bound to XML
 * under the all-lowercase root "sslcertificateinfo". Values are held as given with no checks, and
 * no equals or hashCode is defined.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Details of an installed Secure Sockets Layer (SSL) certificate
 *
 */
@ApiModel(value = "The response of the installed SSL Certificate", description = "The response of the installed SSL Certificate")
@XmlRootElement(name = "sslcertificateinfo")
public class SSLCertificateInfo {

    @ApiModelProperty("issuedTo")
    private String issuedTo;

    @ApiModelProperty("issuedBy")
    private String issuedBy;

    @ApiModelProperty("subject")
    private String subject;

    /**
     * Validity dates are kept as strings, with no parsing or format enforced.
     */
    @ApiModelProperty("validFrom")
    private String validFrom;

    @ApiModelProperty("validTo")
    private String validTo;

    /**
     * The alias is carried as a plain string; nothing here checks that it is unique or non-empty.
     */
    @ApiModelProperty("alias")
    private String alias;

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
