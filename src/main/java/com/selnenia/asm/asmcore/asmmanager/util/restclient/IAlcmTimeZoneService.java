/*
 * Contract for the appliance's time zone on ALCM: get and set it, page through two lists of
 * available zones, and find one zone by numeric id.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.AvailableTimeZones;
import com.selnenia.asm.alcm.client.model.TimeZoneInfo;

public interface IAlcmTimeZoneService {
    TimeZoneInfo getApplianceTimeZone();

    void setApplianceTimeZone(TimeZoneInfo appliance);

    AvailableTimeZones getAvailableTimeZone(Integer offset, Integer limit);
    AvailableTimeZones getAvailableTimeZoneMicrosoft(Integer offset, Integer limit);
    TimeZoneInfo findDeviceZoneByAsmId(int id);
}
