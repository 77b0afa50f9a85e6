/*
 * One recipient of monitoring emails, an address and a display name, declared as an XML type
 * without its own root element, so it is marshalled as part of an enclosing document such as
 * DestinationEmails.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlType;

/**************************************************************************
 * A Dto containing the info required for creation of DestinationEmails list under Monitoring Settings
 **************************************************************************/
@ApiModel(value = "Info required for creation of DestinationEmail under DestinationEmails", description = "Info required for creation of DestinationEmail DTO")
@XmlType(
          propOrder = {"destinationEmailAddress", "name"})

public class DestinationEmail {

    @ApiModelProperty("destinationEmailAddress")
    private String destinationEmailAddress;

    // The Swagger label reads "destinationEmailName", but the XML property is "name", matching the
    // propOrder entry; propOrder must list bound property names or JAXB fails to build its
    // context.
    @ApiModelProperty("destinationEmailName")
    private String name;

    public String getDestinationEmailAddress() {
        return destinationEmailAddress;
    }

    public void setDestinationEmailAddress(String destinationEmailAddress) {
        this.destinationEmailAddress = destinationEmailAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
