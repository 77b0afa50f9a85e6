/*
 * Exercises the OS repository REST endpoints through MockMvc, with an in-process HTTP server per
 * test that serves files from a JUnit temporary directory. Source paths take three shapes: an http
 * URL, host:path for NFS, and //host followed by a path with a username and password for CIFS.
 * Each test names its repositories with a random suffix and records their ids, and the after-each
 * hook deletes every recorded id. The tests check the copy of an image under data/osrepository and
 * its resync, the connection test of a source, the refusal to delete a repository a template uses,
 * and the default and obsolete release bundle repositories created straight through the service.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.rest.OSRepositoryService;
import com.selnenia.asm.asmcore.asmmanager.client.osrepository.OSRepository;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The OS repository endpoints (osRepository/...): images copied from an HTTP server of the test,
 * from an NFS share path (the automount stand-in stubs/nfs) and from a CIFS share path (the mount
 * helper stand-in stubs/cifsmount) of this machine; the test of a source; the usage rule on delete;
 * the default and obsolete repositories of release bundles.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class OSRepositoryControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private OSRepositoryService osRepositoryService;

    /**
     * A fresh directory per test; it holds esxi.iso, the image every source path points at.
     */
    @TempDir
    Path share;

    private HttpServer httpServer;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Ids still to delete after the test; a test that deletes a repository itself removes its id
     * here.
     */
    private final List<String> repositories = new ArrayList<>();

    /**
     * JUnit builds a new instance per test, so each test gets its own eight-character suffix and
     * its names don't clash with leftovers.
     */
    private final String suffix = UUID.randomUUID().toString().substring(0, 8);

    /** An HTTP server of the share's files. */
    @BeforeEach
    void serveTheShare() throws Exception {
        // Written before the server starts, so the first copy finds the first image.
        Files.write(share.resolve("esxi.iso"), "first image".getBytes());
        // Port 0 lets the system choose a free port, read back later through getAddress.
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpServer.createContext("/", exchange -> {
            // The request path without its leading slash is resolved in the share, so /esxi.iso
            // serves share/esxi.iso.
            Path file = share.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            // A missing file answers 404; an empty body is sent with length -1, which tells
            // HttpServer there is no response body.
            exchange.sendResponseHeaders(Files.isRegularFile(file) ? 200 : 404, body.length == 0 ? -1 : body.length);
            // Closing the body stream completes the exchange.
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(body);
            }
        });
        httpServer.start();
    }

    @AfterEach
    void removeTheRepositories() throws Exception {
        // Stops at once, without waiting for open exchanges.
        httpServer.stop(0);
        for (String id : repositories) {
            // Response statuses are not checked, so an id already deleted does not fail the hook.
            mockMvc.perform(delete("/osRepository/" + id));
        }
    }

    @Test
    void anImageIsCopiedFromItsSourceAndSyncedAgain() throws Exception {
        String http = "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/esxi.iso";
        // No username, so the request carries no password.
        JsonNode created = create("http-" + suffix, http, null);
        assertEquals("HTTP", created.get("repoType").asText());
        assertEquals(OSRepository.STATE_AVAILABLE, created.get("state").asText());
        // The password is not returned in the response.
        assertFalse(created.hasNonNull("password"));
        // NFS source: host, a colon, then the image's absolute path; the CIFS source below is
        // //localhost followed by the same path and needs a username.
        JsonNode nfs = create("nfs-" + suffix, "localhost:" + share.resolve("esxi.iso"), null);
        JsonNode cifs = create("cifs-" + suffix, "//localhost" + share.resolve("esxi.iso"), "admin");
        assertEquals("CIFS", cifs.get("repoType").asText());

        // Filtering on NFS lists the NFS repository and leaves out the CIFS one.
        mockMvc.perform(get("/osRepository").param("filter", "eq,repoType,NFS"))
                .andExpect(jsonPath("$[?(@.id == '" + nfs.get("id").asText() + "')]").exists())
                .andExpect(jsonPath("$[?(@.id == '" + cifs.get("id").asText() + "')]").doesNotExist());
        mockMvc.perform(get("/osRepository/" + created.get("id").asText()))
                .andExpect(jsonPath("$.sourcePath").value(http)).andExpect(jsonPath("$.inUse").value(false));

        Path copy = copyOf(created);
        assertArrayEquals("first image".getBytes(), Files.readAllBytes(copy));
        // The source changes, but an update without sync only renames, so the copy still holds the
        // first image.
        Files.write(share.resolve("esxi.iso"), "second image".getBytes());
        mockMvc.perform(json(put("/osRepository/" + created.get("id").asText()), "{\"razorName\":\"esxi-" + suffix + "\"}"))
                .andExpect(jsonPath("$.razorName").value("esxi-" + suffix));
        assertArrayEquals("first image".getBytes(), Files.readAllBytes(copy));
        // With sync=true the image is copied again and the copy holds the second image.
        mockMvc.perform(json(put("/osRepository/" + created.get("id").asText()).param("sync", "true"), "{}"))
                .andExpect(status().isOk());
        assertArrayEquals("second image".getBytes(), Files.readAllBytes(copy));
        Files.write(share.resolve("esxi.iso"), "third image".getBytes());
        // The CIFS sync takes its password in the body and copies the third image.
        mockMvc.perform(json(put("/osRepository/sync/" + cifs.get("id").asText()), "{\"password\":\"secret\"}"))
                .andExpect(jsonPath("$.state").value(OSRepository.STATE_AVAILABLE));
        assertArrayEquals("third image".getBytes(), Files.readAllBytes(copyOf(cifs)));

        mockMvc.perform(delete("/osRepository/" + created.get("id").asText())).andExpect(status().isNoContent());
        // Removed from the list so the hook does not delete it again.
        repositories.remove(created.get("id").asText());
        assertFalse(Files.exists(copy));
        // After the delete the copy is gone and a read answers 404.
        assertEquals(404, errorStatus(mockMvc, get("/osRepository/" + created.get("id").asText())));
        // The NFS repository still holds that name, so creating another one with it answers 409
        // though the source differs.
        assertEquals(409, errorStatus(mockMvc, json(post("/osRepository"), repository("nfs-" + suffix, http, null))));
    }

    @Test
    void anUnreachableSourceIsAnError() throws Exception {
        String image = share.resolve("esxi.iso").toString();
        // A reachable source answers 204 and is not saved.
        mockMvc.perform(json(post("/osRepository/connection"), repository("test", "localhost:" + image, null)))
                .andExpect(status().isNoContent());
        // Each of these sources fails the test with 400: an NFS host that cannot be reached, a
        // CIFS host that cannot be reached, a CIFS path with no file, an HTTP URL the test server
        // answers with 404, and a path of none of the three shapes.
        assertEquals(400, errorStatus(mockMvc, json(post("/osRepository/connection"),
                repository("test", "10.255.255.1:" + image, null))));
        assertEquals(400, errorStatus(mockMvc, json(post("/osRepository/connection"),
                repository("test", "//10.255.255.1" + image, "admin"))));
        assertEquals(400, errorStatus(mockMvc, json(post("/osRepository/connection"),
                repository("test", "//localhost" + share.resolve("missing.iso"), "admin"))));
        assertEquals(400, errorStatus(mockMvc, json(post("/osRepository/connection"),
                repository("test", "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/missing.iso", null))));
        assertEquals(400, errorStatus(mockMvc, json(post("/osRepository/connection"), repository("test", "image.iso", null))));
        // Creating a repository from a source that cannot be reached also answers 400, and the
        // listing by its name shows nothing was saved.
        assertEquals(400, errorStatus(mockMvc, json(post("/osRepository"),
                repository("unreachable-" + suffix, "10.255.255.1:" + image, null))));
        mockMvc.perform(get("/osRepository").param("filter", "eq,razorName,unreachable-" + suffix))
                .andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void aRepositoryInUseIsNotDeleted() throws Exception {
        JsonNode created = create("used-" + suffix, "localhost:" + share.resolve("esxi.iso"), null);
        // A service template whose server component's razor_image parameter names the repository,
        // which makes it in use; its id is read from the 201 response.
        String template = mapper.readTree(mockMvc.perform(json(post("/ServiceTemplate"), "{\"templateName\":\"os-" + suffix
                + "\",\"components\":[{\"id\":\"server-1\",\"name\":\"node\",\"type\":\"SERVER\",\"resources\":"
                + "[{\"id\":\"asm::server\",\"parameters\":[{\"id\":\"razor_image\",\"value\":\"used-" + suffix + "\"}]}]}]}"))
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString()).get("id").asText();
        try {
            // checkUsage=true asks the listing to compute inUse.
            mockMvc.perform(get("/osRepository").param("checkUsage", "true").param("filter", "eq,razorName,used-" + suffix))
                    .andExpect(jsonPath("$[0].inUse").value(true));
            assertEquals(409, errorStatus(mockMvc, delete("/osRepository/" + created.get("id").asText())));
        } finally {
            // The template is deleted even if a check fails, so the repository can be deleted
            // afterwards.
            mockMvc.perform(delete("/ServiceTemplate/" + template));
        }
        mockMvc.perform(delete("/osRepository/" + created.get("id").asText())).andExpect(status().isNoContent());
        repositories.remove(created.get("id").asText());
    }

    @Test
    void theRepositoriesOfReleaseBundlesAreDefaultsUntilANewerOneCame() throws Exception {
        // Both repositories share one image type; the second created is the newer bundle.
        String older = osRepositoryService.createOrUpdateOSRepository(bundled("bundled-old-" + suffix), false, true).getId();
        repositories.add(older);
        String newer = osRepositoryService.createOrUpdateOSRepository(bundled("bundled-new-" + suffix), false, true).getId();
        repositories.add(newer);
        String filter = "eq,imageType,bundled-" + suffix;
        // Without includeDefaults the bundle repositories are not listed.
        mockMvc.perform(get("/osRepository").param("filter", filter)).andExpect(jsonPath("$.length()").value(0));
        // includeDefaults lists only the newer repository, in the available state.
        mockMvc.perform(get("/osRepository").param("filter", filter).param("includeDefaults", "true"))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].id").value(newer))
                .andExpect(jsonPath("$[0].state").value(OSRepository.STATE_AVAILABLE));
        // includeObsolete lists only the older repository, marked obsolete.
        mockMvc.perform(get("/osRepository").param("filter", filter).param("includeObsolete", "true"))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].id").value(older))
                .andExpect(jsonPath("$[0].obsolete").value(true));
    }

    private OSRepository bundled(String name) {
        OSRepository repository = new OSRepository();
        repository.setName(name);
        repository.setImageType("bundled-" + suffix);
        repository.setSourcePath("http://127.0.0.1/bundle.zip");
        // The RCM path points at the test's image file.
        repository.setRcmPath(share.resolve("esxi.iso").toString());
        return repository;
    }

    private JsonNode create(String name, String sourcePath, String username) throws Exception {
        // Expects 201 and records the new id for the after-each hook.
        MvcResult result = mockMvc.perform(json(post("/osRepository"), repository(name, sourcePath, username)))
                .andExpect(status().isCreated()).andReturn();
        JsonNode created = mapper.readTree(result.getResponse().getContentAsString());
        repositories.add(created.get("id").asText());
        return created;
    }

    private Path copyOf(JsonNode repository) throws Exception {
        // Copies live in data/osrepository/<id>, relative to the working directory, and must hold
        // exactly one file named esxi.iso.
        try (Stream<Path> files = Files.list(Path.of("data/osrepository", repository.get("id").asText()))) {
            List<Path> images = files.collect(Collectors.toList());
            assertEquals(1, images.size());
            assertEquals("esxi.iso", images.get(0).getFileName().toString());
            return images.get(0);
        }
    }

    private String repository(String name, String sourcePath, String username) throws Exception {
        OSRepository repository = new OSRepository();
        repository.setName(name);
        repository.setImageType("vmware_esxi");
        repository.setSourcePath(sourcePath);
        repository.setUsername(username);
        // A password is sent only with a username, as CIFS sources need.
        repository.setPassword(username == null ? null : "secret");
        return mapper.writeValueAsString(repository);
    }

    private static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }
}
