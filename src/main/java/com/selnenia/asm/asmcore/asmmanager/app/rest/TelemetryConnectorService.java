/*
 * Wraps a remote telemetry connector behind methods that fetch latest and historical storage,
 * switch and cabinet metrics, turning each connector reply into either its data or a
 * LocalizedWebApplicationException. Each single fetch calls the connector through
 * getITelemetryConnectorService, accepts only reply code 200, maps a NotFoundException or refused
 * connection to a 404 services-down error, and maps everything else to a 500. Aggregate methods
 * call those single fetches once per timeframe or per port and log and skip individual failures,
 * so they return partial results instead of failing. CSV export loads a device inventory record,
 * parses its facts into a storage system description, and streams rows for the system, its
 * connected SDC and SDS nodes and its volumes through the inner StreamingOutput.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDC;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.AllHistoricSwitchMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.FlexOSMetricsData;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricPrimarySecondaryMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricPrimarySecondaryMetricsResponse;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricSwitchMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricSwitchMetricsResponse;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricalIpiCabinetMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricalIpiCabinetMetricsResponse;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricalPerformanceMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.HistoricalPerformanceMetricsResponse;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.ITelemetryConnector;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.ITelemetryConnectorService;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.IpiCabinetMetricsData;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.LatestCiscoDellSwitchMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.LatestPerformanceMetrics;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.LatestPerformanceMetricsResponse;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.LatestSwitchMetricsResponse;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.PerformanceData;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.VolumesUtil;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Lazy
@Scope("prototype")
public class TelemetryConnectorService implements ITelemetryConnectorService {
    /**
     * Shared log4j logger. Failures are logged here before being rethrown or swallowed, so for the
     * aggregate methods the log is where dropped series show up.
     */
    private static final Logger LOGGER = Logger.getLogger(TelemetryConnectorService.class);

    /**
     * Client for the telemetry service. Every fetch in this class reaches it through
     * getITelemetryConnectorService rather than reading this field directly.
     */
    @Autowired
    private ITelemetryConnector iTelemetryConnector;

    /**
     * Read only through getDeviceInventoryDAO, which the CSV writer's constructor uses to load the
     * device record by id.
     */
    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    /**
     * Passed to VolumesUtil during CSV export to look up the volume names of the storage system
     * being exported.
     */
    @Autowired
    private IVolumesService volumesService;

    /**
     * Fetches the current performance snapshot for a host. A reply with code 200 yields its data;
     * any other code becomes a 500 carrying the reply's error text. The same try/catch shape is
     * repeated in each single-metric fetch below, so a change to error mapping has to be made in
     * every copy.
     */
    public LatestPerformanceMetrics getLatestPerformanceMetrics(String host) throws WebApplicationException {
        // Needs no initial value: the default branch always throws, so on the only path that
        // reaches the return this variable has been assigned.
        LatestPerformanceMetrics latestPerformanceMetrics;

        try {
            LatestPerformanceMetricsResponse latestPerformanceMetricsResponse = this.getITelemetryConnectorService()
                    .getLatestPerformanceMetrics(host);
            // The code carried inside the reply body decides the outcome. A completed HTTP
            // exchange alone is not enough to return data.
            int code = latestPerformanceMetricsResponse.getCode();
            switch (code) {
                case 200:
                    // The data is returned as received, with no null check, so a 200 reply without
                    // data gives the caller null.
                    latestPerformanceMetrics = latestPerformanceMetricsResponse.getData();
                    break;

                default:
                    // The reply's own error text becomes part of the localized message, so the
                    // client sees what the telemetry service reported.
                    String error = latestPerformanceMetricsResponse.getError();
                    // Because this is thrown inside the try, it lands in the first catch below,
                    // where it is logged and rethrown unchanged.
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));

            }
        } catch (LocalizedWebApplicationException lwe) {
            // Logs the localized message only. The exception already carries the status chosen
            // above.
            LOGGER.error("Error received from telemetry service retrieving latest metrics : " + lwe.getLocalizedMessage());
            // The LocalizedWebApplicationException catch must stay ahead of the Throwable catch.
            // If the order were reversed, this error would be rewrapped as a generic 500 and its
            // original status and message lost.
            throw lwe;
        } catch (Throwable t) {
            // Everything else arrives here, including a NullPointerException when the connector
            // returns no reply object. Concatenating t logs only its toString, not the stack
            // trace.
            LOGGER.error("Failed to retrieve latest performance metrics " + t);
            // A JAX-RS NotFoundException, or a failure whose direct cause is a ConnectException
            // such as a refused connection, is reported as 404 with the services-down message.
            // Only the immediate cause is inspected, not deeper in the chain. When getCause() is
            // null, instanceof is simply false.
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            // All remaining failures become a 500 carrying the throwable's localized message,
            // which can be null for exceptions created without one.
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        // Reached only when the reply code was 200.
        return latestPerformanceMetrics;
    }

    /**
     * Same fetch-and-map pattern as getLatestPerformanceMetrics, asking the connector for IOPS
     * history of one instance at one frequency. Callers in this class pass hourly, daily, weekly,
     * monthly or yearly as frequency, and pass the instance type (system, sdc, volume or sds) as
     * metricType.
     */
    public HistoricalPerformanceMetrics getIOPSHistoricalPerformanceMetrics(String host, String frequency, String instance, String metricType)
            throws WebApplicationException {
        HistoricalPerformanceMetrics historicalPerformanceMetrics;

        try {
            HistoricalPerformanceMetricsResponse historicalPerformanceMetricsResponse = this.getITelemetryConnectorService()
                    .getIOPSHistoricalPerformanceMetrics(host, frequency, instance, metricType);
            // Any code other than 200, including other 2xx codes, is treated as a failure.
            int code = historicalPerformanceMetricsResponse.getCode();
            switch (code) {
                case 200:
                    historicalPerformanceMetrics = historicalPerformanceMetricsResponse.getData();
                    break;

                default:
                    String error = historicalPerformanceMetricsResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));

            }
        } catch (LocalizedWebApplicationException lwe) {
            // The message says historical metrics but does not name which series failed. The
            // aggregate callers add that detail in their own log lines.
            LOGGER.error("Error received from telemetry service retrieving historical metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical performance metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicalPerformanceMetrics;
    }

    /**
     * Bandwidth history for one instance, backed by the connector's
     * getBWHistoricalPerformanceMetrics. The null initial value is never returned, because every
     * non-200 path throws before the return.
     */
    public HistoricalPerformanceMetrics getBWHistoricalPerformanceMetrics(String host, String frequency, String instance, String metricType)
            throws WebApplicationException {
        HistoricalPerformanceMetrics historicalPerformanceMetrics = null;

        try {
            HistoricalPerformanceMetricsResponse historicalPerformanceMetricsResponse = this.getITelemetryConnectorService()
                    .getBWHistoricalPerformanceMetrics(host, frequency, instance, metricType);
            // Handling of the code is identical to the IOPS fetch: 200 returns data, anything else
            // becomes a 500 with the reply's error text.
            int code = historicalPerformanceMetricsResponse.getCode();
            switch (code) {
                case 200:
                    historicalPerformanceMetrics = historicalPerformanceMetricsResponse.getData();
                    break;

                default:
                    String error = historicalPerformanceMetricsResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));

            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving historical metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical performance metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicalPerformanceMetrics;
    }

    /**
     * IO size history for one instance, backed by the connector's getIOSizePerformanceMetrics.
     * Reply and failure mapping are the same as the IOPS and bandwidth fetches.
     */
    public HistoricalPerformanceMetrics getIOSizeHistoricalPerformanceMetrics(String host, String frequency, String instance, String metricType)
            throws WebApplicationException {
        HistoricalPerformanceMetrics historicalPerformanceMetrics = null;

        try {
            HistoricalPerformanceMetricsResponse historicalPerformanceMetricsResponse = this.getITelemetryConnectorService()
                    .getIOSizePerformanceMetrics(host, frequency, instance, metricType);
            int code = historicalPerformanceMetricsResponse.getCode();
            switch (code) {
                case 200:
                    historicalPerformanceMetrics = historicalPerformanceMetricsResponse.getData();
                    break;

                default:
                    String error = historicalPerformanceMetricsResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));

            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving historical metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical performance metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicalPerformanceMetrics;
    }

    /**
     * Latency history. In this signature metricType comes before instance, the reverse of the
     * neighbouring methods. Both in-class callers pass "sds_device" as metricType and the SDS name
     * as instance. Passing them in the other order would send the instance name as the metric
     * type.
     */
    public HistoricalPerformanceMetrics getLatencyHistoricalPerformanceMetrics(String host, String frequency, String metricType, String instance)
            throws WebApplicationException {
        HistoricalPerformanceMetrics historicalPerformanceMetrics = null;

        try {
            // The argument order is forwarded to the connector exactly as received, so the
            // connector's getLatencyPerformanceMetrics shares the metricType-before-instance
            // order.
            HistoricalPerformanceMetricsResponse historicalPerformanceMetricsResponse = this.getITelemetryConnectorService()
                    .getLatencyPerformanceMetrics(host, frequency, metricType, instance);
            int code = historicalPerformanceMetricsResponse.getCode();
            switch (code) {
                case 200:
                    historicalPerformanceMetrics = historicalPerformanceMetricsResponse.getData();
                    break;

                default:
                    String error = historicalPerformanceMetricsResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));

            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving historical metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical performance metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicalPerformanceMetrics;
    }

    /**
     * Primary and secondary IOPS history for an SDS. Callers pass "sds" as metricType. The method
     * has no throws clause, yet it still throws LocalizedWebApplicationException on every non-200
     * or failed call, exactly like the methods that declare WebApplicationException.
     */
    public HistoricPrimarySecondaryMetrics getPrimarySecondaryIopsMetrics(String host, String frequency, String instance,
            String metricType) {
        HistoricPrimarySecondaryMetrics historicalPerformanceMetrics = null;

        try {
            HistoricPrimarySecondaryMetricsResponse historicalPerformanceMetricsResponse = this.getITelemetryConnectorService()
                    .getPrimarySecondaryWriteIopsMetrics(host, frequency, instance, metricType);
            // The reply type is HistoricPrimarySecondaryMetricsResponse, whose data separates
            // primary from secondary series. The CSV writer reads those series through
            // getPrimaryPerformances and getSecondaryPerformances.
            int code = historicalPerformanceMetricsResponse.getCode();
            switch (code) {
                case 200:
                    historicalPerformanceMetrics = historicalPerformanceMetricsResponse.getData();
                    break;

                default:
                    String error = historicalPerformanceMetricsResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));

            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving historical metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical performance metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicalPerformanceMetrics;

    }

    /**
     * Bandwidth counterpart of getPrimarySecondaryIopsMetrics, backed by the connector's
     * getPrimarySecondaryWriteBWMetrics and returning the same primary/secondary structure with
     * the same error mapping.
     */
    public HistoricPrimarySecondaryMetrics getPrimarySecondaryBWMetrics(String host, String frequency, String instance, String metricType) {
        HistoricPrimarySecondaryMetrics historicalPerformanceMetrics = null;

        try {
            HistoricPrimarySecondaryMetricsResponse historicalPerformanceMetricsResponse = this.getITelemetryConnectorService()
                    .getPrimarySecondaryWriteBWMetrics(host, frequency, instance, metricType);
            int code = historicalPerformanceMetricsResponse.getCode();
            switch (code) {
                case 200:
                    historicalPerformanceMetrics = historicalPerformanceMetricsResponse.getData();
                    break;

                default:
                    String error = historicalPerformanceMetricsResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));

            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving historical metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical performance metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicalPerformanceMetrics;
    }

    /**
     * Fetches the latest per-port packet counts for a switch. Unlike the storage fetches, the
     * result is a fresh LatestCiscoDellSwitchMetrics wrapper with the reply's data set on it. A
     * non-200 code is passed through as the response status rather than forced to 500.
     */
    public LatestCiscoDellSwitchMetrics getPacketCountByPort(String host, String packetType) throws WebApplicationException {
        // The wrapper is created before the call, so success only has to set data on it. On any
        // failure it is discarded, because the method throws instead of returning it.
        LatestCiscoDellSwitchMetrics latestCiscoDellSwitchMetrics = new LatestCiscoDellSwitchMetrics();
        LatestSwitchMetricsResponse latestSwitchMetricsResponse;

        try {
            latestSwitchMetricsResponse = this.getITelemetryConnectorService().getPacketCountByPort(host, packetType);
            int code = latestSwitchMetricsResponse.getCode();
            // Read before the switch so the default branch can use it. On success the value is
            // ignored.
            String error = latestSwitchMetricsResponse.getError();
            switch (code) {
                case 200:
                    latestCiscoDellSwitchMetrics.setLatestSwitchMetrics(latestSwitchMetricsResponse.getData());
                    break;

                default:
                    // Response.Status.fromStatusCode maps the connector's code onto the matching
                    // standard status, so a 404 reply surfaces as 404 and a 503 as 503. For codes
                    // outside the enum it returns null, and that null is what gets passed to the
                    // exception.
                    throw new LocalizedWebApplicationException(Response.Status.fromStatusCode(code),
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));
            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving latest metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve latest switch metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return latestCiscoDellSwitchMetrics;
    }

    /**
     * Historical packet counts for one port of a switch at one frequency. Like
     * getPacketCountByPort, it passes a non-200 reply code through via
     * Response.Status.fromStatusCode instead of using 500.
     */
    public HistoricSwitchMetrics getPacketCountHistory(String host, String frequency, String portName, String packetType)
            throws WebApplicationException {
        HistoricSwitchMetrics historicSwitchMetrics;

        try {
            HistoricSwitchMetricsResponse historicSwitchMetricsResponse = this.getITelemetryConnectorService()
                    .getPacketCountHistory(host, frequency, portName, packetType);
            int code = historicSwitchMetricsResponse.getCode();
            String error = historicSwitchMetricsResponse.getError();
            switch (code) {
                case 200:
                    historicSwitchMetrics = historicSwitchMetricsResponse.getData();
                    break;

                default:
                    // The upstream status is kept, so callers can tell, for example, a missing
                    // port reported as 404 apart from a server-side failure.
                    throw new LocalizedWebApplicationException(Response.Status.fromStatusCode(code),
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));
            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving historical switch metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical switch metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicSwitchMetrics;
    }

    /**
     * Variant of getPacketCountByPort that calls the connector's getPacketCountByPortDell. Its
     * default branch always reports 500, whatever code the connector returned.
     */
    public LatestCiscoDellSwitchMetrics getPacketCountByPortDell(String host, String packetType) throws WebApplicationException {
        LatestCiscoDellSwitchMetrics latestCiscoDellSwitchMetrics = new LatestCiscoDellSwitchMetrics();
        LatestSwitchMetricsResponse latestSwitchMetricsResponse;

        try {
            latestSwitchMetricsResponse = this.getITelemetryConnectorService().getPacketCountByPortDell(host, packetType);
            int code = latestSwitchMetricsResponse.getCode();
            String error = latestSwitchMetricsResponse.getError();
            switch (code) {
                case 200:
                    latestCiscoDellSwitchMetrics.setLatestSwitchMetrics(latestSwitchMetricsResponse.getData());
                    break;

                default:
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));
            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving latest metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve latest switch metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return latestCiscoDellSwitchMetrics;
    }

    /**
     * Variant of getPacketCountHistory that calls the connector's getPacketCountHistoryDell, with
     * any non-200 reply mapped to 500. getAllPacketCountHistoryDell calls it once to discover
     * ports and then five more times per port.
     */
    public HistoricSwitchMetrics getPacketCountHistoryDell(String host, String frequency, String portName, String packetType)
            throws WebApplicationException {
        HistoricSwitchMetrics historicSwitchMetrics;

        try {
            HistoricSwitchMetricsResponse historicSwitchMetricsResponse = this.getITelemetryConnectorService()
                    .getPacketCountHistoryDell(host, frequency, portName, packetType);
            int code = historicSwitchMetricsResponse.getCode();
            String error = historicSwitchMetricsResponse.getError();
            switch (code) {
                case 200:
                    historicSwitchMetrics = historicSwitchMetricsResponse.getData();
                    break;

                default:
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));
            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving historical switch metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical switch metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicSwitchMetrics;
    }

    /**
     * Builds the complete packet history for a switch: one AllHistoricSwitchMetrics per reported
     * port, plus one for the aggregate "all" port, each holding up to five timeframe series. Every
     * remote failure is logged and skipped, so the result can be empty or partly filled, but those
     * failures never escape this method.
     */
    public AllHistoricSwitchMetrics[] getAllPacketCountHistoryDell(String host) throws WebApplicationException {

        //Start loop through available ports
        List<AllHistoricSwitchMetrics> allHistoricData = new ArrayList<>();
        // Probe call with port "all" and packet type "all". Only the set of port names it reports
        // is used, and that set drives the loop below.
        HistoricSwitchMetrics yearlySwitchMetrics = null;
        // Errors are caught here so that an unreachable switch falls through to the empty-array
        // branch instead of throwing.
        try {
            yearlySwitchMetrics = this.getPacketCountHistoryDell(host, "yearly", "all", "all");
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve yearly historical switch metrics for dell switch " + host + t);
        }

        // Both the probe result and its port-name set must be non-null. Otherwise the method logs
        // and returns an empty array.
        if (yearlySwitchMetrics != null && yearlySwitchMetrics.getPortNames() != null) {
            // This is the set object returned by the metrics object, so the add below modifies
            // that set in place.
            HashSet<String> pNames = yearlySwitchMetrics.getPortNames();
            //Add in an entry for the all port (all - all).
            pNames.add("all");

            // Because pNames is a HashSet, adding "all" when it is already present leaves the size
            // unchanged. The check therefore needs at least one name besides "all": with no real
            // ports the set holds only "all", no entries are built, and an empty array is
            // returned.
            if (pNames.size() > 1) {
                // HashSet iteration order is unspecified, so entry order in the returned array,
                // including where the "all" entry lands, is not fixed. Each port costs five
                // connector calls: two ports plus "all" give 15 calls after the probe, 16 in
                // total.
                for (String pName : pNames) {
                    // Separate HistoricSwitchMetrics objects are used per timeframe. Each is
                    // attached to allMetrics only when its fetch returns both inbound and outbound
                    // series, so a failed or empty timeframe leaves that slot unset.
                    AllHistoricSwitchMetrics allMetrics = new AllHistoricSwitchMetrics();
                    HistoricSwitchMetrics yearlyMetrics = new HistoricSwitchMetrics();
                    HistoricSwitchMetrics monthlyMetrics = new HistoricSwitchMetrics();
                    HistoricSwitchMetrics weeklyMetrics = new HistoricSwitchMetrics();
                    HistoricSwitchMetrics dailyMetrics = new HistoricSwitchMetrics();
                    HistoricSwitchMetrics hourlyMetrics = new HistoricSwitchMetrics();

                    // The port name is set first, so even an entry whose five fetches all fail
                    // still identifies its port in the result.
                    allMetrics.setPortNames(pName);

                    // Same yearly query as the probe, now for this single port and still with
                    // packet type "all".
                    try { //Grab yearly data
                        HistoricSwitchMetrics historicSwitchMetrics = this.getPacketCountHistoryDell(host, "yearly", pName, "all");
                        // Both series are required. A reply with only inbound or only outbound
                        // data is treated as empty for this timeframe and nothing from it is kept.
                        if (historicSwitchMetrics != null && historicSwitchMetrics.getOutPacketPerformances() != null
                                && historicSwitchMetrics.getInPacketPerformances() != null) {
                            yearlyMetrics.setInPacketPerformances(historicSwitchMetrics.getInPacketPerformances());
                            yearlyMetrics.setOutPacketPerformances(historicSwitchMetrics.getOutPacketPerformances());
                            allMetrics.setYearlyMetrics(yearlyMetrics);
                        } else {
                            LOGGER.error("receive an empty yearly metrics for   - " + host + " and port - " + pName);
                        }
                    } catch (Throwable t) {
                        LOGGER.error("Was unable to retrieve yearly metrics for  - " + host + " and port - " + pName);
                    }

                    // The monthly, weekly, daily and hourly blocks repeat the yearly block with
                    // only the frequency string and the target slot changed. A failure in one
                    // block does not stop the ones after it.
                    try { //Grab Monthly data
                        HistoricSwitchMetrics historicSwitchMetrics = this.getPacketCountHistoryDell(host, "monthly", pName, "all");
                        if (historicSwitchMetrics != null && historicSwitchMetrics.getOutPacketPerformances() != null
                                && historicSwitchMetrics.getInPacketPerformances() != null) {
                            monthlyMetrics.setInPacketPerformances(historicSwitchMetrics.getInPacketPerformances());
                            monthlyMetrics.setOutPacketPerformances(historicSwitchMetrics.getOutPacketPerformances());
                            allMetrics.setMonthlyMetrics(monthlyMetrics);
                        } else {
                            LOGGER.error("receive an empty monthly metrics for   - " + host + " and port - " + pName);
                        }
                    } catch (Throwable t) {
                        LOGGER.error("Was unable to retrieve monthly metrics for  - " + host + " and port - " + pName);
                    }

                    // The weekly series goes into weeklyMetrics and is attached through
                    // setWeeklyMetrics only if both directions came back.
                    try { //Grab weekly data
                        HistoricSwitchMetrics historicSwitchMetrics = this.getPacketCountHistoryDell(host, "weekly", pName, "all");
                        if (historicSwitchMetrics != null && historicSwitchMetrics.getOutPacketPerformances() != null
                                && historicSwitchMetrics.getInPacketPerformances() != null) {
                            weeklyMetrics.setInPacketPerformances(historicSwitchMetrics.getInPacketPerformances());
                            weeklyMetrics.setOutPacketPerformances(historicSwitchMetrics.getOutPacketPerformances());
                            allMetrics.setWeeklyMetrics(weeklyMetrics);
                        } else {
                            LOGGER.error("receive an empty weekly metrics for   - " + host + " and port - " + pName);
                        }
                    } catch (Throwable t) {
                        LOGGER.error("Was unable to retrieve weekly metrics for  - " + host + " and port - " + pName);
                    }

                    // Daily series, same rules. The fetch method has already logged the underlying
                    // cause when this catch runs.
                    try { //Grab daily data
                        HistoricSwitchMetrics historicSwitchMetrics = this.getPacketCountHistoryDell(host, "daily", pName, "all");
                        if (historicSwitchMetrics != null && historicSwitchMetrics.getOutPacketPerformances() != null
                                && historicSwitchMetrics.getInPacketPerformances() != null) {
                            dailyMetrics.setInPacketPerformances(historicSwitchMetrics.getInPacketPerformances());
                            dailyMetrics.setOutPacketPerformances(historicSwitchMetrics.getOutPacketPerformances());
                            allMetrics.setDailyMetrics(dailyMetrics);
                        } else {
                            LOGGER.error("receive an empty daily metrics for   - " + host + " and port - " + pName);
                        }
                    } catch (Throwable t) {
                        LOGGER.error("Was unable to retrieve daily metrics for  - " + host + " and port - " + pName);
                    }

                    // Hourly is fetched last for each port. The entry is appended after this block
                    // whether or not any timeframe succeeded.
                    try { //Grab hourly data
                        HistoricSwitchMetrics historicSwitchMetrics = this.getPacketCountHistoryDell(host, "hourly", pName, "all");
                        if (historicSwitchMetrics != null && historicSwitchMetrics.getOutPacketPerformances() != null
                                && historicSwitchMetrics.getInPacketPerformances() != null) {
                            hourlyMetrics.setInPacketPerformances(historicSwitchMetrics.getInPacketPerformances());
                            hourlyMetrics.setOutPacketPerformances(historicSwitchMetrics.getOutPacketPerformances());
                            allMetrics.setHourlyMetrics(hourlyMetrics);
                        } else {
                            LOGGER.error("receive an empty hourly metrics for   - " + host + " and port - " + pName);
                        }
                    } catch (Throwable t) {
                        LOGGER.error("Was unable to retrieve hourly metrics for  - " + host + " and port - " + pName);
                    }
                    //Done Looping through metrics for port.

                    allHistoricData.add(allMetrics);
                }
            }
        }

        //No Metrics for the Dell Switch.  Return empty array
        else {
            // Reached when the probe failed or reported no port-name set. The method still returns
            // an empty array rather than null.
            LOGGER.error("Was unable to retrieve metrics for Dell switch - " + host);
        }
        // Passing a zero-length array lets toArray allocate a result sized to the list.
        return allHistoricData.toArray(new AllHistoricSwitchMetrics[0]);
    }

    /**
     * Collects every historical series available for one storage instance into five
     * FlexOSMetricsData entries, one per timeframe from hourly to yearly. Each series is fetched
     * independently, and a failure only leaves that field unset, so the caller gets partial data
     * rather than an error. Instances of type "sds" also get latency and primary/secondary series.
     */
    @Override
    public FlexOSMetricsData[] getAllDataForInstance(String host, String instance, String id, String type) {
        List<FlexOSMetricsData> allData = new ArrayList<>();
        // When no instance name is given, one is derived for the queries: type "sdc" with id "7"
        // queries instance "sdc-instance-7".
        String instanceName = StringUtils.isEmpty(instance) ? type + "-instance-" + id : instance;

        // Timeframes of historical metrics to collect, one entry per timeframe.
        final String[] timeFrames = { "hourly", "daily", "weekly", "monthly", "yearly" };
        // Each timeframe makes three fetches, or six for an SDS, so an SDS instance costs 30
        // connector calls and other instances 15.
        for (String timeframe : timeFrames) {

            FlexOSMetricsData timeData = new FlexOSMetricsData();
            timeData.setType(type);
            // The display name uses the raw id rather than the derived query name, so with an
            // empty instance the entry is named "7" while the queries used "sdc-instance-7".
            timeData.setName(StringUtils.isEmpty(instance) ? id : instance);
            timeData.setTimeframe(timeframe);

            // Adding in try catch blocks to continue collecting anything that is not null
            // for partial data returns.
            try {
                // Catching per series keeps one failed fetch from discarding the rest of this
                // timeframe. The fetch methods log the cause, and this line adds which series and
                // instance failed.
                timeData.setBw(getBWHistoricalPerformanceMetrics(host, timeframe, instanceName, type));
            } catch (Exception e) {
                LOGGER.error("Was unable to retrieve Bandwidth metrics for host - " + host + " and instance - " + instanceName);
            }
            try {
                // The IOPS fetch is attempted even if bandwidth failed, since each fetch stands
                // alone.
                timeData.setIops(getIOPSHistoricalPerformanceMetrics(host, timeframe, instanceName, type));
            } catch (Exception e) {
                LOGGER.error("Was unable to retrieve IOPs metrics for host - " + host + " and instance - " + instanceName);
            }
            try {
                // IO size is the last series shared by every instance type.
                timeData.setIosize(getIOSizeHistoricalPerformanceMetrics(host, timeframe, instanceName, type));
            } catch (Exception e) {
                LOGGER.error("Was unable to retrieve IOSize metrics for host - " + host + " and instance - " + instanceName);
            }
            // This is if the instance is an sds device.
            if ("sds".equals(type)) {
                // SDS instances have more data
                try {
                    // Latency uses metric type "sds_device" and passes the instance last, matching
                    // the reversed parameter order of getLatencyHistoricalPerformanceMetrics.
                    timeData.setLatency(getLatencyHistoricalPerformanceMetrics(host, timeframe, "sds_device", instanceName));
                } catch (Exception e) {
                    LOGGER.error("Was unable to retrieve Latency metrics for host - " + host + " and instance - " + instanceName);
                }
                try {
                    // Primary/secondary bandwidth is requested with the instance type, which is
                    // "sds" in this branch, as metricType.
                    timeData.setPrimarySecondaryBw(getPrimarySecondaryBWMetrics(host, timeframe, instanceName, type));
                } catch (Exception e) {
                    LOGGER.error("Was unable to retrieve Primary/Secondary BW metrics for host - " + host + " and instance - " + instanceName);
                }
                try {
                    timeData.setPrimarySecondaryIops(getPrimarySecondaryIopsMetrics(host, timeframe, instanceName, type));
                } catch (Exception e) {
                    LOGGER.error("Was unable to retrieve Primary/Secondary IOPs metrics for host - " + host + " and instance - " + instanceName);
                }
            }
            // Added even when every fetch failed, so no timeframe is ever missing from the result.
            allData.add(timeData);
        }
        return allData.toArray(new FlexOSMetricsData[0]);
    }

    /**
     * Takes a device inventory id and writes a CSV file containing all of the FlexOS
     * Telemetry data to the given output stream
     * @param id device inventory id
     * @param outputStream stream the CSV is written to
     */
    public void exportCSVMetrics(String id, OutputStream outputStream){
        // Constructing the output loads the device inventory record immediately, before any byte
        // is written.
        StreamingOutput telemetryMetrics = new TelemetryCSVOutput(id);
        try {
            // Writes synchronously into the caller's stream here, instead of returning the
            // StreamingOutput for the container to run later.
            telemetryMetrics.write(outputStream);
        } catch (IOException e){
            // Every IOException, including those that write() creates from other exceptions,
            // reaches the client as a generic 500 internal error. The detail stays in the log.
            LOGGER.error(e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
        }
    }

    /**
     * Non-static inner class, so its helpers can call the outer service's fetch methods and DAO
     * accessor directly. It writes a seven-column CSV: a header row, then rows of management IP,
     * instance, type, metric label, timestamp, value and unit.
     */
    private class TelemetryCSVOutput implements StreamingOutput {

        private static final String FLEXOS_IP_ADDRESS = "Management IP";
        private static final String DEVICE_INSTANCE = "Instance";
        private static final String INSTANCE_TYPE = "Type";
        private static final String METRIC_TYPE = "Metric Type";
        private static final String TIME_COLLECTED = "Timestamp";
        private static final String VALUE = "Value";
        private static final String UNITS = "Units";
        /**
         * MessageFormat pattern for one CSV row: seven double-quoted fields joined by commas and
         * ended by a newline. It holds no single quotes or extra braces, which MessageFormat would
         * treat as syntax. Every argument passed to it is a String, so values are inserted as they
         * are, without locale number formatting.
         */
        private static final String DEVICE_ROW_TEMPLATE = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\",\"{5}\",\"{6}\"\n";

        /**
         * Parses the device's facts JSON into a PuppetScaleIOSystem. One mapper is created per
         * export.
         */
        private final ObjectMapper objectMapper = new ObjectMapper();

        /**
         * If this is null, write() emits only the header row.
         */
        private DeviceInventoryEntity deviceInventory;
        /**
         * Same five timeframes, in the same order, as getAllDataForInstance, so each metric's rows
         * run from hourly to yearly.
         */
        private final String[] timeFrames = { "hourly", "daily", "weekly", "monthly", "yearly" };

        // Loads the device inventory whose metrics are exported
        public TelemetryCSVOutput(String id){
            // getDeviceInventoryDAO is the outer service's accessor. The lookup happens once, when
            // the export object is built.
            this.deviceInventory = getDeviceInventoryDAO().getDeviceInventory(id);
        }

        /******************************************
         * Helper methods used to output data into CSV
         ******************************************/

        private void writeIOMetrics(String ip, String instanceType, String instance, PrintWriter writer) {
            // Fetches IOPS history for one instance over every timeframe, then writes read, write
            // and total rows. A timeframe is written only if all three lists are non-empty;
            // otherwise it is skipped entirely, even if some lists hold data. With three points in
            // each list for hourly, nine rows are written for that timeframe.
            List<HistoricalPerformanceMetrics> fullMetrics = new ArrayList<>();
            for (String time : timeFrames) {
                // Failures are logged and skipped per timeframe, so the CSV still gets whatever
                // timeframes succeeded.
                try {
                    HistoricalPerformanceMetrics metrics = getIOPSHistoricalPerformanceMetrics(ip, time, instance, instanceType);
                    // A 200 reply without data is dropped here rather than written.
                    if (metrics != null) {
                        fullMetrics.add(metrics);
                    }
                } catch (Throwable t) {
                    LOGGER.error("Failed to gather IO Metrics data with timescale: " + time);
                }
            }

            if (CollectionUtils.isNotEmpty(fullMetrics)) {
                for (int i = 0; i < fullMetrics.size(); i++) {
                    // Making sure we have data to collect otherwise we can skip
                    if (CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalWritePerformances()) && CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalReadPerformances()) && CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalPerformances())) {
                        // Read rows come first. The IP, instance, type, timestamp and value fields
                        // fall back to an empty quoted string when missing.
                        for (PerformanceData data : fullMetrics.get(i).getTotalReadPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Read IOPs",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "IOPs"));
                        }
                        for (PerformanceData data : fullMetrics.get(i).getTotalWritePerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Write IOPs",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "IOPs"));
                        }
                        // Total rows close each timeframe, so the file shows read, write, total
                        // blocks repeating per timeframe rather than grouping a metric across
                        // timeframes.
                        for (PerformanceData data : fullMetrics.get(i).getTotalPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Total IOPs",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "IOPs"));
                        }
                    }
                }
            }
        }

        /**
         * Bandwidth counterpart of writeIOMetrics, with labels Read, Write and Total Bandwidth and
         * unit KB/s. The same all-three-lists rule decides whether a timeframe is written.
         */
        private void writeBWMetrics(String ip, String instanceType, String instance, PrintWriter writer) {
            List<HistoricalPerformanceMetrics> fullMetrics = new ArrayList<>();
            for (String time : timeFrames) {
                try {
                    // Bandwidth is requested with the same instance and instanceType used for the
                    // CSV columns.
                    HistoricalPerformanceMetrics metrics = getBWHistoricalPerformanceMetrics(ip, time, instance, instanceType);
                    if (metrics != null) {
                        fullMetrics.add(metrics);
                    }
                } catch (Throwable t) {
                    LOGGER.error("Failed go gather Bandwidth data with timescale: " + time);
                }
            }

            if (CollectionUtils.isNotEmpty(fullMetrics)) {
                for (int i = 0; i < fullMetrics.size(); i++) {
                    // Making sure we have data to collect otherwise we can skip
                    if (CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalWritePerformances()) && CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalReadPerformances()) && CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalPerformances())) {
                        for (PerformanceData data : fullMetrics.get(i).getTotalReadPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Read Bandwidth",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "KB/s"));
                        }
                        for (PerformanceData data : fullMetrics.get(i).getTotalWritePerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Write Bandwidth",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "KB/s"));
                        }
                        for (PerformanceData data : fullMetrics.get(i).getTotalPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Total Bandwidth",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "KB/s"));
                        }
                    }
                }
            }
        }

        /**
         * IO size counterpart, with rows labelled Read, Write and Total IOSize in KB and the same
         * skip rule.
         */
        private void writeIOSizeMetrics(String ip, String instanceType, String instance, PrintWriter writer) {
            List<HistoricalPerformanceMetrics> fullMetrics = new ArrayList<>();
            for (String time : timeFrames) {
                try {
                    HistoricalPerformanceMetrics metrics = getIOSizeHistoricalPerformanceMetrics(ip, time, instance, instanceType);
                    if (metrics != null) {
                        fullMetrics.add(metrics);
                    }
                } catch (Throwable t) {
                    LOGGER.error("Failed to gather IOSize Metrics of timescale: " + time);
                }
            }

            if (CollectionUtils.isNotEmpty(fullMetrics)) {
                for (int i = 0; i < fullMetrics.size(); i++) {
                    // Making sure we have data to collect
                    if (CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalWritePerformances()) && CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalReadPerformances()) && CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalPerformances())) {
                        for (PerformanceData data : fullMetrics.get(i).getTotalReadPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Read IOSize",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "KB"));
                        }
                        for (PerformanceData data : fullMetrics.get(i).getTotalWritePerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Write IOSize",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "KB"));
                        }
                        for (PerformanceData data : fullMetrics.get(i).getTotalPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Total IOSize",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "KB"));
                        }
                    }
                }
            }
        }

        /**
         * Latency rows need only read and write series, because no total row is written. Units are
         * Seconds. metricType is sent as the query's metric type, while instanceType only fills
         * the CSV's Type column.
         */
        private void writeLatencyMetrics(String ip, String instanceType, String instance, String metricType, PrintWriter writer) {
            List<HistoricalPerformanceMetrics> fullMetrics = new ArrayList<>();
            for (String time : timeFrames) {
                try {
                    // The arguments are reordered here to fit
                    // getLatencyHistoricalPerformanceMetrics(host, frequency, metricType,
                    // instance).
                    HistoricalPerformanceMetrics metrics = getLatencyHistoricalPerformanceMetrics(ip, time, metricType, instance);
                    if (metrics != null) {
                        fullMetrics.add(metrics);
                    }
                } catch (Throwable t) {
                    LOGGER.error("Failed to gather Latency Metrics with time frame: " + time);
                }
            }

            if (CollectionUtils.isNotEmpty(fullMetrics)) {
                for (int i = 0; i < fullMetrics.size(); i++) {
                    // Making sure we have data to collect
                    if (CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalWritePerformances()) && CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getTotalReadPerformances())) {
                        for (PerformanceData data : fullMetrics.get(i).getTotalReadPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Read Latency",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "Seconds"));
                        }
                        for (PerformanceData data : fullMetrics.get(i).getTotalWritePerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Write Latency",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "Seconds"));
                        }
                    }
                }
            }
        }

        /**
         * Writes primary and secondary bandwidth rows in KB/s. instanceType only fills the Type
         * column, while metricType is what the query sends; write() passes "sds" for both. Primary
         * and secondary lists must both be non-empty for a timeframe to appear.
         */
        private void writePrimarySecondaryBW(String ip, String instanceType, String instance, String metricType, PrintWriter writer) {
            List<HistoricPrimarySecondaryMetrics> fullMetrics = new ArrayList<>();
            for (String time : timeFrames) {
                try {
                    HistoricPrimarySecondaryMetrics metrics = getPrimarySecondaryBWMetrics(ip, time, instance, metricType);
                    if (metrics != null) {
                        fullMetrics.add(metrics);
                    }
                } catch (Throwable t) {
                    LOGGER.error("Failed to gather Primary/Secondary BW with time : " + time);
                }
            }

            if (CollectionUtils.isNotEmpty(fullMetrics)) {
                for (int i = 0; i < fullMetrics.size(); i++) {
                    // Making sure we have data to collect
                    if (CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getPrimaryPerformances()) && CollectionUtils.isNotEmpty(fullMetrics.get(i).getSecondaryPerformances())) {
                        // Primary rows precede secondary rows within each timeframe.
                        for (PerformanceData data : fullMetrics.get(i).getPrimaryPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Primary Bandwidth",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "KB/s"));
                        }
                        for (PerformanceData data : fullMetrics.get(i).getSecondaryPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Secondary Bandwidth",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "KB/s"));
                        }
                    }
                }
            }
        }

        /**
         * IOPS counterpart of writePrimarySecondaryBW, with rows labelled Primary IOPs and
         * Secondary IOPs and the same rule that both lists must be non-empty.
         */
        private void writePrimarySecondaryIOPS(String ip, String instanceType, String instance, String metricType, PrintWriter writer) {
            List<HistoricPrimarySecondaryMetrics> fullMetrics = new ArrayList<>();
            for (String time : timeFrames) {
                try {
                    HistoricPrimarySecondaryMetrics metrics = getPrimarySecondaryIopsMetrics(ip, time, instance, metricType);
                    if (metrics != null) {
                        fullMetrics.add(metrics);
                    }
                } catch (Throwable t) {
                    LOGGER.error("Failed to gather Primary/Secondary IOPs with timescale: " + time);
                }
            }

            if (CollectionUtils.isNotEmpty(fullMetrics)) {
                for (int i = 0; i < fullMetrics.size(); i++) {
                    // Making sure we have data to collect
                    if (CollectionUtils.isNotEmpty(
                            fullMetrics.get(i).getPrimaryPerformances()) && CollectionUtils.isNotEmpty(fullMetrics.get(i).getSecondaryPerformances())) {
                        for (PerformanceData data : fullMetrics.get(i).getPrimaryPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Primary IOPs",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "IOPs"));
                        }
                        for (PerformanceData data : fullMetrics.get(i).getSecondaryPerformances()) {
                            writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                                    StringUtils.isNotEmpty(ip) ? ip : "",
                                    StringUtils.isNotEmpty(instance) ? instance : "",
                                    StringUtils.isNotEmpty(instanceType) ? instanceType : "",
                                    "Secondary IOPs",
                                    StringUtils.isNotEmpty(data.getTimestamp()) ? data.getTimestamp() : "",
                                    StringUtils.isNotEmpty(data.getValue()) ? data.getValue() : "",
                                    "IOPs"));
                        }
                    }
                }
            }
        }

        /*************************************************************
         * Main method used to write out the data for the resource
         *************************************************************/
        @Override
        public void write(OutputStream outputStream) throws IOException, WebApplicationException {
            // PrintWriter records write failures instead of throwing them, which is why the end of
            // this method checks checkError.
            PrintWriter writer = new PrintWriter(outputStream);

            // The header comes first and is written even when no device or facts are found, so an
            // export with nothing to report is a header-only CSV.
            try {
                // First we write our headers, which are declared as constants above
                writer.write(MessageFormat.format(DEVICE_ROW_TEMPLATE,
                        FLEXOS_IP_ADDRESS,
                        DEVICE_INSTANCE,
                        INSTANCE_TYPE,
                        METRIC_TYPE,
                        TIME_COLLECTED,
                        VALUE,
                        UNITS));

                if (deviceInventory != null) {
                    PuppetScaleIOSystem system = null;
                    // Metric rows need a non-empty facts string on the record; without one, only
                    // the header is written.
                    if(StringUtils.isNotEmpty(deviceInventory.getFacts())) {
                        // readValue throws on malformed JSON, and the catch at the end turns that
                        // into an IOException. Only SDC and SDS nodes whose MdmConnectionState
                        // equals "Connected" are exported. Because equals is called on the state
                        // itself, a node with a null state also ends the export through that
                        // catch.
                        system = objectMapper.readValue(deviceInventory.getFacts(), PuppetScaleIOSystem.class);
                        // getting expected instances
                        // SDC
                        List<String> sdc = system.getSdcList().stream().filter(
                                node -> node.getMdmConnectionState().equals("Connected")).map(SDC::getName).collect(
                                Collectors.toList());

                        //SDS
                        List<String> sds = system.getSdsList().stream().filter(
                                node -> node.getMdmConnectionState().equals("Connected")).map(SDS::getName).collect(
                                Collectors.toList());

                        //Volume
                        List<String> volumes = new ArrayList<>();

                        // Volume names come from the volume service, looked up by the system's
                        // certname. A null or empty result simply yields no volume rows.
                        List<Volume> volumeList = VolumesUtil.getVolumeByDeviceId(system.getCertname(), DeviceType.scaleio, volumesService);
                        if (CollectionUtils.isNotEmpty(volumeList)) {
                            volumeList.forEach(vol -> volumes.add(vol.getName()));
                        }

                        //System level data
                        writeIOMetrics(deviceInventory.getIpAddress(), "system", "system", writer);
                        // The device's IP address is the host for every query in this method.
                        // System-wide rows use "system" as both instance and type. Each write
                        // helper makes five connector calls, one per timeframe, so this section
                        // costs 15 calls.
                        writeBWMetrics(deviceInventory.getIpAddress(), "system", "system", writer);
                        writeIOSizeMetrics(deviceInventory.getIpAddress(), "system", "system", writer);

                        // SDCs
                        for (String storage : sdc) {
                            // Each connected SDC gets IOPS, bandwidth and IO size rows under type
                            // "sdc". Two SDCs add 30 connector calls.
                            writeIOMetrics(deviceInventory.getIpAddress(), "sdc", storage, writer);
                            writeBWMetrics(deviceInventory.getIpAddress(), "sdc", storage, writer);
                            writeIOSizeMetrics(deviceInventory.getIpAddress(), "sdc", storage, writer);
                        }
                        // Volumes
                        for (String storage : volumes) {
                            // Volumes get the same three metric groups as SDCs, under type
                            // "volume".
                            writeIOMetrics(deviceInventory.getIpAddress(), "volume", storage, writer);
                            writeBWMetrics(deviceInventory.getIpAddress(), "volume", storage, writer);
                            writeIOSizeMetrics(deviceInventory.getIpAddress(), "volume", storage, writer);
                        }
                        //SDSs
                        for (String storage : sds) {
                            // Each SDS gets three more groups: latency with metric type
                            // "sds_device", and primary/secondary IOPS and bandwidth with "sds".
                            // That makes 30 calls per SDS. For 2 SDCs, 1 volume and 3 SDSs the
                            // export makes 15 + 30 + 15 + 90 = 150 connector calls.
                            writeIOMetrics(deviceInventory.getIpAddress(), "sds", storage, writer);
                            writeBWMetrics(deviceInventory.getIpAddress(), "sds", storage, writer);
                            writeIOSizeMetrics(deviceInventory.getIpAddress(), "sds", storage, writer);
                            writeLatencyMetrics(deviceInventory.getIpAddress(), "sds", storage, "sds_device", writer);
                            writePrimarySecondaryIOPS(deviceInventory.getIpAddress(), "sds", storage, "sds", writer);
                            writePrimarySecondaryBW(deviceInventory.getIpAddress(), "sds", storage, "sds", writer);
                        }
                    }
                }

                // After everything is done we need to finish our file
                writer.flush();
                // checkError flushes and reports whether the writer hit an error at any point, so
                // failures that PrintWriter swallowed surface here as an IOException.
                if (writer.checkError()) {
                    throw new IOException("Failed to write CSV file for FlexOS");
                }
            } catch (Exception e) {
                // This catch also receives the IOException thrown just above and wraps it again,
                // so that failure arrives as the cause of a second IOException. Parsing, lookup
                // and null failures are converted the same way.
                LOGGER.warn("Exception caught writing CSV file for FlexOS", e);
                throw new IOException("Exception caught writing CSV file for FlexOS", e);
            }
        }
    }

    /**
     * Collects cabinet metrics for one channel into five entries, one per timeframe from hourly to
     * yearly, each tagged with id as its type. A failed fetch leaves that entry's metrics unset
     * instead of failing the whole call.
     */
    @Override
    public IpiCabinetMetricsData[] getIpiCabinetMetricsData(String host, String id, String channelName) {
        List<IpiCabinetMetricsData> allData = new ArrayList<>();

        // Timeframes of historical metrics to collect, one entry per timeframe.
        final String[] timeFrames = { "hourly", "daily", "weekly", "monthly", "yearly" };
        for (String timeframe : timeFrames) {

            IpiCabinetMetricsData timeData = new IpiCabinetMetricsData();
            timeData.setType(id);
            timeData.setTimeframe(timeframe);

            // Adding in try catch blocks to continue collecting anything that is not null
            // for partial data returns.
            try {
                // getIpiCabinetMetrics throws on any non-200 reply or transport failure. Catching
                // here lets the remaining timeframes still be fetched.
                timeData.setHistoricalIpiCabinetMetrics(getIpiCabinetMetrics(host, timeframe, channelName));
            } catch (Exception e) {
                LOGGER.error("Unable to power usage metrics for host - " + host + " and channel - " + channelName);
            }
            // Appended whether or not the fetch succeeded, so the array holds five entries even
            // when every fetch failed.
            allData.add(timeData);
        }
        return allData.toArray(new IpiCabinetMetricsData[0]);
    }

    /**
     * Same reply handling as the storage fetches: code 200 returns the data, and any other code
     * becomes a 500 with the reply's error text. A NotFoundException or a direct ConnectException
     * cause becomes a 404 services-down error. Private, because only getIpiCabinetMetricsData uses
     * it.
     */
    private HistoricalIpiCabinetMetrics getIpiCabinetMetrics(String host, String frequency, String channelName)
            throws WebApplicationException {
        HistoricalIpiCabinetMetrics historicalIpiCabinetMetrics;

        try {
            HistoricalIpiCabinetMetricsResponse historicalIpiCabinetMetricsResponse = this.getITelemetryConnectorService()
                    .getIpiCabinetMetrics(host, frequency, channelName);
            int code = historicalIpiCabinetMetricsResponse.getCode();
            switch (code) {
                case 200:
                    historicalIpiCabinetMetrics = historicalIpiCabinetMetricsResponse.getData();
                    break;

                default:
                    String error = historicalIpiCabinetMetricsResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                            AsmManagerMessages.failedToRetrieveTelemetryData(error));

            }
        } catch (LocalizedWebApplicationException lwe) {
            LOGGER.error("Error received from telemetry service retrieving historical metrics : " + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            LOGGER.error("Failed to retrieve historical performance metrics " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.telemetryServicesDown());
            }
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.failedToRetrieveTelemetryData(t.getLocalizedMessage()));
        }

        return historicalIpiCabinetMetrics;
    }

    /**
     * Single access point to the injected connector, used by every fetch in this class.
     */
    public ITelemetryConnector getITelemetryConnectorService() {
        return iTelemetryConnector;
    }

    /**
     * Used by TelemetryCSVOutput's constructor to load the device record being exported.
     */
    public DeviceInventoryDAO getDeviceInventoryDAO() {
        return deviceInventoryDAO;
    }
}
