package com.selnenia.asm.asmcore.asmmanager.client.perfmonitoring;

/**
 * The performance metrics of the devices of the inventory.
 */
public interface IPerformanceMonitorService {

    /**
     * @param refId the ref id of a discovered server
     * @param duration the span of time the metrics are asked for
     * @param time the end of that span
     * @return the metrics of the device (404 when there is no such server)
     */
    PerformanceMetric[] getDevicePerformanceMonitoring(String refId, String duration, String time);
}
