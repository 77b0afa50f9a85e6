/*
 * Checks that the SNMP trap endpoints read and rewrite the trap daemon's configuration file and
 * restart the trap service. Before each test the sample configuration is copied into a temporary
 * directory, and a highest-priority property source points the service's file setting at that
 * copy. After each test the source is removed again, because the Spring context and its
 * environment are cached and shared with other test classes. One test writes communities, a v3
 * user and two destinations, checks the exact lines and the service state, and then round-trips
 * what it reads; the other sends invalid bodies and checks that the file stays untouched.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.rest.AsmCredentialService;
import com.selnenia.asm.asmcore.asmmanager.app.rest.SnmpTrapForwardingService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The SNMP trap configuration (snmptrapforwarding/...) in a copy of the trap daemon's configuration
 * stand-in (stubs/snmptrapd), with the restart of the daemon through the systemctl stand-in.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class SnmpTrapForwardingTest {

    /**
     * Every write in this class posts JSON to this endpoint through postJson.
     */
    private static final String SET = "/snmptrapforwarding/setSnmpTrapConfigurations";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private ConfigurableEnvironment environment;

    /**
     * JUnit creates a fresh temporary directory for each test, so each test edits its own copy of
     * the file.
     */
    @TempDir
    Path dir;

    private Path conf;

    @BeforeEach
    void copyTheConfiguration() throws Exception {
        conf = Files.copy(Paths.get("stubs/snmptrapd/snmptrapd.conf"), dir.resolve("snmptrapd.conf"));
        // addFirst gives this source precedence over the application's own properties, so the
        // service resolves its configuration path to the copy and never to the sample itself.
        environment.getPropertySources().addFirst(new MapPropertySource("trapConfiguration",
                Map.of(SnmpTrapForwardingService.CONFIG_FILE_SETTING, conf.toString())));
    }

    @AfterEach
    void restoreTheSetting() {
        // Removing the source by name restores the original setting for later tests that reuse the
        // same cached context.
        environment.getPropertySources().remove("trapConfiguration");
    }

    @Test
    void communitiesUsersAndDestinationsAreWrittenAndTheDaemonRestarted() throws Exception {
        // The untouched copy holds one community and no forwarding destinations, and the
        // assertions below build on that starting point.
        mockMvc.perform(get("/snmptrapforwarding/getSnmpTrapConfigurations"))
                .andExpect(jsonPath("$.v2CommunityStrings[0]").value("public"))
                .andExpect(jsonPath("$.trapForwardings.length()").value(0));
        // Stopping the converter service first means that a successful status check afterwards can
        // only come from the service starting it again as part of the write.
        new ProcessBuilder("stubs/systemctl/systemctl.sh", "stop", AsmCredentialService.SNMP_TRAP_CONVERTER_SERVICE)
                .start().waitFor();

        // The first destination gives only an address, so it must pick up the default port and
        // protocol; the second is an IPv6 address with TCP on port 1162.
        mockMvc.perform(postJson("{\"v2CommunityStrings\":[\"public\",\"traps\"],"
                + "\"v3Users\":[{\"username\":\"monitor\",\"authProtocol\":\"sha\",\"authPassword\":\"authpass1\","
                + "\"privProtocol\":\"AES\",\"privPassword\":\"privpass1\"}],"
                + "\"trapForwardings\":[{\"destinationIp\":\"10.20.30.40\"},"
                + "{\"destinationIp\":\"fd00::5\",\"destinationPort\":\"1162\",\"protocolType\":\"TCP\"}]}"))
                .andExpect(status().isOk());
        List<String> lines = Files.readAllLines(conf);
        // The header line of the sample must survive the rewrite.
        assertTrue(lines.get(0).startsWith("# Stand-in"));
        assertTrue(lines.contains("disableAuthorization no"));
        // Everything the service writes sits after the disableAuthorization line, in request
        // order: the communities, then user creation and its authorization, then the forwards. The
        // lower-case sha becomes SHA, the address-only destination becomes udp on port 162, and
        // the IPv6 TCP destination becomes tcp6 with its address in brackets.
        assertEquals(List.of("authCommunity log,execute,net public", "authCommunity log,execute,net traps",
                "createUser monitor SHA authpass1 AES privpass1", "authUser log,execute,net monitor priv",
                "forward default udp:10.20.30.40:162", "forward default tcp6:[fd00::5]:1162"),
                lines.subList(lines.indexOf("disableAuthorization no") + 1, lines.size()));
        Process status = new ProcessBuilder("stubs/systemctl/systemctl.sh", "status",
                AsmCredentialService.SNMP_TRAP_CONVERTER_SERVICE).start();
        // Exit code 0 from systemctl status means the service is running again after the write.
        assertEquals(0, status.waitFor());

        // On read-back, the SHA protocol comes out in upper case, the transport comes out as
        // lower-case tcp, and the default port 162 appears explicitly.
        String read = mockMvc.perform(get("/snmptrapforwarding/getSnmpTrapConfigurations"))
                .andExpect(jsonPath("$.v2CommunityStrings.length()").value(2))
                .andExpect(jsonPath("$.v3Users[0].authProtocol").value("SHA"))
                .andExpect(jsonPath("$.trapForwardings[1].destinationIp").value("fd00::5"))
                .andExpect(jsonPath("$.trapForwardings[1].protocolType").value("tcp"))
                .andExpect(jsonPath("$.trapForwardings[0].destinationPort").value("162"))
                .andReturn().getResponse().getContentAsString();
        // The response must expose no passwords: neither their values nor any field whose name
        // contains Password.
        assertFalse(read.contains("authpass1") || read.contains("Password"));

        // the configuration read back is written again: the user keeps its passwords
        mockMvc.perform(postJson(read)).andExpect(status().isOk());
        // Posting the read-back, which has no passwords, must leave the stored user line
        // unchanged, so an omitted password means keeping the current one.
        assertTrue(Files.readAllLines(conf).contains("createUser monitor SHA authpass1 AES privpass1"));
    }

    @Test
    void aWrongUserOrDestinationIsRefusedAndTheFileStays() throws Exception {
        // This snapshot lets the final assertion prove that none of the refused requests wrote
        // anything.
        List<String> before = Files.readAllLines(conf);
        // The cases, in turn: a user without an auth password, a password that is too short, an
        // unsupported auth protocol, a community containing a space, port 0, and an unknown
        // transport. Each one must be refused with 400.
        assertEquals(400, errorStatus(mockMvc, postJson("{\"v3Users\":[{\"username\":\"new\",\"authProtocol\":\"SHA\"}]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"v3Users\":[{\"username\":\"new\",\"authProtocol\":\"SHA\",\"authPassword\":\"short\"}]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"v3Users\":[{\"username\":\"new\",\"authProtocol\":\"SHA256\",\"authPassword\":\"authpass1\"}]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"v2CommunityStrings\":[\"two words\"]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"trapForwardings\":[{\"destinationIp\":\"10.0.0.1\",\"destinationPort\":\"0\"}]}")));
        assertEquals(400, errorStatus(mockMvc, postJson("{\"trapForwardings\":[{\"destinationIp\":\"10.0.0.1\",\"protocolType\":\"dtls\"}]}")));
        assertEquals(before, Files.readAllLines(conf));
    }

    /**
     * The result is typed as a RequestBuilder so that it can be passed both to perform and to
     * errorStatus.
     */
    private RequestBuilder postJson(String body) {
        return post(SET).contentType(MediaType.APPLICATION_JSON).content(body);
    }
}
