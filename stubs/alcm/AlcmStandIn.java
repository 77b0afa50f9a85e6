/*
 * Stand-in for the appliance lifecycle service, as the back end reaches it through the REST
 * proxies of 004_selnenia (package com.selnenia.asm.asmcore.asmmanager.util.restclient, all under
 * the setting asm.alcm.url of 004's application.properties, http://localhost:8091/alcm). It keeps
 * the appliance's state in memory and answers from it: the appliance version and the newer
 * version available, its status, upgrade and reboot, its health (computed from the file systems of
 * this machine), the setup wizard status, NTP servers, the proxy, the time zone (the zones this
 * machine's Java knows), the backup share settings and their connection test, the licence (a
 * Base64 text of "type=", "nodes=" and "expires=yyyy-MM-dd" lines, checked on upload), the
 * appliance settings (such as repositoryChoice) and the file share exports. What a PUT or POST
 * stores, the next GET returns; nothing is replayed from files.
 *
 * Every request under /alcm must carry the three signed-request headers the back end's REST
 * client adds (x-...-auth-key, x-...-auth-timestamp, x-...-auth-signature), with a timestamp
 * within five minutes of now; a request without them gets 401. The key of the last signed request
 * is shown at /state.
 *
 * Start it from the repository root with a JDK 17 (single-file source launch, no build step):
 *
 *     java stubs/alcm/AlcmStandIn.java [--port 8091] [--version 3.8.0] [--available-version 3.8.1]
 *                                      [--upgrade-delay-ms 2000] [--reboot-delay-ms 1000] [--quiet]
 *
 * Defaults are those shown, except --available-version, which is empty by default (no update).
 * It listens on 127.0.0.1 only. Stop it with Ctrl-C or kill.
 *
 *     GET         /alcm/appliance                  the appliance: its settings, version and wizard status
 *     PUT         /alcm/appliance                  changes the parts of the appliance the body holds
 *     POST        /alcm/appliance/reboot           restarts the appliance (status INITIALIZING for a while)
 *     POST        /alcm/appliance/update           upgrades to the available version (409 when none)
 *     GET         /alcm/appliance/asmVersion       installed and available version
 *     GET         /alcm/appliance/health           health from the fullest file system of this machine
 *     GET         /alcm/appliance/upgradeStatus    whether an upgrade runs, and its last error
 *     GET/PUT     /alcm/appliance/applianceStatus  the appliance status (a JSON string)
 *     GET/PUT     /alcm/wizardStatus               the setup wizard status
 *     GET/PUT/DELETE /alcm/ntp                     NTP servers (DELETE turns NTP off)
 *     GET/PUT     /alcm/proxy                      the proxy setting
 *     GET/PUT     /alcm/timezone                   the appliance time zone
 *     GET         /alcm/timezone/all?limit=        the zones, ordered by offset
 *     GET         /alcm/timezone/allMicrosoft?offset=&limit=   the zones with their numeric ids
 *     GET         /alcm/timezone/{id}              the zone of a numeric id
 *     GET/PUT     /alcm/database/backupSettings    the backup share settings
 *     POST        /alcm/testconnection             tests the share of backup settings
 *     GET         /alcm/license                    the stored licence
 *     PUT         /alcm/license?store=&force=      checks a licence and stores it when asked
 *     POST        /alcm/updateExports              replaces the file share exports
 *     GET         /state                           JSON: the whole state, request counters (no authentication)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileStore;
import java.nio.file.FileSystems;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AlcmStandIn {

    private static final String BASE = "/alcm";
    private static final long MAX_CLOCK_SKEW_SECONDS = 300;
    private static final List<String> STATUSES = List.of("INITIALIZING", "UPDATING_INVENTORY", "UPDATING_TEMPLATES",
            "UPGRADING", "READY");

    /** Thrown by a handler to answer with an error status and message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final boolean quiet;
    private final long upgradeDelayMs;
    private final long rebootDelayMs;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "alcm-timer");
        t.setDaemon(true);
        return t;
    });

    // the appliance state
    private String version;
    private String availableVersion;
    private String applianceStatus = "READY";
    private boolean upgrading;
    private String upgradeError;
    private int reboots;
    private Map<String, Object> wizardStatus = new LinkedHashMap<>();
    private Map<String, Object> ntpSetting;
    private Map<String, Object> proxySetting = new LinkedHashMap<>();
    private String timeZoneId = "UTC";
    private Map<String, Object> backupSettings = new LinkedHashMap<>();
    private List<Object> applianceSettings = new ArrayList<>();
    private Map<String, Object> license;
    private List<Object> exports = new ArrayList<>();
    private final Map<String, Object> lastSignedRequest = new LinkedHashMap<>();
    private final Map<String, Integer> requestCounts = new TreeMap<>();
    private int unauthorized;

    AlcmStandIn(String version, String availableVersion, long upgradeDelayMs, long rebootDelayMs, boolean quiet) {
        this.version = version;
        this.availableVersion = availableVersion;
        this.upgradeDelayMs = upgradeDelayMs;
        this.rebootDelayMs = rebootDelayMs;
        this.quiet = quiet;
        for (String flag : List.of("isSetupCompleted", "isConfigureCompleted", "isTemplateCompleted",
                "isNetworkCompleted")) {
            wizardStatus.put(flag, "true");
        }
        wizardStatus.put("showGettingStarted", "false");
        for (String flag : List.of("isSRSConfigured", "srsOrPhoneHomeConfigured", "isNewRCMAvailable")) {
            wizardStatus.put(flag, "false");
        }
        wizardStatus.put("isNewApplianceVersionAvailable", String.valueOf(!availableVersion.isEmpty()));
        wizardStatus.put("id", 1);
        proxySetting.put("enabled", false);
        proxySetting.put("userCredentialEnabled", false);
        Map<String, Object> repoChoice = new LinkedHashMap<>();
        repoChoice.put("name", "repositoryChoice");
        repoChoice.put("value", "local");
        applianceSettings.add(repoChoice);
    }

    public static void main(String[] args) throws IOException {
        int port = 8091;
        String version = "3.8.0";
        String availableVersion = "";
        long upgradeDelayMs = 2000;
        long rebootDelayMs = 1000;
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
                case "--version": version = value; break;
                case "--available-version": availableVersion = value; break;
                case "--upgrade-delay-ms": upgradeDelayMs = Long.parseLong(value); break;
                case "--reboot-delay-ms": rebootDelayMs = Long.parseLong(value); break;
                default: usage();
            }
        }
        AlcmStandIn standIn = new AlcmStandIn(version, availableVersion, upgradeDelayMs, rebootDelayMs, quiet);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 32);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Appliance lifecycle stand-in listening on http://127.0.0.1:" + port + BASE);
    }

    private static void usage() {
        System.err.println("usage: java stubs/alcm/AlcmStandIn.java [--port N] [--version V] [--available-version V]"
                + " [--upgrade-delay-ms N] [--reboot-delay-ms N] [--quiet]");
        System.exit(2);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int status = 200;
        Object response;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!quiet) {
                System.out.println(method + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            }
            synchronized (this) {
                if ("/state".equals(path) && "GET".equals(method)) {
                    response = state();
                } else if (path.equals(BASE) || path.startsWith(BASE + "/")) {
                    checkSigned(exchange, method, path);
                    requestCounts.merge(method + " " + path, 1, Integer::sum);
                    response = route(method, path.substring(BASE.length()), query, body);
                } else {
                    throw new HttpError(404, "No such resource: " + path);
                }
            }
        } catch (HttpError e) {
            status = e.status;
            response = error(e.status, e.getMessage(), path);
        } catch (RuntimeException e) {
            status = 400;
            response = error(400, "Bad request: " + e.getMessage(), path);
        }
        byte[] bytes = response == null ? new byte[0] : Json.write(response).getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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

    private Object route(String method, String path, Map<String, String> query, String body) {
        switch (path) {
            case "/appliance":
                if ("GET".equals(method)) {
                    return appliance();
                }
                if ("PUT".equals(method)) {
                    updateAppliance(object(body));
                    return appliance();
                }
                break;
            case "/appliance/reboot":
                if ("POST".equals(method)) {
                    return reboot();
                }
                break;
            case "/appliance/update":
                if ("POST".equals(method)) {
                    return upgrade();
                }
                break;
            case "/appliance/asmVersion":
                if ("GET".equals(method)) {
                    return asmVersion();
                }
                break;
            case "/appliance/health":
                if ("GET".equals(method)) {
                    return health();
                }
                break;
            case "/appliance/upgradeStatus":
                if ("GET".equals(method)) {
                    Map<String, Object> upgrade = new LinkedHashMap<>();
                    upgrade.put("upgrading", upgrading);
                    upgrade.put("error", upgradeError);
                    return upgrade;
                }
                break;
            case "/appliance/applianceStatus":
                if ("GET".equals(method)) {
                    return applianceStatus;
                }
                if ("PUT".equals(method)) {
                    Object value = Json.parse(body);
                    if (!(value instanceof String) || !STATUSES.contains(value)) {
                        throw new HttpError(400, "Not an appliance status: " + body);
                    }
                    applianceStatus = (String) value;
                    return null;
                }
                break;
            case "/wizardStatus":
                if ("GET".equals(method)) {
                    return wizardStatus;
                }
                if ("PUT".equals(method)) {
                    Map<String, Object> update = object(body);
                    update.put("id", wizardStatus.get("id"));
                    wizardStatus = update;
                    return wizardStatus;
                }
                break;
            case "/ntp":
                if ("GET".equals(method)) {
                    return ntpSetting == null ? ntp(null, null) : ntpSetting;
                }
                if ("PUT".equals(method)) {
                    ntpSetting = checkedNtp(object(body));
                    return null;
                }
                if ("DELETE".equals(method)) {
                    ntpSetting = null;
                    return null;
                }
                break;
            case "/proxy":
                if ("GET".equals(method)) {
                    return proxySetting;
                }
                if ("PUT".equals(method)) {
                    proxySetting = checkedProxy(object(body));
                    return proxySetting;
                }
                break;
            case "/timezone":
                if ("GET".equals(method)) {
                    return timeZoneInfo(timeZoneId, null);
                }
                if ("PUT".equals(method)) {
                    timeZoneId = checkedZone(string(object(body).get("timeZoneId")));
                    return null;
                }
                break;
            case "/timezone/all":
                if ("GET".equals(method)) {
                    return timeZones(0, intParam(query, "limit"), false);
                }
                break;
            case "/timezone/allMicrosoft":
                if ("GET".equals(method)) {
                    Integer offset = intParam(query, "offset");
                    return timeZones(offset == null ? 0 : offset, intParam(query, "limit"), true);
                }
                break;
            case "/database/backupSettings":
                if ("GET".equals(method)) {
                    return backupSettings;
                }
                if ("PUT".equals(method)) {
                    backupSettings = object(body);
                    return backupSettings;
                }
                break;
            case "/testconnection":
                if ("POST".equals(method)) {
                    testShare(object(body));
                    return null;
                }
                break;
            case "/license":
                if ("GET".equals(method)) {
                    return license != null ? license : noLicense();
                }
                if ("PUT".equals(method)) {
                    return uploadLicense(object(body), "true".equalsIgnoreCase(query.get("store")),
                            "true".equalsIgnoreCase(query.get("force")));
                }
                break;
            case "/updateExports":
                if ("POST".equals(method)) {
                    Object list = object(body).get("updateExports");
                    exports = list instanceof List ? new ArrayList<>((List<?>) list) : new ArrayList<>();
                    return null;
                }
                break;
            default:
                if (path.startsWith("/timezone/") && "GET".equals(method)) {
                    return zoneById(path.substring("/timezone/".length()));
                }
                throw new HttpError(404, "No such resource: " + BASE + path);
        }
        throw new HttpError(405, method + " is not allowed on " + BASE + path);
    }

    private Map<String, Object> appliance() {
        Map<String, Object> appliance = new LinkedHashMap<>();
        appliance.put("databaseBackupSettings", backupSettings);
        appliance.put("ntpSetting", ntpSetting == null ? ntp(null, null) : ntpSetting);
        appliance.put("proxySetting", proxySetting);
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put("timeZoneId", timeZoneId);
        zone.put("timeZoneDisplay", display(ZoneId.of(timeZoneId)));
        appliance.put("timeZone", zone);
        appliance.put("wizardStatus", wizardStatus);
        appliance.put("asmVersion", asmVersion());
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("applianceSettings", applianceSettings);
        appliance.put("applianceSettings", settings);
        return appliance;
    }

    /** Takes each part of the appliance that the body holds; the version cannot be changed. */
    private void updateAppliance(Map<String, Object> update) {
        if (update.get("ntpSetting") instanceof Map) {
            Map<String, Object> ntp = asObject(update.get("ntpSetting"));
            ntpSetting = isBlank(string(ntp.get("preferredNTPServer"))) ? null : checkedNtp(ntp);
        }
        if (update.get("proxySetting") instanceof Map) {
            proxySetting = checkedProxy(asObject(update.get("proxySetting")));
        }
        if (update.get("timeZone") instanceof Map) {
            String zone = string(asObject(update.get("timeZone")).get("timeZoneId"));
            if (!isBlank(zone)) {
                timeZoneId = checkedZone(zone);
            }
        }
        if (update.get("wizardStatus") instanceof Map) {
            Map<String, Object> status = asObject(update.get("wizardStatus"));
            status.put("id", wizardStatus.get("id"));
            wizardStatus = status;
        }
        if (update.get("databaseBackupSettings") instanceof Map) {
            backupSettings = asObject(update.get("databaseBackupSettings"));
        }
        if (update.get("applianceSettings") instanceof Map) {
            Object list = asObject(update.get("applianceSettings")).get("applianceSettings");
            if (list instanceof List) {
                for (Object setting : (List<?>) list) {
                    if (!(setting instanceof Map) || isBlank(string(((Map<?, ?>) setting).get("name")))) {
                        throw new HttpError(400, "An appliance setting has no name: " + Json.write(setting));
                    }
                }
                applianceSettings = new ArrayList<>((List<?>) list);
            }
        }
    }

    private Map<String, Object> asmVersion() {
        Map<String, Object> versions = new LinkedHashMap<>();
        versions.put("version", version);
        versions.put("availableVersion", availableVersion);
        return versions;
    }

    private Object reboot() {
        reboots++;
        applianceStatus = "INITIALIZING";
        timer.schedule(() -> {
            synchronized (this) {
                applianceStatus = "READY";
            }
        }, rebootDelayMs, TimeUnit.MILLISECONDS);
        return null;
    }

    private Object upgrade() {
        if (upgrading) {
            throw new HttpError(409, "An upgrade is already running");
        }
        if (isBlank(availableVersion)) {
            upgradeError = "No newer version is available than " + version;
            throw new HttpError(409, upgradeError);
        }
        upgrading = true;
        upgradeError = null;
        applianceStatus = "UPGRADING";
        String target = availableVersion;
        timer.schedule(() -> {
            synchronized (this) {
                version = target;
                availableVersion = "";
                upgrading = false;
                applianceStatus = "READY";
                wizardStatus.put("isNewApplianceVersionAvailable", "false");
            }
        }, upgradeDelayMs, TimeUnit.MILLISECONDS);
        return null;
    }

    /** The health of the fullest file system of this machine: GREEN below 80 %, YELLOW below 95 %, else RED. */
    private Map<String, Object> health() {
        String fullest = null;
        double fullestUse = -1;
        for (FileStore store : FileSystems.getDefault().getFileStores()) {
            try {
                long total = store.getTotalSpace();
                if (total <= 0 || store.isReadOnly()) {
                    continue;
                }
                double use = 100.0 * (total - store.getUsableSpace()) / total;
                if (use > fullestUse) {
                    fullestUse = use;
                    fullest = store.toString();
                }
            } catch (IOException e) {
                // a file system that cannot be read does not count
            }
        }
        Map<String, Object> health = new LinkedHashMap<>();
        if (fullest == null) {
            health.put("health", "UNKNOWN");
            health.put("healthMessage", "No file system could be read");
            health.put("fullestPartitionName", null);
            health.put("fullestPartitionUtilization", 0.0);
            return health;
        }
        double rounded = Math.round(fullestUse * 10) / 10.0;
        String level = rounded < 80 ? "GREEN" : rounded < 95 ? "YELLOW" : "RED";
        health.put("health", level);
        health.put("healthMessage", "The fullest file system, " + fullest + ", is " + rounded + " % used");
        health.put("fullestPartitionName", fullest);
        health.put("fullestPartitionUtilization", rounded);
        return health;
    }

    private static Map<String, Object> ntp(String preferred, String secondary) {
        Map<String, Object> ntp = new LinkedHashMap<>();
        ntp.put("preferredNTPServer", preferred);
        ntp.put("secondaryNTPServer", secondary);
        return ntp;
    }

    private static Map<String, Object> checkedNtp(Map<String, Object> ntp) {
        String preferred = string(ntp.get("preferredNTPServer"));
        if (isBlank(preferred)) {
            throw new HttpError(400, "A preferred NTP server is required");
        }
        String secondary = string(ntp.get("secondaryNTPServer"));
        return ntp(preferred.trim(), isBlank(secondary) ? null : secondary.trim());
    }

    private static Map<String, Object> checkedProxy(Map<String, Object> proxy) {
        boolean enabled = Boolean.TRUE.equals(proxy.get("enabled")) || "true".equals(string(proxy.get("enabled")));
        if (enabled) {
            if (isBlank(string(proxy.get("proxyServer")))) {
                throw new HttpError(400, "An enabled proxy needs a proxy server");
            }
            String port = string(proxy.get("port"));
            int number;
            try {
                number = Integer.parseInt(port == null ? "" : port.trim());
            } catch (NumberFormatException e) {
                throw new HttpError(400, "The proxy port is not a number: " + port);
            }
            if (number < 1 || number > 65535) {
                throw new HttpError(400, "The proxy port is out of range: " + port);
            }
        }
        Map<String, Object> stored = new LinkedHashMap<>(proxy);
        stored.put("enabled", enabled);
        return stored;
    }

    private static String checkedZone(String zoneId) {
        if (isBlank(zoneId)) {
            throw new HttpError(400, "A time zone id is required");
        }
        try {
            return ZoneId.of(zoneId.trim()).getId();
        } catch (RuntimeException e) {
            throw new HttpError(400, "Unknown time zone: " + zoneId);
        }
    }

    /** The zones of this machine's Java, ordered by their offset now, then by id. */
    private static List<ZoneId> zones() {
        Instant now = Instant.now();
        List<ZoneId> zones = new ArrayList<>();
        for (String id : ZoneId.getAvailableZoneIds()) {
            zones.add(ZoneId.of(id));
        }
        zones.sort(Comparator.comparing((ZoneId z) -> z.getRules().getOffset(now).getTotalSeconds())
                .thenComparing(ZoneId::getId));
        return zones;
    }

    private static String display(ZoneId zone) {
        ZoneOffset offset = zone.getRules().getOffset(Instant.now());
        String text = offset.getTotalSeconds() == 0 ? "+00:00" : offset.getId();
        return "(UTC" + text + ") " + zone.getId();
    }

    private static Map<String, Object> timeZoneInfo(String id, String numericId) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("timeZoneId", numericId != null ? numericId : id);
        info.put("timeZone", display(ZoneId.of(id)));
        return info;
    }

    private static Map<String, Object> timeZones(int offset, Integer limit, boolean numericIds) {
        List<ZoneId> zones = zones();
        List<Object> page = new ArrayList<>();
        int end = limit == null ? zones.size() : Math.min(zones.size(), offset + Math.max(0, limit));
        for (int i = Math.max(0, offset); i < end; i++) {
            page.add(timeZoneInfo(zones.get(i).getId(), numericIds ? String.valueOf(i) : null));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("availableTimeZones", page);
        return result;
    }

    private static Map<String, Object> zoneById(String id) {
        List<ZoneId> zones = zones();
        int index;
        try {
            index = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new HttpError(404, "No time zone has the id " + id);
        }
        if (index < 0 || index >= zones.size()) {
            throw new HttpError(404, "No time zone has the id " + id);
        }
        return timeZoneInfo(zones.get(index).getId(), id);
    }

    /** Tests a backup share: a local directory must exist, the host of a network share must resolve. */
    private static void testShare(Map<String, Object> settings) {
        String share = string(settings.get("sharePath"));
        if (isBlank(share)) {
            throw new HttpError(400, "A share path is required");
        }
        share = share.trim();
        String host = null;
        if (share.startsWith("//") || share.startsWith("\\\\")) {
            String rest = share.substring(2).replace('\\', '/');
            int slash = rest.indexOf('/');
            host = slash < 0 ? rest : rest.substring(0, slash);
            if (slash < 0 || slash == rest.length() - 1) {
                throw new HttpError(400, "The share path names no share: " + share);
            }
        } else if (share.matches("[^/:]+:/.*")) {
            host = share.substring(0, share.indexOf(':'));
        } else if (share.startsWith("/")) {
            File dir = new File(share);
            if (!dir.isDirectory() || !dir.canWrite()) {
                throw new HttpError(400, "The share " + share + " is no writable directory");
            }
            return;
        } else {
            throw new HttpError(400, "The share path is neither //host/share, host:/path nor a local directory: " + share);
        }
        try {
            InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            throw new HttpError(400, "The host of the share cannot be resolved: " + host);
        }
    }

    private static Map<String, Object> noLicense() {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("licenseType", null);
        details.put("nodes", null);
        details.put("expirationDate", null);
        details.put("valid", false);
        details.put("stored", false);
        details.put("warnings", List.of("No licence is installed"));
        return details;
    }

    /** Checks a licence; stores it when asked and it is valid, with warnings only when forced. */
    private Map<String, Object> uploadLicense(Map<String, Object> request, boolean store, boolean force) {
        String data = string(request.get("licenseData"));
        if (isBlank(data)) {
            throw new HttpError(400, "The licence data is empty");
        }
        String text;
        try {
            text = new String(Base64.getMimeDecoder().decode(data.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "The licence data is not Base64");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : text.split("\\r?\\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                fields.put(line.substring(0, eq).trim().toLowerCase(Locale.ROOT), line.substring(eq + 1).trim());
            }
        }
        String type = fields.get("type");
        String nodes = fields.get("nodes");
        String expires = fields.get("expires");
        if (isBlank(type) || isBlank(nodes) || isBlank(expires)) {
            throw new HttpError(400, "The licence lacks a type, nodes or expires line");
        }
        int nodeCount;
        LocalDate expiration;
        try {
            nodeCount = Integer.parseInt(nodes);
            expiration = LocalDate.parse(expires);
        } catch (NumberFormatException | DateTimeParseException e) {
            throw new HttpError(400, "The licence has a bad nodes or expires value");
        }
        List<String> warnings = new ArrayList<>();
        LocalDate today = LocalDate.now();
        boolean valid = nodeCount > 0 && !expiration.isBefore(today);
        if (nodeCount <= 0) {
            warnings.add("The licence covers no node");
        }
        if (expiration.isBefore(today)) {
            warnings.add("The licence expired on " + expiration);
        } else if (ChronoUnit.DAYS.between(today, expiration) <= 90) {
            warnings.add("The licence expires within 90 days, on " + expiration);
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("licenseType", type);
        details.put("nodes", nodeCount);
        details.put("expirationDate", expiration.toString());
        details.put("valid", valid);
        boolean stored = store && valid && (warnings.isEmpty() || force);
        details.put("stored", stored);
        details.put("warnings", warnings);
        if (stored) {
            license = details;
        }
        return details;
    }

    private synchronized Map<String, Object> state() {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("appliance", appliance());
        state.put("applianceStatus", applianceStatus);
        state.put("upgrading", upgrading);
        state.put("upgradeError", upgradeError);
        state.put("reboots", reboots);
        state.put("license", license);
        state.put("exports", exports);
        state.put("lastSignedRequest", lastSignedRequest);
        state.put("unauthorizedRequests", unauthorized);
        state.put("requests", requestCounts);
        return state;
    }

    private static Map<String, Object> error(int status, String message, String path) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("messageCode", "ALCM_STAND_IN_" + status);
        detail.put("displayMessage", message);
        detail.put("severity", "ERROR");
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", status);
        error.put("error", status == 401 ? "Unauthorized" : status == 404 ? "Not Found" : status == 409 ? "Conflict"
                : status == 405 ? "Method Not Allowed" : "Bad Request");
        error.put("message", message);
        error.put("path", path);
        error.put("messages", List.of(detail));
        return error;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static Integer intParam(Map<String, String> query, String name) {
        String value = query.get(name);
        if (isBlank(value)) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "The parameter " + name + " is not a number: " + value);
        }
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
