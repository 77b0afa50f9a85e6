/*
 * Stand-in for the deployer (the configuration management server), as the back end reaches it
 * through AsmDeployerServiceProxy of 004_selnenia (package
 * com.selnenia.asm.asmcore.asmmanager.util.restclient, all under the setting asm.deployer.url of
 * 004's application.properties, http://localhost:8093/asm). It keeps deployments and devices in
 * memory and answers from them; nothing is replayed from files.
 *
 * A deployment handed over starts IN_PROGRESS, with one component status per component of its
 * service template (the id, inventory GUID and certificate name of each). It ends once its status has
 * been read --complete-after-reads times or --complete-delay-ms have passed since it started,
 * whichever comes first: COMPLETE with every component COMPLETE, or ERROR (its first component
 * ERROR, the others CANCELLED) when its id matches --fail-pattern. Handing over a deployment with
 * the id of one that has ended runs it again; one that still runs gives 409.
 *
 * Each deployment keeps a log of what happened to it (severity INFO or ERROR) and, per node (the
 * certificate name of a component), a configuration log: a notice per resource of the component as
 * its run starts (kind and title), then a notice that the configuration was applied, or an err when
 * the component failed; entries carry their time in epoch milliseconds.
 *
 * A device handed over has its inventory gathered the same way: IN_PROGRESS, then SUCCESS with its
 * facts (the facts the request carried, or those it had when the request carries none, plus
 * certname, the host as ipaddress or fqdn, and update_time), or FAILED when its certificate name matches --fail-pattern or its host is neither
 * an IP address nor a host name. Reading a device's status counts as a read.
 *
 * Start it from the repository root with a JDK 17 (single-file source launch, no build step):
 *
 *     java stubs/deployer/DeployerStandIn.java [--port 8093] [--complete-after-reads 3]
 *                                              [--complete-delay-ms 5000] [--fail-pattern REGEX] [--quiet]
 *
 * Defaults are those shown; by default nothing fails. It listens on 127.0.0.1 only. Stop it with
 * Ctrl-C or kill.
 *
 *     POST    /asm/deployment                      starts a deployment (body: the deployment, with its id; 202)
 *     GET     /asm/deployment/{id}/status          status, message and component statuses of a deployment
 *     DELETE  /asm/deployment/{id}/nodes/{cert}    removes the node of that certificate name from a deployment
 *     GET     /asm/deployment/{id}/logs            the deployer's log of a deployment: its runs, components, removed nodes
 *     GET     /asm/deployment/{id}/nodes/{cert}/logs  the configuration log of a node: one entry per resource
 *                                                  of its component, then whether it was applied
 *     POST    /asm/device                          starts the inventory of a new device (202; 409 when known)
 *     POST    /asm/devices                         starts the inventory of several devices, known or not (202)
 *     PUT     /asm/device/{cert}                   changes a known device and gathers its inventory again (202)
 *     GET     /asm/device/{cert}?statusOnly=       a device, with its facts unless statusOnly=true
 *     GET     /asm/devices?certName=&statusOnly=   the known devices among those certificate names
 *     DELETE  /asm/device/{cert}                   forgets a device
 *     GET     /state                               JSON: deployments, devices and request counters
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Keeps every deployment and device in memory and serves them through the JDK's built-in HTTP
 * server. Each request is handled inside one lock on the instance, so the four worker threads
 * never change the maps at the same time. Nothing advances on a timer: a run or an inventory
 * leaves IN_PROGRESS only when a request that calls advance finds it due. So one left unread past
 * its delay still shows IN_PROGRESS in memory until the next status, log or /state request. An
 * HttpError thrown while handling becomes its own status, and any other runtime exception becomes
 * a 400, both with the same error body.
 */
public class DeployerStandIn {

    private static final String BASE = "/asm";
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6 = Pattern.compile("^[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*$");
    private static final Pattern HOST_NAME = Pattern.compile(
            "^[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*$");

    /** Thrown by a handler to answer with an error status and message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer: its status and the value written as its JSON body (none when null). */
    record Reply(int status, Object body) {
    }

    /** A deployment as the stand-in keeps it. */
    static final class Deployment {
        String id;
        String name;
        String status;
        String message;
        long startedMillis;
        int reads;
        int runs;
        final List<Map<String, Object>> components = new ArrayList<>();
        final List<String> removedNodes = new ArrayList<>();
        final List<Map<String, Object>> log = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> nodeLogs = new LinkedHashMap<>();
    }

    /** A device as the stand-in keeps it: the properties it was handed, its facts and its inventory status. */
    static final class Device {
        String certName;
        String host;
        Map<String, Object> properties = new LinkedHashMap<>();
        Map<String, Object> facts = new LinkedHashMap<>();
        String status;
        String message;
        long startedMillis;
        int reads;
        int inventories;
    }

    private final boolean quiet;
    private final int completeAfterReads;
    private final long completeDelayMs;
    private final Pattern failPattern;

    private final Map<String, Deployment> deployments = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Integer> requestCounts = new TreeMap<>();

    DeployerStandIn(int completeAfterReads, long completeDelayMs, Pattern failPattern, boolean quiet) {
        this.completeAfterReads = completeAfterReads;
        this.completeDelayMs = completeDelayMs;
        this.failPattern = failPattern;
        this.quiet = quiet;
    }

    public static void main(String[] args) throws IOException {
        int port = 8093;
        int completeAfterReads = 3;
        long completeDelayMs = 5000;
        Pattern failPattern = null;
        boolean quiet = false;
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if ("--quiet".equals(arg)) {
                quiet = true;
                continue;
            }
            if (i + 1 >= args.length) {
                usage();
            }
            String value = args[++i];
            switch (arg) {
                case "--port": port = Integer.parseInt(value); break;
                case "--complete-after-reads": completeAfterReads = Integer.parseInt(value); break;
                case "--complete-delay-ms": completeDelayMs = Long.parseLong(value); break;
                case "--fail-pattern": failPattern = Pattern.compile(value); break;
                default: usage();
            }
        }
        if (completeAfterReads < 1 || completeDelayMs < 0) {
            usage();
        }
        DeployerStandIn standIn = new DeployerStandIn(completeAfterReads, completeDelayMs, failPattern, quiet);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 32);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Deployer stand-in listening on http://127.0.0.1:" + port + BASE);
    }

    private static void usage() {
        System.err.println("usage: java stubs/deployer/DeployerStandIn.java [--port N] [--complete-after-reads N]"
                + " [--complete-delay-ms N] [--fail-pattern REGEX] [--quiet]");
        System.exit(2);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!quiet) {
                System.out.println(method + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            }
            synchronized (this) {
                if ("/state".equals(path) && "GET".equals(method)) {
                    reply = new Reply(200, state());
                } else if (path.startsWith(BASE + "/")) {
                    List<String> segments = new ArrayList<>(Arrays.asList(path.substring(BASE.length() + 1).split("/")));
                    segments.removeIf(String::isEmpty);
                    requestCounts.merge(method + " " + pattern(segments), 1, Integer::sum);
                    reply = route(method, segments, query, body);
                } else {
                    throw new HttpError(404, "No such resource: " + path);
                }
            }
        } catch (HttpError e) {
            reply = new Reply(e.status, error(e.status, e.getMessage(), path));
        } catch (RuntimeException e) {
            reply = new Reply(400, error(400, "Bad request: " + e.getMessage(), path));
        }
        byte[] bytes = reply.body() == null ? new byte[0] : Json.write(reply.body()).getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The resource a request is counted under, with its ids replaced by placeholders. */
    private static String pattern(List<String> segments) {
        if (segments.isEmpty()) {
            return BASE;
        }
        StringBuilder out = new StringBuilder(BASE).append('/').append(segments.get(0));
        for (int i = 1; i < segments.size(); i++) {
            String segment = segments.get(i);
            out.append('/').append("status".equals(segment) || "nodes".equals(segment) || "logs".equals(segment) ? segment
                    : "deployment".equals(segments.get(0)) && i == 1 ? "{id}" : "{cert}");
        }
        return out.toString();
    }

    private Reply route(String method, List<String> segments, Map<String, List<String>> query, String body) {
        String resource = segments.isEmpty() ? "" : segments.get(0);
        int size = segments.size();
        if ("deployment".equals(resource)) {
            if (size == 1 && "POST".equals(method)) {
                return new Reply(202, startDeployment(object(body)));
            }
            if (size == 3 && "status".equals(segments.get(2)) && "GET".equals(method)) {
                return new Reply(200, readDeploymentStatus(segments.get(1)));
            }
            if (size == 4 && "nodes".equals(segments.get(2)) && "DELETE".equals(method)) {
                removeNode(segments.get(1), segments.get(3));
                return new Reply(204, null);
            }
            if (size == 3 && "logs".equals(segments.get(2)) && "GET".equals(method)) {
                Deployment deployment = knownDeployment(segments.get(1));
                advance(deployment);
                return new Reply(200, deployment.log);
            }
            if (size == 5 && "nodes".equals(segments.get(2)) && "logs".equals(segments.get(4)) && "GET".equals(method)) {
                Deployment deployment = knownDeployment(segments.get(1));
                advance(deployment);
                List<Map<String, Object>> nodeLog = deployment.nodeLogs.get(segments.get(3));
                if (nodeLog == null) {
                    throw new HttpError(404, "No node " + segments.get(3) + " in deployment " + deployment.id);
                }
                return new Reply(200, nodeLog);
            }
            if (size == 1 || size == 3 && ("status".equals(segments.get(2)) || "logs".equals(segments.get(2)))
                    || size == 4 && "nodes".equals(segments.get(2)) || size == 5 && "logs".equals(segments.get(4))) {
                throw new HttpError(405, method + " is not allowed here");
            }
        } else if ("device".equals(resource)) {
            if (size == 1 && "POST".equals(method)) {
                Map<String, Object> request = object(body);
                String certName = requiredCertName(request);
                if (devices.containsKey(certName)) {
                    throw new HttpError(409, "The device " + certName + " is known already");
                }
                return new Reply(202, view(startInventory(request, certName), true));
            }
            if (size == 2 && "PUT".equals(method)) {
                String certName = segments.get(1);
                knownDevice(certName);
                Map<String, Object> request = object(body);
                String named = string(request.get("certName"));
                if (!isBlank(named) && !named.equals(certName)) {
                    throw new HttpError(400, "The body names the device " + named + ", not " + certName);
                }
                return new Reply(202, view(startInventory(request, certName), true));
            }
            if (size == 2 && "GET".equals(method)) {
                return new Reply(200, view(readDevice(knownDevice(segments.get(1))), statusOnly(query)));
            }
            if (size == 2 && "DELETE".equals(method)) {
                knownDevice(segments.get(1));
                devices.remove(segments.get(1));
                return new Reply(204, null);
            }
            if (size == 1 || size == 2) {
                throw new HttpError(405, method + " is not allowed here");
            }
        } else if ("devices".equals(resource) && size == 1) {
            if ("POST".equals(method)) {
                Object list = Json.parse(body);
                if (!(list instanceof List)) {
                    throw new HttpError(400, "The body is not a JSON list of devices");
                }
                List<Map<String, Object>> requests = new ArrayList<>();
                for (Object item : (List<?>) list) {
                    if (!(item instanceof Map)) {
                        throw new HttpError(400, "A device of the list is not a JSON object");
                    }
                    Map<String, Object> request = asObject(item);
                    requiredCertName(request);
                    requiredHost(request);
                    requests.add(request);
                }
                List<Object> started = new ArrayList<>();
                for (Map<String, Object> request : requests) {
                    started.add(view(startInventory(request, string(request.get("certName"))), true));
                }
                return new Reply(202, started);
            }
            if ("GET".equals(method)) {
                boolean statusOnly = statusOnly(query);
                List<Object> found = new ArrayList<>();
                for (String certName : query.getOrDefault("certName", List.of())) {
                    Device device = devices.get(certName);
                    if (device != null) {
                        found.add(view(readDevice(device), statusOnly));
                    }
                }
                return new Reply(200, found);
            }
            throw new HttpError(405, method + " is not allowed here");
        }
        throw new HttpError(404, "No such resource: " + BASE + "/" + String.join("/", segments));
    }

    private Map<String, Object> startDeployment(Map<String, Object> request) {
        String id = string(request.get("id"));
        if (isBlank(id)) {
            throw new HttpError(400, "The deployment has no id");
        }
        Deployment deployment = deployments.get(id);
        if (deployment != null) {
            advance(deployment);
            if ("IN_PROGRESS".equals(deployment.status)) {
                throw new HttpError(409, "The deployment " + id + " is still running");
            }
        } else {
            deployment = new Deployment();
            deployment.id = id;
            deployments.put(id, deployment);
        }
        deployment.name = string(request.get("deploymentName"));
        deployment.status = "IN_PROGRESS";
        deployment.message = "Deployment " + id + " is running";
        deployment.startedMillis = System.currentTimeMillis();
        deployment.reads = 0;
        deployment.runs++;
        deployment.components.clear();
        deployment.removedNodes.clear();
        deployment.nodeLogs.clear();
        Object template = request.get("serviceTemplate");
        Object components = template instanceof Map ? ((Map<?, ?>) template).get("components") : null;
        if (components instanceof List) {
            for (Object item : (List<?>) components) {
                if (!(item instanceof Map)) {
                    continue;
                }
                Map<?, ?> component = (Map<?, ?>) item;
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("id", string(component.get("id")));
                status.put("name", string(component.get("name")));
                status.put("asmGuid", string(component.get("asmGUID")));
                status.put("certName", string(component.get("puppetCertName")));
                status.put("status", "IN_PROGRESS");
                deployment.components.add(status);
                String certName = string(component.get("puppetCertName"));
                if (!isBlank(certName)) {
                    List<Map<String, Object>> nodeLog = new ArrayList<>();
                    Object resources = component.get("resources");
                    for (Object resource : resources instanceof List ? (List<?>) resources : List.of()) {
                        if (resource instanceof Map) {
                            nodeLog.add(logEntry("category", "notice", "Applying " + string(((Map<?, ?>) resource).get("id"))
                                    + " '" + title((Map<?, ?>) resource) + "'"));
                        }
                    }
                    deployment.nodeLogs.put(certName, nodeLog);
                }
            }
        }
        deployment.log.add(logEntry("severity", "INFO", "Run " + deployment.runs + " of deployment "
                + deployment.name + " started with " + deployment.components.size() + " components"));
        return status(deployment);
    }

    private Map<String, Object> readDeploymentStatus(String id) {
        Deployment deployment = deployments.get(id);
        if (deployment == null) {
            throw new HttpError(404, "No deployment " + id);
        }
        deployment.reads++;
        advance(deployment);
        return status(deployment);
    }

    private void removeNode(String id, String certName) {
        Deployment deployment = deployments.get(id);
        if (deployment == null) {
            throw new HttpError(404, "No deployment " + id);
        }
        deployment.components.removeIf(component -> certName.equals(component.get("certName")));
        if (!deployment.removedNodes.contains(certName)) {
            deployment.removedNodes.add(certName);
            deployment.log.add(logEntry("severity", "INFO", "Removed node " + certName));
        }
    }

    /** Ends a running deployment once it was read often enough or has run long enough. */
    private void advance(Deployment deployment) {
        if (!"IN_PROGRESS".equals(deployment.status) || !due(deployment.reads, deployment.startedMillis)) {
            return;
        }
        boolean fail = failPattern != null && failPattern.matcher(deployment.id).find();
        deployment.status = fail ? "ERROR" : "COMPLETE";
        deployment.message = fail ? "Deployment " + deployment.id + " failed: its id matches the failure pattern"
                : "Deployment " + deployment.id + " completed";
        boolean first = true;
        for (Map<String, Object> component : deployment.components) {
            String componentStatus = !fail ? "COMPLETE" : first ? "ERROR" : "CANCELLED";
            component.put("status", componentStatus);
            first = false;
            deployment.log.add(logEntry("severity", "ERROR".equals(componentStatus) ? "ERROR" : "INFO",
                    "Component " + component.get("name") + ": " + componentStatus));
            List<Map<String, Object>> nodeLog = deployment.nodeLogs.get(string(component.get("certName")));
            if (nodeLog != null) {
                nodeLog.add("COMPLETE".equals(componentStatus)
                        ? logEntry("category", "notice", "Applied the configuration of " + component.get("certName"))
                        : logEntry("category", "err", "Could not apply the configuration of " + component.get("certName")
                                + ": " + componentStatus));
            }
        }
        deployment.log.add(logEntry("severity", fail ? "ERROR" : "INFO", deployment.message));
    }

    /** A log entry: its time, its severity or category (under that key) and its message. */
    private static Map<String, Object> logEntry(String levelKey, String level, String message) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("timestamp", System.currentTimeMillis());
        entry.put(levelKey, level);
        entry.put("message", message);
        return entry;
    }

    /** The title setting of a resource of a component, or its id when it has none. */
    private static String title(Map<?, ?> resource) {
        Object parameters = resource.get("parameters");
        for (Object parameter : parameters instanceof List ? (List<?>) parameters : List.of()) {
            if (parameter instanceof Map && "title".equals(((Map<?, ?>) parameter).get("id"))) {
                return string(((Map<?, ?>) parameter).get("value"));
            }
        }
        return string(resource.get("id"));
    }

    private Deployment knownDeployment(String id) {
        Deployment deployment = deployments.get(id);
        if (deployment == null) {
            throw new HttpError(404, "No deployment " + id);
        }
        return deployment;
    }

    private boolean due(int reads, long startedMillis) {
        return reads >= completeAfterReads || System.currentTimeMillis() - startedMillis >= completeDelayMs;
    }

    private Map<String, Object> status(Deployment deployment) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("id", deployment.id);
        status.put("status", deployment.status);
        status.put("message", deployment.message);
        List<Object> components = new ArrayList<>();
        for (Map<String, Object> component : deployment.components) {
            components.add(new LinkedHashMap<>(component));
        }
        status.put("components", components);
        return status;
    }

    private Device startInventory(Map<String, Object> request, String certName) {
        Device device = devices.get(certName);
        String host = string(request.get("host"));
        if (isBlank(host)) {
            // a change of a known device may leave its host out
            host = device == null ? null : device.host;
        }
        if (isBlank(host)) {
            throw new HttpError(400, "The device " + certName + " has no host");
        }
        if (device == null) {
            device = new Device();
            device.certName = certName;
            devices.put(certName, device);
        }
        device.host = host.trim();
        Map<String, Object> properties = new LinkedHashMap<>(request);
        properties.remove("certName");
        properties.remove("host");
        properties.remove("discoveryStatus");
        Object facts = properties.remove("facts");
        device.properties = properties;
        // a device gathered again without facts (or with none) in the request keeps those it had: they stand for its state
        device.facts = facts instanceof Map && !((Map<?, ?>) facts).isEmpty() ? asObject(facts) : device.facts;
        device.status = "IN_PROGRESS";
        device.message = "Gathering the inventory of " + certName;
        device.startedMillis = System.currentTimeMillis();
        device.reads = 0;
        device.inventories++;
        return device;
    }

    private Device readDevice(Device device) {
        device.reads++;
        advance(device);
        return device;
    }

    /** Ends the gathering of a device's inventory once it was read often enough or has run long enough. */
    private void advance(Device device) {
        if (!"IN_PROGRESS".equals(device.status) || !due(device.reads, device.startedMillis)) {
            return;
        }
        boolean ip = IPV4.matcher(device.host).matches() || IPV6.matcher(device.host).matches();
        if (failPattern != null && failPattern.matcher(device.certName).find()) {
            device.status = "FAILED";
            device.message = "The inventory of " + device.certName + " failed: its name matches the failure pattern";
        } else if (!ip && !HOST_NAME.matcher(device.host).matches()) {
            device.status = "FAILED";
            device.message = "The host of " + device.certName + " is neither an IP address nor a host name: "
                    + device.host;
        } else {
            device.status = "SUCCESS";
            device.message = "The inventory of " + device.certName + " was gathered";
            device.facts.putIfAbsent("certname", device.certName);
            device.facts.put(ip ? "ipaddress" : "fqdn", device.host);
            device.facts.put("update_time", Instant.now().toString());
        }
    }

    private Map<String, Object> view(Device device, boolean statusOnly) {
        Map<String, Object> view = new LinkedHashMap<>(device.properties);
        view.put("certName", device.certName);
        view.put("host", device.host);
        view.put("discoveryStatus", device.status);
        view.put("message", device.message);
        if (!statusOnly) {
            view.put("facts", new LinkedHashMap<>(device.facts));
        }
        return view;
    }

    private Device knownDevice(String certName) {
        Device device = devices.get(certName);
        if (device == null) {
            throw new HttpError(404, "No device " + certName);
        }
        return device;
    }

    private static String requiredCertName(Map<String, Object> request) {
        String certName = string(request.get("certName"));
        if (isBlank(certName)) {
            throw new HttpError(400, "A device needs a certName");
        }
        return certName;
    }

    private static void requiredHost(Map<String, Object> request) {
        if (isBlank(string(request.get("host")))) {
            throw new HttpError(400, "The device " + request.get("certName") + " has no host");
        }
    }

    private static boolean statusOnly(Map<String, List<String>> query) {
        List<String> values = query.get("statusOnly");
        return values != null && !values.isEmpty() && "true".equalsIgnoreCase(values.get(values.size() - 1));
    }

    private synchronized Map<String, Object> state() {
        Map<String, Object> state = new LinkedHashMap<>();
        List<Object> deploymentStates = new ArrayList<>();
        for (Deployment deployment : deployments.values()) {
            advance(deployment);
            Map<String, Object> entry = status(deployment);
            entry.put("name", deployment.name);
            entry.put("runs", deployment.runs);
            entry.put("statusReads", deployment.reads);
            entry.put("started", Instant.ofEpochMilli(deployment.startedMillis).toString());
            entry.put("removedNodes", new ArrayList<Object>(deployment.removedNodes));
            deploymentStates.add(entry);
        }
        List<Object> deviceStates = new ArrayList<>();
        for (Device device : devices.values()) {
            advance(device);
            Map<String, Object> entry = view(device, false);
            entry.put("inventories", device.inventories);
            entry.put("reads", device.reads);
            deviceStates.add(entry);
        }
        state.put("deployments", deploymentStates);
        state.put("devices", deviceStates);
        state.put("completeAfterReads", completeAfterReads);
        state.put("completeDelayMs", completeDelayMs);
        state.put("failPattern", failPattern == null ? null : failPattern.pattern());
        state.put("requests", requestCounts);
        return state;
    }

    private static Map<String, Object> error(int status, String message, String path) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("messageCode", "DEPLOYER_STAND_IN_" + status);
        detail.put("displayMessage", message);
        detail.put("severity", "ERROR");
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", status);
        error.put("error", status == 404 ? "Not Found" : status == 409 ? "Conflict"
                : status == 405 ? "Method Not Allowed" : "Bad Request");
        error.put("message", message);
        error.put("path", path);
        error.put("messages", List.of(detail));
        return error;
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.computeIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static Map<String, Object> object(String body) {
        Object value = Json.parse(body);
        if (!(value instanceof Map)) {
            throw new HttpError(400, "The body is not a JSON object");
        }
        return asObject(value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asObject(Object value) {
        return new LinkedHashMap<>((Map<String, Object>) value);
    }

    private static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A small JSON reader and writer: objects become LinkedHashMaps, arrays Lists, numbers Long or Double. */
    static final class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            if (text == null || text.trim().isEmpty()) {
                throw new HttpError(400, "The body is empty");
            }
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.pos != text.length()) {
                throw new HttpError(400, "Unexpected text after the JSON value at " + json.pos);
            }
            return value;
        }

        private void space() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private Object value() {
            space();
            if (pos >= text.length()) {
                throw new HttpError(400, "The JSON ends too early");
            }
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                space();
                if (peek('}')) {
                    pos++;
                    return map;
                }
                while (true) {
                    space();
                    String key = stringValue();
                    space();
                    expect(':');
                    map.put(key, value());
                    space();
                    if (peek(',')) {
                        pos++;
                    } else {
                        expect('}');
                        return map;
                    }
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                space();
                if (peek(']')) {
                    pos++;
                    return list;
                }
                while (true) {
                    list.add(value());
                    space();
                    if (peek(',')) {
                        pos++;
                    } else {
                        expect(']');
                        return list;
                    }
                }
            }
            if (c == '"') {
                return stringValue();
            }
            if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            }
            if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            }
            if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            int start = pos;
            // Numbers are taken as any run of sign, digit, dot and exponent characters, so this
            // accepts forms JSON forbids, such as +5, 007 (read as 7), .5 or 5., as long as Long
            // or Double can parse them. A run that neither can parse, such as 1-2, gives 400.
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.isEmpty()) {
                throw new HttpError(400, "Unexpected character in JSON at " + start);
            }
            try {
                // An integer written without fraction or exponent must fit in a long, unlike in
                // JSON, which sets no such limit. One with more digits, such as
                // 99999999999999999999, fails Long.valueOf and gives 400 instead of becoming a
                // Double.
                return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad JSON number: " + number);
            }
        }

        private String stringValue() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (pos < text.length()) {
                char c = text.charAt(pos++);
                if (c == '"') {
                    return out.toString();
                }
                // A backslash before a character not listed below, such as \x, yields that
                // character, where JSON would reject the escape. Raw control characters inside a
                // string are kept as they are rather than refused.
                if (c == '\\' && pos < text.length()) {
                    char e = text.charAt(pos++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u':
                            out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                            pos += 4;
                            break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            throw new HttpError(400, "Unterminated JSON string");
        }

        private boolean peek(char c) {
            return pos < text.length() && text.charAt(pos) == c;
        }

        private void expect(char c) {
            if (!peek(c)) {
                throw new HttpError(400, "Expected '" + c + "' in JSON at " + pos);
            }
            pos++;
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    writeString(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else if (value instanceof Number || value instanceof Boolean) {
                out.append(value);
            } else {
                writeString(String.valueOf(value), out);
            }
        }

        private static void writeString(String s, StringBuilder out) {
            out.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': out.append("\\\""); break;
                    case '\\': out.append("\\\\"); break;
                    case '\n': out.append("\\n"); break;
                    case '\r': out.append("\\r"); break;
                    case '\t': out.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            out.append('"');
        }
    }
}
