/*
 * Returns a single string to the client, bound for both XML and JSON.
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
 * DTO holding the URL of the generated CSR.
 **************************************************************************/
@ApiModel(value = "Generate CSR response object", description = "Generate CSR response object")
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "sslCertificateResponse")
public class SSLcertificateResponse {

    /**
     * With XmlAccessType.NONE only this field binds in XML, as "csrUrl", while JSON uses "CsrURL",
     * so clients must match the spelling for each format; the getter and setter are not bound
     * separately.
     */
    @ApiModelProperty(value = "URL of CSR generated")
    @XmlElement(name = "csrUrl")
    @JsonProperty(value = "CsrURL")
    private String CsrURL;

    public String getCsrURL() {
        return CsrURL;
    }

    public void setCsrURL(String csrURL) {
        // Assigns without "this." because the lowercase parameter does not shadow the uppercase
        // field.
        CsrURL = csrURL;
    }

}
