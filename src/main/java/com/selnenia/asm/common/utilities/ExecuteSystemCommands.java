package com.selnenia.asm.common.utilities;

import com.selnenia.asm.common.model.CommandResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Runs operating system commands and reports their exit code and console output (standard output
 * and standard error together) as a {@link CommandResponse}. Commands are given as an argument
 * array and started directly, never through a shell, so arguments are not re-parsed.
 * <p>
 * The run methods throw when the command cannot be started or the wait is interrupted. The call
 * methods never throw: they report such a failure with the return code "-1", a value no process
 * exit code takes, and the reason as the message.
 * </p>
 */
public final class ExecuteSystemCommands {

    private static final Logger logger = Logger.getLogger(ExecuteSystemCommands.class);

    private static final ExecuteSystemCommands INSTANCE = new ExecuteSystemCommands();

    /** The return code of a command that could not be run. */
    private static final String NOT_RUN_RETURN_CODE = "-1";

    private static final String MASK = "******";

    private ExecuteSystemCommands() {
    }

    public static ExecuteSystemCommands getInstance() {
        return INSTANCE;
    }

    /**
     * Renders a command for a log line: the arguments separated by blanks, an argument holding
     * blanks in quotes, and secrets masked. A secret is the argument after an option whose name
     * contains "pass" (such as -passin or --password), or the part after "=" or ":" of an
     * argument like password=... or pass:....
     *
     * @param cmd the command and its arguments
     * @return the printable command, empty for null
     */
    public static String getCommandForLog(String[] cmd) {
        if (cmd == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean maskNext = false;
        for (String arg : cmd) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            if (arg == null) {
                sb.append("null");
                maskNext = false;
                continue;
            }
            String printed = arg;
            if (maskNext) {
                printed = MASK;
                maskNext = false;
            } else {
                String lower = arg.toLowerCase(Locale.ROOT);
                if (lower.startsWith("-") && lower.contains("pass")) {
                    int eq = arg.indexOf('=');
                    if (eq > 0) {
                        printed = arg.substring(0, eq + 1) + MASK;
                    } else {
                        maskNext = true;
                    }
                } else if (lower.startsWith("pass")) {
                    int sep = indexOfSeparator(arg);
                    if (sep > 0) {
                        printed = arg.substring(0, sep + 1) + MASK;
                    }
                }
            }
            if (printed.isEmpty() || printed.chars().anyMatch(Character::isWhitespace)) {
                sb.append('"').append(printed).append('"');
            } else {
                sb.append(printed);
            }
        }
        return sb.toString();
    }

    private static int indexOfSeparator(String arg) {
        int eq = arg.indexOf('=');
        int colon = arg.indexOf(':');
        if (eq < 0) {
            return colon;
        }
        if (colon < 0) {
            return eq;
        }
        return Math.min(eq, colon);
    }

    /**
     * Runs a command, waits for it to end and returns its exit code and its output lines joined
     * by newlines. The output is also logged at debug level.
     *
     * @param cmd the command and its arguments
     * @return the exit code and the console output
     * @throws IOException when the command cannot be started or its output read
     * @throws InterruptedException when the thread is interrupted while waiting; the command is
     *         then stopped
     */
    public CommandResponse runCommandWithConsoleOutput(String[] cmd) throws IOException, InterruptedException {
        return runCommandWithConsoleOutputWithCheckNewLine(cmd, true, true, null);
    }

    /**
     * Runs a command, waits for it to end and returns its exit code and its output.
     *
     * @param cmd the command and its arguments
     * @param keepNewLines true to join the output lines with newlines, false to join them with
     *        nothing between, for a command whose output is one value split over lines
     * @param logOutput whether to write the output lines to the debug log; false for commands
     *        that may print secrets
     * @param envVars variables added to the command's environment, which is how secrets are
     *        passed without showing on its command line; may be null
     * @return the exit code and the console output
     * @throws IOException when the command cannot be started or its output read
     * @throws InterruptedException when the thread is interrupted while waiting; the command is
     *         then stopped
     */
    public CommandResponse runCommandWithConsoleOutputWithCheckNewLine(String[] cmd, boolean keepNewLines,
            boolean logOutput, Map<String, String> envVars) throws IOException, InterruptedException {
        return execute(cmd, true, keepNewLines, logOutput, envVars);
    }

    /**
     * Runs a command and waits for it to end, keeping its exit code only; the output is written to
     * the debug log.
     *
     * @param cmd the command and its arguments
     * @return the exit code, or "-1" with the reason when the command could not be run
     */
    public CommandResponse callCommand(String[] cmd) {
        try {
            return execute(cmd, false, true, true, null);
        } catch (IOException | InterruptedException e) {
            return notRun(cmd, e);
        }
    }

    /**
     * Runs a command and waits for it to end, keeping its exit code and its output lines joined by
     * newlines.
     *
     * @param cmd the command and its arguments
     * @return the exit code and the output, or "-1" with the reason when the command could not be
     *         run
     */
    public CommandResponse callCommandWithConsoleOutput(String[] cmd) {
        try {
            return execute(cmd, true, true, true, null);
        } catch (IOException | InterruptedException e) {
            return notRun(cmd, e);
        }
    }

    private static CommandResponse notRun(String[] cmd, Exception e) {
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        logger.error("Unable to run command: " + getCommandForLog(cmd), e);
        CommandResponse response = new CommandResponse();
        response.setReturnCode(NOT_RUN_RETURN_CODE);
        response.setReturnMessage(String.valueOf(e.getMessage()));
        return response;
    }

    private CommandResponse execute(String[] cmd, boolean keepOutput, boolean keepNewLines, boolean logOutput,
            Map<String, String> envVars) throws IOException, InterruptedException {
        if (cmd == null || cmd.length == 0) {
            throw new IllegalArgumentException("No command to run");
        }
        String cmdForLog = getCommandForLog(cmd);
        logger.debug("Running command: " + cmdForLog);

        ProcessBuilder processBuilder = new ProcessBuilder(cmd);
        processBuilder.redirectErrorStream(true);
        if (envVars != null) {
            processBuilder.environment().putAll(envVars);
        }
        Process process = processBuilder.start();
        // Nothing is written to the command; closing its input lets a command that reads stdin end.
        process.getOutputStream().close();

        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            // The output is read to its end before waiting, so a full pipe cannot block the command.
            String line;
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (logOutput && logger.isDebugEnabled()) {
                    logger.debug(line);
                }
                if (keepOutput) {
                    if (!first && keepNewLines) {
                        output.append('\n');
                    }
                    output.append(line);
                    first = false;
                }
            }
        } catch (IOException e) {
            process.destroy();
            throw e;
        }

        int exitCode;
        try {
            exitCode = process.waitFor();
        } catch (InterruptedException e) {
            process.destroyForcibly();
            throw e;
        }
        logger.debug("Command ended with return code " + exitCode + ": " + cmdForLog);

        CommandResponse response = new CommandResponse();
        response.setReturnCode(String.valueOf(exitCode));
        response.setReturnMessage(keepOutput ? output.toString() : "");
        return response;
    }
}
