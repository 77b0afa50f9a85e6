package com.selnenia.pg.orion.wsman.compound;

import com.selnenia.pg.orion.wsman.IWSManClient;
import com.selnenia.pg.orion.wsman.WSManConstants;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.cmd.AbstractInvokeCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateSystemViewObjectCmd;
import com.selnenia.pg.orion.wsman.impl.WSManSettings;
import com.selnenia.pg.orion.wsman.model.InvokeCmdResponse;
import com.selnenia.pg.orion.wsman.model.PowerStateEnum;
import com.selnenia.pg.orion.wsman.model.idrac.SystemView;
import com.selnenia.pg.orion.wsman.util.WSManUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;

/**
 * Turns a server on or off or resets it, then reads the system view until its power state shows
 * the change.
 * <p>
 * The codes of {@link PowerStateEnum} belong to two CIM methods. 2 (on), 3 (off) and 11 (reset)
 * are RequestedState values of the computer system's RequestStateChange, where 8 would mean
 * "defer"; 8 is "off, soft" (an orderly shutdown through the OS) only among the PowerState values
 * of the power management service's RequestPowerStateChange. So TURN_ON, TURN_OFF and REBOOT call
 * RequestStateChange and TURN_OFF_SOFT calls RequestPowerStateChange, each with the enum's code.
 * The system view reports 2 while the server is on and 8 while it is off.
 */
public class PowerBootCmd {

    private static final Logger LOGGER = Logger.getLogger(PowerBootCmd.class);

    /** System view power state of a server that is on. */
    public static final int POWER_STATE_ON = 2;
    /** System view power state of a server that is off. */
    public static final int POWER_STATE_OFF = 8;

    /** ReturnValue of a method that completed. */
    public static final int RETURN_COMPLETED = 0;
    /** ReturnValue of a method that started a job to do the work. */
    public static final int RETURN_JOB_STARTED = 4096;

    public static final String COMPUTER_SYSTEM_CLASS = "DCIM_ComputerSystem";
    public static final String POWER_SERVICE_CLASS = "DCIM_CSPowerManagementService";

    /** Keys of the host computer system. */
    public static final Map<String, String> COMPUTER_SYSTEM_SELECTORS;
    /** Keys of the power management service of the host. */
    public static final Map<String, String> POWER_SERVICE_SELECTORS;

    static {
        Map<String, String> cs = new LinkedHashMap<String, String>();
        cs.put("CreationClassName", COMPUTER_SYSTEM_CLASS);
        cs.put("Name", "srv:system");
        COMPUTER_SYSTEM_SELECTORS = Collections.unmodifiableMap(cs);
        Map<String, String> ps = new LinkedHashMap<String, String>();
        ps.put("CreationClassName", POWER_SERVICE_CLASS);
        ps.put("Name", "pwrmgtsvc:1");
        ps.put("SystemCreationClassName", "DCIM_SPComputerSystem");
        ps.put("SystemName", "systemmc");
        POWER_SERVICE_SELECTORS = Collections.unmodifiableMap(ps);
    }

    private final PowerStateEnum powerState;
    private long pollIntervalMillis;
    private int pollAttempts;

    /**
     * A power change that waits as long as the settings say (wsman.power.pollIntervalMillis times
     * wsman.power.pollAttempts).
     */
    public PowerBootCmd(PowerStateEnum powerState) {
        if (powerState == null) {
            throw new NullPointerException("powerState cannot be null");
        }
        this.powerState = powerState;
        WSManSettings settings = WSManSettings.getInstance();
        this.pollIntervalMillis = settings.getPowerPollIntervalMillis();
        this.pollAttempts = settings.getPowerPollAttempts();
    }

    public PowerStateEnum getPowerState() {
        return powerState;
    }

    public void setPollIntervalMillis(long pollIntervalMillis) {
        this.pollIntervalMillis = pollIntervalMillis;
    }

    public void setPollAttempts(int pollAttempts) {
        this.pollAttempts = pollAttempts;
    }

    /** The system view power state the change leads to. */
    public int getExpectedPowerState() {
        return powerState == PowerStateEnum.TURN_OFF || powerState == PowerStateEnum.TURN_OFF_SOFT
                ? POWER_STATE_OFF : POWER_STATE_ON;
    }

    /** The method call that asks for the change. */
    public AbstractInvokeCmd getRequestCommand() {
        if (powerState == PowerStateEnum.TURN_OFF_SOFT) {
            return new RequestPowerStateChangeCmd(powerState.toString());
        }
        return new RequestStateChangeCmd(powerState.toString());
    }

    /**
     * Asks for the change and, once the server accepted it, reads the system view every poll
     * interval until the power state is the expected one (for a reboot: on again).
     *
     * @return the server's answer to the request; a refused request (ReturnValue other than 0 or
     *         4096) is returned at once, without waiting
     * @throws WSManException the power state did not change within the poll attempts
     * @throws IOException the exchange failed, or the wait was interrupted
     */
    public InvokeCmdResponse execute(IWSManClient client) throws WSManException, IOException {
        InvokeCmdResponse response = client.execute(getRequestCommand());
        int rc = response.getReturnValue();
        if (rc != RETURN_COMPLETED && rc != RETURN_JOB_STARTED) {
            LOGGER.warn("Power change " + powerState + " refused: " + response);
            return response;
        }
        int expected = getExpectedPowerState();
        Integer seen = null;
        for (int attempt = 1; attempt <= pollAttempts; attempt++) {
            try {
                Thread.sleep(pollIntervalMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("Interrupted while waiting for power state " + expected);
            }
            SystemView view = client.execute(new EnumerateSystemViewObjectCmd());
            seen = view.getPowerState();
            LOGGER.debug("Power change " + powerState + ": attempt " + attempt + " reads power state " + seen);
            if (seen != null && seen == expected) {
                return response;
            }
        }
        throw new WSManException("Power state still " + seen + " instead of " + expected + " after "
                + pollAttempts + " reads of the system view (" + powerState + ")");
    }

    /**
     * RequestStateChange of the host computer system.
     */
    static class RequestStateChangeCmd extends AbstractInvokeCmd {
        RequestStateChangeCmd(String requestedState) {
            super(WSManConstants.dcimResource(COMPUTER_SYSTEM_CLASS), COMPUTER_SYSTEM_SELECTORS,
                    "RequestStateChange", Collections.singletonList(Pair.of("RequestedState", requestedState)));
        }
    }

    /**
     * RequestPowerStateChange of the power management service; its ManagedElement parameter is the
     * endpoint reference of the host computer system.
     */
    static class RequestPowerStateChangeCmd extends AbstractInvokeCmd {
        RequestPowerStateChangeCmd(String powerState) {
            super(WSManConstants.dcimResource(POWER_SERVICE_CLASS), POWER_SERVICE_SELECTORS,
                    "RequestPowerStateChange", Collections.singletonList(Pair.of("PowerState", powerState)));
        }

        @Override
        protected String buildInput() {
            String ns = WSManUtils.escapeXml(getResourceUri());
            StringBuilder sb = new StringBuilder();
            sb.append("<p:RequestPowerStateChange_INPUT xmlns:p=\"").append(ns).append("\" xmlns:a=\"")
                    .append(WSManConstants.WSA_NS).append("\" xmlns:w=\"").append(WSManConstants.WSMAN_NS).append("\">\n");
            for (Pair<String, String> p : getParameters()) {
                sb.append("  <p:").append(p.getKey()).append('>').append(WSManUtils.escapeXml(p.getValue()))
                        .append("</p:").append(p.getKey()).append(">\n");
            }
            sb.append("  <p:ManagedElement>\n    <a:Address>").append(WSManConstants.ANONYMOUS_ADDRESS).append("</a:Address>\n")
                    .append("    <a:ReferenceParameters>\n      <w:ResourceURI>")
                    .append(WSManUtils.escapeXml(WSManConstants.dcimResource(COMPUTER_SYSTEM_CLASS))).append("</w:ResourceURI>\n")
                    .append("      <w:SelectorSet>");
            for (Map.Entry<String, String> e : COMPUTER_SYSTEM_SELECTORS.entrySet()) {
                sb.append("<w:Selector Name=\"").append(WSManUtils.escapeXml(e.getKey())).append("\">")
                        .append(WSManUtils.escapeXml(e.getValue())).append("</w:Selector>");
            }
            sb.append("</w:SelectorSet>\n    </a:ReferenceParameters>\n  </p:ManagedElement>\n")
                    .append("</p:RequestPowerStateChange_INPUT>\n");
            return sb.toString();
        }
    }
}
