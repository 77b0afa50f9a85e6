/*
 * Wraps the recipient list for monitoring emails as the "destinationEmails" root;
 * MonitoringSetting embeds this wrapper rather than a bare list.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**************************************************************************
 * A Dto containing the info required for creation of DestinationEmails
 **************************************************************************/
@ApiModel(value = "Info required for creation of DestinationEmails under Monitoring Settings", description = "Info required for creation of DestinationEmails DTO")
@XmlRootElement(name = "destinationEmails")

public class DestinationEmails {

    /**
     * No XmlElementWrapper is used, so in XML each list entry appears as a repeated
     * "destinationEmail" element directly under the root; the list stays null until set.
     */
    @ApiModelProperty("list of destinationEmail")
    private List<DestinationEmail> destinationEmail;

    public List<DestinationEmail> getDestinationEmail() {
        return destinationEmail;
    }

    public void setDestinationEmail(List<DestinationEmail> destinationEmail) {
        this.destinationEmail = destinationEmail;
    }

}
