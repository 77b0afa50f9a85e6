/*
 * Drives the add-on module HTTP endpoints through MockMvc against the full Spring Boot application
 * with security disabled. Each test writes source files into a JUnit temporary directory and posts
 * JSON that names them. It then checks the stored file and the list queries, single reads and
 * deletes through the responses. The shared postJson builder feeds both create, which parses
 * successful replies, and errorStatus, which reports the status code of refused ones.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The add-on modules (addOnModule/...): each module file is stored under the setting
 * asm.addon.module.location, listed with filter, sort and paging, and removed with its module.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class AddOnModuleControllerTest {

    @Autowired
    private MockMvc mockMvc;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * JUnit creates a fresh directory before each test, so the source files never outlive the
     * test.
     */
    @TempDir
    Path upload;

    @Test
    void modulesAreStoredListedReadAndDeleted() throws Exception {
        // A random prefix keeps these names apart from modules left by other tests in the shared
        // application, and every list query filters on it.
        String prefix = "mod-" + UUID.randomUUID();
        Path first = Files.write(upload.resolve("first.tar.gz"), "first module".getBytes());
        Path second = Files.write(upload.resolve("second.tar.gz"), "second module".getBytes());
        // No fileName is sent here, so the reply's fileName must come from the source path,
        // first.tar.gz.
        JsonNode one = create("{\"name\":\"" + prefix + "-a\",\"version\":\"1.0\",\"filePath\":\"" + first + "\"}");
        // An explicit fileName, b.tar.gz, names the stored file instead of the source name
        // second.tar.gz.
        JsonNode two = create("{\"name\":\"" + prefix + "-b\",\"version\":\"2.0\",\"fileName\":\"b.tar.gz\","
                + "\"filePath\":\"" + second + "\",\"active\":false}");
        Path stored = Paths.get(one.get("filePath").asText());
        assertEquals("first module", Files.readString(stored));
        assertEquals("first.tar.gz", one.get("fileName").asText());
        assertEquals("b.tar.gz", Paths.get(two.get("filePath").asText()).getFileName().toString());
        // The stored file's grandparent is the absolute data/modules directory, so exactly one
        // directory lies between them.
        assertEquals(Paths.get("data/modules").toAbsolutePath().normalize(), stored.getParent().getParent());

        // Sorting by -name is descending, so prefix-b comes first and its version is 2.0.
        mockMvc.perform(get("/addOnModule").param("filter", "co,name," + prefix).param("sort", "-name"))
                .andExpect(jsonPath("$.length()").value(2)).andExpect(jsonPath("$[0].version").value("2.0"));
        // Two filter parameters must both hold; b was posted inactive and a sent no active flag,
        // so only a remains.
        mockMvc.perform(get("/addOnModule").param("filter", "co,name," + prefix).param("filter", "eq,active,true"))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].name").value(prefix + "-a"));
        // Of the two matches, offset 1 skips one and limit 1 returns one.
        mockMvc.perform(get("/addOnModule").param("filter", "co,name," + prefix).param("offset", "1").param("limit", "1"))
                .andExpect(jsonPath("$.length()").value(1));
        mockMvc.perform(get("/addOnModule/" + two.get("id").asText())).andExpect(status().isOk())
                .andExpect(jsonPath("$.active").value(false)).andExpect(jsonPath("$.updatedBy").isNotEmpty());

        // Each delete answers 204, removes the stored file, and leaves a read of the same id
        // returning 404.
        for (JsonNode module : new JsonNode[] {one, two}) {
            mockMvc.perform(delete("/addOnModule/" + module.get("id").asText())).andExpect(status().isNoContent());
            assertFalse(Files.exists(Paths.get(module.get("filePath").asText())));
            assertEquals(404, errorStatus(mockMvc, get("/addOnModule/" + module.get("id").asText())));
        }
    }

    @Test
    void aModuleFileThatIsNotThereOrAModuleWithoutNameIsRefused() {
        // A path that does not exist is refused with 400, as are a directory in the next line and
        // a body without a name after that.
        assertEquals(400, errorStatus(mockMvc, postJson("{\"name\":\"missing\",\"filePath\":\"" + upload.resolve("none.tar.gz") + "\"}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"name\":\"directory\",\"filePath\":\"" + upload + "\"}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"filePath\":\"" + upload + "\"}")));
        // Deleting an unknown id gives 404, not 400.
        assertEquals(404, errorStatus(mockMvc, delete("/addOnModule/no-such-module")));
    }

    /**
     * Creation answers 200 rather than 201, and the body is parsed so that ids and stored paths
     * can be read back.
     */
    private JsonNode create(String body) throws Exception {
        return mapper.readTree(mockMvc.perform(postJson(body)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString());
    }

    /**
     * Returns the request unperformed so that callers choose whether to expect success or read an
     * error status.
     */
    private RequestBuilder postJson(String body) {
        return post("/addOnModule").contentType(MediaType.APPLICATION_JSON).content(body);
    }
}
