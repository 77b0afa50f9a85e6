/*
 * Tests the syslog forwarding endpoints, whose service hands destinations to an external helper
 * command that keeps them in a file. The first test adds two destinations for one host on
 * different ports, then posts a change for one port and checks that only that destination changes.
 * details() reads the full list back and condenses the entries of that host into one string. The
 * second test sends bodies that are refused either by the service or by the helper.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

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
 * The syslog forwarding details (syslogforwarding/...) through the helper stand-in
 * (stubs/syslogforwarding, named by the setting asm.syslog.forwarding.command), which keeps them in
 * a file: two destinations added, one of them updated, and details the service or the helper refuse.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class SyslogForwardingTest {

    @Autowired
    private MockMvc mockMvc;

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void destinationsAreAddedAndUpdated() throws Exception {
        // A random host name keeps these destinations apart from entries that other runs leave in
        // the helper's file, because details() filters on the host.
        String host = "syslog-" + UUID.randomUUID().toString().substring(0, 8) + ".example.org";
        mockMvc.perform(postJson("{\"forwardingDetails\":[{\"destinationIp\":\"" + host + "\",\"destinationPort\":\"514\","
                + "\"protocolType\":\"UDP\"},{\"destinationIp\":\"" + host + "\",\"destinationPort\":\"6514\","
                + "\"protocolType\":\"tcp\",\"facility\":\"local3\",\"severity\":\"warning\"}]}"))
                .andExpect(status().isOk());
        // The destination sent without facility and severity reads back as *.*, and a lower-case
        // tcp reads back as TCP.
        assertEquals("UDP *.* | TCP local3.warning", details(host));

        // Posting the same host and port again replaces that destination instead of adding a new
        // one, while the 6514 entry stays as it was.
        mockMvc.perform(postJson("{\"forwardingDetails\":[{\"destinationIp\":\"" + host + "\",\"destinationPort\":\"514\","
                + "\"protocolType\":\"TCP\",\"facility\":\"auth\",\"severity\":\"err\"}]}")).andExpect(status().isOk());
        assertEquals("TCP auth.err | TCP local3.warning", details(host));
    }

    @Test
    void detailsWithoutAddressOrWithAWrongPortProtocolOrFacilityAreRefused() {
        // An empty list, a missing address, port 70000 (above the largest port, 65535) and an
        // unknown protocol are all rejected with 400 before the helper is involved.
        assertEquals(400, errorStatus(mockMvc, postJson("{\"forwardingDetails\":[]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"forwardingDetails\":[{\"destinationPort\":\"514\",\"protocolType\":\"UDP\"}]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"forwardingDetails\":[{\"destinationIp\":\"10.1.1.1\",\"destinationPort\":\"70000\",\"protocolType\":\"UDP\"}]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"forwardingDetails\":[{\"destinationIp\":\"10.1.1.1\",\"destinationPort\":\"514\",\"protocolType\":\"RELP\"}]}")));
        // refused by the helper
        assertEquals(400, errorStatus(mockMvc, postJson("{\"forwardingDetails\":[{\"destinationIp\":\"10.1.1.1\",\"destinationPort\":\"514\",\"protocolType\":\"UDP\",\"facility\":\"printer\"}]}")));
    }

    /** @return protocol and facility.severity of the host's destinations, by port */
    private String details(String host) throws Exception {
        // Reads the whole forwarding list; entries of other hosts are skipped by the filter below.
        JsonNode list = mapper.readTree(mockMvc.perform(get("/syslogforwarding/getForwardingDetails"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString()).get("forwardingDetails");
        StringBuilder found = new StringBuilder();
        // Looping over the ports on the outside orders the result by port, 514 and then 6514,
        // whatever order the service returns; a port with no matching entry adds nothing.
        for (String port : new String[] {"514", "6514"}) {
            for (JsonNode details : list) {
                if (host.equals(details.get("destinationIp").asText()) && port.equals(details.get("destinationPort").asText())) {
                    // Each match adds "protocol facility.severity", with " | " before every match
                    // but the first. For example, UDP with *.* followed by TCP with local3.warning
                    // gives "UDP *.* | TCP local3.warning".
                    found.append(found.length() > 0 ? " | " : "").append(details.get("protocolType").asText()).append(' ')
                            .append(details.get("facility").asText()).append('.').append(details.get("severity").asText());
                }
            }
        }
        return found.toString();
    }

    /**
     * All writes go to the add endpoint, which also performs updates, as the first test shows.
     */
    private RequestBuilder postJson(String body) {
        return post("/syslogforwarding/addForwardingDetails").contentType(MediaType.APPLICATION_JSON).content(body);
    }
}
