/*
 * Exposes read-only telemetry queries over REST. These cover latest and historical storage
 * performance figures (IOPS, bandwidth, IO size, latency, primary/secondary writes), per-port
 * packet counts and their history for two switch paths, full metric histories for an instance or a
 * cabinet host, and a CSV download. Every handler binds query parameters, asks the injected
 * factory for the service on that request, and wraps the result in a 200 response. The CSV handler
 * instead returns a stream that calls the service later, while the response body is written. All
 * endpoints declare the ReadOnly role, and the controller holds no state beyond the factory.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.TelemetryServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.AllHistoricSwitchMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.FlexOSMetricsData;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricPrimarySecondaryMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricSwitchMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricalPerformanceMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.IpiCabinetMetricsData;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.LatestCiscoDellSwitchMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.LatestPerformanceMetrics;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

@RestController
public class TelemetryConnectorController {

    /**
     * The single shared field is written once by the constructor and read by each handler to reach
     * the service. The handlers therefore have no ordering dependency among them.
     */
    TelemetryServiceFactory service;

    /**
     * Spring injects the factory here; nothing else is initialised, so the controller is usable as
     * soon as it is constructed.
     */
    public TelemetryConnectorController(TelemetryServiceFactory serviceFactory) {
	this.service = serviceFactory;
    }

    @Operation(description = "Retrieves the latest performance metrics", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/workload", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<LatestPerformanceMetrics> getLatestPerformanceMetrics(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = false) String host) {
	// Host is the only input and is optional, so a request without it passes null to the service,
	// and what null selects is left to the service. The figures come back in a
	// LatestPerformanceMetrics body with status 200, as JSON or XML depending on the Accept
	// header.
	return new ResponseEntity<>(service.getService().getLatestPerformanceMetrics(host), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the history iops performance metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/iops", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<HistoricalPerformanceMetrics> getIOPSHistoricalPerformanceMetrics(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "frequency for which historical performance metrics have to be retrieved") @RequestParam(value = "frequency", required = false) String frequency,
            @Parameter(description = "Instance name for node within the FlexOS") @RequestParam(value = "instanceName", required = false) String instance,
            @Parameter(description = "Metric type gathered, currently only SDS is supported") @RequestParam(value = "metricType", required = false) String metricType) {
	// The instanceName query parameter binds to the local variable instance. Host is required, so
	// a missing host is rejected before this call, while frequency, instance and metricType arrive
	// as null when omitted. Arguments reach the service as host, frequency, instance, metricType,
	// and the returned HistoricalPerformanceMetrics is sent unchanged with status 200.
	return new ResponseEntity<>(service.getService().getIOPSHistoricalPerformanceMetrics(host, frequency, instance, metricType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the history BW performance metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/bw", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<HistoricalPerformanceMetrics> getBWHistoricalPerformanceMetrics(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "frequency for which historical performance metrics have to be retrieved") @RequestParam(value = "frequency", required = false) String frequency,
            @Parameter(description = "Instance name for node within the FlexOS") @RequestParam(value = "instanceName", required = false) String instance,
            @Parameter(description = "Metric type gathered, currently only SDS is supported") @RequestParam(value = "metricType", required = false) String metricType) {
	// Uses the same parameters and argument order as the IOPS endpoint and only calls a different
	// service method. For example, ?host=h1&frequency=f passes (h1, f, null, null).
	return new ResponseEntity<>(service.getService().getBWHistoricalPerformanceMetrics(host, frequency, instance, metricType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the history IOSize performance metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/iosize", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<HistoricalPerformanceMetrics> getIOSizeHistoricalPerformanceMetrics(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "frequency for which historical performance metrics have to be retrieved") @RequestParam(value = "frequency", required = false) String frequency,
            @Parameter(description = "Instance name for node within the FlexOS") @RequestParam(value = "instanceName", required = false) String instance,
            @Parameter(description = "Metric type gathered, currently only SDS is supported") @RequestParam(value = "metricType", required = false) String metricType) {
	// Mirrors the IOPS and bandwidth handlers: the same four inputs in the same order and the same
	// HistoricalPerformanceMetrics result, with only the service method changing the data
	// returned.
	return new ResponseEntity<>(service.getService().getIOSizeHistoricalPerformanceMetrics(host, frequency, instance, metricType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the history Latency performance metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/latency", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<HistoricalPerformanceMetrics> getLatencyHistoricalPerformanceMetrics(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "frequency for which historical performance metrics have to be retrieved") @RequestParam(value = "frequency", required = false) String frequency,
            @Parameter(description = "Instance name for node within the FlexOS") @RequestParam(value = "instanceName", required = false) String instance,
            @Parameter(description = "Metric type gathered, currently only SDS is supported") @RequestParam(value = "metricType", required = false) String metricType) {
	// Returns the latency history in the same result type as the three handlers above. Host is
	// required, and frequency, instanceName and metricType may be left out, reaching the service
	// as null.
	return new ResponseEntity<>(service.getService().getLatencyHistoricalPerformanceMetrics(host, frequency, metricType, instance), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the history Primary/Secondary IOPs performance metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/PrimarySecondaryWriteIOPs", produces = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<HistoricPrimarySecondaryMetrics> getPrimarySecondaryIopsMetrics(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "frequency for which historical performance metrics have to be retrieved") @RequestParam(value = "frequency", required = false) String frequency,
            @Parameter(description = "Instance name for node within the FlexOS") @RequestParam(value = "instanceName", required = false) String instance,
            @Parameter(description = "Metric type gathered, currently only SDS is supported") @RequestParam(value = "metricType", required = false) String metricType) {
	// Binds the same four inputs as the historical handlers but returns
	// HistoricPrimarySecondaryMetrics. An omitted frequency, instance or metricType is passed as
	// null, and host must be present.
	return new ResponseEntity<>(service.getService().getPrimarySecondaryIopsMetrics(host, frequency, instance, metricType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the history Primary/Secondary BW performance metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/PrimarySecondaryWriteBW", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<HistoricPrimarySecondaryMetrics> getPrimarySecondaryBWMetrics(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "frequency for which historical performance metrics have to be retrieved") @RequestParam(value = "frequency", required = false) String frequency,
            @Parameter(description = "Instance name for node within the FlexOS") @RequestParam(value = "instanceName", required = false) String instance,
            @Parameter(description = "Metric type gathered, currently only SDS is supported") @RequestParam(value = "metricType", required = false) String metricType) {
	// The bandwidth counterpart of the handler above: identical parameter binding and argument
	// order, the same HistoricPrimarySecondaryMetrics result, and only the service method differs.
	return new ResponseEntity<>(service.getService().getPrimarySecondaryBWMetrics(host, frequency, instance, metricType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the latest switch metrics", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/cisco-switch/packet-count-by-port", produces = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<LatestCiscoDellSwitchMetrics> getPacketCountByPort(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "packetType for which historical switch metrics have to be retrieved") @RequestParam(value = "packetType", required = false) String packetType) {
	// Returns the latest per-port packet counts for one switch host. Host is required and
	// packetType is null when omitted. Its result type is shared with the by-port handler of the
	// other switch path further down.
	return new ResponseEntity<>(service.getService().getPacketCountByPort(host, packetType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the historical switch metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/cisco-switch/packet-count-history", produces = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<HistoricSwitchMetrics> getPacketCountHistory(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "frequency for which historical switch metrics have to be retrieved") @RequestParam(value = "frequency", required = false) String frequency,
            @Parameter(description = "portName for which historical switch metrics have to be retrieved") @RequestParam(value = "port", required = false) String portName,
            @Parameter(description = "packetType for which historical switch metrics have to be retrieved") @RequestParam(value = "packetType", required = false) String packetType) {
	// The port query parameter, not portName, is bound to portName. Arguments reach the service as
	// host, frequency, portName, packetType, so ?host=s1&port=p1 gives (s1, null, p1, null).
	return new ResponseEntity<>(service.getService().getPacketCountHistory(host, frequency, portName, packetType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the latest Dell switch metrics", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/dell-switch/packet-count-by-port", produces = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<LatestCiscoDellSwitchMetrics> getPacketCountByPortDell(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "packetType for which historical switch metrics have to be retrieved") @RequestParam(value = "packetType", required = false) String packetType) {
	// Takes the same inputs and returns the same result type as the first packet-count-by-port
	// handler, but it is routed under the other switch path and served by a separate service
	// method. Host is required and packetType passes null when omitted.
	return new ResponseEntity<>(service.getService().getPacketCountByPortDell(host, packetType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves the historical Dell switch metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/dell-switch/packet-count-history", produces = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<HistoricSwitchMetrics> getPacketCountHistoryDell(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "frequency for which historical switch metrics have to be retrieved") @RequestParam(value = "frequency", required = false) String frequency,
            @Parameter(description = "portName for which historical switch metrics have to be retrieved") @RequestParam(value = "port", required = false) String portName,
            @Parameter(description = "packetType for which historical switch metrics have to be retrieved") @RequestParam(value = "packetType", required = false) String packetType) {
	// Binds like the other packet-count-history handler: host is required, and frequency, port and
	// packetType are optional and passed in that order after host.
	return new ResponseEntity<>(service.getService().getPacketCountHistoryDell(host, frequency, portName, packetType), HttpStatus.OK);
    }

    @Operation(description = "Retrieves all the historical Dell switch metrics data", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/dell-switch/all-packet-count-history", produces = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<AllHistoricSwitchMetrics[]> getAllPacketCountHistoryDell(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host) {
	// Takes only the host, with no port, frequency or packet type filter. Unlike the single-port
	// history handler, it returns an array built by the service rather than one object.
	return new ResponseEntity<>(service.getService().getAllPacketCountHistoryDell(host), HttpStatus.OK);
    }

    @Operation(description = "Retrieve all historical FlexOS data for a single instance", tags = "Telemetry connection")
    @GetMapping(value = "telemetryconnector/allFlexosData", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<FlexOSMetricsData[]> getAllDataForInstance(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "Instance name of the device metrics will be gathered from") @RequestParam(value = "instance", required = false, name = "instance") String instance,
            @Parameter(description = "ID of the device metrics will be gathered from") @RequestParam(value = "id", required = false, name = "id") String id,
            @Parameter(description = "Device Type of the instance metrics will be gathered from") @RequestParam(value = "type", required = true) String type) {
	// Host and type are required, while instance and id are optional and arrive as null when
	// absent. For example, ?host=h1&id=d7&type=t gives the service (h1, null, d7, t). Setting both
	// value and name on the optional parameters names the same query key twice, which Spring
	// treats as aliases.
	return new ResponseEntity<>(service.getService().getAllDataForInstance(host, instance, id, type), HttpStatus.OK);
    }

    @Operation(description = "Exports Metrics Report all FlexOS Devices in csv format", tags = {"Telemetry connection"})
    @GetMapping(value = "telemetryconnector/csv_metrics", produces = "application/octet-stream")
    @RolesAllowed({ "ReadOnly" })
    @ApiResponses(value = {@ApiResponse(responseCode = "200", description = "successful operation")})
    public ResponseEntity<StreamingResponseBody> exportCSVMetrics(
            @Parameter(description = "FlexOS ID of metrics to be exported from") @RequestParam(value = "id", required = true) String id) {

	// The lambda does not run here. Spring invokes it after the handler returns and passes the
	// response output stream, so the service lookup and the export happen while the body is being
	// sent. The id can be captured only because it is effectively final, and each request builds
	// its own lambda, so concurrent downloads share nothing here.
	StreamingResponseBody stream = (ostream) -> service.getService().exportCSVMetrics(id, ostream);

	// HttpHeaders implements MultiValueMap, so it can go straight into the ResponseEntity
	// constructor below.
	MultiValueMap<String, String> headers = new HttpHeaders();
	// Marks the body as an attachment, so a browser saves it under the name metrics.csv instead of
	// displaying it.
	headers.add("Content-Disposition", "attachment; filename = metrics.csv");

	// Status 200 and the headers are fixed here, before any CSV bytes are produced. A failure
	// inside the export therefore cannot change the status already sent to the client.
	return new ResponseEntity<>(stream, headers, HttpStatus.OK);
    }

    @Operation(description = "Retrieve all historical metrics data for a given IPI Cabinet Appliance host", tags = {"Telemetry connection"})
    @GetMapping(value = "telemetryconnector/ipicabinet/metrics", produces = {MediaType.APPLICATION_JSON_VALUE,
            MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed({ "ReadOnly" })
    public ResponseEntity<IpiCabinetMetricsData[]> getIpiCabinetMetricsData(
            @Parameter(description = "Hostname/IP of the device for which latest performance metrics have to be retrieved") @RequestParam(value = "host", required = true) String host,
            @Parameter(description = "ID of the device metrics will be gathered from") @RequestParam(value = "id", required = true) String id,
            @Parameter(description = "channelName for which historical IPI Cabinet metrics have to be retrieved") @RequestParam("channelName") String channelName) {

	// All three inputs are required: channelName's annotation keeps Spring's default of required,
	// so a missing one is rejected before the service is called. The service's array is returned
	// with status 200.
	return new ResponseEntity<>(service.getService().getIpiCabinetMetricsData(host,id, channelName), HttpStatus.OK);
    }

}
