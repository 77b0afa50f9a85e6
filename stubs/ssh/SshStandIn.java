/*
 * Stand-in for the SSH servers the back end reaches when it takes over a storage-only service
 * (BrownfieldService and ProcessStorageOnlyHostMgmtIP of 004_selnenia): the storage gateway,
 * which it logs in to and through which it forwards a port to each storage server's data
 * address, and the storage servers (SDSs) themselves, where it runs
 *
 *     /usr/sbin/ip route get 1 | /usr/bin/sed -n 's/^.*src \([0-9.]*\) .*$/\1/p'
 *
 * to learn the server's management address. Each server is an SSH server of its own at its data
 * address (a loopback address here), port 22; the gateway is one more, which forwards the ports
 * asked for (direct-tcpip) to their targets. A server knows its management address, which is the
 * source of its route to any outside address, so that command prints it; any other command exits
 * with 127 (not found). Every login takes the one user and password given. Built on the SSH
 * server of Apache MINA SSHD, whose jars stubs/ssh/pom.xml names.
 *
 * Start it from the repository root with a JDK 17 (single-file source launch; stubs/start.sh does
 * this, with the class path of stubs/ssh/pom.xml):
 *
 *     java -cp <jars> stubs/ssh/SshStandIn.java [--user root] [--password calvin] [--ssh-port 22]
 *          [--gateway 127.0.0.30] [--server 127.0.0.31=10.20.0.31] ... [--state-port 8099]
 *
 * Defaults are those shown (one server by default); --server may be given several times, each a
 * data address and the management address of its server. It listens on those addresses only.
 * Each server's host key is made at start; GET /known_hosts gives them with their addresses, as the
 * lines of the known hosts file the back end checks the keys against (asm.ssh.known.hosts;
 * stubs/start.sh writes them to stubs/ssh/known_hosts).
 *
 *     GET /state   (on 127.0.0.1:--state-port) JSON: the gateway, the servers, logins and commands
 *     GET /known_hosts   (on the same port) the servers' addresses and host keys, a line each
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

public class SshStandIn {

    private static final AtomicLong LOGINS = new AtomicLong();
    private static final AtomicLong COMMANDS = new AtomicLong();

    /** The known hosts lines of the servers: each server's address and host key. */
    private static final StringBuffer KNOWN_HOSTS = new StringBuffer();

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        String user = "root";
        String password = "calvin";
        int sshPort = 22;
        int statePort = 8099;
        String gateway = "127.0.0.30";
        Map<String, String> servers = new LinkedHashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--user": user = args[i + 1]; break;
                case "--password": password = args[i + 1]; break;
                case "--ssh-port": sshPort = Integer.parseInt(args[i + 1]); break;
                case "--state-port": statePort = Integer.parseInt(args[i + 1]); break;
                case "--gateway": gateway = args[i + 1]; break;
                case "--server": servers.put(args[i + 1].split("=")[0], args[i + 1].split("=")[1]); break;
                default:
                    System.err.println("usage: java SshStandIn.java [--user U] [--password P] [--ssh-port N]"
                            + " [--gateway A] [--server DATA=MGMT]... [--state-port N]");
                    System.exit(2);
            }
        }
        if (servers.isEmpty()) {
            servers.put("127.0.0.31", "10.20.0.31");
        }
        start(gateway, sshPort, user, password, null);
        for (Map.Entry<String, String> server : servers.entrySet()) {
            start(server.getKey(), sshPort, user, password, server.getValue());
        }

        String gatewayAddress = gateway;
        HttpServer state = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), statePort), 8);
        state.createContext("/state", exchange -> {
            StringBuilder json = new StringBuilder("{\"gateway\": \"" + gatewayAddress + "\", \"servers\": {");
            servers.forEach((data, mgmt) -> json.append(json.charAt(json.length() - 1) == '{' ? "" : ", ")
                    .append('"').append(data).append("\": \"").append(mgmt).append('"'));
            json.append("}, \"logins\": ").append(LOGINS.get()).append(", \"commands\": ").append(COMMANDS.get()).append("}\n");
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        state.createContext("/known_hosts", exchange -> {
            byte[] body = KNOWN_HOSTS.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        state.start();
        System.out.println("SSH stand-in: gateway " + gateway + ", servers " + servers + " on port " + sshPort
                + "; state at http://127.0.0.1:" + statePort + "/state");
    }

    /**
     * Starts one SSH server: the gateway (no management address: it only forwards ports) or a
     * storage server with its management address.
     */
    private static void start(String address, int port, String user, String password, String managementAddress)
            throws IOException, GeneralSecurityException {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost(address);
        server.setPort(port);
        SimpleGeneratorHostKeyProvider hostKey = new SimpleGeneratorHostKeyProvider();
        server.setKeyPairProvider(hostKey);
        server.setPasswordAuthenticator((login, secret, session) -> {
            boolean accepted = user.equals(login) && password.equals(secret);
            if (accepted) {
                LOGINS.incrementAndGet();
            }
            return accepted;
        });
        server.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        server.setCommandFactory((channel, command) -> new RouteCommand(command, managementAddress));
        server.start();
        for (KeyPair key : hostKey.loadKeys(null)) {
            KNOWN_HOSTS.append(address).append(' ').append(PublicKeyEntry.toString(key.getPublic())).append('\n');
        }
    }

    /** A command run on a storage server: the source address of its route, or not found. */
    private static final class RouteCommand implements Command {
        private final String command;
        private final String managementAddress;
        private OutputStream out;
        private OutputStream err;
        private ExitCallback exitCallback;

        RouteCommand(String command, String managementAddress) {
            this.command = command;
            this.managementAddress = managementAddress;
        }

        @Override
        public void start(ChannelSession channel, Environment env) throws IOException {
            COMMANDS.incrementAndGet();
            if (managementAddress != null && command.contains("ip route get") && command.contains("src")) {
                out.write((managementAddress + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                exitCallback.onExit(0);
            } else {
                err.write(("sh: " + command.split(" ")[0] + ": command not found\n").getBytes(StandardCharsets.UTF_8));
                err.flush();
                exitCallback.onExit(127);
            }
        }

        @Override
        public void destroy(ChannelSession channel) {
        }

        @Override
        public void setInputStream(InputStream in) {
        }

        @Override
        public void setOutputStream(OutputStream out) {
            this.out = out;
        }

        @Override
        public void setErrorStream(OutputStream err) {
            this.err = err;
        }

        @Override
        public void setExitCallback(ExitCallback callback) {
            this.exitCallback = callback;
        }
    }
}
