/*
 * Exercises the credential REST endpoints through MockMvc in a full application context with
 * security off, and checks results both in the responses and in the credential DAO directly. One
 * test takes a credential through create, filtered listing, reading, a change of type under the
 * same id, and delete; another checks the 400, 409 and 404 refusals; the last stops the trap
 * converter unit with the systemctl script and checks that the restart endpoint makes it active
 * again. Labels carry a random UUID so that filters match only the rows made in this run.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.rest.AsmCredentialService;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.Snmpv3CredentialEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The manager's credentials over the credential and encryption store, and the restart of the SNMP
 * trap converter through the systemctl stand-in (stubs/systemctl).
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class CredentialControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private CredentialDAO credentialDAO;

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void credentialsAreCreatedListedReadChangedAndDeleted() throws Exception {
        // The lab- prefix lets the second listing match all such credentials, and the UUID makes
        // the first listing match this one alone.
        String label = "lab-" + UUID.randomUUID();
        JsonNode created = json(mockMvc.perform(postJson("/credential",
                "{\"label\":\"" + label + "\",\"type\":\"server\",\"username\":\"root\",\"password\":\"calvin\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
        String id = created.get("id").asText();
        // The create response leaves out the password, yet the stored entity holds it, readable
        // through its password data.
        assertFalse(created.has("password"));
        assertEquals("calvin", credentialDAO.findById(id).getPasswordData().getString());

        // co is a contains filter; with the unique label, exactly one server credential matches,
        // so totalRecords is 1 and that entry's username is root.
        mockMvc.perform(get("/credential").param("type", "server").param("filter", "co,label," + label))
                .andExpect(jsonPath("$.totalRecords").value(1))
                .andExpect(jsonPath("$.credentialList[0].username").value("root"));
        // The sort -label is descending, and limit 1 caps the page at one entry however many lab-
        // credentials exist.
        mockMvc.perform(get("/credential").param("filter", "co,label,lab-").param("sort", "-label").param("limit", "1"))
                .andExpect(jsonPath("$.credentialList.length()").value(1));

        // another kind under the same id: an SNMP v3 user; the password stays
        mockMvc.perform(putJson("/credential/" + id, "{\"type\":\"snmpv3\",\"snmpUsername\":\"traps\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.type").value("snmpv3"));
        // For the same id the DAO now returns the SNMP v3 subtype, so the cast holds; username and
        // password are joined into one string to check both in one assert, the password being the
        // one set at creation.
        Snmpv3CredentialEntity stored = (Snmpv3CredentialEntity) credentialDAO.findById(id);
        assertEquals("traps calvin", stored.getSnmpUsername() + " " + stored.getPasswordData().getString());
        // The label is kept through the change of type.
        mockMvc.perform(get("/credential/" + id)).andExpect(jsonPath("$.label").value(label));

        mockMvc.perform(delete("/credential/" + id)).andExpect(status().isNoContent());
        // After delete, both reading the id and deleting it again answer 404.
        assertEquals(404, errorStatus(mockMvc, get("/credential/" + id)));
        assertEquals(404, errorStatus(mockMvc, delete("/credential/" + id)));
    }

    @Test
    void credentialsWithoutWhatTheirKindNeedsOrWithATakenLabelAreRefused() throws Exception {
        String label = "lab-" + UUID.randomUUID();
        // A body with no type is 400, and so are os without a password and snmpv2c without a
        // community string.
        assertEquals(400, errorStatus(mockMvc, postJson("/credential", "{\"label\":\"" + label + "\"}")));
        assertEquals(400, errorStatus(mockMvc, postJson("/credential", "{\"label\":\"" + label + "\",\"type\":\"os\"}")));
        assertEquals(400, errorStatus(mockMvc, postJson("/credential", "{\"label\":\"" + label + "\",\"type\":\"snmpv2c\"}")));
        // A valid snmpv2c credential takes the label, so the next create with that label must
        // clash.
        String id = json(mockMvc.perform(postJson("/credential",
                "{\"label\":\"" + label + "\",\"type\":\"snmpv2c\",\"snmpCommunityString\":\"public\"}"))
                .andReturn().getResponse().getContentAsString()).get("id").asText();
        try {
            // 409 for the taken label, even though this os body carries the password its kind
            // needs.
            assertEquals(409, errorStatus(mockMvc, postJson("/credential",
                    "{\"label\":\"" + label + "\",\"type\":\"os\",\"password\":\"x\"}")));
            // An update of an unknown id answers 404.
            assertEquals(404, errorStatus(mockMvc, putJson("/credential/no-such-credential", "{}")));
        } finally {
            // The finally block removes the credential through the DAO even if an assertion
            // failed.
            credentialDAO.deleteById(id);
        }
    }

    @Test
    void restartingTheTrapConverterRestartsItsUnit() throws Exception {
        // The unit name comes from the service class, so the test follows the name the code uses.
        String unit = AsmCredentialService.SNMP_TRAP_CONVERTER_SERVICE;
        // The unit is stopped first and waited for, so an active status later can only come from
        // the restart endpoint.
        Process stop = new ProcessBuilder("stubs/systemctl/systemctl.sh", "stop", unit).start();
        stop.waitFor();
        // The restart endpoint answers 204 with no body.
        mockMvc.perform(get("/credential/restart_snmp")).andExpect(status().isNoContent());
        Process check = new ProcessBuilder("stubs/systemctl/systemctl.sh", "status", unit).start();
        // The status output is read before waiting for exit; it must contain the "Active: active"
        // line, and the script must then exit with 0.
        assertTrue(new String(check.getInputStream().readAllBytes()).contains("Active: active"));
        assertEquals(0, check.waitFor());
    }

    private RequestBuilder postJson(String path, String body) {
        return post(path).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private RequestBuilder putJson(String path, String body) {
        return put(path).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private JsonNode json(String text) throws Exception {
        return mapper.readTree(text);
    }
}
