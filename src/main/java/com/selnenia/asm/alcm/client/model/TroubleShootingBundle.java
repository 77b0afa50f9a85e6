/*
 * Response for troubleshooting bundle generation, holding the URL of the generated bundle file
 * under the TroubleShootingBundle root element.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@ApiModel(value = "Generate troubleshooting bundle response", description = "Generate troubleshooting bundle response")
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "TroubleShootingBundle")
public class TroubleShootingBundle {
    public String getTroubleshootingBundleFileURL() {
        return TroubleshootingBundleFileURL;
    }

    /**
     * The setter's name lacks the word File that the getter's has, but both reach the same field.
     */
    public void setTroubleshootingBundleURL(String troubleshootingBundleFileURL) {
        this.TroubleshootingBundleFileURL = troubleshootingBundleFileURL;
    }

    /**
     * Only this annotated field binds under XmlAccessType.NONE, and it is written as the
     * troubleshootingBundleFileUrl element.
     */
    @ApiModelProperty(value = "URL of generated troubleshooting bundle file")
    @XmlElement(name = "troubleshootingBundleFileUrl")
    private String TroubleshootingBundleFileURL;
}
