package com.selnenia.pg.orion.wsman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selnenia.pg.orion.wsman.cmd.EnumerateBIOSAttributeCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateFCView;
import com.selnenia.pg.orion.wsman.cmd.EnumerateNICStringCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumeratePhysicalDiskView;
import com.selnenia.pg.orion.wsman.cmd.EnumerateSystemViewObjectCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateVirtualDiskViewCmd;
import com.selnenia.pg.orion.wsman.cmd.InvokeBlinkTargetCmd;
import com.selnenia.pg.orion.wsman.cmd.InvokeUnBlinkTargetCmd;
import com.selnenia.pg.orion.wsman.compound.PowerBootCmd;
import com.selnenia.pg.orion.wsman.impl.WSManSettings;
import com.selnenia.pg.orion.wsman.model.BIOSAttribute;
import com.selnenia.pg.orion.wsman.model.PowerStateEnum;
import com.selnenia.pg.orion.wsman.model.VirtualDiskView;
import com.selnenia.pg.orion.wsman.model.idrac.SystemView;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicstring.DCIMNICStringType;

import java.net.URL;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Commands against the running stand-in of stubs/wsman, started beforehand with
 * {@code java stubs/wsman/WsmanStandIn.java} on the port wsman.properties names. Its user and
 * password are taken from the system properties wsman.standin.user and wsman.standin.password,
 * by default the stand-in's own defaults.
 */
class WSManStandInRoundTripTest {

    private IWSManClient client;

    @BeforeEach
    void open() {
        client = WSManClientFactory.getClient("127.0.0.1", System.getProperty("wsman.standin.user", "root"),
                System.getProperty("wsman.standin.password", "calvin"));
    }

    @AfterEach
    void close() {
        client.close();
    }

    @Test
    void powerChangesShowInTheSystemView() throws Exception {
        SystemView view = client.execute(new EnumerateSystemViewObjectCmd());
        assertEquals("SN7XK2Q", view.getServiceTag());
        // Only the ON constant counts as on, so any other reported state makes the sequence start
        // with TURN_ON.
        boolean wasOn = view.getPowerState() == PowerBootCmd.POWER_STATE_ON;

        // off through RequestPowerStateChange, on through RequestStateChange, in the order that
        // ends in the state the server had
        PowerStateEnum[] steps = wasOn ? new PowerStateEnum[] {PowerStateEnum.TURN_OFF_SOFT, PowerStateEnum.TURN_ON}
                : new PowerStateEnum[] {PowerStateEnum.TURN_ON, PowerStateEnum.TURN_OFF_SOFT};
        for (PowerStateEnum step : steps) {
            // quick sets 200 ms between polls and at most 50 polls, so a step gives up after about
            // 10 seconds.
            PowerBootCmd cmd = quick(new PowerBootCmd(step));
            assertEquals(0, cmd.execute(client).getReturnValue());
            // The system view is read again right after execute returns, so the new power state
            // must already be reported by then.
            assertEquals(cmd.getExpectedPowerState(), client.execute(new EnumerateSystemViewObjectCmd()).getPowerState());
        }

        // asking for the state the server is in is refused, and nothing is waited for
        PowerBootCmd again = quick(new PowerBootCmd(steps[1]));
        // steps[1] is the state the loop ended in, so this asks for the current state; a single
        // poll attempt replaces the 50 that quick set.
        again.setPollAttempts(1);
        assertNotEquals(0, again.execute(client).getReturnValue());
    }

    @Test
    void blinkAndUnblinkSetTheDriveLed() throws Exception {
        // The FQDD of the first listed physical disk is both the blink target and the key looked
        // up under leds in /state.
        String disk = client.execute(new EnumeratePhysicalDiskView()).get(0).getfQDD();

        assertEquals(0, client.execute(new InvokeBlinkTargetCmd(disk)).getReturnValue());
        // standInState reads the server's own record over HTTP, so this checks the effect on the
        // server, not only the command's return value.
        assertEquals("blinking", standInState().path("leds").path(disk).asText());

        assertEquals(0, client.execute(new InvokeUnBlinkTargetCmd(disk)).getReturnValue());
        assertEquals("off", standInState().path("leds").path(disk).asText());

        // An FQDD that the disk view did not list must give a nonzero return value rather than an
        // exception.
        assertNotEquals(0, client.execute(new InvokeBlinkTargetCmd("Disk.Bay.99:Nowhere")).getReturnValue());
    }

    @Test
    void longAndEmptyEnumerationsMapToTheModels() throws Exception {
        // longer than the stand-in's 10 items per response, so the client pulls the rest
        List<BIOSAttribute> bios = client.execute(new EnumerateBIOSAttributeCmd());
        // At 10 items per response, 16 attributes take one Enumerate answer with 10 items and one
        // Pull with the remaining 6.
        assertEquals(16, bios.size());
        BIOSAttribute sdCard = bios.stream().filter(a -> "InternalSdCard".equals(a.getAttributeName())).findFirst().get();
        // Both values come back as JSON array text, so even a single current value is wrapped in
        // brackets.
        assertEquals("[\"On\"]", sdCard.getCurrentValue());
        assertEquals("[\"On\",\"Off\"]", sdCard.getPossibleValues());

        List<DCIMNICStringType> nicStrings = client.execute(new EnumerateNICStringCmd());
        assertEquals(30, nicStrings.size());
        DCIMNICStringType mac = nicStrings.get(0);
        assertEquals("MacAddr", mac.getAttributeName().getValue());
        // The pattern requires six upper-case hex pairs joined by colons, such as
        // 00:1A:2B:3C:4D:5E.
        assertTrue(mac.getCurrentValue().get(0).getValue().matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));

        VirtualDiskView vd = client.execute(new EnumerateVirtualDiskViewCmd()).get(0);
        assertEquals(Integer.valueOf(2), vd.getRaidStatus());
        assertEquals(2, vd.getPhysicalDiskIDs().size());

        // An enumeration that finds no objects must give an empty list, not null or an exception.
        assertEquals(0, client.execute(new EnumerateFCView()).size());
    }

    @Test
    void wrongPasswordIsRefused() {
        // This client is built here and not in open, so the finally block below closes it even
        // when an assertion fails.
        IWSManClient intruder = WSManClientFactory.getClient("127.0.0.1", "root", "not-the-password");
        try {
            WSManException e = assertThrows(WSManException.class,
                    () -> intruder.execute(new EnumerateSystemViewObjectCmd()));
            // The test only requires that the exception message contain the HTTP status 401.
            assertTrue(e.getMessage().contains("401"));
        } finally {
            intruder.close();
        }
    }

    /**
     * Returns the same command after setting it to poll every 200 ms for at most 50 attempts,
     * about 10 seconds in all.
     */
    private static PowerBootCmd quick(PowerBootCmd cmd) {
        cmd.setPollIntervalMillis(200);
        cmd.setPollAttempts(50);
        return cmd;
    }

    /**
     * Parses the JSON at /state on the port from WSManSettings; a new ObjectMapper is built for
     * each call.
     */
    private static JsonNode standInState() throws Exception {
        return new ObjectMapper().readTree(new URL("http://127.0.0.1:" + WSManSettings.getInstance().getPort() + "/state"));
    }
}
