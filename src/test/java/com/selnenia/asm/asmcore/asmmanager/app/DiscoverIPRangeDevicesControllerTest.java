/*
 * Integration tests that drive the discovery REST endpoints through MockMvc against the full
 * application context. Each test saves a fresh server-type credential beforehand and deletes it
 * afterwards, and range() puts that credential's id into every request body, so the request
 * helpers depend on the field the setup fills. startDiscovery posts a two-address range and polls
 * the request until it leaves INPROGRESS. The tests then read the outcome through
 * DeviceInventoryDAO and through the inventory, performance-metric, device-fact and firmware
 * endpoints. Refusals are checked with errorStatus, whose result is compared with HTTP status
 * codes.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static com.selnenia.asm.asmcore.asmmanager.app.ManagerDatabase.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.UUID;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * Discovery of IP ranges against the management-controller stand-in (stubs/wsman, 127.0.0.1 only),
 * through the discovery manager and the server app; the performance metrics and deployer facts
 * of the server found.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class DiscoverIPRangeDevicesControllerTest {

    /**
     * MockMvc sends each request through the application's dispatcher in-process, with no network
     * port.
     */
    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private CredentialDAO credentialDAO;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Set anew before each test and read by range(), so each request body names the current test's
     * credential; the refusal test swaps it for a moment to send an unknown id.
     */
    private String credentialId;

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContextWithAServerCredential(@Autowired ApplicationContext context) {
        // This has to run before any discovery starts, because jobs started during the test look
        // up beans through the holder.
        new ApplicationContextHolder().setApplicationContext(context);
        CredentialEntity credential = new CredentialEntity();
        // The random suffix gives each test's credential a label that no other test's credential
        // shares.
        credential.setLabel("discovery-" + UUID.randomUUID());
        credential.setUsername("root");
        credential.setPassword("calvin");
        credential.setType("server");
        // The saved entity's id is kept for range() and for the deletion after the test.
        credentialId = credentialDAO.save(credential).getId();
    }

    @AfterEach
    void removeTheCredential() {
        // Runs after every test, including failed ones, so no test leaves its credential behind.
        credentialDAO.deleteById(credentialId);
    }

    @Test
    void aRangeIsListedWithoutAddingAndDiscoveredIntoTheInventory() throws Exception {
        JsonNode listed = json(mockMvc.perform(postJson("/DiscoveryRequest/listdevices", range("127.0.0.1", "127.0.0.2")))
                .andExpect(status().isAccepted()).andReturn().getResponse().getContentAsString());
        assertEquals(1, listed.get("devices").size());
        String serviceTag = listed.get("devices").get(0).get("serviceTag").asText();
        DeviceInventoryEntity known = deviceInventoryDAO.getDeviceInventoryByServiceTag(serviceTag);
        // An earlier test may already have put this server into the inventory; removing it lets
        // the next step show that listing alone adds nothing.
        if (known != null) {
            deviceInventoryDAO.deleteDeviceInventory(known.getRefId());
        }
        // Lists the range again after the inventory entry is gone; the null check that follows
        // shows that listdevices does not write to the inventory.
        mockMvc.perform(postJson("/DiscoveryRequest/listdevices", range("127.0.0.1", "127.0.0.2")));
        assertNull(deviceInventoryDAO.getDeviceInventoryByServiceTag(serviceTag));

        String id = startDiscovery();
        mockMvc.perform(get("/DiscoveryRequest/discoveryresult/" + id))
                .andExpect(jsonPath("$.status").value("SUCCESS"))
                .andExpect(jsonPath("$.devices[0].ipAddress").value("127.0.0.1"))
                .andExpect(jsonPath("$.devices[0].serviceTag").value(serviceTag))
                .andExpect(jsonPath("$.devices[1].status").value("FAILED"));
        // Unlike listing, discovery stores the device; address and type are joined into one string
        // so that a failure message shows both.
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventoryByServiceTag(serviceTag);
        assertEquals("127.0.0.1 rackserver", device.getIpAddress() + " " + device.getDeviceType());
        // The filter "eq,id,<id>" selects by id and "-status" sorts by status in descending order;
        // exactly one request must match.
        mockMvc.perform(get("/DiscoveryRequest").param("filter", "eq,id," + id).param("sort", "-status"))
                .andExpect(jsonPath("$.length()").value(1));

        // Deleting the request answers 204. Afterwards a read of the request, a read of its result
        // and a second delete each answer 404.
        mockMvc.perform(delete("/DiscoveryRequest/" + id)).andExpect(status().isNoContent());
        assertEquals(404, errorStatus(mockMvc, get("/DiscoveryRequest/" + id)));
        assertEquals(404, errorStatus(mockMvc, get("/DiscoveryRequest/discoveryresult/" + id)));
        assertEquals(404, errorStatus(mockMvc, delete("/DiscoveryRequest/" + id)));
    }

    @Test
    void emptyOrUnreadableRangesOrRangesWithoutAServerCredentialAreRefused() throws Exception {
        assertEquals(400, errorStatus(mockMvc, postJson("/DiscoveryRequest", "{\"ipRanges\":[]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("/DiscoveryRequest", range("127.0.0.9", "127.0.0.1"))));
        assertEquals(400, errorStatus(mockMvc, postJson("/DiscoveryRequest/listdevices", range("127.0.0.300", null))));
        // The field is swapped so that range() embeds an id no credential has. It is restored so
        // that removeTheCredential deletes the real credential.
        String theirs = credentialId;
        credentialId = "no-such-credential";
        assertEquals(400, errorStatus(mockMvc, postJson("/DiscoveryRequest", range("127.0.0.1", null))));
        credentialId = theirs;
    }

    @Test
    void aDiscoveredServerHasPerformanceMetricsAndDeployerFacts() throws Exception {
        // Discovery runs only to put the server into the inventory; the request record is deleted
        // at once, and the lookup that follows expects the device to remain.
        mockMvc.perform(delete("/DiscoveryRequest/" + startDiscovery())).andExpect(status().isNoContent());
        String refId = deviceInventoryDAO.getDeviceInventoryByServiceTag(json(mockMvc.perform(
                postJson("/DiscoveryRequest/listdevices", range("127.0.0.1", null))).andReturn().getResponse()
                .getContentAsString()).get("devices").get(0).get("serviceTag").asText()).getRefId();

        // The JSONPath filter keeps readings whose unit is Watts, and one of them must carry the
        // value "182", given as a string.
        mockMvc.perform(get("/PerformanceMetric/" + refId + "/1/now")).andExpect(status().isOk())
                .andExpect(jsonPath("$[?(@.unit == 'Watts')].value", Matchers.hasItem("182")));
        assertEquals(404, errorStatus(mockMvc, get("/PerformanceMetric/no-such-server/1/now")));

        mockMvc.perform(post("/ManagedDevice/update").param("deviceId", refId).contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isOk());
        mockMvc.perform(get("/PuppetDevice/" + refId)).andExpect(status().isOk())
                .andExpect(jsonPath("$.host").value("127.0.0.1"))
                .andExpect(jsonPath("$.facts.ipaddress").value("127.0.0.1"));
        assertEquals(404, errorStatus(mockMvc, get("/PuppetDevice/no-such-device")));
    }

    /**
     * The firmware components the discovery read reach the device inventory, where they are
     * compared with the default repository (a newer BIOS, the management controller's version);
     * an inventory update replaces them.
     */
    @Test
    void aDiscoveredServersFirmwareIsComparedWithTheDefaultRepository() throws Exception {
        String repository = UUID.randomUUID().toString();
        // Clears the default flag on every existing repository, so the repository inserted next is
        // the only default and is the one the compliance report names.
        sql("UPDATE firmware_repository SET is_default = false WHERE is_default");
        sql("INSERT INTO firmware_repository (id, name, is_default, state) VALUES (?, ?, true, 'AVAILABLE')", repository, repository);
        sql("INSERT INTO firmware_repository_component (id, firmware_repository_id, name, component_id, version, path)"
                + " VALUES (?, ?, 'BIOS', '159', '2.13.1', 'bios.bin'), (?, ?, 'Controller', '25227', '5.10.50.00', 'idrac.bin')",
                UUID.randomUUID().toString(), repository, UUID.randomUUID().toString(), repository);
        // The finally block removes the inserted repository even when an assertion fails.
        try {
            mockMvc.perform(delete("/DiscoveryRequest/" + startDiscovery())).andExpect(status().isNoContent());
            String refId = deviceInventoryDAO.getDeviceInventoryByServiceTag("SN7XK2Q").getRefId();
            // Discovery stored eight firmware entries; the BIOS entry keeps the version the server
            // reported and is typed "firmware".
            mockMvc.perform(get("/ManagedDevice/" + refId + "/firmware"))
                    .andExpect(jsonPath("$.length()").value(8))
                    .andExpect(jsonPath("$[?(@.componentId == '159')].version").value("2.12.2"))
                    .andExpect(jsonPath("$[?(@.componentId == '159')].componentType").value("firmware"));
            // Against the default repository, 2.12.2 compared with the target 2.13.1 makes
            // component 159 non-compliant and the device updatable, while 25227 is compliant.
            mockMvc.perform(get("/ManagedDevice/" + refId + "/firmware/compliancereport"))
                    .andExpect(jsonPath("$.firmwareRepositoryId").value(repository))
                    .andExpect(jsonPath("$.updatable").value(true))
                    .andExpect(jsonPath("$.components[?(@.componentId == '159')].compliant").value(false))
                    .andExpect(jsonPath("$.components[?(@.componentId == '159')].targetVersion").value("2.13.1"))
                    .andExpect(jsonPath("$.components[?(@.componentId == '25227')].compliant").value(true));

            // After an inventory update the count is still 8, so the update replaces the stored
            // components instead of appending to them.
            mockMvc.perform(post("/ManagedDevice/update").param("deviceId", refId).contentType(MediaType.APPLICATION_JSON))
                    .andExpect(status().isOk());
            mockMvc.perform(get("/ManagedDevice/" + refId + "/firmware")).andExpect(jsonPath("$.length()").value(8));
            // The summary per device is UPDATE_REQUIRED because of the non-compliant BIOS
            // component.
            mockMvc.perform(get("/ManagedDevice/withcompliance").param("filter", "eq,refId," + refId))
                    .andExpect(jsonPath("$[0].compliance").value("UPDATE_REQUIRED"));
        } finally {
            sql("DELETE FROM firmware_repository WHERE id = ?", repository);
        }
    }

    /** Discovers 127.0.0.1 to 127.0.0.2 and waits for the end; @return the discovery's id */
    private String startDiscovery() throws Exception {
        // Starting answers 202 with status INPROGRESS; the id is read from that first response.
        String id = json(mockMvc.perform(postJson("/DiscoveryRequest", range("127.0.0.1", "127.0.0.2")))
                .andExpect(status().isAccepted()).andExpect(jsonPath("$.status").value("INPROGRESS"))
                .andReturn().getResponse().getContentAsString()).get("id").asText();
        String status = "INPROGRESS";
        // Polls at most 120 times, 500 ms apart (about a minute), and stops once the status is no
        // longer INPROGRESS. If the status never changes, the method still returns the id and the
        // caller's assertions fail.
        for (int i = 0; i < 120 && "INPROGRESS".equals(status); i++) {
            Thread.sleep(500);
            status = json(mockMvc.perform(get("/DiscoveryRequest/" + id)).andReturn().getResponse()
                    .getContentAsString()).get("status").asText();
        }
        assertNotNull(id);
        return id;
    }

    private String range(String startIp, String endIp) {
        // Builds {"ipRanges":[{"startIp":…,"endIp":…,"credentialId":…}]}, leaving the endIp key
        // out when endIp is null. Values are joined in without escaping, so they must not contain
        // quotes.
        return "{\"ipRanges\":[{\"startIp\":\"" + startIp + "\"," + (endIp == null ? "" : "\"endIp\":\"" + endIp + "\",")
                + "\"credentialId\":\"" + credentialId + "\"}]}";
    }

    private RequestBuilder postJson(String path, String body) {
        return post(path).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private JsonNode json(String text) throws Exception {
        return mapper.readTree(text);
    }
}
