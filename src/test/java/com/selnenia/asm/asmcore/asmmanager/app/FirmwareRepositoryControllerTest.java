package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static com.selnenia.asm.asmcore.asmmanager.app.ManagerDatabase.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * Firmware repositories from a firmware package of three components and two bundles on a CIFS
 * share of this machine (a directory of data/shares, mounted by the stand-in stubs/cifsmount), downloaded by
 * RCMDownloadJob, signature-checked by the stand-in stubs/rcmsigning and copied by
 * FirmwareRepoSyncJob; the bundles of a repository; and the rules: an unsigned package waits
 * until allowed, an unreachable source, a repository in use.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class FirmwareRepositoryControllerTest {

    /**
     * A format string whose %s receives the package file name, so a repository built from
     * "signed.zip" is named "Lab signed.zip". It has three components: BIOS tied to system 0A1B,
     * NIC tied to vendor 8086 and device 1572, and a Linux software agent. It has two bundles:
     * "Server" (bios, nic) and "Software" (agent), which gives the 3 and 2 that the tests assert.
     */
    private static final String CATALOG = "<catalog name=\"Lab %s\" version=\"1.2\">"
            + "<component id=\"bios\" componentId=\"159\" name=\"BIOS\" version=\"2.1.0\" path=\"bios/bios.bin\">"
            + "<system id=\"0A1B\"/></component>"
            + "<component id=\"nic\" componentId=\"105\" name=\"NIC\" version=\"22.0\" path=\"nic/nic.bin\""
            + " vendorId=\"8086\" deviceId=\"1572\"/>"
            + "<component id=\"agent\" componentId=\"agent\" name=\"Agent\" type=\"software\" version=\"3.0\""
            + " path=\"sw/agent.bin\" operatingSystem=\"linux\"/>"
            + "<bundle name=\"Server\" version=\"1.2\" date=\"2024-03-01\" deviceType=\"server\">"
            + "<component ref=\"bios\"/><component ref=\"nic\"/></bundle>"
            + "<bundle name=\"Software\" version=\"1.2\"><component ref=\"agent\"/></bundle></catalog>";

    @Autowired
    private MockMvc mockMvc;

    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * A random name gives each test instance its own share directory, resolved relative to the
     * working directory.
     */
    private final String share = "fwtest-" + UUID.randomUUID();
    private final Path shareDir = Paths.get("data", "shares", share);
    /**
     * Ids of every repository a test creates, through the API or through SQL, collected so
     * removeRepositoriesAndShare can delete them.
     */
    private final List<String> repositories = new ArrayList<>();

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void packagesOnAShare(@Autowired ApplicationContext context) throws Exception {
        new ApplicationContextHolder().setApplicationContext(context);
        Files.createDirectories(shareDir);
        // Both packages are rebuilt for every test, signed.zip with a signature entry and
        // unsigned.zip without one.
        writePackage("signed.zip", true);
        writePackage("unsigned.zip", false);
    }

    @AfterEach
    void removeRepositoriesAndShare() throws IOException {
        for (String id : repositories) {
            // Rows that refer to the repository through firmware_repository_id are removed before
            // the repository row itself.
            sql("DELETE FROM deployment WHERE firmware_repository_id = ?", id);
            sql("DELETE FROM firmware_repository WHERE id = ?", id);
        }
        FileUtils.deleteDirectory(shareDir.toFile());
    }

    @Test
    void signedPackageIsDownloadedWithItsBundlesAndComponents() throws Exception {
        String id = create("signed.zip");
        // Download, signature check and copy are done once the state is AVAILABLE; the name is the
        // catalog's "Lab %s" with the file name filled in.
        JsonNode repository = awaitState(id, "AVAILABLE");
        assertEquals("Signed", repository.get("signature").asText());
        assertEquals("Lab signed.zip", repository.get("name").asText());
        assertEquals("AVAILABLE", repository.get("downloadStatus").asText());
        // Copied files land under data/firmware/<id>/, keeping the relative paths from the
        // catalog.
        assertTrue(Files.isRegularFile(Paths.get("data", "firmware", id, "nic", "nic.bin")));

        // The bundles and components flags add those lists to the response: 2 bundles and 3
        // components from CATALOG.
        mockMvc.perform(get("/firmwareRepository/" + id).param("bundles", "true").param("components", "true"))
                .andExpect(jsonPath("$.softwareBundles.length()").value(2))
                .andExpect(jsonPath("$.softwareComponents.length()").value(3));
        mockMvc.perform(get("/firmwareRepository").param("filter", "eq,id," + id).param("related", "true"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].deployments.length()").value(0));
        // The lowercase "0a1b" still finds the component tied to 0A1B. Results are filtered by
        // firmwareRepoId because other repositories may hold matching components too.
        mockMvc.perform(get("/firmwareRepository/softwarecomponent").param("systemId", "0a1b"))
                .andExpect(jsonPath("$[?(@.firmwareRepoId == '" + id + "')].name").value("BIOS"));
        mockMvc.perform(get("/firmwareRepository/softwarecomponent").param("vendorId", "8086").param("deviceId", "1572"))
                .andExpect(jsonPath("$[?(@.firmwareRepoId == '" + id + "')].vendorVersion").value("22.0"));

        // Sorting by name puts "Server" before "Software", so index 0 is the Server bundle and
        // index 1 the Software bundle.
        JsonNode bundles = read(get("/softwareBundleFirmware/repository/" + id).param("sort", "name"));
        assertEquals("Server", bundles.get(0).get("name").asText());
        String bundleId = bundles.get(0).get("id").asText();
        mockMvc.perform(get("/softwareBundleFirmware/" + bundleId)).andExpect(jsonPath("$.softwareComponents.length()").value(2));
        mockMvc.perform(get("/firmwareRepository/softwarebundle/" + bundleId)).andExpect(jsonPath("$.name").value("Server"));

        // Takes the agent component's id from the Software bundle to build a user bundle in this
        // repository.
        String componentId = bundles.get(1).get("softwareComponents").get(0).get("id").asText();
        String body = mapper.writeValueAsString(Map.of("name", "Mine", "fwRepositoryId", id,
                "softwareComponents", List.of(Map.of("id", componentId))));
        JsonNode mine = mapper.readTree(mockMvc.perform(post("/softwareBundleFirmware").contentType(MediaType.APPLICATION_JSON)
                .content(body)).andExpect(status().isCreated()).andReturn().getResponse().getContentAsString());
        // Bundles created through this endpoint come back marked as user bundles.
        assertTrue(mine.get("userBundle").asBoolean());
        String mineId = mine.get("id").asText();
        // The update body carries only a name; the read that follows shows the new name and an
        // empty component list.
        mockMvc.perform(post("/softwareBundleFirmware/" + mineId).contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(Map.of("name", "Renamed")))).andExpect(status().isOk());
        mockMvc.perform(get("/softwareBundleFirmware/" + mineId))
                .andExpect(jsonPath("$.name").value("Renamed")).andExpect(jsonPath("$.softwareComponents.length()").value(0));
        // A component id that does not exist makes the bundle creation answer 400.
        assertEquals(400, errorStatus(mockMvc, post("/softwareBundleFirmware").contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(Map.of("name", "Bad", "fwRepositoryId", id,
                        "softwareComponents", List.of(Map.of("id", "none")))))));
        mockMvc.perform(delete("/softwareBundleFirmware/" + mineId)).andExpect(status().isNoContent());
        assertEquals(404, errorStatus(mockMvc, get("/softwareBundleFirmware/" + mineId)));

        // Renaming and setting defaultCatalog answers 202 and echoes the new name.
        mockMvc.perform(put("/firmwareRepository/" + id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"Lab " + share + "\",\"defaultCatalog\":true}"))
                .andExpect(status().isAccepted()).andExpect(jsonPath("$.name").value("Lab " + share));
        mockMvc.perform(get("/firmwareRepository/" + id)).andExpect(jsonPath("$.defaultCatalog").value(true));
        // a new source: its package replaces the repository's files and components
        writePackage("renewed.zip", true);
        // Pointing the repository at a new source starts another download, so the test waits for
        // AVAILABLE again.
        mockMvc.perform(put("/firmwareRepository/" + id).contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(Map.of("sourceLocation", sharePath("renewed.zip"))))).andExpect(status().isAccepted());
        awaitState(id, "AVAILABLE");
        mockMvc.perform(get("/firmwareRepository/" + id).param("components", "true"))
                .andExpect(jsonPath("$.sourceLocation").value(sharePath("renewed.zip")))
                .andExpect(jsonPath("$.softwareComponents.length()").value(3));
        assertTrue(Files.isRegularFile(Paths.get("data", "firmware", id, "nic", "nic.bin")));
        // Deleting the repository also removes its data/firmware/<id> directory, as the final
        // check shows.
        mockMvc.perform(delete("/firmwareRepository/" + id)).andExpect(status().isNoContent());
        assertEquals(404, errorStatus(mockMvc, get("/firmwareRepository/" + id)));
        assertTrue(!Files.exists(Paths.get("data", "firmware", id)));
    }

    @Test
    void unsignedPackageWaitsUntilAllowed() throws Exception {
        String id = create("unsigned.zip");
        // Without a signature the repository stops at NEEDS_APPROVAL, before any component is
        // read.
        JsonNode repository = awaitState(id, "NEEDS_APPROVAL");
        assertEquals("Unsigned", repository.get("signature").asText());
        assertEquals(0, repository.get("componentCount").asInt());

        // Allowing the file answers 204 and lets processing continue to AVAILABLE with 3
        // components and 2 bundles. Allowing it again, once it no longer waits, answers 400.
        mockMvc.perform(put("/firmwareRepository/" + id + "/allowunsignedfile").contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isNoContent());
        repository = awaitState(id, "AVAILABLE");
        assertEquals(3, repository.get("componentCount").asInt());
        assertEquals(2, repository.get("bundleCount").asInt());
        assertEquals(400, errorStatus(mockMvc, put("/firmwareRepository/" + id + "/allowunsignedfile")
                .contentType(MediaType.APPLICATION_JSON)));
    }

    @Test
    void connectionIsTestedAndUnreachableSourcesRefused() throws Exception {
        // Only a reachable share with an existing file passes (204). An unreachable host, a
        // missing file, an http URL on port 1, and a bare file name with no host are each refused
        // with 400.
        mockMvc.perform(connection(sharePath("signed.zip"))).andExpect(status().isNoContent());
        assertEquals(400, errorStatus(mockMvc, connection("//10.255.255.1" + shareDir.toAbsolutePath() + "/signed.zip")));
        assertEquals(400, errorStatus(mockMvc, connection(sharePath("missing.zip"))));
        assertEquals(400, errorStatus(mockMvc, connection("http://127.0.0.1:1/catalog.zip")));
        assertEquals(400, errorStatus(mockMvc, post("/firmwareRepository").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sourceLocation\":\"catalog.zip\"}")));

        // Creating from a missing file is still accepted as COPYING; the failure shows later as
        // state ERROR.
        String id = create("missing.zip");
        awaitState(id, "ERROR");
    }

    @Test
    void repositoryInUseIsNotDeleted() throws Exception {
        // The repository and deployment rows share one id. The id is registered before the
        // inserts, so cleanup removes both rows even if an assertion fails.
        String id = UUID.randomUUID().toString();
        repositories.add(id);
        sql("INSERT INTO firmware_repository (id, name, is_default, state) VALUES (?, ?, false, 'AVAILABLE')", id, "Used " + id);
        sql("INSERT INTO deployment (id, name, firmware_repository_id) VALUES (?, ?, ?)", id, "web " + id, id);
        // A deployment refers to the repository, so deleting it answers 409 and the deployment
        // remains listed.
        assertEquals(409, errorStatus(mockMvc, delete("/firmwareRepository/" + id)));
        mockMvc.perform(get("/firmwareRepository/" + id).param("deployments", "true"))
                .andExpect(jsonPath("$.deployments[0].deploymentName").value("web " + id));
        mockMvc.perform(get("/firmwareRepository/esrslist")).andExpect(status().isOk()).andExpect(jsonPath("$").isArray());
    }

    /**
     * Creation must answer 201 with state COPYING. The id is recorded before the state assertion,
     * so cleanup happens even if that assertion fails.
     */
    private String create(String file) throws Exception {
        String body = mapper.writeValueAsString(Map.of("sourceLocation", sharePath(file)));
        JsonNode created = mapper.readTree(mockMvc.perform(post("/firmwareRepository").contentType(MediaType.APPLICATION_JSON)
                .content(body)).andExpect(status().isCreated()).andReturn().getResponse().getContentAsString());
        repositories.add(created.get("id").asText());
        assertEquals("COPYING", created.get("state").asText());
        return created.get("id").asText();
    }

    private JsonNode awaitState(String id, String state) throws Exception {
        JsonNode repository = null;
        // Up to 120 reads, 500 ms apart, returning as soon as the state matches. path() yields a
        // missing node when "state" is absent, so the comparison sees "" instead of failing on
        // null.
        for (int i = 0; i < 120; i++) {
            repository = read(get("/firmwareRepository/" + id));
            if (state.equals(repository.path("state").asText())) {
                return repository;
            }
            Thread.sleep(500);
        }
        // The last response read is put into the failure message to show where the repository
        // stopped.
        throw new AssertionError("Repository " + id + " is not " + state + ": " + repository);
    }

    private JsonNode read(RequestBuilder request) throws Exception {
        return mapper.readTree(mockMvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString());
    }

    private RequestBuilder connection(String location) throws Exception {
        return post("/firmwareRepository/connection").contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(Map.of("sourceLocation", location)));
    }

    /** A package of the catalog and the three component files, signed with the stand-in's key or not. */
    /** The CIFS share path of a file of the share directory (a directory of this machine). */
    private String sharePath(String file) {
        return "//127.0.0.1" + shareDir.toAbsolutePath() + "/" + file;
    }

    private void writePackage(String name, boolean signed) throws Exception {
        // The catalog is written to a temporary file first because openssl signs a file on disk.
        Path work = Files.createTempDirectory("fwpkg");
        Path catalog = work.resolve("catalog.xml");
        Files.write(catalog, String.format(CATALOG, name).getBytes(StandardCharsets.UTF_8));
        // try-with-resources closes the zip, which finishes the archive before the temporary
        // directory is deleted.
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(shareDir.resolve(name)))) {
            entry(zip, "catalog.xml", Files.readAllBytes(catalog));
            for (String file : new String[] {"bios/bios.bin", "nic/nic.bin", "sw/agent.bin"}) {
                // Each component file's content is simply the text of its own path.
                entry(zip, file, file.getBytes(StandardCharsets.UTF_8));
            }
            if (signed) {
                // openssl signs a SHA-256 digest of catalog.xml with the key under
                // stubs/rcmsigning. The key path is relative, so tests must run from the project
                // root; inheritIO sends openssl's output to the test log.
                Process process = new ProcessBuilder("openssl", "dgst", "-sha256", "-sign",
                        "stubs/rcmsigning/rcm-signing.key.pem", "-out", work.resolve("sig").toString(),
                        catalog.toString()).inheritIO().start();
                // A zero exit status is required before the signature file is read into the
                // archive.
                assertEquals(0, process.waitFor());
                // The signature is stored beside the catalog as catalog.xml.signed; unsigned
                // packages simply lack this entry.
                entry(zip, "catalog.xml.signed", Files.readAllBytes(work.resolve("sig")));
            }
        }
        FileUtils.deleteDirectory(work.toFile());
    }

    private static void entry(ZipOutputStream zip, String name, byte[] content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        OutputStream output = zip;
        output.write(content);
        // Each entry must be closed before putNextEntry starts the next one.
        zip.closeEntry();
    }
}
