/*
 * Carries the URL of a generated troubleshooting bundle under the troubleshootingBundleResponse
 * root element. Apart from its root and element names, it matches TroubleShootingBundle field for
 * field.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/** Generate troubleshooting bundle response **/
@ApiModel(value = "Generate troubleshooting bundle response", description = "Generate troubleshooting bundle response")
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "troubleshootingBundleResponse")
public class TroubleshootingBundleResponse {
    public String getTroubleshootingBundleURL() {
        return TroubleshootingBundleURL;
    }

    public void setTroubleshootingBundleURL(String troubleshootingBundleURL) {
        this.TroubleshootingBundleURL = troubleshootingBundleURL;
    }

    /**
     * Bound through the field alone, since XmlAccessType.NONE ignores the unannotated accessors,
     * and written as the troubleshootingBundleUrl element.
     */
    @ApiModelProperty(value = "URL of generated troubleshooting bundle")
    @XmlElement(name = "troubleshootingBundleUrl")
    private String TroubleshootingBundleURL;
}
