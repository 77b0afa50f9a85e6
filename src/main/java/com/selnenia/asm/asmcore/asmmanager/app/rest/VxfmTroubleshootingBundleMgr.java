package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.troubleshootingbundle.TroubleshootingBundleParams;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * Makes troubleshooting bundles with the appliance's export command, the program named by the
 * setting {@value #EXPORT_COMMAND_SETTING}. It is run as
 * {@code <command> --share <share path> [--username <user>] [--test]}, with the share password in
 * its environment ({@value #SHARE_PASSWORD_VARIABLE}) rather than on its command line. The command
 * collects the logs and state of the appliance into an archive, writes it to the share and prints
 * where; with --test it only checks that the share can be written to. It ends with 0 when done,
 * {@value #SHARE_UNREACHABLE_EXIT_CODE} when the share cannot be reached or written to, and with
 * another code on any other failure, printing the reason.
 */
public final class VxfmTroubleshootingBundleMgr {
    private static final Logger logger = Logger.getLogger(VxfmTroubleshootingBundleMgr.class);

    /** The setting that names the export command. */
    public static final String EXPORT_COMMAND_SETTING = "asm.troubleshooting.bundle.command";

    /** The environment variable that hands the share password to the export command. */
    public static final String SHARE_PASSWORD_VARIABLE = "SHARE_PASSWORD";

    /** The exit code of the export command for a share it cannot reach or write to. */
    public static final String SHARE_UNREACHABLE_EXIT_CODE = "3";

    private static final String SUCCESS_EXIT_CODE = "0";

    private static VxfmTroubleshootingBundleMgr instance;

    private VxfmTroubleshootingBundleMgr() {
    }

    public static synchronized VxfmTroubleshootingBundleMgr getInstance() {
        if (instance == null) {
            instance = new VxfmTroubleshootingBundleMgr();
        }
        return instance;
    }

    /**
     * Checks that the share of the parameters can be written to, without making a bundle.
     *
     * @param params where the bundle would go
     * @throws AsmRuntimeException when no share path is given or the share cannot be written to
     */
    public void testTroubleshootingBundle(TroubleshootingBundleParams params) throws AsmRuntimeException {
        CommandResponse response = runExportCommand(params, true);
        if (!SUCCESS_EXIT_CODE.equals(response.getReturnCode())) {
            logger.error("Troubleshooting bundle share " + params.getSharePath() + " failed the test: "
                    + response.getReturnMessage());
            throw new AsmRuntimeException(AsmManagerMessages.couldNotConnect(params.getSharePath(),
                    response.getReturnMessage()));
        }
        logger.info("Troubleshooting bundle share " + params.getSharePath() + " passed the test: "
                + response.getReturnMessage());
    }

    /**
     * Makes a troubleshooting bundle and writes it to the share of the parameters.
     *
     * @param params where the bundle goes
     * @throws AsmRuntimeException when no share path is given, the share cannot be reached or the
     *         bundle cannot be made or written
     */
    public void exportTroubleshootingBundle(TroubleshootingBundleParams params) throws AsmRuntimeException {
        CommandResponse response = runExportCommand(params, false);
        if (SHARE_UNREACHABLE_EXIT_CODE.equals(response.getReturnCode())) {
            logger.error("Troubleshooting bundle share " + params.getSharePath() + " cannot be reached: "
                    + response.getReturnMessage());
            throw new AsmRuntimeException(AsmManagerMessages.couldNotConnect(params.getSharePath(),
                    response.getReturnMessage()));
        }
        if (!SUCCESS_EXIT_CODE.equals(response.getReturnCode())) {
            logger.error("Troubleshooting bundle export to " + params.getSharePath() + " failed with code "
                    + response.getReturnCode() + ": " + response.getReturnMessage());
            throw new AsmRuntimeException(AsmManagerMessages.troubleshootingBundleExportFailed(params.getSharePath(),
                    response.getReturnMessage()));
        }
        logger.info("Troubleshooting bundle exported to " + params.getSharePath() + ": " + response.getReturnMessage());
    }

    private CommandResponse runExportCommand(TroubleshootingBundleParams params, boolean test) {
        if (params == null || StringUtils.isBlank(params.getSharePath())) {
            throw new AsmRuntimeException(AsmManagerMessages.troubleshootingBundleSharePathRequired());
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(getExportCommand());
        cmd.add("--share");
        cmd.add(params.getSharePath().trim());
        if (StringUtils.isNotBlank(params.getShareUsername())) {
            cmd.add("--username");
            cmd.add(params.getShareUsername());
        }
        if (test) {
            cmd.add("--test");
        }
        Map<String, String> environment = new HashMap<>();
        if (params.getSharePassword() != null) {
            environment.put(SHARE_PASSWORD_VARIABLE, params.getSharePassword());
        }
        try {
            return ExecuteSystemCommands.getInstance()
                    .runCommandWithConsoleOutputWithCheckNewLine(cmd.toArray(new String[0]), true, true, environment);
        } catch (IOException e) {
            logger.error("Unable to run the troubleshooting bundle export command", e);
            throw new AsmRuntimeException(AsmManagerMessages.troubleshootingBundleExportFailed(params.getSharePath(),
                    e.getLocalizedMessage()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AsmRuntimeException(AsmManagerMessages.troubleshootingBundleExportFailed(params.getSharePath(),
                    e.toString()));
        }
    }

    private static String getExportCommand() {
        ApplicationContext context = ApplicationContextHolder.getContext();
        String command = context == null ? null : context.getEnvironment().getProperty(EXPORT_COMMAND_SETTING);
        if (StringUtils.isBlank(command)) {
            logger.error("The setting " + EXPORT_COMMAND_SETTING + " names no troubleshooting bundle export command");
            throw new AsmRuntimeException(AsmManagerMessages.internalError());
        }
        return command.trim();
    }
}
