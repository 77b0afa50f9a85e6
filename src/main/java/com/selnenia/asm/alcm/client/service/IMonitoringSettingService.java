/*
 * Declares reading monitoring settings and updating them, with the update returning a
 * MonitoringSetting.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.MonitoringSetting;

import org.springframework.stereotype.Service;

@Service
public interface IMonitoringSettingService {
    MonitoringSetting getMonitoringSettings();

    MonitoringSetting updateMonitoringSettings(MonitoringSetting monitoringSetting);
}
