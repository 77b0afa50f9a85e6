/*
 * Holds the installed software version of the appliance and the newer version available for it,
 * exposed as a Swagger model and as the JAXB root element asmVersion. Both values are plain
 * strings, stored and returned unchanged; nothing here parses or compares versions.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The software version of the appliance, and the newer version available for it, if any.
 */
@ApiModel(value = "Appliance version", description = "Appliance version object")
@XmlRootElement(name = "asmVersion")
public class ASMVersion {
    @ApiModelProperty(value = "installed version")
    private String version;

    @ApiModelProperty(value = "newer version that can be installed; empty when none")
    private String availableVersion;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAvailableVersion() {
        return availableVersion;
    }

    public void setAvailableVersion(String availableVersion) {
        this.availableVersion = availableVersion;
    }
}
