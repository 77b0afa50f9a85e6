/*
 * Body of the upload that createSoftwareLicense takes, together with a SoftwareLicenseType passed
 * apart from it; the service answers with a SoftwareLicenseRepository describing what it stored.
 */
package com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A licence file to store: its name and its content, Base64 encoded.
 */
@XmlRootElement(name = "uploadSoftwareLicenseRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadSoftwareLicenseRequest {

    private String name;
    /**
     * The whole file as Base64 text, so binary licence content travels inside JSON or XML; it must
     * be decoded before use.
     */
    private String licenseData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicenseData() {
        return licenseData;
    }

    public void setLicenseData(String licenseData) {
        this.licenseData = licenseData;
    }
}
