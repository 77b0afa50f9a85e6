/*
 * Carries the list of TimeZoneInfo entries offered to clients, bound for both XML and JSON.
 */
package com.selnenia.asm.alcm.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**************************************************************************
 * A Dto containing the available time zones
 **************************************************************************/
@ApiModel(value = "Available time zones", description = "Available time zones DTO")
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "availableTimeZones")
public class AvailableTimeZones {

	/**
	 * With XmlAccessType.NONE only this annotated field is bound, not the getter; in XML each
	 * entry becomes a repeated "timeZone" element under the root, while JSON writes the whole list
	 * under the key "availableTimeZones".
	 */
	@ApiModelProperty(value = "List of available time zones")
	@XmlElement(name = "timeZone")
	@JsonProperty(value = "availableTimeZones")
	private List<TimeZoneInfo> availableTimeZones;

	public List<TimeZoneInfo> getAvailableTimeZones() {
		return availableTimeZones;
	}

	public void setAvailableTimeZones(List<TimeZoneInfo> availableTimeZones) {
		this.availableTimeZones = availableTimeZones;
	}

}
