/*
 * Declares reading and setting the appliance time zone, paging through available zones in two
 * listings, and finding a device zone by integer id.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.AvailableTimeZones;
import com.selnenia.asm.alcm.client.model.TimeZoneInfo;

import org.springframework.stereotype.Service;

@Service
public interface ITimeZoneService {

    TimeZoneInfo getApplianceTimeZone();

    void setApplianceTimeZone(TimeZoneInfo timezone);

    /**
     * startIndex and count are boxed, so null may be passed for either.
     */
    AvailableTimeZones getAvailableTimeZone(Integer startIndex, Integer count);

    AvailableTimeZones getAvailableTimeZoneMicrosoft(Integer startIndex, Integer count);

    TimeZoneInfo findDeviceZoneByAsmId(int id);
}
