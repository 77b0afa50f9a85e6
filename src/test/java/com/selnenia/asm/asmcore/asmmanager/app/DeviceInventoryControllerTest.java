/*
 * Drives the device inventory endpoints through MockMvc in a full application context with
 * security off. Most fixtures are written straight to the database with DeviceInventoryDAO, then
 * read, changed or removed over HTTP. Tests that start background work wait for it by polling,
 * either JobManager's job history or the networks service's state endpoint over a plain
 * HttpClient. A @BeforeEach hands this test's ApplicationContext to ApplicationContextHolder
 * first, so the jobs resolve the same beans. The helpers device, portGroup and json build fixtures
 * and parse 200 responses.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobDetail;
import org.quartz.TriggerBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The device inventory endpoints of DeviceInventoryController over the asm_manager database:
 * adding, counting, updating, finding by certificate name, exporting and removing devices,
 * cancelling a scheduled firmware update, importing the networks of a virtualization manager
 * through its job and the network service stand-in (stubs/networks, 127.0.0.1:8092), gathering a
 * device's facts through the deployer stand-in (stubs/deployer, 127.0.0.1:8093), and the firmware
 * reports and PDF exports.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class DeviceInventoryControllerTest {

    /**
     * Polled until the network named after the selected, tagged port group shows up in its body.
     */
    private static final String NETWORKS_STATE = "http://127.0.0.1:8092/state";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private JobManager jobManager;

    /**
     * One mapper serves for both writing request bodies and parsing responses.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContext(@Autowired ApplicationContext context) {
        // Runs before every test because another context built by another test class may have
        // replaced the holder's context in between.
        new ApplicationContextHolder().setApplicationContext(context);
    }

    @Test
    void devicesAreAddedCountedUpdatedExportedAndRemoved() throws Exception {
        // A fresh cert name makes the count filter below match exactly this device, so the
        // expected body is "1".
        String certName = "vcenter-" + UUID.randomUUID();
        ManagedDevice device = new ManagedDevice();
        device.setDisplayName("top of rack");
        device.setDeviceType(DeviceType.vcenter);
        device.setPuppetCertName(certName);
        // The POST takes a list of devices and answers with a list, so the refId comes from
        // element 0 of the response array.
        String refId = mapper.readTree(mockMvc.perform(post("/ManagedDevice").contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(Collections.singletonList(device))))
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString()).get(0).get("refId").asText();
        try {
            // The device was sent without a state and is stored as READY.
            assertEquals(DeviceState.READY.name(), json(get("/ManagedDevice/" + refId)).get("state").asText());
            mockMvc.perform(get("/ManagedDevice/count").param("filter", "eq,puppetCertName," + certName))
                    .andExpect(content().string("1"));

            ManagedDevice change = new ManagedDevice();
            change.setIpAddress("10.1.1.1");
            mockMvc.perform(put("/ManagedDevice/" + refId).contentType(MediaType.APPLICATION_JSON)
                    .content(mapper.writeValueAsString(change))).andExpect(status().isOk());
            change.setIpAddress(null);
            change.setState(DeviceState.PENDING);
            mockMvc.perform(put("/ManagedDevice/puppet/" + certName).contentType(MediaType.APPLICATION_JSON)
                    .content(mapper.writeValueAsString(change))).andExpect(status().isCreated());
            JsonNode stored = json(get("/ManagedDevice/puppet/" + certName));
            // The four fields are joined into one string so that a single failing assertion shows
            // them all at once.
            assertEquals(refId + " top of rack 10.1.1.1 PENDING", stored.get("refId").asText() + " "
                    + stored.get("displayName").asText() + " " + stored.get("ipAddress").asText() + " "
                    + stored.get("state").asText());

            // The CSV export is asynchronous: getAsyncResult blocks until it finishes, and reading
            // the body before that would give it empty or partial.
            MvcResult export = mockMvc.perform(get("/ManagedDevice/export/csv")).andReturn();
            export.getAsyncResult();
            String csv = export.getResponse().getContentAsString();
            assertTrue(csv.startsWith("Ref Id,Display Name,"));
            // Every field is quoted, and the empty third column sits between the display name and
            // the IP, as expected in the row for this device.
            assertTrue(csv.contains("\"" + refId + "\",\"top of rack\",\"\",\"10.1.1.1\",\"vcenter\",\"" + certName
                    + "\",\"PENDING\","), csv);
        } finally {
            // Deletion goes through the endpoint and answers 204; it sits in finally so the device
            // is removed even when a check fails.
            mockMvc.perform(delete("/ManagedDevice/" + refId).contentType(MediaType.APPLICATION_JSON))
                    .andExpect(status().isNoContent());
        }
        assertNull(deviceInventoryDAO.getDeviceInventory(refId));
        // Once deleted, updates by refId and by cert name both give 404.
        assertEquals(404, errorStatus(mockMvc, put("/ManagedDevice/" + refId).contentType(MediaType.APPLICATION_JSON)
                .content("{}")));
        assertEquals(404, errorStatus(mockMvc, put("/ManagedDevice/puppet/" + certName)
                .contentType(MediaType.APPLICATION_JSON).content("{}")));
    }

    @Test
    void cancellingAScheduledFirmwareUpdateFreesItsDevice() throws Exception {
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId(UUID.randomUUID().toString());
        device.setState(DeviceState.PENDING);
        deviceInventoryDAO.createDeviceInventory(device);
        try {
            // ProbeJob from ManagerFoundationTest serves as the scheduled job; the device's refId
            // in its data map ties the job to the device.
            JobDetail job = jobManager.createNamedJob(ManagerFoundationTest.ProbeJob.class);
            job.getJobDataMap().put("refId", device.getRefId());
            // Starting 3,600,000 ms (one hour) later keeps the job pending when the cancel request
            // arrives.
            jobManager.scheduleJob(job, TriggerBuilder.newTrigger().forJob(job)
                    .startAt(new Date(System.currentTimeMillis() + 3_600_000)).build());
            // JobManager writes the job's history name into the data map under this key, and the
            // cancel endpoint looks jobs up by that name.
            String jobName = job.getJobDataMap().getString("JMJobHistoryJobName");

            mockMvc.perform(post("/ManagedDevice/cancelscheduledjob").param("jobName", jobName)
                    .contentType(MediaType.APPLICATION_JSON)).andExpect(status().isNoContent());
            // Cancelling moves the device from PENDING back to READY and removes the job from the
            // scheduler.
            assertEquals(DeviceState.READY, deviceInventoryDAO.getDeviceInventory(device.getRefId()).getState());
            assertNull(jobManager.getJobDetail(job.getKey()));
            // A second cancel of the same name finds nothing and answers 404.
            mockMvc.perform(post("/ManagedDevice/cancelscheduledjob").param("jobName", jobName)
                    .contentType(MediaType.APPLICATION_JSON)).andExpect(status().isNotFound());
        } finally {
            deviceInventoryDAO.deleteDeviceInventory(device.getRefId());
        }
    }

    @Test
    void theTaggedSelectedPortGroupsOfAManagerAreImportedAsNetworks() throws Exception {
        // The suffix keeps the port group names unique, so the polled state cannot match networks
        // left by earlier runs.
        String suffix = UUID.randomUUID().toString().substring(0, 8);
        DeviceInventoryEntity manager = new DeviceInventoryEntity();
        manager.setRefId("vc-" + suffix);
        manager.setDeviceType(DeviceType.vcenter);
        // The facts form a tree, vCenter to datacenter to three port groups: pg-a is tagged VLAN
        // 100 and selected, pg-b is selected but on VLAN 0, and pg-c has VLAN 200 but is not
        // requested.
        manager.setFacts("{\"id\":\"vc\",\"name\":\"vc\",\"type\":\"VirtualCenter\",\"children\":[{\"id\":\"dc1\","
                + "\"name\":\"dc\",\"type\":\"Datacenter\",\"children\":["
                + portGroup("pg-a", "data-" + suffix, 100) + "," + portGroup("pg-b", "untagged-" + suffix, 0) + ","
                + portGroup("pg-c", "unselected-" + suffix, 200) + "]}]}");
        deviceInventoryDAO.createDeviceInventory(manager);
        try {
            String request = "{\"refId\":\"" + manager.getRefId() + "\",\"portGroups\":[\"pg-a\",\"pg-b\"]}";
            // The request accepts text/plain and the body is the name of the started job, not the
            // import result.
            String jobName = mockMvc.perform(post("/ManagedDevice/importNetworks").contentType(MediaType.APPLICATION_JSON)
                    .accept(MediaType.TEXT_PLAIN).content(request))
                    .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
            assertNotNull(jobName);
            String networks = "";
            // Polls up to 300 times, 100 ms apart (about 30 seconds), and stops as soon as the
            // tagged network appears.
            for (int i = 0; i < 300 && !networks.contains("data-" + suffix); i++) {
                Thread.sleep(100);
                networks = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(NETWORKS_STATE)).build(),
                        HttpResponse.BodyHandlers.ofString()).body();
            }
            assertTrue(networks.contains("data-" + suffix), networks);
            // pg-b stays out because of its VLAN 0 and pg-c because it was not listed in
            // portGroups.
            assertTrue(!networks.contains("untagged-" + suffix) && !networks.contains("unselected-" + suffix), networks);
            // the job sets no status when it succeeds: having returned, it is recorded SUCCESSFUL
            assertEquals(JobStatus.SUCCESSFUL.name(), awaitJobStatus(jobName));
            // An unknown manager still gets a job name back; the failure only shows up in the
            // job's recorded status.
            String failed = mockMvc.perform(post("/ManagedDevice/importNetworks").contentType(MediaType.APPLICATION_JSON)
                    .accept(MediaType.TEXT_PLAIN).content("{\"refId\":\"no-such-manager\",\"portGroups\":[]}"))
                    .andReturn().getResponse().getContentAsString();
            assertEquals(JobStatus.FAILED.name(), awaitJobStatus(failed));
        } finally {
            deviceInventoryDAO.deleteDeviceInventory(manager.getRefId());
        }
    }

    /**
     * Polls the job history up to 300 times at 100 ms. String.valueOf turns the initial null into
     * "null", so isTerminal gets a string before the first read. When the time runs out, the last
     * status read is returned, which may be null or non-terminal.
     */
    private String awaitJobStatus(String jobName) throws Exception {
        String jobStatus = null;
        for (int i = 0; i < 300 && !JobStatus.isTerminal(String.valueOf(jobStatus)); i++) {
            Thread.sleep(100);
            jobStatus = jobManager.getJobHistoryManager().getExecHistoryStatus(jobName);
        }
        return jobStatus;
    }

    @Test
    void anInventoryUpdateGathersTheFactsThroughTheDeployer() throws Exception {
        // One device has a management address and one has none, to cover both outcomes of an
        // update.
        DeviceInventoryEntity reachable = device("127.0.0.1");
        DeviceInventoryEntity withoutAddress = device(null);
        try {
            // The update answers 200 with a list whose first element is the updated device.
            JsonNode updated = json(post("/ManagedDevice/update").param("deviceId", reachable.getRefId())
                    .contentType(MediaType.APPLICATION_JSON));
            assertEquals(reachable.getRefId(), updated.get(0).get("refId").asText());
            String facts = deviceInventoryDAO.getDeviceInventory(reachable.getRefId()).getFacts();
            // The gathered facts are saved on the inventory record and include the device's
            // address.
            assertTrue(facts.contains("\"ipaddress\":\"127.0.0.1\""), facts);
            // the deployer knows the device now: it gathers its inventory again
            mockMvc.perform(post("/ManagedDevice/update").param("deviceId", reachable.getRefId())
                    .contentType(MediaType.APPLICATION_JSON)).andExpect(status().isOk());
            // The second update replaces the stored facts with a different document.
            assertNotEquals(facts, deviceInventoryDAO.getDeviceInventory(reachable.getRefId()).getFacts());
            // A device without an address fails the update with 500, and an unknown deviceId gives
            // 404.
            assertEquals(500, errorStatus(mockMvc, post("/ManagedDevice/update")
                    .param("deviceId", withoutAddress.getRefId()).contentType(MediaType.APPLICATION_JSON)));
            assertEquals(404, errorStatus(mockMvc, post("/ManagedDevice/update").param("deviceId", "no-such-device")
                    .contentType(MediaType.APPLICATION_JSON)));
        } finally {
            deviceInventoryDAO.deleteDeviceInventory(reachable.getRefId());
            deviceInventoryDAO.deleteDeviceInventory(withoutAddress.getRefId());
        }
    }

    /** A deployment follows the inventory of its storage gateway: a degraded MDM cluster blocks operations of the service. */
    @Test
    void aDeploymentFollowsTheInventoryOfItsStorageGateway() throws Exception {
        // The device helper stores a rack server, so the type is switched to scaleio and saved
        // again.
        DeviceInventoryEntity gateway = device("127.0.0.30");
        gateway.setDeviceType(DeviceType.scaleio);
        deviceInventoryDAO.updateDeviceInventory(gateway);
        // The component's asmGUID is the gateway's refId, which links the deployment to that
        // inventory device.
        String deployment = json(post("/Deployment").contentType(MediaType.APPLICATION_JSON).content("{\"deploymentName\":\"gw-"
                + gateway.getRefId() + "\",\"serviceTemplate\":{\"templateName\":\"gw\",\"components\":[{\"id\":\"gateway-1\","
                + "\"name\":\"gateway\",\"type\":\"SCALEIO\",\"asmGUID\":\"" + gateway.getRefId() + "\"}]}}")).get("id").asText();
        // The facts report the MDM cluster as Degraded, which the update should turn into a block
        // on the deployment.
        String facts = "{\"general\":{\"id\":\"sys-1\",\"mdmCluster\":{\"name\":\"mdm-cluster\",\"clusterState\":\"Degraded\"}},"
                + "\"protection_domain_list\":[{\"general\":{\"id\":\"pd-1\",\"name\":\"PD1\"},\"sds_list\":[]}]}";
        // Registers these facts with the deployer under the gateway's cert name and host, so that
        // the next inventory update collects them; the response is not checked.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:8093/asm/device"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString("{\"certName\":\""
                        + gateway.getPuppetCertName() + "\",\"host\":\"127.0.0.30\",\"facts\":" + facts + "}")).build(),
                HttpResponse.BodyHandlers.ofString());
        try {
            mockMvc.perform(post("/ManagedDevice/update").param("deviceId", gateway.getRefId())
                    .contentType(MediaType.APPLICATION_JSON)).andExpect(status().isOk());
            // After the update, the template's block map, keyed by the gateway's refId, holds the
            // block entry for a cluster state that is not normal.
            assertTrue(json(get("/Deployment/" + deployment)).get("serviceTemplate").get("blockServiceOperationsMap")
                    .get(gateway.getRefId()).get("blockServiceOperationsMap").has("BLOCK_NODE_SCALE_UP_DUE_TO_CLUSTER_STATE_NOT_NORMAL"));
        } finally {
            // Deployment cleanup does not check its status, so a failed delete does not hide the
            // test's own result.
            mockMvc.perform(delete("/Deployment/" + deployment));
            deviceInventoryDAO.deleteDeviceInventory(gateway.getRefId());
        }
    }

    @Test
    void firmwareReportsAndExportsCoverTheInventory() throws Exception {
        DeviceInventoryEntity device = device("127.0.0.2");
        try {
            JsonNode devices = json(get("/ManagedDevice/withcompliance").param("filter", "eq,refId," + device.getRefId()));
            // A fresh device with no firmware data reports compliance UNKNOWN.
            assertEquals("UNKNOWN", devices.get(0).get("compliance").asText());
            assertEquals(device.getRefId(), json(get("/ManagedDevice/" + device.getRefId() + "/firmware/compliancereport"))
                    .get("deviceRefId").asText());
            assertEquals(404, errorStatus(mockMvc, get("/ManagedDevice/no-such-device/firmware/compliancereport")));
            // A firmware update whose idList names an unknown device gives 404.
            assertEquals(404, errorStatus(mockMvc, put("/ManagedDevice/firmware").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"idList\":[\"no-such-device\"]}")));
            // Both PDF exports run asynchronously; after getAsyncResult the body must begin with
            // the %PDF signature.
            for (String export : new String[] {"/ManagedDevice/export/firmware/pdf", "/ManagedDevice/export/config-checks/pdf"}) {
                MvcResult result = mockMvc.perform(get(export)).andReturn();
                result.getAsyncResult();
                assertTrue(result.getResponse().getContentAsString().startsWith("%PDF"), export);
            }
        } finally {
            deviceInventoryDAO.deleteDeviceInventory(device.getRefId());
        }
    }

    /** Adds a server with the given management address and a certificate name of its own. */
    private DeviceInventoryEntity device(String ipAddress) {
        // The cert name is built from the refId, so each device gets a cert name of its own.
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId(UUID.randomUUID().toString());
        device.setDeviceType(DeviceType.rackserver);
        device.setIpAddress(ipAddress);
        device.setPuppetCertName("rackserver-" + device.getRefId());
        return deviceInventoryDAO.createDeviceInventory(device);
    }

    /**
     * Builds a distributed port group node for the manager's facts; the vlan value goes in
     * unquoted, as a JSON number.
     */
    private static String portGroup(String id, String name, int vlan) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":\"DistributedVirtualPortgroup\","
                + "\"attributes\":{\"vlan_id\":" + vlan + "}}";
    }

    /**
     * Fails unless the response is 200, then parses its body, so callers get a JsonNode object or
     * array.
     */
    private JsonNode json(RequestBuilder request) throws Exception {
        return mapper.readTree(mockMvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString());
    }
}
