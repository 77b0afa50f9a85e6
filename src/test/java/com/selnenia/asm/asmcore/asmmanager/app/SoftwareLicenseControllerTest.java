/*
 * Tests the software licence endpoints through MockMvc with security off. The first test uploads a
 * licence and creates a service template whose virtual machine resource references the licence id.
 * It then checks that reading the licence lists that template and no deployments, and that a name
 * filter finds exactly this licence, before removing the template and the licence. The second test
 * checks which uploads are refused, including a second upload under a name already in use.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The software licence endpoints (softwareLicense/...): a licence file uploaded by type, read and
 * listed with the templates that use it, deleted; the uploads refused.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class SoftwareLicenseControllerTest {

    @Autowired
    private MockMvc mockMvc;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * JUnit builds a new instance for each test method, so each test gets its own random file name
     * and the two tests never clash.
     */
    private final String name = "license-" + UUID.randomUUID() + ".lic";

    /**
     * The licence content travels Base64-encoded inside the JSON body.
     */
    private final String data = Base64.getEncoder().encodeToString("KEY-1234".getBytes(StandardCharsets.UTF_8));

    @Test
    void aLicenseIsStoredListedWithItsTemplatesAndDeleted() throws Exception {
        // The upload answers 201 with the new licence's id in its JSON.
        String id = mapper.readTree(mockMvc.perform(upload("CLOUDLINK", name, data)).andExpect(status().isCreated())
                .andReturn().getResponse().getContentAsString()).get("id").asText();
        // The template refers to the licence only through a resource parameter whose value is the
        // licence id, and the templates listing below must resolve that reference.
        String template = mapper.readTree(mockMvc.perform(json(post("/ServiceTemplate"), "{\"templateName\":\"" + name
                + "\",\"components\":[{\"id\":\"vm-1\",\"name\":\"keys\",\"type\":\"VIRTUALMACHINE\",\"resources\":"
                + "[{\"id\":\"asm::vm\",\"parameters\":[{\"id\":\"cloudlink_license_file\",\"value\":\"" + id + "\"}]}]}]}"))
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString()).get("id").asText();
        try {
            // When templates and deployments are requested, the licence shows this one template
            // and an empty deployments array.
            mockMvc.perform(get("/softwareLicense/" + id).param("templates", "true").param("deployments", "true"))
                    .andExpect(jsonPath("$.name").value(name)).andExpect(jsonPath("$.type").value("CLOUDLINK"))
                    .andExpect(jsonPath("$.templates[0].id").value(template))
                    .andExpect(jsonPath("$.deployments.length()").value(0));
            // The filter takes the form operator, field, value; with templates=false the listing
            // leaves the templates field out entirely rather than sending it empty.
            mockMvc.perform(get("/softwareLicense").param("filter", "eq,name," + name).param("deployments", "false")
                    .param("templates", "false"))
                    .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].templates").doesNotExist());
        } finally {
            // Deleting the template inside finally runs even when an assertion fails, so no
            // template is left referring to the licence; the status of this delete is not checked.
            mockMvc.perform(delete("/ServiceTemplate/" + template));
        }
        // The licence is deleted only after its template is gone, and a later read of it must give
        // 404.
        mockMvc.perform(delete("/softwareLicense/" + id)).andExpect(status().isNoContent());
        assertEquals(404, errorStatus(mockMvc, get("/softwareLicense/" + id)));
    }

    @Test
    void anUploadOfAnUnknownTypeOrWithoutContentIsRefused() throws Exception {
        // An unknown type is checked through the plain response status; content that is not Base64
        // and an empty name are checked through errorStatus.
        mockMvc.perform(upload("WINDOWS", name, data)).andExpect(status().isBadRequest());
        assertEquals(400, errorStatus(mockMvc, upload("CLOUDLINK", name, "not base64 %")));
        assertEquals(400, errorStatus(mockMvc, upload("CLOUDLINK", "", data)));
        // This upload is not asserted itself: its id is needed for cleanup, and a second upload
        // under the same name must then conflict with 409.
        String id = mapper.readTree(mockMvc.perform(upload("CLOUDLINK", name, data)).andReturn().getResponse()
                .getContentAsString()).get("id").asText();
        try {
            assertEquals(409, errorStatus(mockMvc, upload("CLOUDLINK", name, data)));
        } finally {
            mockMvc.perform(delete("/softwareLicense/" + id));
        }
    }

    /**
     * Sends the type as a query parameter, and the file name and encoded content in the JSON body.
     * The values are pasted in without escaping, so they must not contain quotes.
     */
    private MockHttpServletRequestBuilder upload(String type, String fileName, String content) {
        return json(post("/softwareLicense").param("type", type),
                "{\"name\":\"" + fileName + "\",\"licenseData\":\"" + content + "\"}");
    }

    private static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }
}
