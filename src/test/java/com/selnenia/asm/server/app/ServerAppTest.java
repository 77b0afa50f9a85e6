/*
 * Tests the server part of the application through MockMvc in a freshly built context, on a
 * credential database emptied in @BeforeAll and against the external management-controller service
 * whose JSON state it reads over HTTP. Most tests chain three helpers: credential saves a
 * credential entity, createRequest posts a discovery request using it, and discover runs discovery
 * and returns the new server's id. Results that appear asynchronously, such as job status, the
 * service's LED and power state and the saved server's power state, are checked by polling loops
 * that stop after a fixed number of tries. The timing properties and the database reset are done
 * in @BeforeAll, before any test runs.
 */
package com.selnenia.asm.server.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.asm.server.app.business.power.PowerJob;
import com.selnenia.asm.server.app.business.power.PowerOffSoftJob;
import com.selnenia.asm.server.app.business.power.PowerOnJob;
import com.selnenia.asm.server.app.providers.DiscoveryProvider;
import com.selnenia.pg.jraf.registry.Registry;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.http.MediaType;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.client.RestTemplate;

/**
 * The server app from the program's start, against the management-controller stand-in
 * (stubs/wsman, 127.0.0.1:15985, started by stubs/start.sh): start-up steps, discovery requests,
 * discovery, the server endpoints, the drive LED and the power jobs.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_CLASS)
class ServerAppTest {

    /**
     * The service's state as one JSON document; standIn fetches it and picks single values from it
     * by JSON Pointer.
     */
    private static final String STAND_IN_STATE = "http://127.0.0.1:15985/state";
    private static final String REQUEST_TYPE = DiscoveryProvider.DISCOVERY_REQUEST_REF_TYPE;
    /**
     * Label of the credential that start-up is expected to create; the first test waits for it to
     * appear.
     */
    private static final String DEFAULT_CREDENTIAL = "Dell EMC PowerEdge iDRAC Default";

    @Autowired
    private MockMvc mockMvc;

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContext(@Autowired ApplicationContext context) {
        new ApplicationContextHolder().setApplicationContext(context);
    }

    @Autowired
    private CredentialDAO credentialDAO;

    @Autowired
    private Registry registry;

    @Autowired
    private JobManager jobManager;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * The program starts anew for this class (the context is rebuilt) on a credential store whose
     * tables are dropped, as on a first start on a fresh database.
     */
    @BeforeAll
    static void firstStartOnAnEmptyCredentialStore() throws Exception {
        // System properties keyed by the PowerJob class name, set here so they already hold when
        // the power jobs run later in this class.
        System.setProperty(PowerJob.class.getName() + ".pollIntervalMillis", "500");
        System.setProperty(PowerJob.class.getName() + ".bootWaitMillis", "0");
        // loadAllProperties reads every copy of this file on the classpath and merges them; the
        // JDBC URL, user and password come from it.
        Properties db = PropertiesLoaderUtils.loadAllProperties("encryptionmgr.db.properties");
        try (Connection connection = DriverManager.getConnection(db.getProperty("hibernate.connection.url"),
                db.getProperty("hibernate.connection.username"), db.getProperty("hibernate.connection.password"));
                Statement statement = connection.createStatement()) {
            // Dropping the public schema with cascade removes every table and object in it;
            // recreating it empty gives start-up a database with no credential tables.
            statement.execute("drop schema public cascade; create schema public");
        }
    }

    @Test
    void startUpRegistersTheProviderThePowerJobsAndTheDefaultCredential() throws Exception {
        // The credential may appear only after the context is ready, so this polls up to 100 × 100
        // ms and stops as soon as findByLabel returns it; if it never appears, the later
        // getUsername call fails.
        for (int i = 0; i < 100 && credentialDAO.findByLabel(DEFAULT_CREDENTIAL) == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(registry.getDiscoveryProvider(REQUEST_TYPE));
        assertNotNull(jobManager.getRegisteredClass(PowerOnJob.class.getName()));
        assertEquals("root", credentialDAO.findByLabel(DEFAULT_CREDENTIAL).getUsername());
    }

    @Test
    void discoveryRequestsAreCreatedReadUpdatedAndDeleted() throws Exception {
        // Each credential call saves a new entity, so the PUT below refers to a second, different
        // credential.
        String refId = createRequest(credential("calvin"));

        mockMvc.perform(get("/ServerDiscoveryRequest/" + refId))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.ipAddress").value("127.0.0.1"));
        // The PUT replaces display name, address and credential and answers 204.
        mockMvc.perform(put("/ServerDiscoveryRequest/" + refId).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"displayName\":\"renamed\",\"ipAddress\":\"127.0.0.1\",\"credentialId\":\"" + credential("calvin") + "\"}"))
                .andExpect(status().isNoContent());
        // The JsonPath filter picks this request out of the full list, which also holds requests
        // made by other tests.
        mockMvc.perform(get("/ServerDiscoveryRequest"))
                .andExpect(jsonPath("$[?(@.refId == '" + refId + "')].displayName", hasItem("renamed")));

        mockMvc.perform(delete("/ServerDiscoveryRequest/" + refId).contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isNoContent());
        assertEquals(404, errorStatus(mockMvc, get("/ServerDiscoveryRequest/" + refId)));
        // a delete carries no body, so it needs no Content-Type
        mockMvc.perform(delete("/ServerDiscoveryRequest/" + createRequest(credential("calvin")))).andExpect(status().isNoContent());
    }

    @Test
    void discoveredServerIsListedCountedFoundAndDeleted() throws Exception {
        // discover answers with the deviceRefId of the server the discovery created.
        String serverId = discover(createRequest(credential("calvin")));
        JsonNode server = json(mockMvc.perform(get("/Server/" + serverId)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString());
        // The service tag is read from the discovered server, because its value comes from the
        // external service.
        String serviceTag = server.get("serviceTag").asText();

        // Sort, filter and paging parameters are combined in one request, and the server must
        // still be among the results.
        mockMvc.perform(get("/Server").param("sort", "-serviceTag").param("filter", "eq,serviceTag," + serviceTag)
                        .param("offset", "0").param("limit", "10"))
                .andExpect(jsonPath("$[*].refId", hasItem(serverId)));
        // With the same filter the count is 1, so the service tag matches exactly one saved
        // server.
        mockMvc.perform(get("/Server/count").param("filter", "eq,serviceTag," + serviceTag))
                .andExpect(content().string("1"));
        mockMvc.perform(get("/Server/serviceTag/" + serviceTag)).andExpect(jsonPath("$.refId").value(serverId));
        // Unknown sort or filter columns are answered with 400.
        assertEquals(400, errorStatus(mockMvc, get("/Server").param("sort", "noSuchColumn")));
        assertEquals(400, errorStatus(mockMvc, get("/Server").param("filter", "eq,noSuchColumn,x")));

        mockMvc.perform(delete("/Server/" + serverId).contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isNoContent());
        assertEquals(404, errorStatus(mockMvc, get("/Server/" + serverId)));
    }

    @Test
    void discoveryWithAWrongPasswordOrOfAnUnknownRequestFails() throws Exception {
        // A credential with a password the service rejects.
        String refId = createRequest(credential("not-the-password"));

        // Discovery with the wrong password answers 500, while a request id that does not exist
        // answers 404.
        assertEquals(500, errorStatus(mockMvc, put("/server/discovery/" + refId + "/type/" + REQUEST_TYPE)
                .contentType(MediaType.APPLICATION_JSON)));
        assertEquals(404, errorStatus(mockMvc, put("/server/discovery/" + UUID.randomUUID() + "/type/" + REQUEST_TYPE)
                .contentType(MediaType.APPLICATION_JSON)));
    }

    @Test
    void flashLedBlinksAndStopsTheDrive() throws Exception {
        String serverId = discover(createRequest(credential("calvin")));
        // The drive id is the key under /leds in the service state, so the pointer built from it
        // reads this drive's LED.
        String drive = "Disk.Bay.2:Enclosure.Internal.0-1:RAID.Integrated.1-1";

        mockMvc.perform(put("/Server/flashled").contentType(MediaType.APPLICATION_JSON)
                .param("deviceId", serverId).param("driveId", drive).param("flash", "true")).andExpect(status().isOk());
        assertEquals("blinking", awaitStandIn("/leds/" + drive, "blinking"));

        mockMvc.perform(put("/Server/flashled").contentType(MediaType.APPLICATION_JSON)
                .param("deviceId", serverId).param("driveId", drive).param("flash", "false")).andExpect(status().isOk());
        assertEquals("off", awaitStandIn("/leds/" + drive, "off"));
    }

    @Test
    void powerJobsChangeTheStandInsAndTheSavedServersPowerState() throws Exception {
        String serverId = discover(createRequest(credential("calvin")));

        // from whatever state an earlier run left, to the other one and back
        boolean on = "On".equals(standIn("/power"));
        switchPower(serverId, !on);
        switchPower(serverId, on);
    }

    private void switchPower(String serverId, boolean on) throws Exception {
        // PowerOnJob switches on and PowerOffSoftJob switches off; runPowerJob already waits for
        // SUCCESSFUL.
        runPowerJob(on ? PowerOnJob.class : PowerOffSoftJob.class, serverId);
        // The service reports "On" or "Off", while the saved server's powerState uses "ON" or
        // "OFF".
        assertEquals(on ? "On" : "Off", awaitStandIn("/power", on ? "On" : "Off"));
        assertEquals(on ? "ON" : "OFF", awaitSavedPowerState(serverId, on ? "ON" : "OFF"));
    }

    @Test
    void jrafDiscoveryOfAServerRequestReachesTheServerProvider() throws Exception {
        String refId = createRequest(credential("calvin"));

        // POST /discovery answers with JSON whose jobName is the name the discovery job's history
        // is kept under.
        String jobName = json(mockMvc.perform(post("/discovery").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"refId\":\"" + refId + "\",\"refType\":\"" + REQUEST_TYPE + "\",\"displayName\":\"x\"}"))
                .andReturn().getResponse().getContentAsString()).get("jobName").asText();

        assertEquals(JobStatus.SUCCESSFUL.name(), awaitTerminalStatus(jobName));
        // The job's device map is keyed by request refId; its refType shows the server provider
        // handled the request.
        mockMvc.perform(get("/discovery/" + jobName + "/devices"))
                .andExpect(jsonPath("$.deviceRefMap['" + refId + "'].refType").value("serverRefType"));
    }

    private String credential(String password) {
        CredentialEntity credential = new CredentialEntity();
        // A random label per call keeps repeated calls from colliding.
        credential.setLabel("server-" + UUID.randomUUID());
        credential.setUsername("root");
        credential.setPassword(password);
        credential.setType("server");
        // save returns the stored entity; its id is what createRequest sends as credentialId.
        return credentialDAO.save(credential).getId();
    }

    private String createRequest(String credentialId) throws Exception {
        return json(mockMvc.perform(post("/ServerDiscoveryRequest").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"displayName\":\"rack\",\"ipAddress\":\"127.0.0.1\",\"credentialId\":\"" + credentialId + "\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString()).get("refId").asText();
    }

    private String discover(String refId) throws Exception {
        // Discovery answers 201 Created, and its body carries the new server's id as deviceRefId.
        return json(mockMvc.perform(put("/server/discovery/" + refId + "/type/" + REQUEST_TYPE)
                        .contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString()).get("deviceRefId").asText();
    }

    private void runPowerJob(Class<? extends Job> jobClass, String serverId) throws Exception {
        // The job data map of the created job holds its history name under JMJobHistoryJobName,
        // which is read back to wait for the result.
        JobDetail job = jobManager.createNamedJob(jobClass);
        // The server id goes into the job data under ServerRA-refId, so the job acts on that
        // server.
        job.getJobDataMap().put("ServerRA-refId", serverId);
        // The trigger starts the job asynchronously, so the status is awaited before returning.
        jobManager.createAndStartTrigger(job);
        assertEquals(JobStatus.SUCCESSFUL.name(), awaitTerminalStatus(job.getJobDataMap().getString("JMJobHistoryJobName")));
    }

    /**
     * Waits up to 600 × 100 ms, about 60 s; on timeout it returns null, so the caller's
     * assertEquals fails with null as the actual value.
     */
    private String awaitTerminalStatus(String jobName) throws Exception {
        for (int i = 0; i < 600; i++) {
            String status = jobManager.getJobHistoryManager().getExecHistoryStatus(jobName);
            // The status is null until the history has an entry for this job.
            if (status != null && JobStatus.isTerminal(status)) {
                return status;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Waits until the saved server has the power state (the job saves it after the change). */
    private String awaitSavedPowerState(String serverId, String expected) throws Exception {
        String value = null;
        // The loop reads at least once and stops on a match or after 100 tries, each followed by
        // 100 ms of sleep; it returns the last value read, so a failing assertion shows what was
        // seen.
        for (int i = 0; i < 100 && !expected.equals(value); i++) {
            value = json(mockMvc.perform(get("/Server/" + serverId)).andReturn().getResponse().getContentAsString())
                    .get("powerState").asText();
            Thread.sleep(100);
        }
        return value;
    }

    /** Waits until the stand-in's state shows the value at the pointer, and returns what it shows. */
    private String awaitStandIn(String pointer, String expected) throws Exception {
        String value = null;
        // Same loop as above, against the service's state instead of the saved server.
        for (int i = 0; i < 100 && !expected.equals(value); i++) {
            value = standIn(pointer);
            Thread.sleep(100);
        }
        return value;
    }

    private String standIn(String pointer) throws Exception {
        // JsonNode.at takes a JSON Pointer such as /power; a path that is absent gives a missing
        // node, whose text never equals an expected value like "On".
        return json(new RestTemplate().getForObject(URI.create(STAND_IN_STATE), String.class)).at(pointer).asText();
    }

    private JsonNode json(String text) throws Exception {
        return mapper.readTree(text);
    }
}
