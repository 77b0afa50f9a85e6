package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A licence file to check and, when asked, store on the appliance: its content, Base64 encoded.
 */
@ApiModel(value = "Upload license request", description = "Upload license request")
@XmlRootElement(name = "uploadLicenseRequest")
public class UploadLicenseRequest {
    @ApiModelProperty("content of the licence file, Base64 encoded")
    private String licenseData;

    public String getLicenseData() {
        return licenseData;
    }

    public void setLicenseData(String licenseData) {
        this.licenseData = licenseData;
    }
}
