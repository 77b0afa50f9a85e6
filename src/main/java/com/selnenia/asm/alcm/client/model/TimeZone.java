/*
 * Pairs a time zone ID with its display name, exposed as the JAXB root element applianceTimeZone.
 * Its simple name is the same as java.util.TimeZone, so a file that uses both must write one of
 * them fully qualified.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The time zone the appliance is set to, as part of its settings (see {@link Appliance}).
 */
@ApiModel(value = "Appliance time zone", description = "Appliance time zone object")
@XmlRootElement(name = "applianceTimeZone")
public class TimeZone {
    @ApiModelProperty("Time zone id")
    private String timeZoneId;

    @ApiModelProperty("Time zone display name")
    private String timeZoneDisplay;

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getTimeZoneDisplay() {
        return timeZoneDisplay;
    }

    public void setTimeZoneDisplay(String timeZoneDisplay) {
        this.timeZoneDisplay = timeZoneDisplay;
    }
}
