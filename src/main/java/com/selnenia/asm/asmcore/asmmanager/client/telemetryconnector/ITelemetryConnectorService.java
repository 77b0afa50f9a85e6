/*
 * Declares telemetry operations that mirror the connector's queries but return bare metric objects
 * or arrays rather than response wrappers. It also adds bulk reads and a CSV export.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import java.io.OutputStream;

import org.springframework.stereotype.Service;

@Service
public interface ITelemetryConnectorService {

    public LatestPerformanceMetrics getLatestPerformanceMetrics(String hostIP);

    public HistoricalPerformanceMetrics getIOPSHistoricalPerformanceMetrics(String hostIP, String frequency, String instanceName, String metricType);

    public HistoricalPerformanceMetrics getBWHistoricalPerformanceMetrics(String hostIP, String frequency, String instanceName, String metricType);

    public HistoricalPerformanceMetrics getIOSizeHistoricalPerformanceMetrics(String hostIP, String frequency, String instanceName, String metricType);

    /**
     * As in the REST contract, metricType comes before instanceName here, unlike the other
     * historical methods.
     */
    public HistoricalPerformanceMetrics getLatencyHistoricalPerformanceMetrics(String hostIP, String frequency, String metricType, String instanceName);

    public HistoricPrimarySecondaryMetrics getPrimarySecondaryIopsMetrics(String hostIP, String frequency, String instanceName, String metricType);

    public HistoricPrimarySecondaryMetrics getPrimarySecondaryBWMetrics(String hostIP, String frequency, String instanceName, String metricType);
    
    public LatestCiscoDellSwitchMetrics getPacketCountByPort(String hostIP, String packetType);

    public HistoricSwitchMetrics getPacketCountHistory(String hostIP, String packetType, String port, String packetTy);

    public LatestCiscoDellSwitchMetrics getPacketCountByPortDell(String hostIP, String packetType);

    public HistoricSwitchMetrics getPacketCountHistoryDell(String hostIP, String packetType, String port, String packetTy);


    /**
     * Takes only hostIP, with no frequency, port or packet type, and returns an array of
     * AllHistoricSwitchMetrics.
     */
    public AllHistoricSwitchMetrics[] getAllPacketCountHistoryDell(String hostIP);

    /**
     * Takes the same four arguments as the historical flexos queries but returns an array of
     * FlexOSMetricsData.
     */
    public FlexOSMetricsData[] getAllDataForInstance(String hostIP, String frequency, String instanceName, String metricType);


    /**
     * Returns nothing; the output goes to the caller's OutputStream instead of a return value.
     */
    public void exportCSVMetrics(String hostIP, OutputStream outputStream);
    
    public IpiCabinetMetricsData[] getIpiCabinetMetricsData(String hostIP, String frequency, String channelName);

}
