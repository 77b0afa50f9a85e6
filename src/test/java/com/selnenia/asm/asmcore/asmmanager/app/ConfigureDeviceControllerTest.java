/*
 * Drives the configure endpoints through MockMvc in a full application context with security off.
 * Before each test it saves a server credential and, over the secured RestTemplate, imports a
 * static network whose range holds exactly two addresses; after each test it deletes both, so
 * every test gets a fresh network with nothing reserved. The tests check reservation and the
 * refusal codes, a discovery that is polled until it leaves INPROGRESS, and an initial
 * configuration whose returned id is then looked up in the deployer client. The request and
 * template helpers build JSON bodies by concatenation from the ids that the setup stored.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.web.client.RestTemplate;

/**
 * Configuration of chassis: addresses of a network of the network-service stand-in
 * (stubs/networks) reserved for them, their discovery at 127.0.0.1 (the management-controller
 * stand-in, stubs/wsman), and an initial configuration run by the deployer stand-in (stubs/deployer).
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class ConfigureDeviceControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private CredentialDAO credentialDAO;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private INetworkService networkService;

    @Autowired
    private IAsmDeployerService asmDeployerService;

    /**
     * Shared Jackson mapper behind json(); it keeps no state between calls.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Id that the credential DAO assigned on save; request() puts it into every ipRanges entry,
     * and the teardown deletes it.
     */
    private String credentialId;

    /**
     * Id of the network imported in setup, which the process and discover bodies name and the
     * teardown deletes.
     */
    private String networkId;

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void aServerCredentialAndANetworkOfTwoAddresses(@Autowired ApplicationContext context,
            @Autowired @Qualifier("pfxmRestTemplateSecured") RestTemplate restTemplate) {
        // This runs first, before any request in a test can start a job, and it points the holder
        // back at this context even after another test class has built its own.
        new ApplicationContextHolder().setApplicationContext(context);
        CredentialEntity credential = new CredentialEntity();
        // A random label keeps each run's credential apart from the rest; CredentialControllerTest
        // expects a taken label to be refused with 409.
        credential.setLabel("chassis-" + UUID.randomUUID());
        credential.setUsername("root");
        credential.setPassword("calvin");
        credential.setType("server");
        credentialId = credentialDAO.save(credential).getId();
        // The network name is random too, so the name filter below matches this network only.
        String name = "chassis-" + UUID.randomUUID();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        restTemplate.postForObject(AsmManagerApp.networksUrl + "/Network/importNetworks", new HttpEntity<>("{\"networks\":[{\"name\":\""
                + name + "\",\"type\":\"PUBLIC_LAN\",\"static\":true,\"staticNetworkConfiguration\":{\"ipRange\":"
                + "[{\"startingIp\":\"10.78.0.1\",\"endingIp\":\"10.78.0.2\"}]}}]}", headers), String.class);
        // The import response is not read, so the id is found by filtering on the unique name,
        // given as operator,field,value, with offset 0 and limit 1, and taking the one match.
        networkId = networkService.getNetworks(null, new String[] {"eq,name," + name}, 0, 1)[0].getId();
    }

    @AfterEach
    void removeTheNetworkAndTheCredential() {
        // Deleting the network means the next test imports a new one with both addresses free
        // again.
        networkService.deleteNetwork(networkId);
        credentialDAO.deleteById(credentialId);
    }

    @Test
    void processReservesAnAddressForEachChassisOnce() throws Exception {
        mockMvc.perform(postJson("/Configure/process", request("127.0.0.1", "127.0.0.2"))).andExpect(status().isNoContent());
        // The same two chassis again: they already hold addresses, so the call still answers 204
        // and the network still has two addresses used, not four.
        mockMvc.perform(postJson("/Configure/process", request("127.0.0.1", "127.0.0.2"))).andExpect(status().isNoContent());
        // the network has two addresses, both reserved: the network service refuses a third
        assertEquals(409, errorStatus(mockMvc, postJson("/Configure/process", request("127.0.0.1", "127.0.0.3"))));
    }

    @Test
    void aRequestWithAnEmptyIpRangeOrAnUnknownNetworkIsRefused() throws Exception {
        assertEquals(400, errorStatus(mockMvc, postJson("/Configure/process", request("127.0.0.9", "127.0.0.1"))));
        // An empty ipRanges list gets the same 400 on the discover endpoint.
        assertEquals(400, errorStatus(mockMvc, postJson("/Configure/discover", "{\"ipRanges\":[],\"networkId\":\"" + networkId + "\"}")));
        // a network the network service does not know
        assertEquals(400, errorStatus(mockMvc, postJson("/Configure/process",
                request("127.0.0.1", null).replace(networkId, "no-such-network"))));
    }

    @Test
    void discoverReservesAndDiscoversTheChassis() throws Exception {
        String serviceTag = json(mockMvc.perform(postJson("/DiscoveryRequest/listdevices", request("127.0.0.1", null)))
                .andReturn().getResponse().getContentAsString()).get("devices").get(0).get("serviceTag").asText();
        // Records whether the device was in inventory before this test, so cleanup deletes it only
        // if this test added it.
        boolean known = deviceInventoryDAO.getDeviceInventoryByServiceTag(serviceTag) != null;
        String id = json(mockMvc.perform(postJson("/Configure/discover", request("127.0.0.1", null)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.reservedIpAddresses['127.0.0.1']").value("10.78.0.1"))
                .andExpect(jsonPath("$.discoveryStatus").value("INPROGRESS"))
                .andReturn().getResponse().getContentAsString()).get("discoveryRequestId").asText();
        String status = "INPROGRESS";
        // Polls every 500 ms, at most 120 times (about a minute), and stops as soon as the status
        // leaves INPROGRESS; the assert then needs SUCCESS, not just any end state.
        for (int i = 0; i < 120 && "INPROGRESS".equals(status); i++) {
            Thread.sleep(500);
            status = json(mockMvc.perform(get("/DiscoveryRequest/" + id)).andReturn().getResponse()
                    .getContentAsString()).get("status").asText();
        }
        assertEquals("SUCCESS", status);
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventoryByServiceTag(serviceTag);
        assertEquals("127.0.0.1", device.getIpAddress());
        // Deleting the discovery request answers 204; the inventory device is handled apart from
        // it, just below.
        mockMvc.perform(delete("/DiscoveryRequest/" + id)).andExpect(status().isNoContent());
        if (!known) {
            deviceInventoryDAO.deleteDeviceInventory(device.getRefId());
        }
    }

    @Test
    void initialConfigureHandsTheTemplateToTheDeployer() throws Exception {
        // A rack server written straight into inventory, so the template's asmGUID has a real
        // device to name.
        DeviceInventoryEntity server = new DeviceInventoryEntity();
        server.setRefId(UUID.randomUUID().toString());
        // "ST" plus six upper-cased UUID characters, for example ST1A2B3C, so service tags differ
        // from run to run.
        server.setServiceTag("ST" + UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        server.setIpAddress("10.78.1.1");
        server.setDeviceType(DeviceType.rackserver);
        deviceInventoryDAO.createDeviceInventory(server);
        try {
            // The body of the response is the deployment id itself, as plain text, and the next
            // line passes it to the deployer client.
            String id = mockMvc.perform(postJson("/Configure/initial_configure", template(server.getRefId())))
                    .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
            // Checks only that the deployer reports some status for that id, not which status.
            assertNotNull(asmDeployerService.getDeploymentStatus(id).getStatus());
            // A template naming a device that the inventory lacks is answered with 404.
            assertEquals(404, errorStatus(mockMvc, postJson("/Configure/initial_configure", template("no-such-device"))));
        } finally {
            // The finally block removes the server even when an assertion fails.
            deviceInventoryDAO.deleteDeviceInventory(server.getRefId());
        }
    }

    private String request(String startIp, String endIp) {
        return "{\"networkId\":\"" + networkId + "\",\"ipRanges\":[{\"startIp\":\"" + startIp + "\","
                + (endIp == null ? "" : "\"endIp\":\"" + endIp + "\",") + "\"credentialId\":\"" + credentialId + "\"}]}";
    }

    /**
     * Builds a template whose only component is a SERVER with the given device as asmGUID and an
     * asm::server resource that has no parameters.
     */
    private static String template(String deviceId) {
        return "{\"templateName\":\"chassis\",\"components\":[{\"id\":\"server-1\",\"name\":\"server\",\"type\":\"SERVER\","
                + "\"asmGUID\":\"" + deviceId + "\",\"resources\":[{\"id\":\"asm::server\",\"parameters\":[]}]}]}";
    }

    private RequestBuilder postJson(String path, String body) {
        return post(path).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private JsonNode json(String text) throws Exception {
        return mapper.readTree(text);
    }
}
