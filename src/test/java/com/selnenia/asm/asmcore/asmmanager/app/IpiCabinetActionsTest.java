/*
 * Integration tests for the cabinet door and detail endpoints through MockMvc. Each test instance
 * picks a random 127.9.x.y cabinet address, so door states start fresh for it. details() reads a
 * cabinet and maps the JSON into IpiCabinet. params() builds a door action for that address with a
 * fixed credential id; setDoorStatus sends it and expects 204, while doorRequest only builds the
 * request so failure cases can be passed to errorStatus. The door and relay lookups throw
 * AssertionError naming whatever is missing.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiDoorStatus;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiRelay;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinet;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinetActionsParams;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Random;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The rack cabinet endpoints of DeviceInventoryController (ipicabinet/setDoorStatus,
 * ipicabinet/getIpiCabinetDetails) from the program's start, against the cabinet command stand-ins
 * (stubs/ipicabinet, named by the settings asm.ipicabinet.lock.script and
 * asm.ipicabinet.check.script), which reach cabinet controllers on this machine only.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class IpiCabinetActionsTest {

    /**
     * Sent unchanged with every request; these tests neither create nor delete a credential with
     * this id.
     */
    private static final String CREDENTIAL_ID = "cabinet-credential";
    /**
     * Used both to make door commands fail and to read a cabinet that yields no details.
     */
    private static final String UNREACHABLE = "10.255.255.1";

    @Autowired
    private MockMvc mockMvc;

    private final ObjectMapper mapper = new ObjectMapper();

    /** A cabinet controller address of this machine that no earlier run has used. */
    private final String cabinet = "127.9." + new Random().nextInt(256) + "." + (1 + new Random().nextInt(254));

    @Test
    void doorsAreUnlockedLockedAndReported() throws Exception {
        IpiCabinet details = details(cabinet);
        assertEquals("cabinet-" + cabinet.replace('.', '-'), details.getSystemName());
        assertEquals(2, details.getIpiTemperaturesList().size());
        assertEquals(1, details.getIpiHumidityList().size());
        // A cabinet not used before reports both doors locked.
        assertEquals("locked", door(details, "front").getLockStatus());
        assertEquals("locked", door(details, "rear").getLockStatus());

        // Unlocking the front door switches the front-lock relay on and leaves the rear door and
        // its relay as they were.
        setDoorStatus(params("unlock", "frontdoor"));
        details = details(cabinet);
        assertEquals("unlocked", door(details, "front").getLockStatus());
        assertEquals("locked", door(details, "rear").getLockStatus());
        assertEquals("on", relay(details, "front-lock").getState());
        assertEquals("off", relay(details, "rear-lock").getState());

        // Locking the front door again and then unlocking the rear door shows that each door's
        // state changes independently.
        setDoorStatus(params("lock", "frontdoor"));
        setDoorStatus(params("unlock", "reardoor"));
        details = details(cabinet);
        assertEquals("locked", door(details, "front").getLockStatus());
        assertEquals("unlocked", door(details, "rear").getLockStatus());
    }

    @Test
    void failedCommandsAreErrorsOrAnEmptyCabinet() throws Exception {
        IpiCabinetActionsParams unreachable = params("unlock", "frontdoor");
        unreachable.setIpAddress(UNREACHABLE);
        // An unreachable controller, the unknown action "open" and the unknown door "sidedoor"
        // each answer 500.
        assertEquals(500, errorStatus(mockMvc, doorRequest(unreachable)));
        assertEquals(500, errorStatus(mockMvc, doorRequest(params("open", "frontdoor"))));
        assertEquals(500, errorStatus(mockMvc, doorRequest(params("lock", "sidedoor"))));

        // Reading details of the unreachable address still answers 200 but returns an empty
        // cabinet, with no system name and no doors.
        IpiCabinet details = details(UNREACHABLE);
        assertNull(details.getSystemName());
        assertTrue(details.getIpiDoorStatusList().isEmpty());
    }

    private IpiCabinet details(String ipAddress) throws Exception {
        String json = mockMvc.perform(get("/ipicabinet/getIpiCabinetDetails").param("ipAddress", ipAddress)
                .param("credentialId", CREDENTIAL_ID).accept(MediaType.APPLICATION_JSON))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // Jackson maps the response into the client model, so fields missing from the JSON stay at
        // the model's defaults.
        return mapper.readValue(json, IpiCabinet.class);
    }

    private void setDoorStatus(IpiCabinetActionsParams params) throws Exception {
        mockMvc.perform(doorRequest(params)).andExpect(status().isNoContent());
    }

    /**
     * Kept apart from setDoorStatus so that failing requests can be handed to errorStatus without
     * the 204 expectation.
     */
    private RequestBuilder doorRequest(IpiCabinetActionsParams params) throws Exception {
        return post("/ipicabinet/setDoorStatus").contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(params));
    }

    private IpiCabinetActionsParams params(String action, String door) {
        IpiCabinetActionsParams params = new IpiCabinetActionsParams();
        params.setIpAddress(cabinet);
        params.setCredentialId(CREDENTIAL_ID);
        params.setDoorAction(action);
        params.setDoorName(door);
        return params;
    }

    private static IpiDoorStatus door(IpiCabinet cabinet, String name) {
        // Returns the first door with the given name, or fails the test with "no <name> door" when
        // none matches.
        return cabinet.getIpiDoorStatusList().stream().filter(d -> name.equals(d.getDoor())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + name + " door"));
    }

    private static IpiRelay relay(IpiCabinet cabinet, String name) {
        return cabinet.getIpiRelayList().stream().filter(r -> name.equals(r.getName())).findFirst()
                .orElseThrow(() -> new AssertionError("no relay " + name));
    }
}
