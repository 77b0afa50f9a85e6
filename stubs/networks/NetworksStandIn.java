/*
 * Stand-in for the network (identity pool) service, as the back end reaches it through
 * NetworkServiceProxy of 004_selnenia (package com.selnenia.asm.asmcore.asmmanager.util.restclient,
 * under the setting asm.networks.url of 004's application.properties,
 * http://localhost:8092/networks). It answers only the calls of the proxy that the back end makes:
 * importNetworks, getNetworks(sort, filter, offset, limit), getNetworksByType, getNetwork,
 * deleteNetwork and requestIPAddressesToAssign. It keeps the networks and the addresses assigned on
 * them in memory; it starts empty, and only importNetworks adds networks.
 *
 * Every request under /networks must carry the three signed-request headers the back end's REST
 * client adds (x-...-auth-key, x-...-auth-timestamp, x-...-auth-signature), with a timestamp
 * within five minutes of now; a request without them gets 401. The key of the last signed request
 * is shown at /state.
 *
 * Start it from the repository root with a JDK 17 (single-file source launch, no build step):
 *
 *     java stubs/networks/NetworksStandIn.java [--port 8092] [--quiet]
 *
 * It listens on 127.0.0.1 only. Stop it with Ctrl-C or kill.
 *
 * Shapes. A network is {"id", "name", "description", "type" (a constant name of the program's
 * NetworkType, such as PUBLIC_LAN or PXE), "vlanId" (0-4095), "static",
 * "staticNetworkConfiguration" (an object, kept as sent), "destinationIpAddress"}; other members
 * are kept as sent. Names are unique, compared without case.
 *
 * Errors: a GET that fails (an unknown network, an unknown type, a bad filter) gets its status
 * (404, 400) with the message as a plain-text body (also in the X-Error-Message header), since the
 * proxy turns such a client error into "no data"; the import call, and any call without a signature, get the status with a
 * JSON error body (status, error, message, path, messages[]), which the back end's error handler
 * reads. Any other path gets 404, a known path with another method 405.
 *
 *     GET     /networks/Network?sort=&filter=&offset=&limit=   the networks matching every filter
 *                                                          "eq,field,value" (field: a member of the
 *                                                          network or of its staticNetworkConfiguration;
 *                                                          compared as text, without case), sorted by
 *                                                          the field that sort names, from offset, at
 *                                                          most limit (0 and 50 when absent)
 *     GET     /networks/Network/type/{types}               the networks of the types (comma separated),
 *                                                          by name
 *     POST    /networks/Network/importNetworks             {"networks": [...]}: adds each with a new id
 *                                                          unless one of that name exists; answers
 *                                                          {"imported": [names], "skipped": [names]}
 *     GET     /networks/Network/{id}                       the network (404 when unknown)
 *     DELETE  /networks/Network/{id}                       forgets the network and its assigned addresses
 *                                                          (204; 404 when unknown)
 *     PUT     /networks/Network/ipAddress/assign?networkId=&numberToReserve=&usageGUID=&role=
 *                                                          {"ipAddress": [{"ipAddress": "..."}]}: the
 *                                                          addresses the usage holds on the network, then
 *                                                          free ones of the ranges of its
 *                                                          staticNetworkConfiguration ({"ipRange":
 *                                                          [{"startingIp", "endingIp"}]}), in order, until
 *                                                          there are numberToReserve (default 1); the new
 *                                                          ones are assigned to the usage (400 for a
 *                                                          network without ranges, 404 for an unknown
 *                                                          one, 409 when too few are free)
 *     GET     /state                                       JSON: the networks, the assigned addresses
 *                                                          (by network, the usage of each), the last
 *                                                          signed request, request counters (no
 *                                                          authentication)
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
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Serves the network calls over the JDK's built-in HTTP server. handle reads each request and,
 * holding the instance's lock so that no two of the four pool threads run a handler at once,
 * either answers /state or checks the signature headers and passes the rest of the path to route.
 * route picks a handler by the number and names of the path segments and counts the call under its
 * route template. Handlers fail by throwing HttpError, which handle turns into a reply through
 * errorReply. Any other runtime exception, such as a non-numeric octet in an address range,
 * becomes a 400. The nested Json class parses request bodies and writes every JSON reply.
 */
public class NetworksStandIn {

    private static final String BASE = "/networks";
    private static final String NETWORK = "/Network";
    private static final long MAX_CLOCK_SKEW_SECONDS = 300;
    private static final int DEFAULT_LIMIT = 50;
    private static final List<String> TYPES = List.of("PUBLIC_LAN", "PRIVATE_LAN", "PXE", "HYPERVISOR_MANAGEMENT",
            "HYPERVISOR_MIGRATION", "SCALEIO_MANAGEMENT", "SCALEIO_DATA", "SCALEIO_DATA_SDS", "SCALEIO_DATA_SDC",
            "SCALEIO_DATA_REPLICATION");
    private static final List<String> NETWORK_KEYS = List.of("id", "name", "description", "type", "vlanId", "static",
            "isStatic", "staticNetworkConfiguration", "destinationIpAddress");

    /** Thrown by a handler to answer with an error status and message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer: a status, a JSON body (or none) and extra headers. */
    static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private final boolean quiet;

    // the service state
    private final Map<String, Map<String, Object>> networks = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> assignedAddresses = new LinkedHashMap<>();
    private final Map<String, Object> lastSignedRequest = new LinkedHashMap<>();
    private final Map<String, Integer> requestCounts = new TreeMap<>();
    private int unauthorized;

    NetworksStandIn(boolean quiet) {
        this.quiet = quiet;
    }

    public static void main(String[] args) throws IOException {
        int port = 8092;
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
            if ("--port".equals(arg)) {
                port = Integer.parseInt(value);
            } else {
                usage();
            }
        }
        NetworksStandIn standIn = new NetworksStandIn(quiet);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 32);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Network service stand-in listening on http://127.0.0.1:" + port + BASE);
    }

    private static void usage() {
        System.err.println("usage: java stubs/networks/NetworksStandIn.java [--port N] [--quiet]");
        System.exit(2);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = decode(rawPath);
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
                } else if (rawPath.equals(BASE) || rawPath.startsWith(BASE + "/")) {
                    checkSigned(exchange, method, path);
                    reply = route(method, rawPath.substring(BASE.length()), query, body);
                } else {
                    throw new HttpError(404, "No such resource: " + path);
                }
            }
        } catch (HttpError e) {
            reply = errorReply(e.status, e.getMessage(), path, method);
        } catch (RuntimeException e) {
            reply = errorReply(400, "Bad request: " + e, path, method);
        }
        byte[] bytes = reply.body == null ? new byte[0] : (reply.body instanceof String ? (String) reply.body
                : Json.write(reply.body)).getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", reply.body instanceof String ? "text/plain" : "application/json");
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A GET that fails gets its message as plain text (the back end's error handler reads no error
     * from it, so the proxy gets a client error, which it reads as "no data"); any other call gets a
     * JSON error.
     */
    private static Reply errorReply(int status, String message, String path, String method) {
        if ("GET".equals(method) && status != 401) {
            Reply reply = new Reply(status, message);
            reply.headers.put("X-Error-Message", message.replaceAll("[\\r\\n]", " "));
            return reply;
        }
        return new Reply(status, error(status, message, path));
    }

    /** Requires the three signed-request headers, with a timestamp close to now. */
    private void checkSigned(HttpExchange exchange, String method, String path) {
        String key = null;
        String timestamp = null;
        String signature = null;
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            String name = header.getKey().toLowerCase(Locale.ROOT);
            if (!name.startsWith("x-") || header.getValue().isEmpty()) {
                continue;
            }
            if (name.endsWith("-auth-key")) {
                key = header.getValue().get(0);
            } else if (name.endsWith("-auth-timestamp")) {
                timestamp = header.getValue().get(0);
            } else if (name.endsWith("-auth-signature")) {
                signature = header.getValue().get(0);
            }
        }
        if (isBlank(key) || isBlank(timestamp) || isBlank(signature)) {
            unauthorized++;
            throw new HttpError(401, "The request is not signed");
        }
        long seconds;
        try {
            seconds = Long.parseLong(timestamp.trim());
        } catch (NumberFormatException e) {
            unauthorized++;
            throw new HttpError(401, "The timestamp of the request is not a number: " + timestamp);
        }
        if (Math.abs(Instant.now().getEpochSecond() - seconds) > MAX_CLOCK_SKEW_SECONDS) {
            unauthorized++;
            throw new HttpError(401, "The timestamp of the request is too far from now: " + timestamp);
        }
        lastSignedRequest.put("method", method);
        lastSignedRequest.put("path", path);
        lastSignedRequest.put("apiKey", key);
        lastSignedRequest.put("timestamp", seconds);
        lastSignedRequest.put("userAgent", exchange.getRequestHeaders().getFirst("User-Agent"));
    }

    // ------------------------------------------------------------------------------------ routing

    private Reply route(String method, String rawPath, Map<String, List<String>> query, String body) {
        List<String> s = new ArrayList<>();
        if (rawPath.equals(NETWORK) || rawPath.startsWith(NETWORK + "/")) {
            for (String segment : rawPath.substring(NETWORK.length()).split("/")) {
                if (!segment.isEmpty()) {
                    s.add(decode(segment));
                }
            }
            String route = null;
            String wanted = null;
            if (s.isEmpty()) {
                route = "GET " + BASE + NETWORK;
                wanted = "GET";
            } else if (s.size() == 1 && "importNetworks".equals(s.get(0))) {
                route = "POST " + BASE + NETWORK + "/importNetworks";
                wanted = "POST";
            } else if (s.size() == 1) {
                wanted = "DELETE".equals(method) ? "DELETE" : "GET";
                route = wanted + " " + BASE + NETWORK + "/{id}";
            } else if (s.size() == 2 && "type".equals(s.get(0))) {
                route = "GET " + BASE + NETWORK + "/type/{types}";
                wanted = "GET";
            } else if (s.size() == 2 && "ipAddress".equals(s.get(0)) && "assign".equals(s.get(1))) {
                route = "PUT " + BASE + NETWORK + "/ipAddress/assign";
                wanted = "PUT";
            }
            if (route != null) {
                if (!wanted.equals(method)) {
                    throw new HttpError(405, "Method " + method + " not allowed on " + BASE + decode(rawPath));
                }
                requestCounts.merge(route, 1, Integer::sum);
                if (s.isEmpty()) {
                    return new Reply(200, listNetworks(query));
                }
                if (route.endsWith("/importNetworks")) {
                    return new Reply(200, importNetworks(body));
                }
                if (route.startsWith("GET") && route.endsWith("/{id}")) {
                    return new Reply(200, knownNetwork(s.get(0)));
                }
                if (route.startsWith("DELETE")) {
                    knownNetwork(s.get(0));
                    networks.remove(s.get(0));
                    assignedAddresses.remove(s.get(0));
                    return new Reply(204, null);
                }
                if (route.endsWith("/assign")) {
                    return new Reply(200, assign(query));
                }
                return new Reply(200, networksOfTypes(s.get(1)));
            }
        }
        throw new HttpError(404, "No such resource: " + BASE + decode(rawPath));
    }

    // ----------------------------------------------------------------------------------- networks

    /** getNetworks: the networks matching every "eq,field,value" filter, sorted by one field, paged. */
    private List<Object> listNetworks(Map<String, List<String>> query) {
        List<String[]> filters = new ArrayList<>();
        for (String filter : query.getOrDefault("filter", List.of())) {
            if (isBlank(filter)) {
                continue;
            }
            String[] parts = filter.split(",", 3);
            if (parts.length < 3 || !"eq".equalsIgnoreCase(parts[0].trim())) {
                throw new HttpError(400, "A filter is eq,field,value: " + filter);
            }
            filters.add(parts);
        }
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> network : networks.values()) {
            boolean keep = true;
            for (String[] filter : filters) {
                Object value = field(network, filter[1].trim());
                keep &= value != null && String.valueOf(value).equalsIgnoreCase(filter[2]);
            }
            if (keep) {
                chosen.add(network);
            }
        }
        String sort = param(query, "sort");
        if (!isBlank(sort)) {
            String by = sort.trim();
            chosen.sort(Comparator.comparing(n -> field(n, by) == null ? null : String.valueOf(field(n, by)),
                    Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)));
        }
        int offset = intParam(query, "offset", 0);
        int limit = intParam(query, "limit", DEFAULT_LIMIT);
        if (offset < 0 || limit < 0) {
            throw new HttpError(400, "offset and limit may not be negative");
        }
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < chosen.size() && page.size() < limit; i++) {
            page.add(chosen.get(i));
        }
        return page;
    }

    /** getNetworksByType: the networks of the comma-separated types, by name. */
    private List<Object> networksOfTypes(String types) {
        List<String> wanted = new ArrayList<>();
        for (String type : types.split(",")) {
            wanted.add(checkedType(type));
        }
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> network : networks.values()) {
            if (wanted.contains(network.get("type"))) {
                chosen.add(network);
            }
        }
        chosen.sort(Comparator.comparing(n -> (String) n.get("name"), String.CASE_INSENSITIVE_ORDER));
        return new ArrayList<>(chosen);
    }

    private Map<String, Object> knownNetwork(String id) {
        Map<String, Object> network = isBlank(id) ? null : networks.get(id);
        if (network == null) {
            throw new HttpError(404, "No network " + id);
        }
        return network;
    }

    /**
     * requestIPAddressesToAssign: the addresses the usage holds on the network, then free addresses
     * of its ranges, until there are numberToReserve; the new ones are assigned to the usage.
     */
    private Map<String, Object> assign(Map<String, List<String>> query) {
        Map<String, Object> network = knownNetwork(param(query, "networkId"));
        String usage = param(query, "usageGUID");
        if (isBlank(usage)) {
            throw new HttpError(400, "An assignment needs a usageGUID");
        }
        int wanted = intParam(query, "numberToReserve", 1);
        if (wanted < 1) {
            throw new HttpError(400, "numberToReserve must be at least 1");
        }
        Object config = network.get("staticNetworkConfiguration");
        Object ranges = config instanceof Map ? ((Map<?, ?>) config).get("ipRange") : null;
        if (!(ranges instanceof List) || ((List<?>) ranges).isEmpty()) {
            throw new HttpError(400, "The network " + network.get("name") + " has no address ranges");
        }
        Map<String, String> taken = assignedAddresses.computeIfAbsent((String) network.get("id"), id -> new LinkedHashMap<>());
        List<String> chosen = new ArrayList<>();
        for (Map.Entry<String, String> entry : taken.entrySet()) {
            if (usage.equals(entry.getValue()) && chosen.size() < wanted) {
                chosen.add(entry.getKey());
            }
        }
        List<String> added = new ArrayList<>();
        for (Object range : (List<?>) ranges) {
            if (!(range instanceof Map)) {
                throw new HttpError(400, "An address range of the network " + network.get("name") + " is not a JSON object");
            }
            long end = ipv4(string(((Map<?, ?>) range).get("endingIp")));
            for (long n = ipv4(string(((Map<?, ?>) range).get("startingIp"))); n <= end; n++) {
                String address = (n >> 24) + "." + ((n >> 16) & 255) + "." + ((n >> 8) & 255) + "." + (n & 255);
                if (chosen.size() + added.size() < wanted && !taken.containsKey(address) && !added.contains(address)) {
                    added.add(address);
                }
            }
        }
        if (chosen.size() + added.size() < wanted) {
            throw new HttpError(409, "The network " + network.get("name") + " has too few free addresses");
        }
        added.forEach(address -> taken.put(address, usage));
        chosen.addAll(added);
        List<Object> addresses = new ArrayList<>();
        for (String address : chosen) {
            addresses.add(Map.of("ipAddress", address));
        }
        return Map.of("ipAddress", addresses);
    }

    private static long ipv4(String address) {
        String[] octets = address == null ? new String[0] : address.trim().split("\\.");
        if (octets.length != 4) {
            throw new HttpError(400, "Not an IPv4 address: " + address);
        }
        long n = 0;
        for (String octet : octets) {
            int value = Integer.parseInt(octet);
            if (value < 0 || value > 255) {
                throw new HttpError(400, "Not an IPv4 address: " + address);
            }
            n = n << 8 | value;
        }
        return n;
    }

    /** importNetworks: adds each network of {"networks": [...]} unless one of its name exists. */
    private Map<String, Object> importNetworks(String body) {
        Object value = Json.parse(body);
        if (!(value instanceof Map)) {
            throw new HttpError(400, "The body is not a JSON object");
        }
        Object list = ((Map<?, ?>) value).get("networks");
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!(list instanceof List)) {
            throw new HttpError(400, "The member networks of the body is not a list");
        }
        List<String> imported = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        // every network is checked before any is added, so a bad one adds none
        Map<String, Map<String, Object>> toAdd = new LinkedHashMap<>();
        for (Object item : (List<?>) list) {
            if (!(item instanceof Map)) {
                throw new HttpError(400, "A network of the request is not a JSON object");
            }
            Map<String, Object> network = checkedNetwork(asObject(item));
            String name = (String) network.get("name");
            if (nameTaken(name, networks.values()) || nameTaken(name, toAdd.values())) {
                skipped.add(name);
                continue;
            }
            toAdd.put((String) network.get("id"), network);
            imported.add(name);
        }
        networks.putAll(toAdd);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("imported", imported);
        result.put("skipped", skipped);
        return result;
    }

    private static boolean nameTaken(String name, Iterable<Map<String, Object>> among) {
        for (Map<String, Object> network : among) {
            if (name.equalsIgnoreCase((String) network.get("name"))) {
                return true;
            }
        }
        return false;
    }

    /** Checks a network sent by the client and returns it in the stand-in's form, with a new id. */
    private static Map<String, Object> checkedNetwork(Map<String, Object> body) {
        Map<String, Object> network = new LinkedHashMap<>();
        network.put("id", UUID.randomUUID().toString());
        String name = string(body.get("name"));
        if (isBlank(name)) {
            throw new HttpError(400, "A network needs a name");
        }
        network.put("name", name.trim());
        network.put("description", string(body.get("description")));
        network.put("type", checkedType(string(body.get("type"))));
        Object vlan = body.get("vlanId");
        Long vlanId = null;
        if (vlan != null) {
            try {
                vlanId = Long.valueOf(String.valueOf(vlan).trim());
            } catch (NumberFormatException e) {
                throw new HttpError(400, "The vlanId is not a number: " + vlan);
            }
            if (vlanId < 0 || vlanId > 4095) {
                throw new HttpError(400, "The vlanId is not between 0 and 4095: " + vlan);
            }
        }
        network.put("vlanId", vlanId);
        Object isStatic = body.containsKey("static") ? body.get("static") : body.get("isStatic");
        network.put("static", Boolean.TRUE.equals(isStatic) || "true".equalsIgnoreCase(String.valueOf(isStatic)));
        Object config = body.get("staticNetworkConfiguration");
        if (config != null && !(config instanceof Map)) {
            throw new HttpError(400, "The staticNetworkConfiguration is not a JSON object");
        }
        network.put("staticNetworkConfiguration", config);
        network.put("destinationIpAddress", string(body.get("destinationIpAddress")));
        for (Map.Entry<String, Object> entry : body.entrySet()) {
            if (!NETWORK_KEYS.contains(entry.getKey())) {
                network.put(entry.getKey(), entry.getValue());
            }
        }
        return network;
    }

    private static String checkedType(String type) {
        if (isBlank(type)) {
            throw new HttpError(400, "A network needs a type");
        }
        if (!TYPES.contains(type.trim())) {
            throw new HttpError(400, "Not a network type: " + type + " (one of " + String.join(", ", TYPES) + ")");
        }
        return type.trim();
    }

    /** A member of the network, or else of its staticNetworkConfiguration (such as gateway or subnet). */
    private static Object field(Map<String, Object> network, String name) {
        if (network.containsKey(name)) {
            return network.get(name);
        }
        Object config = network.get("staticNetworkConfiguration");
        return config instanceof Map ? ((Map<?, ?>) config).get(name) : null;
    }

    // --------------------------------------------------------------------------------------- state

    private synchronized Map<String, Object> state() {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("networks", new ArrayList<>(networks.values()));
        state.put("assignedAddresses", assignedAddresses);
        state.put("lastSignedRequest", lastSignedRequest);
        state.put("unauthorizedRequests", unauthorized);
        state.put("requests", requestCounts);
        return state;
    }

    private static Map<String, Object> error(int status, String message, String path) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("messageCode", "NETWORKS_STAND_IN_" + status);
        detail.put("displayMessage", message);
        detail.put("severity", "ERROR");
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", status);
        error.put("error", status == 401 ? "Unauthorized" : status == 404 ? "Not Found"
                : status == 405 ? "Method Not Allowed" : status == 409 ? "Conflict" : "Bad Request");
        error.put("message", message);
        error.put("path", path);
        error.put("messages", List.of(detail));
        return error;
    }

    // ------------------------------------------------------------------------------------- helpers

    /** Percent-decoding of a path segment or query part; '+' stays '+', as the back end sends it unencoded. */
    private static String decode(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }
        return query;
    }

    private static String param(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static int intParam(Map<String, List<String>> query, String name, int fallback) {
        String value = param(query, name);
        if (isBlank(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "The parameter " + name + " is not a number: " + value);
        }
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
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.isEmpty()) {
                throw new HttpError(400, "Unexpected character in JSON at " + start);
            }
            try {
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
