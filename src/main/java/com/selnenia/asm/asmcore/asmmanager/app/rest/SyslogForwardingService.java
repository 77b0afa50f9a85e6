/*
 * Reads and adds the appliance's syslog forwarding destinations by running an external helper
 * command. Both public methods go through run, which appends get or add and its arguments to the
 * configured command, runs it, maps a failed exit code to a 400 or 500 and parses the console
 * output into a SyslogForwardingParamsList. Adding first checks every entry's address, port and
 * protocol, so the helper runs only when the whole list is valid, then passes the list as one JSON
 * argument.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding.ISyslogForwardingService;
import com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding.SyslogForwardingParams;
import com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding.SyslogForwardingParamsDeserializer;
import com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding.SyslogForwardingParamsList;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The syslog forwarding of the appliance, through its helper command (the setting
 * asm.syslog.forwarding.command): {@code get} answers the forwarding details as
 * {"response_json":[...]}, which SyslogForwardingParamsDeserializer reads; {@code add} with the
 * details as a JSON list adds each or updates the one of the same destination address and port.
 */
@Service
public class SyslogForwardingService implements ISyslogForwardingService {

    private static final Logger logger = Logger.getLogger(SyslogForwardingService.class);

    /** The exit code with which the helper refuses its arguments. */
    private static final String BAD_ARGUMENTS_RETURN_CODE = "2";

    /**
     * A plain mapper, used only to write the request list as JSON for the helper.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Output of the helper is read with this mapper, which registers the deserializer for the
     * wrapped shape of its answer.
     */
    private static final ObjectMapper RESPONSE_MAPPER = new ObjectMapper().registerModule(
            new SimpleModule().addDeserializer(SyslogForwardingParamsList.class, new SyslogForwardingParamsDeserializer()));

    /** The helper command, with its leading arguments. */
    @Value("${asm.syslog.forwarding.command}")
    private String syslogForwardingCommand;

    @Override
    public SyslogForwardingParamsList getForwardingDetails() {
        // A successful get's console output becomes the answer as is.
        return run("get");
    }

    @Override
    public void addForwardingDetails(SyslogForwardingParamsList forwardingDetails) {
        // A null wrapper, null list or empty list is a 400 before any entry is checked.
        require(forwardingDetails != null && forwardingDetails.getForwardingDetails() != null
                && !forwardingDetails.getForwardingDetails().isEmpty(), "forwardingDetails");
        for (SyslogForwardingParams details : forwardingDetails.getForwardingDetails()) {
            // The first bad entry fails the whole request with 400, and the helper is never run.
            require(details != null && StringUtils.isNotBlank(details.getDestinationIp()), "destinationIp");
            // An unparsable port becomes 0 and is refused: "514" passes, "abc" and "70000" do not.
            int port = NumberUtils.toInt(StringUtils.trim(details.getDestinationPort()));
            require(port > 0 && port < 65536, "destinationPort");
            // The protocol is checked trimmed and in any case, so " udp " passes, but the entry is
            // sent to the helper as given.
            require(StringUtils.equalsAnyIgnoreCase(StringUtils.trim(details.getProtocolType()), "UDP", "TCP"),
                    "protocolType");
        }
        try {
            // Only the inner list is written, as a single argument, so the helper gets a JSON
            // array rather than the wrapper object.
            SyslogForwardingParamsList result = run("add",
                    OBJECT_MAPPER.writeValueAsString(forwardingDetails.getForwardingDetails()));
            // The helper's answer to add is only logged; the caller gets nothing back.
            logger.info("Syslog forwarding details now: " + result.getForwardingDetails());
        } catch (JsonProcessingException e) {
            // A list that cannot be written as JSON is an internal error, not a bad request.
            throw new AsmManagerInternalErrorException("addForwardingDetails", "SyslogForwardingService", e);
        }
    }

    /**
     * Runs the helper and reads its answer.
     *
     * @throws LocalizedWebApplicationException 400 when the helper refuses the arguments, 500 when it
     *         fails otherwise or its answer cannot be read
     */
    private SyslogForwardingParamsList run(String... arguments) {
        // The configured command is split on whitespace and the arguments are appended whole:
        // "helper --quiet" with add and a JSON text gives helper, --quiet, add and the text, even
        // if the text holds spaces.
        String[] command = ArrayUtils.addAll(StringUtils.split(syslogForwardingCommand), arguments);
        CommandResponse response;
        try {
            response = ExecuteSystemCommands.getInstance().runCommandWithConsoleOutput(command);
        } catch (IOException e) {
            logger.error("Unable to run " + ExecuteSystemCommands.getCommandForLog(command), e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.syslogForwardingFailed(e.getMessage()));
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, as catching InterruptedException clears it, so
            // callers can still see it.
            Thread.currentThread().interrupt();
            throw new AsmManagerInternalErrorException("syslog forwarding " + arguments[0], "SyslogForwardingService", e);
        }
        // Any return code other than "0", including a missing one, counts as failure.
        if (!"0".equals(response.getReturnCode())) {
            logger.error("Syslog forwarding " + arguments[0] + " failed with " + response.getReturnCode() + ": "
                    + response.getReturnMessage());
            // Exit code "2" means the helper refused its arguments and becomes a 400; any other
            // failure, such as "1", is a 500.
            throw new LocalizedWebApplicationException(BAD_ARGUMENTS_RETURN_CODE.equals(response.getReturnCode())
                    ? Response.Status.BAD_REQUEST : Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.syslogForwardingFailed(response.getReturnMessage()));
        }
        try {
            // The console output must be the helper's JSON answer; anything else is a 500 and is
            // logged in full.
            return RESPONSE_MAPPER.readValue(response.getReturnMessage(), SyslogForwardingParamsList.class);
        } catch (IOException e) {
            logger.error("Unable to read the syslog forwarding details: " + response.getReturnMessage(), e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.syslogForwardingFailed(response.getReturnMessage()));
        }
    }

    /**
     * Throws a 400 naming the parameter when the condition is false.
     */
    private static void require(boolean given, String name) {
        if (!given) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter(name));
        }
    }
}
