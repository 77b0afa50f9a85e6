/*
 * Exercises the setting endpoints end to end through MockMvc, against the full application context
 * with security switched off. One test walks a single setting through its whole life: it is
 * created by POST, read back by name, refused when duplicated or updated without a name, changed
 * by PUT, deleted, and then missing for every kind of request.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The manager's named settings (setting table of asm_manager).
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class SettingRepositoryControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void settingsAreCreatedReadByNameChangedAndDeleted() throws Exception {
        // A random suffix keeps the name unique, so a setting left by an earlier run or by another
        // test never triggers the duplicate-name conflict checked below.
        String name = "portsToPing-" + UUID.randomUUID();
        // PUT and DELETE address the setting by the id taken from this creation response, while
        // GET addresses it by its name.
        String id = new ObjectMapper().readTree(mockMvc.perform(post("/setting").contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"" + name + "\",\"value\":\"22,443\"}")).andExpect(status().isCreated())
                .andReturn().getResponse().getContentAsString()).get("id").asText();
        mockMvc.perform(get("/setting/" + name)).andExpect(jsonPath("$.value").value("22,443"));
        // A second POST with the same name must fail with 409, even though this body carries no
        // value at all.
        assertEquals(409, errorStatus(mockMvc, post("/setting").contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"" + name + "\"}")));
        // A PUT body that carries only a value is refused with 400, so the name is required on
        // every update.
        assertEquals(400, errorStatus(mockMvc, put("/setting/" + id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"value\":\"1\"}")));

        // A valid update answers 201 rather than 200, and the new value is then visible through
        // the name-based GET.
        mockMvc.perform(put("/setting/" + id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"" + name + "\",\"value\":\"22\"}")).andExpect(status().isCreated());
        mockMvc.perform(get("/setting/" + name)).andExpect(jsonPath("$.value").value("22"));

        mockMvc.perform(delete("/setting/" + id)).andExpect(status().isNoContent());
        // After deletion every route answers 404, whether it goes by name or by id, and that
        // includes an otherwise valid update of the removed id.
        assertEquals(404, errorStatus(mockMvc, get("/setting/" + name)));
        assertEquals(404, errorStatus(mockMvc, delete("/setting/" + id)));
        assertEquals(404, errorStatus(mockMvc, put("/setting/" + id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"" + name + "\"}")));
    }
}
