package com.selnenia.asm.asmcore.asmmanager.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiDoorStatus;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiRelay;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IIpiCabinetActionsService;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinet;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinetActionsParams;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import java.util.Random;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

/**
 * The rack cabinet actions (IpiCabinetActionsService) from the program's start, against the
 * cabinet command stand-ins (stubs/ipicabinet, named by the settings asm.ipicabinet.lock.script and
 * asm.ipicabinet.check.script), which reach cabinet controllers on this machine only. Their
 * endpoints (ipicabinet/setDoorStatus, ipicabinet/getIpiCabinetDetails) belong to
 * DeviceInventoryController, which is out of the build, so the service is taken from the context as
 * its factory does.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc // the configuration of the other tests, so that they share one context
class IpiCabinetActionsTest {

    private static final String CREDENTIAL_ID = "cabinet-credential";
    private static final String UNREACHABLE = "10.255.255.1";

    @Autowired
    private ApplicationContext context;

    /** A cabinet controller address of this machine that no earlier run has used. */
    private final String cabinet = "127.9." + new Random().nextInt(256) + "." + (1 + new Random().nextInt(254));

    @Test
    void doorsAreUnlockedLockedAndReported() {
        IpiCabinet details = service().getIpiCabinetDetails(cabinet, CREDENTIAL_ID);
        assertEquals("cabinet-" + cabinet.replace('.', '-'), details.getSystemName());
        assertEquals(2, details.getIpiTemperaturesList().size());
        assertEquals(1, details.getIpiHumidityList().size());
        assertEquals("locked", door(details, "front").getLockStatus());
        assertEquals("locked", door(details, "rear").getLockStatus());

        service().setDoorStatus(params("unlock", "frontdoor"));
        details = service().getIpiCabinetDetails(cabinet, CREDENTIAL_ID);
        assertEquals("unlocked", door(details, "front").getLockStatus());
        assertEquals("locked", door(details, "rear").getLockStatus());
        assertEquals("on", relay(details, "front-lock").getState());
        assertEquals("off", relay(details, "rear-lock").getState());

        service().setDoorStatus(params("lock", "frontdoor"));
        service().setDoorStatus(params("unlock", "reardoor"));
        details = service().getIpiCabinetDetails(cabinet, CREDENTIAL_ID);
        assertEquals("locked", door(details, "front").getLockStatus());
        assertEquals("unlocked", door(details, "rear").getLockStatus());
    }

    @Test
    void failedCommandsAreErrorsOrAnEmptyCabinet() {
        IpiCabinetActionsParams unreachable = params("unlock", "frontdoor");
        unreachable.setIpAddress(UNREACHABLE);
        assertEquals(500, status(unreachable));
        assertEquals(500, status(params("open", "frontdoor")));
        assertEquals(500, status(params("lock", "sidedoor")));

        IpiCabinet details = service().getIpiCabinetDetails(UNREACHABLE, CREDENTIAL_ID);
        assertNull(details.getSystemName());
        assertTrue(details.getIpiDoorStatusList().isEmpty());
    }

    private IIpiCabinetActionsService service() {
        return context.getBean(IIpiCabinetActionsService.class);
    }

    private IpiCabinetActionsParams params(String action, String door) {
        IpiCabinetActionsParams params = new IpiCabinetActionsParams();
        params.setIpAddress(cabinet);
        params.setCredentialId(CREDENTIAL_ID);
        params.setDoorAction(action);
        params.setDoorName(door);
        return params;
    }

    private int status(IpiCabinetActionsParams params) {
        return assertThrows(LocalizedWebApplicationException.class, () -> service().setDoorStatus(params))
                .getResponse().getStatus();
    }

    private static IpiDoorStatus door(IpiCabinet cabinet, String name) {
        return cabinet.getIpiDoorStatusList().stream().filter(d -> name.equals(d.getDoor())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + name + " door"));
    }

    private static IpiRelay relay(IpiCabinet cabinet, String name) {
        return cabinet.getIpiRelayList().stream().filter(r -> name.equals(r.getName())).findFirst()
                .orElseThrow(() -> new AssertionError("no relay " + name));
    }
}
