/*
 * Declares the JAX-RS contract of the telemetry connector as GET resources that each take plain
 * query parameters and return a response object as XML or JSON. The flexos paths serve storage
 * metrics selected by host, frequency, instanceName and metricType. The two switch families share
 * the same pair of operations under cisco-switch and dell-switch, and ipicabinet serves cabinet
 * metrics by channel. Query parameters are bound by name, so the Java argument order of a method
 * does not change the request it describes.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

public interface ITelemetryConnector {

    /**
     * Only the host is sent here, with no frequency, instance or metric type, and the result is a
     * LatestPerformanceMetricsResponse rather than the historical type.
     */
    @GET
    @Path("/flexos/workload")
    @Produces({"application/xml", "application/json"})
    LatestPerformanceMetricsResponse getLatestPerformanceMetrics(@QueryParam("host") String host);

    /**
     * IOPS, bandwidth and IO size share one parameter list and one response type,
     * HistoricalPerformanceMetricsResponse, so only the path tells them apart on the server.
     */
    @GET
    @Path("/flexos/iops")
    @Produces({"application/xml", "application/json"})
    HistoricalPerformanceMetricsResponse getIOPSHistoricalPerformanceMetrics(@QueryParam("host") String host,
                                                                             @QueryParam("frequency") String frequency,
                                                                             @QueryParam("instanceName") String instanceName,
                                                                             @QueryParam("metricType") String metricType);

    @GET
    @Path("/flexos/bw")
    @Produces({"application/xml", "application/json"})
    HistoricalPerformanceMetricsResponse getBWHistoricalPerformanceMetrics(@QueryParam("host") String host,
                                                                           @QueryParam("frequency") String frequency,
                                                                           @QueryParam("instanceName") String instanceName,
                                                                           @QueryParam("metricType") String metricType);

    @GET
    @Path("/flexos/iosize")
    @Produces({"application/xml", "application/json"})
    HistoricalPerformanceMetricsResponse getIOSizePerformanceMetrics(@QueryParam("host") String host,
                                                                     @QueryParam("frequency") String frequency,
                                                                     @QueryParam("instanceName") String instanceName,
                                                                     @QueryParam("metricType") String metricType);

    /**
     * In this Java signature metricType comes before instanceName, the reverse of the neighbouring
     * methods, so positional callers must swap the two arguments; the query names on the wire stay
     * the same.
     */
    @GET
    @Path("/flexos/latency")
    @Produces({"application/xml", "application/json"})
    HistoricalPerformanceMetricsResponse getLatencyPerformanceMetrics(@QueryParam("host") String host,
                                                                      @QueryParam("frequency") String frequency,
                                                                      @QueryParam("metricType") String metricType,
                                                                      @QueryParam("instanceName") String instanceName);

    /**
     * Both primary/secondary write endpoints return HistoricPrimarySecondaryMetricsResponse
     * instead of the plain historical response. JAX-RS matches paths case-sensitively, so the
     * mixed-case segment must be kept exactly.
     */
    @GET
    @Path("/flexos/PrimarySecondaryWriteIOPs")
    @Produces({"application/xml", "application/json"})
    HistoricPrimarySecondaryMetricsResponse getPrimarySecondaryWriteIopsMetrics(@QueryParam("host") String host,
                                                                                @QueryParam("frequency") String frequency,
                                                                                @QueryParam("instanceName") String instanceName,
                                                                                @QueryParam("metricType") String metricType);


    @GET
    @Path("/flexos/PrimarySecondaryWriteBW")
    @Produces({"application/xml", "application/json"})
    HistoricPrimarySecondaryMetricsResponse getPrimarySecondaryWriteBWMetrics(@QueryParam("host") String host,
                                                                              @QueryParam("frequency") String frequency,
                                                                              @QueryParam("instanceName") String instanceName,
                                                                              @QueryParam("metricType") String metricType);
    /**
     * The latest count per port is requested with only host and packetType; the Dell variant below
     * takes the same two parameters.
     */
    @GET
    @Path("/cisco-switch/packet-count-by-port")
    @Produces({"application/xml", "application/json"})
    LatestSwitchMetricsResponse getPacketCountByPort(@QueryParam("host") String host,
                                                     @QueryParam("packetType") String packetType);

    /**
     * History adds frequency and a single port and answers with HistoricSwitchMetricsResponse; the
     * Dell variant mirrors it under dell-switch.
     */
    @GET
    @Path("/cisco-switch/packet-count-history")
    @Produces({"application/xml", "application/json"})
    HistoricSwitchMetricsResponse getPacketCountHistory(@QueryParam("host") String host,
                                                        @QueryParam("frequency") String frequency,
                                                        @QueryParam("port") String port,
                                                        @QueryParam("packetType") String packetType);

    /**
     * Has the same signature and response type as the Cisco method and differs only in the path
     * prefix, so one response model serves both switch families.
     */
    @GET
    @Path("/dell-switch/packet-count-by-port")
    @Produces({"application/xml", "application/json"})
    LatestSwitchMetricsResponse getPacketCountByPortDell(@QueryParam("host") String host,
                                                     @QueryParam("packetType") String packetType);

    @GET
    @Path("/dell-switch/packet-count-history")
    @Produces({"application/xml", "application/json"})
    HistoricSwitchMetricsResponse getPacketCountHistoryDell(@QueryParam("host") String host,
                                                        @QueryParam("frequency") String frequency,
                                                        @QueryParam("port") String port,
                                                        @QueryParam("packetType") String packetType);


    /**
     * Cabinet metrics take channelName in place of instanceName and have no metricType parameter.
     */
    @GET
    @Path("/ipicabinet/metrics")
    @Produces({"application/xml", "application/json"})
    HistoricalIpiCabinetMetricsResponse getIpiCabinetMetrics(@QueryParam("host") String host,
                                                        @QueryParam("frequency") String frequency,
                                                        @QueryParam("channelName") String channelName);



}
