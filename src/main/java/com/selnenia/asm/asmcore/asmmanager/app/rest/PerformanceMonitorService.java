/*
 * Turns the current sensor readings of a server's management controller into performance metrics.
 * It finds the server by ref id and its stored credential, opens a WS-Management client to the
 * management IP, enumerates the DCIM sensors and maps each sensor with a reading to a metric. A
 * missing credential gives 404 and a failed read gives 503.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.perfmonitoring.IPerformanceMonitorService;
import com.selnenia.asm.asmcore.asmmanager.client.perfmonitoring.PerformanceMetric;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.server.client.device.IServerDeviceService;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.IWSManClient;
import com.selnenia.pg.orion.wsman.WSManClientFactory;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.cmd.EnumerateDCIMSensorCmd;
import com.selnenia.pg.orion.wsman.model.IDracDCIMSensor;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Reads the performance metrics of a discovered server from its management controller over
 * WS-Management: the readings of its numeric sensors. The controller reports current readings
 * only, so the metrics are those read at the time of the request, whatever span is asked for.
 */
@Service
public class PerformanceMonitorService implements IPerformanceMonitorService {

    private static final Logger logger = Logger.getLogger(PerformanceMonitorService.class);

    /** The names of the sensor types of the CIM sensor model, by their code. */
    private static final String[] SENSOR_TYPES = {"Unknown", "Other", "Temperature", "Voltage", "Current",
        "Tachometer", "Counter", "Switch", "Lock", "Humidity", "Smoke Detection", "Presence", "Air Flow",
        "Power Consumption", "Power Production", "Pressure", "Intrusion"};

    @Autowired
    private IServerDeviceService serverDeviceService;

    @Autowired
    private CredentialDAO credentialDAO;

    @Override
    public PerformanceMetric[] getDevicePerformanceMonitoring(String refId, String duration, String time) {
        Server server = serverDeviceService.getServer(refId);
        // A credential is looked up only when the server has a ref id; without one, or without a
        // credential, the request fails as not found for that refId.
        CredentialEntity credential = server.getRefId() == null ? null : credentialDAO.findById(server.getCredentialId());
        if (credential == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(refId));
        }
        List<IDracDCIMSensor> sensors;
        IWSManClient client = WSManClientFactory.getClient(server.getManagementIP(), credential.getUsername(),
                credential.getPasswordData().getString());
        try {
            sensors = client.execute(new EnumerateDCIMSensorCmd());
        } catch (IOException | WSManException e) {
            logger.warn("Unable to read the sensors of " + server.getManagementIP(), e);
            throw new LocalizedWebApplicationException(Response.Status.SERVICE_UNAVAILABLE,
                    AsmManagerMessages.couldNotConnect(server.getManagementIP(), e.getMessage()));
        } finally {
            // The client is closed in finally, whether the enumeration succeeds or throws.
            client.close();
        }
        // One timestamp is taken for the whole call, so every metric in the result shares it.
        Date now = new Date();
        // Sensors with a blank reading are dropped, so a server without readings gives an empty
        // array; values and units are passed on as strings, unconverted.
        return sensors.stream().filter(sensor -> StringUtils.isNotBlank(sensor.getCurrentReading())).map(sensor -> {
            PerformanceMetric metric = new PerformanceMetric();
            metric.setName(sensor.getElementName());
            metric.setType(typeOf(sensor));
            metric.setValue(sensor.getCurrentReading());
            metric.setUnit(sensor.getBaseUnits());
            metric.setTimestamp(now);
            return metric;
        }).toArray(PerformanceMetric[]::new);
    }

    private static String typeOf(IDracDCIMSensor sensor) {
        // A sensor of code "1" that carries its own description is typed by that description
        // rather than the generic name.
        if ("1".equals(sensor.getSensorType()) && StringUtils.isNotBlank(sensor.getOtherSensorTypeDescription())) {
            return sensor.getOtherSensorTypeDescription();
        }
        // A null or non-numeric type gives code 0. Example: "2" maps to "Temperature", "1" without
        // a description to "Other", and "17" or above to "Unknown".
        int code = StringUtils.isNumeric(sensor.getSensorType()) ? Integer.parseInt(sensor.getSensorType()) : 0;
        return code < SENSOR_TYPES.length ? SENSOR_TYPES[code] : SENSOR_TYPES[0];
    }
}
