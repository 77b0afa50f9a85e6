/*
 * Holds a time zone id and its display text for XML under the timeZone root element; both start
 * null until set.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

@ApiModel(value = "Timezone info object", description = "Timezone info object")
@XmlRootElement(name = "timeZone")
public class TimeZoneInfo {

    @ApiModelProperty("Time zone id")
    private String timeZoneId = null;
    @ApiModelProperty("Time zone display name")
    private String timeZoneDisplay = null;


    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    /**
     * Reads timeZoneDisplay, but because the accessor pair is named getTimeZone/setTimeZone,
     * bean-based binding exposes this value as timeZone, not timeZoneDisplay.
     */
    public String getTimeZone() {
        return timeZoneDisplay;
    }

    public void setTimeZone(String timeZone) {
        this.timeZoneDisplay = timeZone;
    }

}
