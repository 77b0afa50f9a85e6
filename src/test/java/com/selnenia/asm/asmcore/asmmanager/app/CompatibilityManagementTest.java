package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static com.selnenia.asm.asmcore.asmmanager.app.ManagerDatabase.sql;
import static org.hamcrest.Matchers.endsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.alcm.client.model.WizardStatus;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.util.DeploymentClientUtil;
import com.selnenia.asm.asmcore.asmmanager.tasks.CompatibilityMatrixUpdateCheckJob;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmApplianceService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmWizardStatusService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.IJobManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.openpgp.examples.ByteArrayHandler;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobDetail;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.client.RestTemplate;

/**
 * Compatibility management (compatibilityManagement/...) from the program's start: the upload of
 * an encrypted compatibility matrix, the version checks and the compliance file change that follow
 * it, and the download of the matrix from the remote-support gateway's file service stand-in
 * (stubs/esrsfiles, started by stubs/start.sh) through the download job. The appliance version
 * comes from the appliance lifecycle stand-in (stubs/alcm).
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class CompatibilityManagementTest {

    private static final String STAND_IN = "http://127.0.0.1:9444";
    private static final String DOWNLOAD = "/compatibilityManagement/downloadCompatibilityManagementSettings";
    /**
     * The path is relative to the working directory. The failure test expects each download
     * request to pick up whatever this file holds at that moment.
     */
    private static final Path GATEWAY_SETTINGS_OVERRIDE = Paths.get("config", "support_gateway.properties");

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private IAlcmApplianceService applianceService;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * These are ids of rows added by repository() and deployment(), kept so
     * removeDeploymentsAndRepositories can delete them. JUnit's default lifecycle builds a new
     * instance for every test, so the lists start empty each time.
     */
    private final List<String> repositories = new ArrayList<>();
    private final List<String> deployments = new ArrayList<>();

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContext(@Autowired ApplicationContext context) {
        new ApplicationContextHolder().setApplicationContext(context);
    }

    /**
     * Deployments go first because a deployment row can point at a repository row through
     * firmware_repository_id.
     */
    @AfterEach
    void removeDeploymentsAndRepositories() {
        for (String id : deployments) {
            sql("DELETE FROM deployment WHERE id = ?", id);
        }
        for (String id : repositories) {
            sql("DELETE FROM firmware_repository WHERE id = ?", id);
        }
    }

    /**
     * The upload itself answers with the stored settings. The GET afterwards shows that source and
     * repositoryPath, as sent by uploadRequest, are kept unchanged.
     */
    @Test
    void uploadedMatrixIsDecryptedSavedAndRead() throws Exception {
        upload(matrix("0.9.0", Map.of(), Map.of()), password())
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.currentVersion").value("0.9.0"))
                .andExpect(jsonPath("$.availableVersion").value("0.9.0"))
                .andExpect(jsonPath("$.id").isNotEmpty());

        mockMvc.perform(get("/compatibilityManagement"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.currentVersion").value("0.9.0"))
                .andExpect(jsonPath("$.source").value("local"))
                .andExpect(jsonPath("$.repositoryPath").value("upload"));
    }

    @Test
    void matrixUploadWithAWrongPasswordOrNoReadableMatrixIsRefused() throws Exception {
        // A good upload first makes 0.9.1 the current version, so the final GET can prove that
        // none of the refused requests replaced it.
        upload(matrix("0.9.1", Map.of(), Map.of()), password()).andExpect(status().isOk());

        // The refused cases are a proper matrix under another password, raw bytes that are not an
        // encrypted message, and a correctly encrypted payload holding no JSON. Each is expected
        // to give 400.
        assertEquals(400, errorStatus(mockMvc, uploadRequest(
                encrypt(matrix("0.9.2", Map.of(), Map.of()), "not-the-password"))));
        assertEquals(400, errorStatus(mockMvc, uploadRequest("not encrypted".getBytes(StandardCharsets.UTF_8))));
        assertEquals(400, errorStatus(mockMvc, uploadRequest(encrypt("no JSON here", password()))));

        // without a matrix nothing is set
        mockMvc.perform(post("/compatibilityManagement").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"source\":\"local\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.id").doesNotExist());
        // The current version is still the one from the good upload at the start of this test.
        mockMvc.perform(get("/compatibilityManagement")).andExpect(jsonPath("$.currentVersion").value("0.9.1"));
    }

    @Test
    void versionChecksFollowTheMatrix() throws Exception {
        // The matrix is keyed by the appliance's own base version, so the checks below concern the
        // running appliance.
        String base = applianceBaseVersion();
        Map<String, Object> pfxms = new LinkedHashMap<>();
        // The expected answer lists 3.7.5 first, so the endpoint does not simply echo this list in
        // its given order.
        pfxms.put(base, pfxm(base, "2023-08-31", List.of("3.6.0", "3.7.5", "3.7.0")));
        // A null supported list for 9.0.0 leads to the empty text answer checked below.
        pfxms.put("9.0.0", pfxm("9.0.0", "2030-01-01", null));
        Map<String, Object> rcms = new LinkedHashMap<>();
        rcms.put("3.8.0.0", rcm("3.8.0.0", "2023-06-30", List.of(), List.of()));
        rcms.put("3.5.0.0", rcm("3.5.0.0", "2021-01-15", List.of(), List.of()));
        upload(matrix("0.9.3", pfxms, rcms), password()).andExpect(status().isOk());

        // The path version carries an extra ".1234" part, yet it still matches the base entry. The
        // lookup therefore reduces the requested version before matching.
        mockMvc.perform(get("/compatibilityManagement/compatiblePowerflexVersions/" + base + ".1234")
                        .accept(MediaType.TEXT_PLAIN))
                .andExpect(status().isOk())
                .andExpect(content().string("3.7.5,3.6.0,3.7.0"));
        mockMvc.perform(get("/compatibilityManagement/compatiblePowerflexVersions/9.0.0").accept(MediaType.TEXT_PLAIN))
                .andExpect(content().string(""));

        // the appliance's release is from 2023-08-31: compliance files first supported within a year
        // before it are compatible
        assertEquals("true", checkRcm("3.8.0.0"));
        assertEquals("false", checkRcm("3.5.0.0"));
        assertEquals("false", checkRcm("7.7.7.7"));
        assertEquals("false", checkRcm(null));

        // No deployment rows have been added yet. The appliance's base version passes, while an
        // unknown version or a missing body fails.
        assertEquals("true", checkAllDeployments(base));
        assertEquals("false", checkAllDeployments("6.6.6"));
        assertEquals("false", checkAllDeployments(null));
        String repository = repository("Repository 3.8.0.0", false, null);
        deployment(false, repository);
        assertEquals("true", checkAllDeployments(base));
        assertEquals("false", checkAllDeployments("9.0.0"));

        rcms.put("*", rcm("*", "2030-01-01", List.of(), List.of()));
        upload(matrix("0.9.4", pfxms, rcms), password()).andExpect(status().isOk());
        assertEquals("true", checkRcm("7.7.7.7"));
    }

    @Test
    void complianceFileChangeFollowsTheMatrix() throws Exception {
        String base = applianceBaseVersion();
        Map<String, Object> rcms = new LinkedHashMap<>();
        rcms.put("3.8.0.0", rcm("3.8.0.0", "2023-06-30", List.of("3.8.1.0"), List.of("3.7.1.0", "3.8.1.0")));
        upload(matrix("0.9.5", Map.of(base, pfxm(base, "2023-08-31", List.of())), rcms), password())
                .andExpect(status().isOk());
        repository("Repository 3.8.0.0", true, "Signed");
        String newer = repository("Repository 3.8.1.0", false, null);
        String older = repository("Repository 3.7.1.0", false, "Unsigned");
        String other = repository("Repository 3.6.2.0 (with extras)", false, null);

        // no service: the default repository is the current one, and nothing forbids a change
        JsonNode answer = changeComplianceFile(other, null, false);
        assertEquals("Recommended", answer.get("compatibility").asText());
        assertEquals("[\"3.8.1.0\"]", answer.get("recommendedVersions").toString());
        assertEquals("[\"3.7.1.0\",\"3.8.1.0\"]", answer.get("supportedVersions").toString());
        assertEquals("Recommended", changeComplianceFile(newer, null, false).get("compatibility").asText());
        answer = changeComplianceFile(older, null, false);
        assertEquals("Supported", answer.get("compatibility").asText());
        assertEquals("[\"3.8.1.0\"]", answer.get("recommendedVersions").toString());
        assertEquals("Unsigned", answer.get("signatue").asText());

        // once a service exists, a compliance file neither tested nor supported is not allowed
        String service = deployment(true, null);
        assertEquals("Not Allowed", changeComplianceFile(other, null, false).get("compatibility").asText());
        // With no preferred file and defaultRepo set, the answer describes the default repository
        // itself, including its Signed signature. The supported list holds only a message text
        // instead of being empty.
        answer = changeComplianceFile(null, service, true);
        assertEquals("Recommended", answer.get("compatibility").asText());
        assertEquals("Signed", answer.get("signatue").asText());
        assertEquals("[\"No available versions\"]", answer.get("supportedVersions").toString());

        // An unknown repository id is refused with 400. An unknown service id is also refused,
        // even with a valid repository.
        assertEquals(400, errorStatus(mockMvc, changeComplianceFileRequest(UUID.randomUUID().toString(), null, false)));
        String unknownService = UUID.randomUUID().toString();
        assertEquals(400, errorStatus(mockMvc, changeComplianceFileRequest(newer, unknownService, false)));
    }

    @Test
    void downloadFromTheGatewayRunsTheDownloadJobOnce() throws Exception {
        // the first download: no settings stored yet
        sql("DELETE FROM compatibility_management_settings");
        // a version newer than any before it: matrix versions are compared as text
        String version = "9." + System.currentTimeMillis();
        JsonNode published = json(new RestTemplate().postForObject(STAND_IN + "/publish?version=" + version, null,
                String.class));
        String fileName = published.get("fileName").asText();

        // The request answers at once with the available version. The current version changes only
        // after the download job has run, which is why the loop below polls.
        mockMvc.perform(get(DOWNLOAD))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.availableVersion").value(version))
                .andExpect(jsonPath("$.source").value("remoteservice"))
                .andExpect(jsonPath("$.repositoryPath", endsWith("/mft/" + fileName)));

        String current = null;
        // The loop polls at most 120 times, 500 ms apart, about 60 seconds in all. It stops as
        // soon as the stored current version equals the published one.
        for (int i = 0; i < 120 && !version.equals(current); i++) {
            Thread.sleep(500);
            current = json(mockMvc.perform(get("/compatibilityManagement")).andReturn().getResponse()
                    .getContentAsString()).get("currentVersion").asText();
        }
        assertEquals(version, current);
        // The exact count is kept so the second request can prove that it caused no further
        // download.
        long downloads = downloads(fileName);
        assertTrue(downloads >= 1);

        // the same version again: nothing to download
        mockMvc.perform(get(DOWNLOAD))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.currentVersion").value(version))
                .andExpect(jsonPath("$.availableVersion").value(version));
        // The pause gives any job started by the second request time to fetch the file before the
        // counts are compared.
        Thread.sleep(2000);
        assertEquals(downloads, downloads(fileName));
    }

    /** The update check the program schedules at its start, run with the connector configured, stores a newer matrix. */
    @Test
    void theUpdateCheckScheduledAtStartStoresANewerMatrix(@Autowired IJobManager jobManager,
            @Autowired IAlcmWizardStatusService wizardStatusService) throws Exception {
        // Exactly one trigger on the job shows that the program scheduled it once when it started.
        JobDetail job = jobManager.getJobDetail(CompatibilityMatrixUpdateCheckJob.COMPATIBILITY_MATRIX_UPDATE_JOB_KEY_NAME);
        assertEquals(1, jobManager.getTriggersOfJob(job.getKey()).size());
        String version = "9." + System.currentTimeMillis();
        new RestTemplate().postForObject(STAND_IN + "/publish?version=" + version, null, String.class);
        // The old SRSConfigured value is saved so the finally block can restore it. The wizard
        // status is read from and written back through the service, so the change would otherwise
        // stay after this test.
        WizardStatus status = wizardStatusService.getWizardStatus();
        Boolean configured = status.getSRSConfigured();
        status.setSRSConfigured(true);
        wizardStatusService.updateWizardStatus(status);
        try {
            // The job is run now instead of waiting for its schedule.
            jobManager.getScheduler().triggerJob(job.getKey());
            String current = null;
            for (int i = 0; i < 120 && !version.equals(current); i++) {
                Thread.sleep(500);
                // path() is used instead of get(). A body without currentVersion then gives an
                // empty text and polling goes on, rather than failing on a null node.
                current = json(mockMvc.perform(get("/compatibilityManagement")).andReturn().getResponse()
                        .getContentAsString()).path("currentVersion").asText();
            }
            assertEquals(version, current);
        } finally {
            status.setSRSConfigured(configured);
            wizardStatusService.updateWizardStatus(status);
        }
    }

    @Test
    void downloadFailsWhenTheGatewayRefusesTheDeviceOrCannotBeReachedOrIsNotConfigured() throws Exception {
        // Binding to port 0 takes a free port. The socket is closed on leaving the block, so
        // nothing listens there and the download should answer 404.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A random key, Base64-encoded, is expected to be refused by the gateway with 401.
        String wrongKey = Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes());
        // Whether the directory existed and what the file held are recorded, so the finally block
        // restores the prior state exactly.
        boolean hadConfigDir = Files.isDirectory(GATEWAY_SETTINGS_OVERRIDE.getParent());
        byte[] previous = Files.exists(GATEWAY_SETTINGS_OVERRIDE)
                ? Files.readAllBytes(GATEWAY_SETTINGS_OVERRIDE) : null;
        try {
            Files.createDirectories(GATEWAY_SETTINGS_OVERRIDE.getParent());
            // Each write replaces the whole file, so every case sets one property alone: a wrong
            // key gives 401, an unused port 404, and an empty host 417.
            Files.writeString(GATEWAY_SETTINGS_OVERRIDE, "gateway.device.key=" + wrongKey + "\n");
            assertEquals(401, errorStatus(mockMvc, get(DOWNLOAD)));
            Files.writeString(GATEWAY_SETTINGS_OVERRIDE, "gateway.port=" + closedPort + "\n");
            assertEquals(404, errorStatus(mockMvc, get(DOWNLOAD)));
            Files.writeString(GATEWAY_SETTINGS_OVERRIDE, "gateway.host=\n");
            assertEquals(417, errorStatus(mockMvc, get(DOWNLOAD)));
        } finally {
            // Earlier contents are written back. Otherwise the file is removed, along with the
            // directory if this test created it.
            if (previous != null) {
                Files.write(GATEWAY_SETTINGS_OVERRIDE, previous);
            } else {
                Files.deleteIfExists(GATEWAY_SETTINGS_OVERRIDE);
                if (!hadConfigDir) {
                    Files.deleteIfExists(GATEWAY_SETTINGS_OVERRIDE.getParent());
                }
            }
        }
    }

    // ---- helpers ----

    private static String password() {
        // A missing constant then fails as an assertion here, rather than as a null dereference in
        // toCharArray.
        assertNotNull(AsmManagerApp.COMPATIBILITY_MANAGEMENT_SETTING_PASSWORD_VALUE);
        return AsmManagerApp.COMPATIBILITY_MANAGEMENT_SETTING_PASSWORD_VALUE;
    }

    private String applianceBaseVersion() {
        String version = applianceService.getAppliance().getAsmVersion().getVersion();
        String base = DeploymentClientUtil.extractBaseVersion(version);
        assertNotNull(base);
        return base;
    }

    /**
     * LinkedHashMap keeps keys in insertion order in the written JSON. The exceptions list is
     * always empty.
     */
    private String matrix(String version, Map<String, Object> pfxms, Map<String, Object> rcms) throws Exception {
        Map<String, Object> matrix = new LinkedHashMap<>();
        matrix.put("version", version);
        matrix.put("notes", "test matrix " + version);
        matrix.put("exceptions", List.of());
        matrix.put("pfxms", pfxms);
        matrix.put("rcms", rcms);
        return mapper.writeValueAsString(matrix);
    }

    /**
     * A null supported list is written as a JSON null, not as an empty array.
     */
    private static Map<String, Object> pfxm(String version, String releaseDate, List<String> supported) {
        Map<String, Object> pfxm = new LinkedHashMap<>();
        pfxm.put("version", version);
        pfxm.put("releaseDate", releaseDate);
        pfxm.put("supportedPfxmReleases", supported);
        return pfxm;
    }

    /**
     * Every entry names "3.8.0" as first supported; only the date and the two lists vary per call.
     */
    private static Map<String, Object> rcm(String version, String firstSupportedDate, List<String> tested,
            List<String> supported) {
        Map<String, Object> rcm = new LinkedHashMap<>();
        rcm.put("version", version);
        rcm.put("firstSupportedPFXM", "3.8.0");
        rcm.put("firstSupportedPFXMDate", firstSupportedDate);
        rcm.put("tested", tested);
        rcm.put("supported", supported);
        return rcm;
    }

    /**
     * The clear text is encrypted symmetrically from the password with AES-256.
     * "CompatibilityMatrix" is the file name stored in the message, and false asks for binary
     * output rather than ASCII armor.
     */
    private static byte[] encrypt(String clear, String password) throws Exception {
        return ByteArrayHandler.encrypt(clear.getBytes(StandardCharsets.UTF_8), password.toCharArray(),
                "CompatibilityMatrix", SymmetricKeyAlgorithmTags.AES_256, false);
    }

    private ResultActions upload(String matrix, String password) throws Exception {
        return mockMvc.perform(uploadRequest(encrypt(matrix, password)));
    }

    /**
     * Jackson writes the byte array as a Base64 string in compatibilityDataBytes.
     */
    private RequestBuilder uploadRequest(byte[] data) throws Exception {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("source", "local");
        settings.put("repositoryPath", "upload");
        settings.put("compatibilityDataBytes", data);
        return post("/compatibilityManagement").contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(settings));
    }

    private String checkRcm(String rcmVersion) throws Exception {
        return versionCheck("/compatibilityManagement/checkRCMCompatibleWithCurrentPFXMVersion", rcmVersion);
    }

    private String checkAllDeployments(String version) throws Exception {
        return versionCheck("/compatibilityManagement/checkAllDeploymentRCMsCompatibleWithPFXMVersion", version);
    }

    /**
     * With a null version, no body is sent at all. Callers use this to check the answer to missing
     * input.
     */
    private String versionCheck(String path, String version) throws Exception {
        var request = post(path).contentType(MediaType.TEXT_PLAIN).accept(MediaType.APPLICATION_JSON);
        if (version != null) {
            request.content(version);
        }
        // Callers compare the raw body text with "true" or "false".
        return mockMvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    private JsonNode changeComplianceFile(String repositoryId, String deploymentId, boolean defaultRepo)
            throws Exception {
        return json(mockMvc.perform(changeComplianceFileRequest(repositoryId, deploymentId, defaultRepo))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }

    /**
     * The request is built apart from changeComplianceFile, so the failure cases can pass it to
     * errorStatus without the 200 expectation.
     */
    private RequestBuilder changeComplianceFileRequest(String repositoryId,
            String deploymentId, boolean defaultRepo) throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("preferredComplianceFile", repositoryId);
        body.put("deploymentId", deploymentId);
        body.put("defaultRepo", defaultRepo);
        return post("/compatibilityManagement/changeComplianceFile").contentType(MediaType.APPLICATION_JSON)
                .accept(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(body));
    }

    /** Adds a firmware repository; a default one replaces the previous default. */
    private String repository(String name, boolean isDefault, String signature) {
        String id = UUID.randomUUID().toString();
        if (isDefault) {
            sql("UPDATE firmware_repository SET is_default = false WHERE is_default");
        }
        sql("INSERT INTO firmware_repository (id, name, is_default, signature) VALUES (?, ?, ?, ?)",
                id, name, isDefault, signature);
        repositories.add(id);
        return id;
    }

    /** Adds a deployment whose template has a server, on the default or its own repository. */
    private String deployment(boolean useDefaultCatalog, String repositoryId) {
        // The template holds a single SERVER component. It is marshalled into
        // marshalled_template_data, where the compliance checks can find a server.
        ServiceTemplate template = new ServiceTemplate();
        template.setId(UUID.randomUUID().toString());
        template.setTemplateName("test service");
        ServiceTemplateComponent server = new ServiceTemplateComponent();
        server.setId("server-1");
        server.setName("Server");
        server.setType(ServiceTemplateComponentType.SERVER);
        template.getComponents().add(server);
        String id = UUID.randomUUID().toString();
        // The tests pass either true with no repository id, or false with a repository of their
        // own.
        sql("INSERT INTO deployment (id, marshalled_template_data, use_default_catalog, firmware_repository_id)"
                + " VALUES (?, ?, ?, ?)", id, MarshalUtil.marshal(template), useDefaultCatalog, repositoryId);
        deployments.add(id);
        return id;
    }

    private long downloads(String fileName) throws Exception {
        for (JsonNode file : json(new RestTemplate().getForObject(STAND_IN + "/state", String.class)).get("files")) {
            if (fileName.equals(file.get("fileName").asText())) {
                return file.get("downloads").asLong();
            }
        }
        return -1;
    }

    private JsonNode json(String text) throws Exception {
        // A null or empty body fails here as an assertion, before any parsing is attempted.
        assertTrue(text != null && !text.isEmpty());
        return mapper.readTree(text);
    }
}
