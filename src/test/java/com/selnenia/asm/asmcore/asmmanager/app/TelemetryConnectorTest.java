/*
 * Tests the telemetry endpoints against a telemetry service started with the program, which
 * reports on a storage system, two switch families and a cabinet at fixed loopback addresses. Each
 * test targets one area: storage workload and history metrics; error codes for unknown hosts,
 * instances and parameters; the per-instance bundle of all timeframes together with the CSV export
 * of an inventory device; switch packet counters; and cabinet power metrics. Responses are parsed
 * as JSON through json(), numbers are read through number(), and the CSV comes through csv(),
 * which handles the asynchronous request.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.asyncDispatch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The telemetry endpoints (telemetryconnector/...) from the program's start, against the telemetry
 * stand-in (stubs/telemetry, started by stubs/start.sh), which monitors a storage system at
 * 127.0.0.21 (instances system, sds-1..3, sdc-1..2, vol-1..3), a switch of each of the two switch
 * families at 127.0.0.22 and 127.0.0.23, and a cabinet at 127.0.0.24.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class TelemetryConnectorTest {

    private static final String STORAGE = "127.0.0.21";
    private static final String FIRST_FAMILY_SWITCH = "127.0.0.22";
    private static final String SECOND_FAMILY_SWITCH = "127.0.0.23";
    private static final String CABINET = "127.0.0.24";
    /**
     * The order in which bundled responses list their timeframes; the tests compare response
     * positions against this list.
     */
    private static final List<String> TIMEFRAMES = Arrays.asList("hourly", "daily", "weekly", "monthly", "yearly");

    @Autowired
    private MockMvc mockMvc;

    /**
     * Used to put a device into the inventory for the CSV export and to remove it again
     * afterwards.
     */
    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void storageMetricsOfTheSystemAndItsInstances() throws Exception {
        // Asked without a frequency or an instance, the workload describes the whole system.
        JsonNode workload = json(get("/telemetryconnector/workload").param("host", STORAGE));
        // Read plus write must equal the total within 0.2, not exactly, because these are parsed
        // doubles.
        assertEquals(number(workload, "readIops") + number(workload, "writeIops"), number(workload, "totalIops"), 0.2);

        // All three history metrics share one response shape with read, write and total series,
        // each holding 24 entries for the daily frequency.
        for (String metric : Arrays.asList("iops", "bw", "iosize")) {
            JsonNode history = json(get("/telemetryconnector/" + metric).param("host", STORAGE)
                    .param("frequency", "daily").param("instanceName", "sds-1").param("metricType", "sds"));
            assertEquals(24, history.get("totalReadPerformances").size(), metric);
            assertEquals(24, history.get("totalWritePerformances").size(), metric);
            assertEquals(24, history.get("totalPerformances").size(), metric);
        }
        // Without an instance or a metric type the history covers the system. Its first total
        // point must share its timestamp with the first read point and equal read plus write
        // within 0.2.
        JsonNode iops = json(get("/telemetryconnector/iops").param("host", STORAGE).param("frequency", "hourly"));
        JsonNode first = iops.get("totalPerformances").get(0);
        assertEquals(iops.get("totalReadPerformances").get(0).get("timestamp"), first.get("timestamp"));
        assertEquals(number(iops.get("totalReadPerformances").get(0), "value")
                + number(iops.get("totalWritePerformances").get(0), "value"), number(first, "value"), 0.2);

        // The instance and the metric type reach the service under their own names.
        mockMvc.perform(get("/telemetryconnector/latency").param("host", STORAGE).param("frequency", "weekly")
                .param("instanceName", "sds-2").param("metricType", "sds_device"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.totalReadPerformances", hasSize(28)))
                .andExpect(jsonPath("$.totalWritePerformances", hasSize(28)));

        // These two paths return primary and secondary series instead of read and write, 30
        // entries each for monthly, and echo the requested instance name.
        for (String path : Arrays.asList("PrimarySecondaryWriteIOPs", "PrimarySecondaryWriteBW")) {
            mockMvc.perform(get("/telemetryconnector/" + path).param("host", STORAGE).param("frequency", "monthly")
                    .param("instanceName", "sds-3").param("metricType", "sds"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.primaryPerformances", hasSize(30)))
                    .andExpect(jsonPath("$.secondaryPerformances", hasSize(30)))
                    .andExpect(jsonPath("$.instance_name", containsInAnyOrder("sds-3")));
        }
    }

    @Test
    void unknownHostsInstancesAndParametersAreErrors() throws Exception {
        // An unknown instance, an unknown host, an unknown frequency, and a primary/secondary
        // request for an sdc instance without frequency or metric type all answer 500.
        assertEquals(500, errorStatus(mockMvc, get("/telemetryconnector/iops").param("host", STORAGE)
                .param("frequency", "daily").param("instanceName", "sds-9").param("metricType", "sds")));
        assertEquals(500, errorStatus(mockMvc, get("/telemetryconnector/workload").param("host", "10.9.9.9")));
        assertEquals(500, errorStatus(mockMvc, get("/telemetryconnector/bw").param("host", STORAGE)
                .param("frequency", "fortnightly")));
        assertEquals(500, errorStatus(mockMvc, get("/telemetryconnector/PrimarySecondaryWriteIOPs")
                .param("host", STORAGE).param("instanceName", "sdc-1")));
        // The service passes the telemetry service's code on for one switch family only.
        assertEquals(404, errorStatus(mockMvc, get("/telemetryconnector/cisco-switch/packet-count-history")
                .param("host", FIRST_FAMILY_SWITCH).param("port", "Ethernet9/9")));
        // For the second family, the same unknown-port case becomes 500 instead of the 404 of the
        // first family.
        assertEquals(500, errorStatus(mockMvc, get("/telemetryconnector/dell-switch/packet-count-history")
                .param("host", SECOND_FAMILY_SWITCH).param("port", "ethernet9/9/9")));
        // An unknown packet type for the first family is 400, while the first family's by-port
        // route asked about the second family's host is 404.
        assertEquals(400, errorStatus(mockMvc, get("/telemetryconnector/cisco-switch/packet-count-by-port")
                .param("host", FIRST_FAMILY_SWITCH).param("packetType", "jumbo")));
        assertEquals(404, errorStatus(mockMvc, get("/telemetryconnector/cisco-switch/packet-count-by-port")
                .param("host", SECOND_FAMILY_SWITCH)));
    }

    @Test
    void allDataOfAnInstanceAndTheCsvOfADevice() throws Exception {
        // The bundle for an instance is an array with one object per timeframe, in TIMEFRAMES
        // order; each object names the instance and carries every metric group.
        JsonNode sds = json(get("/telemetryconnector/allFlexosData").param("host", STORAGE)
                .param("instance", "sds-1").param("type", "sds"));
        assertEquals(TIMEFRAMES.size(), sds.size());
        for (int i = 0; i < TIMEFRAMES.size(); i++) {
            JsonNode timeframe = sds.get(i);
            assertEquals(TIMEFRAMES.get(i), timeframe.get("timeframe").asText());
            assertEquals("sds-1", timeframe.get("name").asText());
            for (String metric : Arrays.asList("iops", "bw", "iosize", "latency", "primarySecondaryIops",
                    "primarySecondaryBw")) {
                assertTrue(timeframe.hasNonNull(metric), TIMEFRAMES.get(i) + " " + metric);
            }
        }
        // A volume has IOPS in every timeframe but no latency.
        mockMvc.perform(get("/telemetryconnector/allFlexosData").param("host", STORAGE)
                .param("instance", "vol-2").param("type", "volume"))
                .andExpect(jsonPath("$", hasSize(5)))
                .andExpect(jsonPath("$[*].iops", everyItem(notNullValue())))
                .andExpect(jsonPath("$[*].latency", everyItem(nullValue())));
        // An unknown volume is not an error: it still yields all five timeframes, only with null
        // metrics.
        mockMvc.perform(get("/telemetryconnector/allFlexosData").param("host", STORAGE)
                .param("instance", "vol-9").param("type", "volume"))
                .andExpect(jsonPath("$", hasSize(5)))
                .andExpect(jsonPath("$[*].iops", everyItem(nullValue())));

        // The CSV export looks devices up in the inventory, so the test stores one at the storage
        // address; its facts list the servers and clients along with their connection state.
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId("telemetry-" + UUID.randomUUID());
        device.setIpAddress(STORAGE);
        device.setDeviceType(DeviceType.scaleio);
        device.setFacts("{\"name\":\"storage\",\"certname\":\"storage-" + STORAGE + "\","
                + "\"protection_domain_list\":[{\"sds_list\":["
                + "{\"name\":\"sds-1\",\"mdmConnectionState\":\"Connected\"},"
                + "{\"name\":\"sds-2\",\"mdmConnectionState\":\"Connected\"},"
                + "{\"name\":\"sds-3\",\"mdmConnectionState\":\"Disconnected\"}]}],"
                + "\"sdc_list\":[{\"name\":\"sdc-1\",\"mdmConnectionState\":\"Connected\"},"
                + "{\"name\":\"sdc-2\",\"mdmConnectionState\":\"Connected\"}]}");
        deviceInventoryDAO.createDeviceInventory(device);
        // The device is deleted in finally, so it is removed even when an assertion fails.
        try {
            List<String> rows = csv(device.getRefId());
            // The first row is the quoted header, and each data row starts with the address,
            // instance, type and metric type.
            assertEquals("\"Management IP\",\"Instance\",\"Type\",\"Metric Type\",\"Timestamp\",\"Value\",\"Units\"",
                    rows.get(0));
            // System-level rows use system as both the instance and the type.
            assertTrue(rows.stream().anyMatch(r -> r.startsWith("\"" + STORAGE + "\",\"system\",\"system\",\"Total IOPs\"")));
            for (String instance : Arrays.asList("sdc-1", "sdc-2", "sds-1", "sds-2")) {
                assertTrue(rows.stream().anyMatch(r -> r.contains("\"" + instance + "\"")), instance);
            }
            assertTrue(rows.stream().anyMatch(r -> r.contains("\"sds-2\",\"sds\",\"Read Latency\"")));
            assertTrue(rows.stream().anyMatch(r -> r.contains("\"sds-1\",\"sds\",\"Secondary IOPs\"")));
            // sds-3 is marked disconnected in the facts, so the export leaves it out.
            assertFalse(rows.stream().anyMatch(r -> r.contains("\"sds-3\"")), "a disconnected server has no rows");
        } finally {
            deviceInventoryDAO.deleteDeviceInventory(device.getRefId());
        }
        // For a device that is not in the inventory, the export holds only the header row.
        assertEquals(1, csv("no-such-device").size());
    }

    @Test
    void packetCountersOfBothSwitchFamilies() throws Exception {
        // The first family answers by port for its four ports, and every entry carries the
        // requested packet type.
        mockMvc.perform(get("/telemetryconnector/cisco-switch/packet-count-by-port").param("host", FIRST_FAMILY_SWITCH)
                .param("packetType", "unicast"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.inPacketsPerformances[*].portName",
                        containsInAnyOrder("Ethernet1/1", "Ethernet1/2", "Ethernet1/3", "Ethernet1/4")))
                .andExpect(jsonPath("$.inPacketsPerformances[*].packetType", everyItem(is("unicast"))));
        // Without a packet type, the second family still returns four ports.
        mockMvc.perform(get("/telemetryconnector/dell-switch/packet-count-by-port").param("host", SECOND_FAMILY_SWITCH))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.inPacketsPerformances", hasSize(4)));

        // A daily history of one port has 24 points in each direction and lists all four port
        // names.
        JsonNode history = json(get("/telemetryconnector/cisco-switch/packet-count-history").param("host", FIRST_FAMILY_SWITCH)
                .param("frequency", "daily").param("port", "Ethernet1/2").param("packetType", "broadcast"));
        assertEquals(24, history.get("inPacketsPerformances").size());
        assertEquals(24, history.get("outPacketsPerformances").size());
        assertEquals(4, history.get("portNames").size());
        JsonNode allPorts = json(get("/telemetryconnector/dell-switch/packet-count-history").param("host", SECOND_FAMILY_SWITCH)
                .param("frequency", "daily").param("port", "all").param("packetType", "all"));
        JsonNode onePort = json(get("/telemetryconnector/dell-switch/packet-count-history").param("host", SECOND_FAMILY_SWITCH)
                .param("frequency", "daily").param("port", "ethernet1/1/1").param("packetType", "all"));
        // The first value aggregated over all ports must exceed the first value of a single port.
        assertTrue(number(allPorts.get("inPacketsPerformances").get(0), "value")
                > number(onePort.get("inPacketsPerformances").get(0), "value"));

        // The complete history holds one entry per port, five for the second family, each with
        // metrics for every timeframe under the key "<timeframe>-metrics".
        JsonNode all = json(get("/telemetryconnector/dell-switch/all-packet-count-history").param("host", SECOND_FAMILY_SWITCH));
        assertEquals(5, all.size());
        for (JsonNode port : all) {
            for (String timeframe : TIMEFRAMES) {
                assertTrue(port.hasNonNull(timeframe + "-metrics"), port.get("port-name") + " " + timeframe);
            }
        }
        // The first family's host gives an empty array on this route, not an error.
        mockMvc.perform(get("/telemetryconnector/dell-switch/all-packet-count-history").param("host", FIRST_FAMILY_SWITCH))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void powerMetricsOfACabinet() throws Exception {
        // Cabinet metrics come as one object per timeframe, each typed with the cabinet id and
        // holding power points and four channel names.
        JsonNode metrics = json(get("/telemetryconnector/ipicabinet/metrics").param("host", CABINET)
                .param("id", "cabinet-1").param("channelName", "channel-2"));
        assertEquals(TIMEFRAMES.size(), metrics.size());
        for (int i = 0; i < TIMEFRAMES.size(); i++) {
            JsonNode timeframe = metrics.get(i);
            assertEquals(TIMEFRAMES.get(i), timeframe.get("timeframe").asText());
            assertEquals("cabinet-1", timeframe.get("type").asText());
            assertTrue(timeframe.get("historicalIpiCabinetMetrics").get("powerPerformances").size() > 0);
            assertEquals(4, timeframe.get("historicalIpiCabinetMetrics").get("channelNames").size());
        }
        // An unknown channel keeps all five timeframes but leaves their metrics null.
        mockMvc.perform(get("/telemetryconnector/ipicabinet/metrics").param("host", CABINET)
                .param("id", "cabinet-1").param("channelName", "channel-9"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$", hasSize(5)))
                .andExpect(jsonPath("$[*].historicalIpiCabinetMetrics", everyItem(nullValue())));
    }

    /**
     * Runs the request, requires status 200 and parses the body; a different status fails the
     * calling test at this point.
     */
    private JsonNode json(RequestBuilder request) throws Exception {
        return mapper.readTree(mockMvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString());
    }

    /**
     * asText lets this accept a value sent either as a JSON number or as a string; a missing field
     * fails with a NullPointerException.
     */
    private static double number(JsonNode node, String field) {
        return Double.parseDouble(node.get(field).asText());
    }

    /**
     * The export runs asynchronously: the first perform only starts it, and asyncDispatch fetches
     * the finished response. The text is then split into rows on newline characters.
     */
    private List<String> csv(String deviceId) throws Exception {
        MvcResult started = mockMvc.perform(get("/telemetryconnector/csv_metrics").param("id", deviceId))
                .andExpect(request().asyncStarted()).andReturn();
        String text = mockMvc.perform(asyncDispatch(started)).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString();
        return Arrays.asList(text.split("\n"));
    }
}
