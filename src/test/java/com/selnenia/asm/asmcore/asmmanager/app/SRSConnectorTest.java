/*
 * Drives the alert connector's REST endpoints through MockMvc inside the full application context.
 * Each outcome is checked in up to three places: the HTTP response, the application's own services
 * and database, and what the external helpers report (the systemctl script's text output, and a
 * JSON state document on port 8097). Endpoints that schedule jobs are checked by comparing the job
 * history group named after the job class before and after the request, then polling the one new
 * job until it ends. Mail endpoints point at MailSink, an in-process SMTP listener on a loopback
 * port that records recipients and message bodies. Registration state lives in the running
 * application, so tests that need it register first.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.rest.SRSConnectorService;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.tasks.ConfigureServersForSnmpAndIpmiJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.GenerateTestAlertsJob;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmWizardStatusService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.jobmgr.entity.JobHistory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.web.client.RestTemplate;

/**
 * The alert connector endpoints (srsconnector/...) from the program's start, against the alert
 * connector stand-in (stubs/srsgateway, gateway login admin / standin) and the appliance lifecycle
 * stand-in (stubs/alcm), both started by stubs/start.sh: registration and deregistration,
 * suspension, the SNMP/IPMI and test-alert jobs, the SNMP alerts, the mail tests and the storage
 * gateway's software id.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class SRSConnectorTest {

    /**
     * standIn() fetches this whole JSON document on each call and picks one value from it with a
     * JSON pointer.
     */
    private static final String STAND_IN_STATE = "http://127.0.0.1:8097/state";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JobManager jobManager;

    @Autowired
    private IAlcmWizardStatusService wizardStatusService;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    /**
     * A single mapper is used both for MockMvc response bodies and for the state document, and
     * only through readTree.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContext(@Autowired ApplicationContext context) {
        // This runs before every test, so a job started by a request looks up beans in the context
        // this class was built with, even if another test class built a different context earlier.
        new ApplicationContextHolder().setApplicationContext(context);
    }

    @Test
    void registrationIsCheckedSavedReportedAndUndone() throws Exception {
        // A wrong gateway password must give 401. The next body differs from register() by lacking
        // esrsHost, omeAlertFilter and cloudIqEnable, and must give 500.
        assertEquals(401, errorStatus(mockMvc, register("not-the-password")));
        assertEquals(500, errorStatus(mockMvc, postJson("/srsconnector/registersettings",
                "{\"connectionType\":\"srs\",\"srsConnection\":true,\"registerUser\":\"admin\",\"registerPassword\":\"standin\"}")));

        // The unit is stopped and disabled first, so the later "(enabled)" and "Active: active"
        // check proves that this registration turned it on, and not an earlier test.
        telemetryUnit("stop");
        telemetryUnit("disable");
        // The body of a successful registration is the software id, which the settings response
        // must then report unchanged.
        String softwareId = mockMvc.perform(register("standin")).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
        assertTrue(wizardStatusService.getWizardStatus().getSRSConfigured());
        assertThat(telemetryUnit("status"), allOf(containsString("(enabled)"), containsString("Active: active")));
        mockMvc.perform(get("/srsconnector/settings"))
                .andExpect(jsonPath("$.software_id").value(softwareId))
                .andExpect(jsonPath("$.status").value("Connected"))
                .andExpect(jsonPath("$.state").value("Enabled"))
                .andExpect(jsonPath("$.deviceType").isNotEmpty())
                .andExpect(jsonPath("$.esrsHostPort").value("9443"));

        // One rcm_file row is inserted so that a count of zero after deregistration shows the rows
        // were removed by it.
        addRcmFile();
        mockMvc.perform(post("/srsconnector/deregister")).andExpect(status().isOk());
        assertEquals(0L, rcmFileCount());
        assertFalse(wizardStatusService.getWizardStatus().getSRSConfigured());
        assertThat(telemetryUnit("status"), allOf(containsString("(disabled)"), containsString("Active: inactive")));
        mockMvc.perform(get("/srsconnector/settings")).andExpect(jsonPath("$.status").value("None"));
        // With nothing registered any more, a second deregistration gives 404.
        assertEquals(404, errorStatus(mockMvc, post("/srsconnector/deregister")));
    }

    @Test
    void alertingIsSuspendedTimedAndResumed() throws Exception {
        mockMvc.perform(register("standin")).andExpect(status().isOk());

        // A suspend body that is not a number, such as "soon", gives 400. Starting the timer gives
        // 400 here, before the suspension of "2" is set, and 200 afterwards.
        assertEquals(400, errorStatus(mockMvc, postJson("/srsconnector/suspend", "soon")));
        assertEquals(400, errorStatus(mockMvc, post("/srsconnector/starttimerservice")));
        mockMvc.perform(postJson("/srsconnector/suspend", "2")).andExpect(status().isOk());
        mockMvc.perform(get("/srsconnector/settings")).andExpect(jsonPath("$.state").value("2"));
        mockMvc.perform(post("/srsconnector/starttimerservice")).andExpect(status().isOk());
        // The helper's state document must record resumeTimer as true after the timer service
        // call.
        assertTrue(standIn("/resumeTimer").asBoolean());

        // Sending "Enabled" instead of a number lifts the suspension, after which settings show
        // state Enabled and suspend "0".
        mockMvc.perform(postJson("/srsconnector/suspend", "Enabled")).andExpect(status().isOk());
        mockMvc.perform(get("/srsconnector/settings"))
                .andExpect(jsonPath("$.state").value("Enabled"))
                .andExpect(jsonPath("$.suspend").value("0"));
    }

    @Test
    void enableSnmpAndIpmiJobSucceedsOnlyForARegisteredAppliance() throws Exception {
        mockMvc.perform(register("standin")).andExpect(status().isOk());
        // runJob returns the terminal status as a string, so it is compared with the enum
        // constant's name.
        assertEquals(JobStatus.SUCCESSFUL.name(), runJob(ConfigureServersForSnmpAndIpmiJob.class,
                post("/srsconnector/enablesnmpandipmi")));
        assertFalse(standIn("/snmpAndIpmiConfigured").isNull());

        mockMvc.perform(post("/srsconnector/deregister")).andExpect(status().isOk());
        // After deregistration the request still returns 200 and creates exactly one job, but that
        // job must end FAILED.
        assertEquals(JobStatus.FAILED.name(), runJob(ConfigureServersForSnmpAndIpmiJob.class,
                post("/srsconnector/enablesnmpandipmi")));
    }

    @Test
    void testAlertsJobAddsAlertsThatAreListedWithTheirHostAndMarkedSent() throws Exception {
        // The tag is "T" plus six uppercase hex characters, for example "TA1B2C3". It is random
        // per run because alertOf matches it as a substring of alert descriptions, and alerts from
        // other runs must not match.
        String serviceTag = "T" + UUID.randomUUID().toString().substring(0, 6).toUpperCase();
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId(UUID.randomUUID().toString());
        device.setServiceTag(serviceTag);
        // This address is in the TEST-NET-1 documentation range, and the alert's hostname must
        // equal it exactly.
        device.setIpAddress("192.0.2.17");
        deviceInventoryDAO.createDeviceInventory(device);
        try {
            assertEquals(JobStatus.SUCCESSFUL.name(), runJob(GenerateTestAlertsJob.class,
                    postJson("/srsconnector/testidracalerts", "{\"serviceTags\":[\"" + serviceTag + "\"]}")));
            // An empty serviceTags list still creates one job, which ends FAILED.
            assertEquals(JobStatus.FAILED.name(), runJob(GenerateTestAlertsJob.class,
                    postJson("/srsconnector/testidracalerts", "{\"serviceTags\":[]}")));

            // alertOf returns the first alert whose description contains the tag, or fails the
            // test if there is none.
            JsonNode alert = alertOf(serviceTag);
            assertEquals("192.0.2.17", alert.get("hostname").asText());
            assertFalse(alert.get("srsSent").asBoolean());

            String id = alert.get("id").asText();
            mockMvc.perform(postJson("/srsconnector/updatesnmpalerts", "{\"alertIds\":[\"" + id + "\"],\"srsSent\":true}"))
                    .andExpect(status().isOk());
            assertTrue(alertOf(serviceTag).get("srsSent").asBoolean());
            // Updating an unknown alert id gives 404.
            assertEquals(404, errorStatus(mockMvc, postJson("/srsconnector/updatesnmpalerts",
                    "{\"alertIds\":[\"no-such-alert\"],\"srsSent\":true}")));
        } finally {
            // The device is removed even when an assertion fails. The alerts created for it are
            // not removed here.
            deviceInventoryDAO.deleteDeviceInventory(device.getRefId());
        }
    }

    @Test
    void mailConnectionAndTestMailGoToTheMailServer() throws Exception {
        // Closing the sink at the end of this block closes its server socket, which ends the
        // serving thread's loop.
        try (MailSink sink = new MailSink()) {
            String server = "\"smtpServer\":\"127.0.0.1\",\"smtpPort\":" + sink.port();
            mockMvc.perform(postJson("/srsconnector/testconnection", "{" + server + "}")).andExpect(status().isOk());
            mockMvc.perform(postJson("/srsconnector/sendtestemail", "{" + server
                    + ",\"username\":\"mailer\",\"password\":\"secret\",\"senderAddress\":\"alerts@example.com\","
                    + "\"recipients\":[\"ops@example.com\"]}")).andExpect(status().isOk());
            // The recipient comes from the RCPT TO command the client sent, with its angle
            // brackets removed.
            assertTrue(sink.recipients.contains("ops@example.com"));
            assertTrue(sink.messages.stream().anyMatch(m -> m.contains("Subject: Test alert e-mail")));

            // A sender address that is a bare word, "nobody", gives 400.
            assertEquals(400, errorStatus(mockMvc, postJson("/srsconnector/sendtestemail", "{" + server
                    + ",\"senderAddress\":\"nobody\",\"recipients\":[\"ops@example.com\"]}")));
        }
        int closedPort;
        // Port 0 lets the OS choose a free loopback port. The socket is closed as the block ends,
        // so nothing is listening there when the connection test runs, and 500 is expected.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, errorStatus(mockMvc, postJson("/srsconnector/testconnection",
                "{\"smtpServer\":\"127.0.0.1\",\"smtpPort\":" + closedPort + "}")));
    }

    @Test
    void gatewaySoftwareIdIsKnownOnceRegistered() throws Exception {
        mockMvc.perform(register("standin")).andExpect(status().isOk());
        String swid = swid("198.51.100.7");
        assertNotEquals("Unknown", swid);
        assertEquals(swid, swid("198.51.100.7"));
        assertEquals("Unknown", swid("not-an-address"));

        mockMvc.perform(post("/srsconnector/deregister")).andExpect(status().isOk());
        // Once deregistered, the same address gives "Unknown" again.
        assertEquals("Unknown", swid("198.51.100.7"));
    }

    private RequestBuilder register(String gatewayPassword) {
        return postJson("/srsconnector/registersettings", "{\"connectionType\":\"srs\",\"srsConnection\":true,"
                + "\"esrsHost\":\"127.0.0.1\",\"registerUser\":\"admin\",\"registerPassword\":\"" + gatewayPassword + "\","
                + "\"omeAlertFilter\":\"critical\",\"cloudIqEnable\":true}");
    }

    /** Runs the systemctl stand-in (stubs/systemctl) for the CloudIQ telemetry unit; returns its output. */
    private static String telemetryUnit(String action) throws Exception {
        // The action and unit name are passed as separate arguments with no shell. Stderr is
        // merged into stdout, so error text also reaches the caller.
        Process process = new ProcessBuilder("stubs/systemctl/systemctl.sh", action,
                SRSConnectorService.POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall the process. The bytes
        // are decoded with the platform's default charset.
        String output = new String(process.getInputStream().readAllBytes());
        // The exit code is ignored; callers judge only the returned text.
        process.waitFor();
        return output;
    }

    private RequestBuilder postJson(String path, String body) {
        return post(path).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private String swid(String ip) throws Exception {
        // The body is the bare address text sent with a JSON content type, and the raw response
        // text is returned.
        return mockMvc.perform(postJson("/srsconnector/powerflexgatewayswid", ip)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
    }

    private JsonNode alertOf(String serviceTag) throws Exception {
        // The listing has an "alerts" array, and each element carries alertDetails.description,
        // which is what gets searched.
        JsonNode alerts = json(mockMvc.perform(get("/srsconnector/getallsnmpalerts")).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString()).get("alerts");
        for (JsonNode alert : alerts) {
            if (alert.get("alertDetails").get("description").asText().contains(serviceTag)) {
                return alert;
            }
        }
        throw new AssertionError("no alert of " + serviceTag);
    }

    /** Performs the request that schedules one job of the class, and waits for its end. */
    private String runJob(Class<?> jobClass, RequestBuilder request) throws Exception {
        // Job histories are grouped by the job class's simple name. The set difference gives the
        // jobs this request created; for example, before {a, b} and after {a, b, c} leaves {c}.
        // Zero or two new jobs fail the size check.
        Set<String> before = jobNames(jobClass);
        mockMvc.perform(request).andExpect(status().isOk());
        Set<String> created = jobNames(jobClass);
        created.removeAll(before);
        assertEquals(1, created.size());
        return awaitTerminalStatus(created.iterator().next());
    }

    private Set<String> jobNames(Class<?> jobClass) throws Exception {
        return jobManager.getJobHistoryManager().getJobHistoriesForGroup(jobClass.getSimpleName()).stream()
                .map(JobHistory::getJobName).collect(Collectors.toSet());
    }

    private String awaitTerminalStatus(String jobName) throws Exception {
        // 600 polls of 100 ms give about 60 seconds. On timeout the method returns null, which
        // fails the caller's comparison with a status name.
        for (int i = 0; i < 600; i++) {
            String status = jobManager.getJobHistoryManager().getExecHistoryStatus(jobName);
            // The status can be null until the job's execution history exists, so null counts as
            // not finished yet.
            if (status != null && JobStatus.isTerminal(status)) {
                return status;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private void addRcmFile() {
        // Each call opens and closes its own session and commits, so the application's separate
        // sessions can see the inserted row.
        try (Session session = GenericDAO.getInstance().getNewSession()) {
            session.beginTransaction();
            // The random id avoids clashing with rows left by earlier inserts.
            session.createNativeQuery("INSERT INTO rcm_file (id, file_name, file_size) VALUES (:id, :name, 1024)")
                    .setParameter("id", UUID.randomUUID().toString()).setParameter("name", "rcm.zip").executeUpdate();
            session.getTransaction().commit();
        }
    }

    private long rcmFileCount() {
        try (Session session = GenericDAO.getInstance().getNewSession()) {
            // The native count comes back as a driver-chosen Number type, so it is converted
            // through Number rather than cast to Long.
            return ((Number) session.createNativeQuery("SELECT count(*) FROM rcm_file").getSingleResult()).longValue();
        }
    }

    private JsonNode standIn(String pointer) throws Exception {
        // The pointer uses JSON Pointer syntax, for example "/resumeTimer", applied to the freshly
        // fetched document.
        return json(new RestTemplate().getForObject(URI.create(STAND_IN_STATE), String.class)).at(pointer);
    }

    private JsonNode json(String text) throws Exception {
        return mapper.readTree(text);
    }

    /** A mail server on a free local port that accepts every message and keeps its recipients. */
    private static final class MailSink implements AutoCloseable {
        /**
         * Port 0 gives a free port, with a backlog of 5, bound to loopback only.
         */
        private final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        /**
         * Copy-on-write lists let the serving thread add entries while the test thread reads them,
         * without locking.
         */
        final List<String> recipients = new CopyOnWriteArrayList<>();
        final List<String> messages = new CopyOnWriteArrayList<>();

        MailSink() throws Exception {
            // The thread is a daemon, so a thread blocked in accept cannot keep the JVM alive.
            Thread thread = new Thread(this::serve, "mail-sink");
            thread.setDaemon(true);
            thread.start();
        }

        int port() {
            return server.getLocalPort();
        }

        private void serve() {
            // Connections are served one at a time. After close(), accept throws, the catch below
            // swallows it, and isClosed then ends the loop.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                    // SMTP clients wait for this 220 greeting before sending anything.
                    reply(out, "220 sink ready");
                    String line;
                    while ((line = in.readLine()) != null) {
                        // The verb is the first space-separated word, uppercased. RCPT is instead
                        // matched on the whole line because its command text includes "TO:".
                        String verb = line.split(" ")[0].toUpperCase();
                        if ("EHLO".equals(verb)) {
                            // In a multi-line reply, "250-" lines continue and the "250 " line
                            // ends it. Advertising AUTH PLAIN lets the client log in, and any AUTH
                            // is then accepted.
                            reply(out, "250-sink\r\n250 AUTH PLAIN");
                        } else if ("AUTH".equals(verb)) {
                            reply(out, "235 accepted");
                        } else if (line.toUpperCase().startsWith("RCPT TO:")) {
                            recipients.add(line.substring(8).replaceAll("[<>]", "").trim());
                            reply(out, "250 ok");
                        } else if ("DATA".equals(verb)) {
                            reply(out, "354 go on");
                            StringBuilder message = new StringBuilder();
                            // Message lines are collected up to the lone "." that ends DATA, and
                            // leading dots are kept as sent.
                            while ((line = in.readLine()) != null && !".".equals(line)) {
                                message.append(line).append('\n');
                            }
                            messages.add(message.toString());
                            reply(out, "250 queued");
                        } else if ("QUIT".equals(verb)) {
                            reply(out, "221 bye");
                            break;
                        } else {
                            // Any other command, such as MAIL FROM, RSET or NOOP, gets a plain
                            // 250.
                            reply(out, "250 ok");
                        }
                    }
                } catch (Exception e) {
                    // closed, or the client went away: serve the next connection
                }
            }
        }

        /**
         * Each reply ends in CRLF as SMTP requires, and is flushed so the client sees it before
         * the next line is read.
         */
        private static void reply(Writer out, String text) throws Exception {
            out.write(text + "\r\n");
            out.flush();
        }

        @Override
        public void close() throws Exception {
            server.close();
        }
    }
}
