/*
 * Translates between the request model and the daemon's configuration lines in both directions.
 * Reading parses the file into communities, users and destinations and blanks the passwords before
 * returning them. Writing re-reads the file and collects the passwords stored for each user name,
 * so a request may leave passwords empty. It then drops every line with a managed keyword except
 * forward lines for other traps, and appends new lines in this order: communities, users,
 * destinations. Every entry is validated before the file is written, so one bad entry gives
 * BAD_REQUEST and leaves the file as it was.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding.ISnmpTrapForwardingService;
import com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding.SnmpTrapDestination;
import com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding.SnmpTrapForwardingParams;
import com.selnenia.asm.asmcore.asmmanager.client.snmptrapforwarding.SnmpV3User;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * The SNMP trap configuration of the appliance's trap daemon (snmptrapd), kept in its configuration
 * file (the setting asm.snmptrapd.config.file, default /etc/snmp/snmptrapd.conf, read on each
 * call): a community is an authCommunity line, an SNMP v3 user a createUser line with its authUser
 * line, a forwarding destination a "forward default" line. Writing replaces these lines, keeps the
 * others of the file, and restarts the daemon's unit through systemctl (asm.systemctl.command).
 */
@Service
public class SnmpTrapForwardingService implements ISnmpTrapForwardingService {

    private static final Logger logger = Logger.getLogger(SnmpTrapForwardingService.class);

    /** The setting that names the trap daemon's configuration file. */
    public static final String CONFIG_FILE_SETTING = "asm.snmptrapd.config.file";

    private static final String DEFAULT_CONFIG_FILE = "/etc/snmp/snmptrapd.conf";

    /** What the daemon does with the traps of a community or user: log them, run handlers, forward them. */
    private static final String TRAP_ACTIONS = "log,execute,net";

    private static final String DEFAULT_PORT = "162";

    private static final String DEFAULT_TRANSPORT = "udp";

    /** The keywords of the lines this service writes; other lines of the file stay. */
    private static final List<String> KEYWORDS = Arrays.asList("authCommunity", "createUser", "authUser", "forward");

    /** A community, user name or password: one word without quotes or comment sign. */
    private static final Pattern WORD = Pattern.compile("[^\\s#\"']+");

    /**
     * An optional 0x prefix and then 10 to 64 hex digits: "0x8000000001020304" (16 digits) passes,
     * "0x1234" fails.
     */
    private static final Pattern ENGINE_ID = Pattern.compile("(0x)?[0-9A-Fa-f]{10,64}");

    /**
     * Either a host name or IPv4 address starting with a letter or digit, or a run of hex digits,
     * dots and colons holding at least one colon, taken as IPv6. Brackets are not accepted here,
     * because transport adds them.
     */
    private static final Pattern HOST = Pattern.compile("[A-Za-z0-9][A-Za-z0-9.-]*|[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*");

    /** A forwarding destination: [transport:]address[:port], an IPv6 address in brackets. */
    private static final Pattern DESTINATION = Pattern.compile(
            "(?:(udp|tcp|udp6|tcp6):)?(\\[[^\\]]+\\]|[^:\\s]+)(?::(\\d+))?", Pattern.CASE_INSENSITIVE);

    /**
     * Applies to both authentication and privacy passwords through isPassword.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    @Autowired
    private Environment environment;

    /** The command, with its leading arguments, that runs systemctl on this host. */
    @Value("${asm.systemctl.command:/usr/bin/sudo /usr/bin/systemctl}")
    private String systemctlCommand;

    @Override
    public SnmpTrapForwardingParams getSnmpTrapConfigurations() {
        // parse fills in the passwords from the file, and they are cleared here so this read does
        // not return them.
        SnmpTrapForwardingParams params = parse(readLines(configFile()));
        for (SnmpV3User user : params.getV3Users()) {
            user.setAuthPassword(null);
            user.setPrivPassword(null);
        }
        return params;
    }

    @Override
    public void setSnmpTrapConfigurations(SnmpTrapForwardingParams params) {
        require(params != null, "params");
        Path file = configFile();
        List<String> lines = readLines(file);
        // If the file names the same user twice, the later line wins in this map.
        Map<String, SnmpV3User> currentUsers = parse(lines).getV3Users().stream()
                .collect(Collectors.toMap(SnmpV3User::getUsername, Function.identity(), (a, b) -> b));

        // Blank lines and comments are kept, since their keyword is "" or starts with "#".
        List<String> written = lines.stream().filter(line -> !KEYWORDS.contains(keyword(line)) || isOtherForward(line))
                .collect(Collectors.toCollection(ArrayList::new));
        for (String community : listOf(params.getV2CommunityStrings())) {
            require(community != null && WORD.matcher(community).matches(), "v2CommunityStrings");
            written.add("authCommunity " + TRAP_ACTIONS + " " + community);
        }
        for (SnmpV3User user : listOf(params.getV3Users())) {
            // A null user is looked up under a null key, which finds nothing, and userLines then
            // rejects it.
            written.addAll(userLines(user, currentUsers.get(user == null ? null : user.getUsername())));
        }
        for (SnmpTrapDestination destination : listOf(params.getTrapForwardings())) {
            written.add("forward default " + transport(destination));
        }
        // Reaching this point means every entry passed validation.
        writeLines(file, written);
        // The file is already replaced when the restart runs, so a failed restart throws with the
        // new configuration on disk.
        restartTrapDaemon();
        logger.info("Wrote the SNMP trap configuration to " + file + ": " + listOf(params.getV2CommunityStrings()).size()
                + " communities, " + listOf(params.getV3Users()).size() + " users, "
                + listOf(params.getTrapForwardings()).size() + " forwarding destinations");
    }

    /**
     * @return the createUser and authUser lines of the user; a password not given is the one of
     *         the user of that name in the file
     */
    private static List<String> userLines(SnmpV3User user, SnmpV3User current) {
        require(user != null && user.getUsername() != null && WORD.matcher(user.getUsername()).matches(), "username");
        // The value is trimmed and upper-cased, so " sha " becomes "SHA"; null stays null and
        // fails the check below.
        String authProtocol = StringUtils.upperCase(StringUtils.trim(user.getAuthProtocol()));
        require(StringUtils.equalsAny(authProtocol, "MD5", "SHA"), "authProtocol");
        // An empty password falls back to the one stored for that user name, so a client can send
        // back what it read, with passwords blanked, without typing them again; a new user must
        // give one.
        String authPassword = StringUtils.isNotEmpty(user.getAuthPassword()) ? user.getAuthPassword()
                : current == null ? null : current.getAuthPassword();
        require(isPassword(authPassword), "authPassword");
        // A blank privacy protocol makes an auth-only user, and the privacy password is then
        // ignored.
        String privProtocol = StringUtils.upperCase(StringUtils.trimToNull(user.getPrivProtocol()));
        require(privProtocol == null || StringUtils.equalsAny(privProtocol, "DES", "AES"), "privProtocol");
        String privPassword = StringUtils.isNotEmpty(user.getPrivPassword()) ? user.getPrivPassword()
                : current == null ? null : current.getPrivPassword();
        require(privProtocol == null || isPassword(privPassword), "privPassword");
        String engineId = StringUtils.trimToNull(user.getEngineId());
        require(engineId == null || ENGINE_ID.matcher(engineId).matches(), "engineId");

        StringBuilder createUser = new StringBuilder("createUser");
        if (engineId != null) {
            createUser.append(" -e ").append(engineId);
        }
        // Example: user ops, SHA, secret123, AES, privpass1 and no engine id give "createUser ops
        // SHA secret123 AES privpass1" and "authUser log,execute,net ops priv".
        createUser.append(' ').append(user.getUsername()).append(' ').append(authProtocol).append(' ').append(authPassword);
        if (privProtocol != null) {
            createUser.append(' ').append(privProtocol).append(' ').append(privPassword);
        }
        return Arrays.asList(createUser.toString(),
                "authUser " + TRAP_ACTIONS + " " + user.getUsername() + (privProtocol != null ? " priv" : " auth"));
    }

    /** @return the destination as the daemon's forward line names it: transport:address:port */
    private static String transport(SnmpTrapDestination destination) {
        require(destination != null && destination.getDestinationIp() != null
                && HOST.matcher(destination.getDestinationIp().trim()).matches(), "destinationIp");
        String address = destination.getDestinationIp().trim();
        // NumberUtils.toInt gives 0 for text that is not a number, so "abc" fails the range check;
        // "0162" passes and is written as 162.
        String port = StringUtils.defaultIfBlank(StringUtils.trim(destination.getDestinationPort()), DEFAULT_PORT);
        require(NumberUtils.toInt(port) > 0 && NumberUtils.toInt(port) < 65536, "destinationPort");
        String protocol = StringUtils.lowerCase(StringUtils.defaultIfBlank(StringUtils.trim(destination.getProtocolType()),
                DEFAULT_TRANSPORT));
        require(StringUtils.equalsAny(protocol, "udp", "tcp"), "protocolType");
        return address.contains(":") ? protocol + "6:[" + address + "]:" + NumberUtils.toInt(port)
                : protocol + ":" + address + ":" + NumberUtils.toInt(port);
    }

    /**
     * @return the communities, users (with their passwords) and destinations of the file's lines
     */
    private static SnmpTrapForwardingParams parse(List<String> lines) {
        SnmpTrapForwardingParams params = new SnmpTrapForwardingParams();
        for (String line : lines) {
            String[] words = StringUtils.split(line.trim());
            String keyword = keyword(line);
            // The second word holds the actions, so the community is the third; shorter lines are
            // skipped.
            if ("authCommunity".equals(keyword) && words.length >= 3) {
                params.getV2CommunityStrings().add(words[2]);
            } else if ("createUser".equals(keyword)) {
                SnmpV3User user = new SnmpV3User();
                int i = 1;
                // The -e option and its engine id push the user name to the fourth word.
                if (words.length > 2 && "-e".equals(words[1])) {
                    user.setEngineId(words[2]);
                    i = 3;
                }
                // A name, an authentication protocol and an authentication password must follow;
                // shorter lines are logged and skipped.
                if (words.length < i + 3) {
                    logger.warn("Incomplete createUser line in the SNMP trap configuration: " + words.length + " words");
                    continue;
                }
                user.setUsername(words[i]);
                user.setAuthProtocol(words[i + 1]);
                user.setAuthPassword(words[i + 2]);
                if (words.length > i + 3) {
                    user.setPrivProtocol(words[i + 3]);
                    // A privacy protocol without its own password takes the authentication
                    // password.
                    user.setPrivPassword(words.length > i + 4 ? words[i + 4] : words[i + 2]);
                }
                params.getV3Users().add(user);
            } else if ("forward".equals(keyword) && words.length >= 3 && "default".equals(words[1])) {
                Matcher matcher = DESTINATION.matcher(words[2]);
                if (matcher.matches()) {
                    SnmpTrapDestination destination = new SnmpTrapDestination();
                    // udp6 and tcp6 are reported as udp and tcp, and a missing transport becomes
                    // udp. Brackets are stripped and a missing port becomes 162, so a line written
                    // by transport reads back as the values that were given.
                    destination.setProtocolType(StringUtils.defaultIfBlank(
                            StringUtils.removeEnd(StringUtils.lowerCase(matcher.group(1)), "6"), DEFAULT_TRANSPORT));
                    destination.setDestinationIp(StringUtils.strip(matcher.group(2), "[]"));
                    destination.setDestinationPort(StringUtils.defaultIfBlank(matcher.group(3), DEFAULT_PORT));
                    params.getTrapForwardings().add(destination);
                }
            }
        }
        return params;
    }

    private void restartTrapDaemon() {
        // The configured command is split on whitespace and followed by "restart" and the unit
        // name, e.g. "/usr/bin/sudo /usr/bin/systemctl restart" plus the unit.
        String[] command = ArrayUtils.addAll(StringUtils.split(systemctlCommand), "restart",
                AsmCredentialService.SNMP_TRAP_CONVERTER_SERVICE);
        CommandResponse response = ExecuteSystemCommands.getInstance().callCommandWithConsoleOutput(command);
        // The return code is compared as the string "0"; anything else is logged and reported as
        // INTERNAL_SERVER_ERROR.
        if (!"0".equals(response.getReturnCode())) {
            logger.error("Unable to restart " + AsmCredentialService.SNMP_TRAP_CONVERTER_SERVICE + " with "
                    + ExecuteSystemCommands.getCommandForLog(command) + ": " + response.getReturnMessage());
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.snmpTrapDaemonRestartFailed(response.getReturnMessage()));
        }
    }

    private Path configFile() {
        // The property is looked up on every read and write rather than cached.
        return Paths.get(environment.getProperty(CONFIG_FILE_SETTING, DEFAULT_CONFIG_FILE));
    }

    /** @return the lines of the file, none when it is not there */
    private static List<String> readLines(Path file) {
        try {
            // A missing file reads as no lines, so the first write creates a file holding only the
            // managed lines.
            return Files.exists(file) ? Files.readAllLines(file, StandardCharsets.UTF_8) : new ArrayList<>();
        } catch (IOException e) {
            throw new AsmManagerInternalErrorException("read " + file, "SnmpTrapForwardingService", e);
        }
    }

    /** Writes the lines to a new file beside the file, then puts it in the file's place. */
    private static void writeLines(Path file, List<String> lines) {
        // Making the path absolute ensures getParent is not null for a bare file name.
        Path absolute = file.toAbsolutePath();
        try {
            // The temporary file is created in the same directory so the move stays within one
            // file system and can be atomic.
            Path written = Files.createTempFile(absolute.getParent(), ".snmptrapd", ".conf");
            Files.write(written, lines, StandardCharsets.UTF_8);
            // With ATOMIC_MOVE, a reader of the file sees either the old or the new content, never
            // a partly written file.
            Files.move(written, absolute, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new AsmManagerInternalErrorException("write " + file, "SnmpTrapForwardingService", e);
        }
    }

    private static String keyword(String line) {
        String[] words = StringUtils.split(line.trim());
        // A blank line gives "", which matches no keyword.
        return words.length == 0 ? "" : words[0];
    }

    /** @return whether the line is a forward line for traps other than default, which stays */
    private static boolean isOtherForward(String line) {
        String[] words = StringUtils.split(line.trim());
        // A line with "forward" alone, or with any second word other than default, counts as
        // another forward and is kept.
        return "forward".equals(keyword(line)) && !(words.length >= 2 && "default".equals(words[1]));
    }

    private static boolean isPassword(String password) {
        // A password needs at least eight characters and must form a single word that matches
        // WORD.
        return password != null && password.length() >= MIN_PASSWORD_LENGTH && WORD.matcher(password).matches();
    }

    private static <T> List<T> listOf(List<T> list) {
        // A null list counts as empty, so leaving a field out removes all lines of that kind from
        // the file.
        return list == null ? new ArrayList<>() : list;
    }

    private static void require(boolean given, String name) {
        // The error names the request field that failed.
        if (!given) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter(name));
        }
    }
}
