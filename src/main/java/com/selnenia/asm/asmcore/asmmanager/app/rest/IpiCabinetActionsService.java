/*
 * Runs external scripts to lock or unlock the doors of an IPI cabinet and to read a cabinet's
 * details. setDoorStatus and getIpiCabinetDetails each build a command argument array and pass it
 * to executeScriptWrapper. The wrapper calls executeScript, which runs the command, treats return
 * code "0" as success and returns the console output. The two script paths come from configuration
 * properties that Spring injects, and each lookup of this prototype-scoped, lazy bean gets a new
 * instance.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IIpiCabinetActionsService;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinet;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinetActionsParams;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinetDeserializer;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.Arrays;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Lazy
@Scope(value = "prototype")
public class IpiCabinetActionsService implements IIpiCabinetActionsService {
    private static final Logger logger = Logger.getLogger(IpiCabinetActionsService.class);

    /**
     * Path of the door script, read from the property asm.ipicabinet.lock.script. It is argument
     * zero for door commands, and executeScriptWrapper also passes it to executeScript as the name
     * used in log lines.
     */
    @Value("${asm.ipicabinet.lock.script}")
    private String LOCK_UNLOCK_IPI_CABINET_SCRIPT;
    /**
     * Path of the check script, used as argument zero in getIpiCabinetDetails.
     */
    @Value("${asm.ipicabinet.check.script}")
    private String CHECK_IPI_CABINET_SCRIPT_FILE_NAME;

    /**
     * Builds a fixed nine-slot array of flags, each followed by its value. For example, action
     * "LOCK" and door "RearDoor" give "-status 2 -position rear". A failed run surfaces from the
     * wrapper as a LocalizedWebApplicationException with status 500.
     */
    @Override
    public void setDoorStatus(final IpiCabinetActionsParams ipiCabinetActionsParams) {
        logger.debug("Entering method setDoorStatus in IpiCabinetActionsService");

        String ipiCabinetActionsCmd[] = new String[9];
        ipiCabinetActionsCmd[0] = LOCK_UNLOCK_IPI_CABINET_SCRIPT;
        ipiCabinetActionsCmd[1] = "-server";
        ipiCabinetActionsCmd[2] = ipiCabinetActionsParams.getIpAddress();
        ipiCabinetActionsCmd[3] = "-ci";
        ipiCabinetActionsCmd[4] = ipiCabinetActionsParams.getCredentialId();
        ipiCabinetActionsCmd[5] = "-status";

        // Matching ignores case. Any other action, including null, goes into the slot unchanged.
        if ("unlock".equalsIgnoreCase(ipiCabinetActionsParams.getDoorAction())) {
            ipiCabinetActionsCmd[6] = "1";
        } else if ("lock".equalsIgnoreCase(ipiCabinetActionsParams.getDoorAction())) {
            ipiCabinetActionsCmd[6] = "2";
        } else {
            ipiCabinetActionsCmd[6] = ipiCabinetActionsParams.getDoorAction();
        }

        ipiCabinetActionsCmd[7] = "-position";

        // "frontdoor" and "reardoor" are shortened to "front" and "rear", ignoring case. Other
        // names are passed through as given.
        if ("frontdoor".equalsIgnoreCase(ipiCabinetActionsParams.getDoorName())) {
            ipiCabinetActionsCmd[8] = "front";
        } else if ("reardoor".equalsIgnoreCase(ipiCabinetActionsParams.getDoorName())) {
            ipiCabinetActionsCmd[8] = "rear";
        } else {
            ipiCabinetActionsCmd[8] = ipiCabinetActionsParams.getDoorName();
        }

        executeScriptWrapper(ipiCabinetActionsCmd);
    }

    /**
     * Never throws on a failed run or a parse error, because the catch-all below also catches the
     * web exception from the wrapper. On any such failure the caller gets an empty IpiCabinet.
     */
    @Override
    public IpiCabinet getIpiCabinetDetails(final String ipiCabinetIpAddress, final String ipiCabinetCredentialId) {
        logger.debug("Entering method getIpiCabinetInfo in IpiCabinetController");

        String[] checkIpiCabinetCmds = {CHECK_IPI_CABINET_SCRIPT_FILE_NAME,
                                        "--server", ipiCabinetIpAddress,
                                        "--credential-id", ipiCabinetCredentialId};
        IpiCabinet ipiCabinet = null;

        try {
            String cabinetJson = executeScriptWrapper(checkIpiCabinetCmds);

            // clean up JSON string to include details only
            // remove [last login ....] from end of string
            cabinetJson = cabinetJson.replaceAll("Last login.*", "");
            if (StringUtils.isNotEmpty(cabinetJson)) {
                // Only the first "REPORT," counts: it and everything before it are dropped. If the
                // marker is absent, the whole output is parsed. For example, "x REPORT,{'a':1}"
                // becomes "{'a':1}".
                int marker = cabinetJson.indexOf("REPORT,");
                if (marker >= 0) {
                    cabinetJson = cabinetJson.substring(marker+"REPORT,".length());
                }
            }

            ObjectMapper mapper = new ObjectMapper();
            // The script output may use single-quoted JSON. The custom deserializer registered
            // below maps that output into IpiCabinet.
            mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            SimpleModule module = new SimpleModule();
            module.addDeserializer(IpiCabinet.class, new IpiCabinetDeserializer());
            mapper.registerModule(module);
            ipiCabinet = mapper.readValue(cabinetJson, IpiCabinet.class);
        } catch (Exception e) {
            logger.error(e);
            // We will send an empty cabinet on exception
            ipiCabinet = new IpiCabinet();
        }
        return ipiCabinet;
    }

    /**
     * Converts AsmRuntimeException into a LocalizedWebApplicationException with status 500 that
     * carries the same localized message. The name passed to executeScript is always the
     * door-script path, even when cmdToExecute runs the check script.
     */
    public String executeScriptWrapper(final String cmdToExecute[]) {
        try {
            logger.debug("Entering method executeScriptWrapper in IpiCabinetActionsService");
            return executeScript(LOCK_UNLOCK_IPI_CABINET_SCRIPT, cmdToExecute);
        } catch (AsmRuntimeException e) {
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    e.getEEMILocalizableMessage());
        }
    }


    /**
     * Executes a command and returns its console output
     * @param scriptName name of script to execute
     * @param cmdToExecute command/args to be used
     * @return console output produced by command
     */
    private String executeScript(final String scriptName, final String cmdToExecute[]) throws AsmRuntimeException
    {
        // Stays false unless the return code string equals "0", ignoring case.
        boolean successful = false;
        CommandResponse response = null;
        try
        {
            logger.info("ExecuteScript in IpiCabinetActionsService : " + Arrays.toString(cmdToExecute));

            // run the command and then use command response to evaluate results
            response = ExecuteSystemCommands.getInstance().runCommandWithConsoleOutput(cmdToExecute);
            if (response.getReturnCode().equalsIgnoreCase("0"))
                successful = true;
        }
        catch (Exception ace)
        {
            // Any exception from running the command is logged and rethrown as
            // AsmRuntimeException. The nonzero-return path below builds its message with the same
            // failedIpiCabinetSetDoorStatus builder, using the script's return message.
            logger.error(scriptName + " script execution failed", ace);
            throw new AsmRuntimeException(AsmManagerMessages.failedIpiCabinetSetDoorStatus(ace.getLocalizedMessage()));
        }
        if (successful)
        {
            logger.info(scriptName + " script execution successful: " + response.getReturnMessage());
        }
        else
        {
            logger.error(scriptName + response.getReturnMessage());
            throw new AsmRuntimeException(AsmManagerMessages.failedIpiCabinetSetDoorStatus(response.getReturnMessage()));
        }
        // Reached only on success. The return message holds the console output that callers parse.
        return response.getReturnMessage();
    }

}
