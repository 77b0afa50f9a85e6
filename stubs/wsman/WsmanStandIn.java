/*
 * Stand-in for one server's management controller, as the back end reaches it through its
 * WS-Management service (the client of 001_com, package com.selnenia.pg.orion.wsman). It answers
 * the requests that client sends (Enumerate with optimized enumeration, then Pull until the end of
 * the sequence; WS-Transfer Get; CIM method Invoke) from an in-memory model of a small two-socket
 * rack server: system view, management card and host strings, BIOS enumerations, CPUs, memory,
 * network ports and their attributes, sensors, firmware inventory, boot sources, a RAID controller
 * with its enclosure, four drives and one virtual disk. It has no Fibre Channel and no PCIe SSD
 * devices, so those enumerations come back empty. Every response is built from the model and the
 * request; nothing is replayed from files.
 *
 * Power changes (RequestStateChange of DCIM_ComputerSystem, RequestPowerStateChange of
 * DCIM_CSPowerManagementService) change the power state the system view reports, after
 * --power-delay-ms. BlinkTarget / UnBlinkTarget of DCIM_RAIDService change a drive's (or the
 * controller's or enclosure's) LED state. Both can be read, without authentication, at GET /state.
 *
 * Firmware updates: GetRemoteServicesAPIStatus of DCIM_LCService says whether the controller is
 * ready (not while a queued job runs). InstallFromURI of DCIM_SoftwareInstallationService creates
 * an update job for an installed DCIM_SoftwareIdentity; after --job-delay-ms the job has fetched
 * the package (Downloaded) or failed to (Failed; file:, http: and https: URIs are read).
 * CreateRebootJob makes a reboot job; SetupJobQueue of DCIM_JobService queues downloaded update
 * jobs and a reboot job, which after --job-delay-ms restart the server and complete the update
 * jobs (the inventory keeps its versions: a package carries none the stand-in could read).
 * DeleteJobQueue deletes a job, or all with JID_CLEARALL. The jobs are enumerated as
 * DCIM_LifecycleJob; one stale scheduled BIOS update job is there from the start. GET /state
 * shows each job's status.
 *
 * Start it from the repository root with a JDK 17 (single-file source launch, no build step):
 *
 *     java stubs/wsman/WsmanStandIn.java [--port 15985] [--user root] [--password calvin]
 *                                        [--max-items 10] [--power-delay-ms 1000] [--job-delay-ms 1000]
 *                                        [--address 127.0.0.1] [--service-tag SN7XK2Q] [--quiet]
 *
 * Defaults are those shown. It listens on the loopback address given only (another one, such as
 * 127.0.0.2 with another service tag, is a second server); the port is the one
 * src/main/resources/wsman.properties names. --max-items caps the items of one response,
 * so an enumeration longer than that goes through Pull. Stop it with Ctrl-C or kill.
 *
 *     POST /wsman   SOAP 1.2 WS-Management requests, HTTP basic authentication
 *     GET  /state   JSON: power state, LED state per target, job states, request counters
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Answers WS-Management requests from one in-memory model, and takes in a narrower protocol than a
 * WS-Management service. It returns only plain objects, never endpoint references. It passes over
 * any filter in an Enumerate request. For a method call, CreationClassName is the only selector it
 * compares.
 */
public class WsmanStandIn {

    static final String SOAP = "http://www.w3.org/2003/05/soap-envelope";
    static final String WSA = "http://schemas.xmlsoap.org/ws/2004/08/addressing";
    static final String WSEN = "http://schemas.xmlsoap.org/ws/2004/09/enumeration";
    static final String WXF = "http://schemas.xmlsoap.org/ws/2004/09/transfer";
    static final String WSMAN = "http://schemas.sellara.org/wbem/wsman/1/wsman.xsd";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String DCIM = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/";
    static final String ANONYMOUS = WSA + "/role/anonymous";

    static final int POWER_ON = 2;
    static final int POWER_OFF = 8;

    /** The service tag of the server; --service-tag sets it, so that a second stand-in is another server. */
    static String SERVICE_TAG = "SN7XK2Q";
    /** The loopback address it listens on (--address), which its card reports as the management address. */
    static String ADDRESS = "127.0.0.1";
    static final String CONTROLLER = "RAID.Integrated.1-1";
    static final String ENCLOSURE = "Enclosure.Internal.0-1:" + CONTROLLER;
    static final String NIC1 = "NIC.Integrated.1-1-1";
    static final String NIC2 = "NIC.Integrated.1-2-1";

    /** A SOAP fault to send back instead of a response. */
    static final class Fault extends Exception {
        final boolean sender;
        final String subcode;

        Fault(boolean sender, String subcode, String reason) {
            super(reason);
            this.sender = sender;
            this.subcode = subcode;
        }
    }

    /** An enumeration that has items left to pull. */
    static final class EnumerationContext {
        final String className;
        final List<Map<String, Object>> items;
        int position;

        EnumerationContext(String className, List<Map<String, Object>> items) {
            this.className = className;
            this.items = items;
        }
    }

    private final String user;
    private final String password;
    private final int maxItems;
    private final long powerDelayMillis;
    private final long jobDelayMillis;
    private final boolean quiet;

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "power");
        t.setDaemon(true);
        return t;
    });

    /** Instances per class, except the system view, which is built from the power state. */
    private final Map<String, List<Map<String, Object>>> classes = new LinkedHashMap<>();
    private final Map<String, EnumerationContext> contexts = new LinkedHashMap<>();
    private final Map<String, String> leds = new TreeMap<>();
    private final String started = cimDate(ZonedDateTime.now(ZoneOffset.UTC));
    private int powerState = POWER_ON;
    private int powerChanges;
    private String lastPowerRequest = "";
    private long requests;
    private long faults;
    private long nextJobNumber = 100000000001L;
    /** Jobs queued by SetupJobQueue that have not finished; the controller is busy while any are. */
    private int runningQueues;

    WsmanStandIn(String user, String password, int maxItems, long powerDelayMillis, long jobDelayMillis, boolean quiet) {
        this.user = user;
        this.password = password;
        this.maxItems = maxItems;
        this.powerDelayMillis = powerDelayMillis;
        this.jobDelayMillis = jobDelayMillis;
        this.quiet = quiet;
        buildModel();
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> opts = new LinkedHashMap<>();
        opts.put("--port", "15985");
        opts.put("--user", "root");
        opts.put("--password", "calvin");
        opts.put("--max-items", "10");
        opts.put("--power-delay-ms", "1000");
        opts.put("--job-delay-ms", "1000");
        opts.put("--address", ADDRESS);
        opts.put("--service-tag", SERVICE_TAG);
        boolean quiet = false;
        for (int i = 0; i < args.length; i++) {
            if ("--quiet".equals(args[i])) {
                quiet = true;
            } else if (opts.containsKey(args[i]) && i + 1 < args.length) {
                opts.put(args[i], args[++i]);
            } else {
                System.err.println("usage: java WsmanStandIn.java [--port N] [--user U] [--password P]"
                        + " [--max-items N] [--power-delay-ms N] [--job-delay-ms N] [--address A] [--service-tag T] [--quiet]");
                System.exit(2);
            }
        }
        int port = Integer.parseInt(opts.get("--port"));
        SERVICE_TAG = opts.get("--service-tag");
        ADDRESS = opts.get("--address");
        WsmanStandIn standIn = new WsmanStandIn(opts.get("--user"), opts.get("--password"),
                Math.max(1, Integer.parseInt(opts.get("--max-items"))), Long.parseLong(opts.get("--power-delay-ms")),
                Long.parseLong(opts.get("--job-delay-ms")), quiet);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(opts.get("--address")), port), 32);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("WS-Management stand-in listening on http://" + opts.get("--address") + ":" + port + "/wsman (user "
                + opts.get("--user") + "); state at http://" + ADDRESS + ":" + port + "/state");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("/state".equals(path) && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "application/json", stateJson());
            } else if (!"/wsman".equals(path)) {
                send(ex, 404, "text/plain", "not found\n");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only\n");
            } else if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"wsman\"");
                send(ex, 401, "text/plain", "authentication required\n");
            } else {
                byte[] body;
                try (InputStream in = ex.getRequestBody()) {
                    body = in.readAllBytes();
                }
                String[] result = answer(body);
                send(ex, Integer.parseInt(result[0]), "application/soap+xml;charset=UTF-8", result[1]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "internal error: " + e + "\n");
        } finally {
            ex.close();
        }
    }

    private boolean authorized(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return decoded.equals(user + ":" + password);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ------------------------------------------------------------------ SOAP

    /** Returns {HTTP status, envelope}. */
    private String[] answer(byte[] body) {
        String messageId = null;
        String action = null;
        try {
            Document doc = parse(body);
            Element envelope = doc.getDocumentElement();
            if (!is(envelope, SOAP, "Envelope")) {
                throw new Fault(true, "wsman:SchemaValidationError", "Not a SOAP 1.2 envelope");
            }
            // Of the header only Action, MessageID, ResourceURI and SelectorSet are read. Every
            // other header block is passed over without a fault, including one marked
            // mustUnderstand, although a SOAP 1.2 node must answer a mandatory header it does not
            // process with a MustUnderstand fault.
            Element header = child(envelope, SOAP, "Header");
            Element soapBody = child(envelope, SOAP, "Body");
            if (header == null || soapBody == null) {
                throw new Fault(true, "wsman:SchemaValidationError", "Envelope lacks Header or Body");
            }
            action = text(child(header, WSA, "Action"));
            messageId = text(child(header, WSA, "MessageID"));
            String resourceUri = text(child(header, WSMAN, "ResourceURI"));
            Map<String, String> selectors = selectors(child(header, WSMAN, "SelectorSet"));
            Element payload = firstElement(soapBody);
            if (action == null) {
                throw new Fault(true, "wsa:MessageInformationHeaderRequired", "No wsa:Action");
            }
            if (resourceUri == null) {
                throw new Fault(true, "wsa:DestinationUnreachable", "No wsman:ResourceURI");
            }
            String className = className(resourceUri);
            String responseAction;
            String responseBody;
            synchronized (this) {
                requests++;
                if (action.equals(WSEN + "/Enumerate")) {
                    responseAction = WSEN + "/EnumerateResponse";
                    responseBody = enumerate(className, resourceUri, payload);
                } else if (action.equals(WSEN + "/Pull")) {
                    responseAction = WSEN + "/PullResponse";
                    responseBody = pull(resourceUri, payload);
                } else if (action.equals(WSEN + "/Release")) {
                    responseAction = WSEN + "/ReleaseResponse";
                    contexts.remove(text(child(payload, WSEN, "EnumerationContext")));
                    responseBody = "";
                } else if (action.equals(WXF + "/Get")) {
                    responseAction = WXF + "/GetResponse";
                    responseBody = render(className, resourceUri, find(className, selectors));
                } else if (action.startsWith(resourceUri + "/")) {
                    String method = action.substring(resourceUri.length() + 1);
                    responseAction = action + "Response";
                    responseBody = invoke(className, resourceUri, method, selectors, payload);
                } else {
                    throw new Fault(true, "wsa:ActionNotSupported", "Action not supported: " + action);
                }
            }
            log(action, className, "ok");
            return new String[] {"200", envelope(responseAction, messageId, responseBody)};
        } catch (Fault f) {
            synchronized (this) {
                faults++;
            }
            log(action, "", "fault " + f.subcode + ": " + f.getMessage());
            // Every fault here carries the WS-Management fault action, the WS-Addressing ones such
            // as wsa:DestinationUnreachable and wsa:ActionNotSupported included. WS-Management
            // gives those the WS-Addressing fault action instead.
            return new String[] {f.sender ? "400" : "500", envelope(WSMAN.replace(".xsd", "") + "/fault", messageId, fault(f))};
        }
    }

    private void log(String action, String className, String outcome) {
        if (!quiet) {
            String a = action == null ? "?" : action.substring(action.lastIndexOf('/') + 1);
            System.out.println("wsman " + a + " " + className + " -> " + outcome);
        }
    }

    private static Document parse(byte[] body) throws Fault {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder b = f.newDocumentBuilder();
            return b.parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            throw new Fault(true, "wsman:SchemaValidationError", "Request is not well-formed XML: " + e.getMessage());
        }
    }

    private static String className(String resourceUri) throws Fault {
        if (!resourceUri.startsWith(DCIM)) {
            throw new Fault(true, "wsa:DestinationUnreachable", "Unknown resource URI " + resourceUri);
        }
        return resourceUri.substring(DCIM.length());
    }

    private static String envelope(String action, String relatesTo, String body) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        sb.append("<s:Envelope xmlns:s=\"").append(SOAP).append("\" xmlns:wsa=\"").append(WSA)
                .append("\" xmlns:wsen=\"").append(WSEN).append("\" xmlns:wsman=\"").append(WSMAN).append("\">\n");
        sb.append("<s:Header>\n<wsa:To>").append(ANONYMOUS).append("</wsa:To>\n");
        sb.append("<wsa:Action>").append(esc(action)).append("</wsa:Action>\n");
        if (relatesTo != null) {
            sb.append("<wsa:RelatesTo>").append(esc(relatesTo)).append("</wsa:RelatesTo>\n");
        }
        sb.append("<wsa:MessageID>uuid:").append(UUID.randomUUID()).append("</wsa:MessageID>\n</s:Header>\n");
        sb.append("<s:Body>\n").append(body).append("</s:Body>\n</s:Envelope>\n");
        return sb.toString();
    }

    private static String fault(Fault f) {
        return "<s:Fault>\n<s:Code><s:Value>" + (f.sender ? "s:Sender" : "s:Receiver") + "</s:Value>"
                + "<s:Subcode><s:Value>" + esc(f.subcode) + "</s:Value></s:Subcode></s:Code>\n"
                + "<s:Reason><s:Text xml:lang=\"en-US\">" + esc(f.getMessage()) + "</s:Text></s:Reason>\n"
                + "<s:Detail><wsman:FaultDetail>" + esc(f.subcode) + "</wsman:FaultDetail></s:Detail>\n</s:Fault>\n";
    }

    // ------------------------------------------------------------------ operations

    private String enumerate(String className, String resourceUri, Element payload) throws Fault {
        if (payload == null || !is(payload, WSEN, "Enumerate")) {
            throw new Fault(true, "wsman:SchemaValidationError", "Enumerate body expected");
        }
        Element mode = child(payload, WSMAN, "EnumerationMode");
        if (mode != null && !"EnumerateObject".equals(text(mode))) {
            throw new Fault(true, "wsman:UnsupportedFeature", "EnumerationMode " + text(mode) + " is not supported");
        }
        // No wsman:Filter element is looked at, so a filtered Enumerate gets every instance of the
        // class. A WS-Management service would instead either apply the filter or fault on a
        // dialect it does not support.
        List<Map<String, Object>> all = instances(className);
        String id = "uuid:" + UUID.randomUUID();
        EnumerationContext ctx = new EnumerationContext(className, all);
        StringBuilder sb = new StringBuilder("<wsen:EnumerateResponse>\n<wsen:EnumerationContext>").append(id)
                .append("</wsen:EnumerationContext>\n");
        if (child(payload, WSMAN, "OptimizeEnumeration") != null) {
            int max = intOf(text(child(payload, WSMAN, "MaxElements")), 1);
            sb.append("<wsman:Items>\n").append(items(ctx, resourceUri, max)).append("</wsman:Items>\n");
            if (ctx.position >= ctx.items.size()) {
                sb.append("<wsman:EndOfSequence/>\n");
            }
        }
        if (ctx.position < ctx.items.size()) {
            keep(id, ctx);
        }
        return sb.append("</wsen:EnumerateResponse>\n").toString();
    }

    private String pull(String resourceUri, Element payload) throws Fault {
        if (payload == null || !is(payload, WSEN, "Pull")) {
            throw new Fault(true, "wsman:SchemaValidationError", "Pull body expected");
        }
        String id = text(child(payload, WSEN, "EnumerationContext"));
        EnumerationContext ctx = id == null ? null : contexts.get(id);
        if (ctx == null) {
            throw new Fault(true, "wsen:InvalidEnumerationContext", "Unknown or finished enumeration context " + id);
        }
        if (!resourceUri.equals(DCIM + ctx.className)) {
            throw new Fault(true, "wsen:InvalidEnumerationContext", "Context " + id + " belongs to " + ctx.className);
        }
        int max = intOf(text(child(payload, WSEN, "MaxElements")), 1);
        StringBuilder sb = new StringBuilder("<wsen:PullResponse>\n<wsen:EnumerationContext>").append(id)
                .append("</wsen:EnumerationContext>\n<wsen:Items>\n").append(items(ctx, resourceUri, max)).append("</wsen:Items>\n");
        if (ctx.position >= ctx.items.size()) {
            contexts.remove(id);
            sb.append("<wsen:EndOfSequence/>\n");
        }
        return sb.append("</wsen:PullResponse>\n").toString();
    }

    private String items(EnumerationContext ctx, String resourceUri, int max) {
        StringBuilder sb = new StringBuilder();
        int n = Math.min(Math.max(1, max), maxItems);
        for (int i = 0; i < n && ctx.position < ctx.items.size(); i++) {
            sb.append(render(ctx.className, resourceUri, ctx.items.get(ctx.position++)));
        }
        return sb.toString();
    }

    private void keep(String id, EnumerationContext ctx) {
        contexts.put(id, ctx);
        Iterator<String> it = contexts.keySet().iterator();
        while (contexts.size() > 200 && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    private Map<String, Object> find(String className, Map<String, String> selectors) throws Fault {
        for (Map<String, Object> instance : instances(className)) {
            boolean match = !selectors.isEmpty();
            for (Map.Entry<String, String> s : selectors.entrySet()) {
                Object v = instance.get(s.getKey());
                // A selector whose name the instance has no property for is skipped, so it matches
                // any instance. Only selectors that name a present property with another value
                // rule an instance out. A WS-Management service answers selectors it cannot match
                // with wsman:InvalidSelectors.
                if (v != null && !v.equals(s.getValue())) {
                    match = false;
                }
            }
            if (match && (!selectors.containsKey("InstanceID") || selectors.get("InstanceID").equals(instance.get("InstanceID")))) {
                return instance;
            }
        }
        throw new Fault(true, "wsman:InvalidSelectors", "No " + className + " with selectors " + selectors);
    }

    private String invoke(String className, String resourceUri, String method, Map<String, String> selectors,
            Element payload) throws Fault {
        if (payload == null || !is(payload, resourceUri, method + "_INPUT")) {
            throw new Fault(true, "wsman:SchemaValidationError", "Expected {" + resourceUri + "}" + method + "_INPUT");
        }
        Map<String, String> in = new LinkedHashMap<>();
        Map<String, List<String>> repeated = new LinkedHashMap<>();
        Map<String, String> managedElement = null;
        Map<String, String> target = null;
        for (Node n = payload.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                Element refParams = child(e, WSA, "ReferenceParameters");
                if ("ManagedElement".equals(e.getLocalName())) {
                    managedElement = selectors(refParams == null ? null : child(refParams, WSMAN, "SelectorSet"));
                } else if ("Target".equals(e.getLocalName()) && refParams != null) {
                    target = selectors(child(refParams, WSMAN, "SelectorSet"));
                } else {
                    in.put(e.getLocalName(), text(e));
                    repeated.computeIfAbsent(e.getLocalName(), k -> new ArrayList<>()).add(text(e));
                }
            }
        }
        String key = className + "." + method;
        switch (key) {
            case "DCIM_ComputerSystem.RequestStateChange":
                requireSelector(selectors, "CreationClassName", "DCIM_ComputerSystem");
                return output(resourceUri, method, requestStateChange(in.get("RequestedState")));
            case "DCIM_CSPowerManagementService.RequestPowerStateChange":
                requireSelector(selectors, "CreationClassName", "DCIM_CSPowerManagementService");
                return output(resourceUri, method, requestPowerStateChange(in.get("PowerState"), managedElement));
            case "DCIM_RAIDService.BlinkTarget":
            case "DCIM_RAIDService.UnBlinkTarget":
                requireSelector(selectors, "CreationClassName", "DCIM_RAIDService");
                return output(resourceUri, method, blink(in.get("Target"), "BlinkTarget".equals(method)));
            case "DCIM_LCService.GetRemoteServicesAPIStatus":
                requireSelector(selectors, "CreationClassName", "DCIM_LCService");
                return remoteServicesAPIStatus(resourceUri, method);
            case "DCIM_SoftwareInstallationService.InstallFromURI":
                requireSelector(selectors, "CreationClassName", "DCIM_SoftwareInstallationService");
                return installFromURI(resourceUri, method, in.get("URI"), target);
            case "DCIM_SoftwareInstallationService.CreateRebootJob":
                requireSelector(selectors, "CreationClassName", "DCIM_SoftwareInstallationService");
                return createRebootJob(resourceUri, method, in.get("RebootJobType"));
            case "DCIM_JobService.SetupJobQueue":
                requireSelector(selectors, "CreationClassName", "DCIM_JobService");
                return output(resourceUri, method, setupJobQueue(repeated.getOrDefault("JobArray", List.of()),
                        in.get("StartTimeInterval")));
            case "DCIM_JobService.DeleteJobQueue":
                requireSelector(selectors, "CreationClassName", "DCIM_JobService");
                return output(resourceUri, method, deleteJobQueue(in.get("JobID")));
            default:
                throw new Fault(true, "wsa:ActionNotSupported", "Method " + method + " of " + className + " is not supported");
        }
    }

    /**
     * CreationClassName is the only selector the method calls compare. A call that gives the right
     * class but any Name, SystemName or other key still runs against the one modelled service.
     */
    private static void requireSelector(Map<String, String> selectors, String name, String value) throws Fault {
        if (!value.equals(selectors.get(name))) {
            throw new Fault(true, "wsman:InvalidSelectors", "Selector " + name + " must be " + value + ", not " + selectors.get(name));
        }
    }

    /** {ReturnValue, Message, MessageID}. */
    private String[] requestStateChange(String requested) {
        lastPowerRequest = "RequestStateChange(" + requested + ")";
        switch (requested == null ? "" : requested.trim()) {
            case "2":
                return powerTo(POWER_ON, "turn on");
            case "3":
            case "4":
                return powerTo(POWER_OFF, "turn off");
            case "11":
                return reset();
            default:
                return new String[] {"2", "Invalid RequestedState value: " + requested, "SYS002"};
        }
    }

    private String[] requestPowerStateChange(String state, Map<String, String> managedElement) {
        lastPowerRequest = "RequestPowerStateChange(" + state + ")";
        if (managedElement == null || !"DCIM_ComputerSystem".equals(managedElement.get("CreationClassName"))) {
            return new String[] {"2", "ManagedElement must reference the DCIM_ComputerSystem", "SYS003"};
        }
        switch (state == null ? "" : state.trim()) {
            case "2":
                return powerTo(POWER_ON, "turn on");
            case "6":
            case "8":
            case "12":
            case "13":
                return powerTo(POWER_OFF, "turn off");
            case "5":
            case "9":
            case "10":
            case "14":
            case "15":
            case "16":
                return reset();
            default:
                return new String[] {"2", "Unsupported PowerState value: " + state, "SYS004"};
        }
    }

    private String[] powerTo(int target, String what) {
        if (powerState == target) {
            return new String[] {"2", "Unable to " + what + ": the server is already " + (target == POWER_ON ? "on" : "off") + ".", "SYS005"};
        }
        schedulePower(target);
        return new String[] {"0", "The request to " + what + " the server was accepted.", "SYS001"};
    }

    private String[] reset() {
        if (powerState != POWER_ON) {
            return new String[] {"2", "Unable to reset: the server is off.", "SYS006"};
        }
        powerState = POWER_OFF;
        schedulePower(POWER_ON);
        return new String[] {"0", "The request to reset the server was accepted.", "SYS001"};
    }

    private void schedulePower(int target) {
        powerChanges++;
        timer.schedule(() -> {
            synchronized (WsmanStandIn.this) {
                powerState = target;
            }
        }, powerDelayMillis, TimeUnit.MILLISECONDS);
    }

    private String[] blink(String target, boolean on) {
        if (target == null || !leds.containsKey(target)) {
            return new String[] {"2", "Invalid target FQDD: " + target, "STOR002"};
        }
        leds.put(target, on ? "blinking" : "off");
        return new String[] {"0", "The command was successful.", "STOR001"};
    }

    // ------------------------------------------------------------------ jobs

    private String remoteServicesAPIStatus(String resourceUri, String method) {
        boolean busy = runningQueues > 0;
        return output(resourceUri, method, new String[] {"0", busy ? "The remote services are not ready: a queued job runs."
                : "The remote services are ready.", busy ? "RS002" : "RS001"},
                "  <n1:Status>" + (busy ? 1 : 0) + "</n1:Status>\n  <n1:LCStatus>" + (busy ? 5 : 0)
                + "</n1:LCStatus>\n  <n1:ServerStatus>" + (busy ? 1 : 2) + "</n1:ServerStatus>\n");
    }

    private String installFromURI(String resourceUri, String method, String uri, Map<String, String> target) throws Fault {
        Map<String, Object> component = null;
        if (target != null) {
            for (Map<String, Object> si : instances("DCIM_SoftwareIdentity")) {
                if ("Installed".equals(si.get("Status")) && si.get("InstanceID").equals(target.get("InstanceID"))) {
                    component = si;
                }
            }
        }
        if (component == null) {
            return output(resourceUri, method, new String[] {"2", "Invalid Target: no installed component "
                    + (target == null ? null : target.get("InstanceID")), "JOB101"});
        }
        if (uri == null || uri.isEmpty()) {
            return output(resourceUri, method, new String[] {"2", "The URI is missing.", "JOB102"});
        }
        Map<String, Object> job = newJob("Firmware Update: " + component.get("ElementName"), "Downloading",
                "Downloading the package.", "JOB001");
        job.put("Target", component.get("InstanceID"));
        String jobID = (String) job.get("InstanceID");
        timer.schedule(() -> {
            String error = fetch(uri);
            synchronized (WsmanStandIn.this) {
                if (error == null) {
                    setJob(job, "Downloaded", "Package successfully downloaded.", "JOB002");
                } else {
                    setJob(job, "Failed", "Unable to transfer the package from " + uri + ": " + error, "JOB003");
                }
            }
        }, jobDelayMillis, TimeUnit.MILLISECONDS);
        return output(resourceUri, method, new String[] {"4096", "Job created.", "JOB007"},
                "  <n1:Job>\n    <wsa:Address xmlns:wsa=\"" + WSA + "\">" + ANONYMOUS + "</wsa:Address>\n"
                + "    <wsa:ReferenceParameters xmlns:wsa=\"" + WSA + "\">\n      <wsman:ResourceURI>" + DCIM
                + "DCIM_LifecycleJob</wsman:ResourceURI>\n      <wsman:SelectorSet><wsman:Selector Name=\"InstanceID\">"
                + jobID + "</wsman:Selector></wsman:SelectorSet>\n    </wsa:ReferenceParameters>\n  </n1:Job>\n");
    }

    /** Reads the whole package; returns null when it could, else why not. */
    private static String fetch(String uri) {
        try (InputStream in = URI.create(uri).toURL().openStream()) {
            in.readAllBytes();
            return null;
        } catch (Exception e) {
            return e.toString();
        }
    }

    private String createRebootJob(String resourceUri, String method, String type) {
        String kind;
        switch (type == null ? "" : type.trim()) {
            case "1":
                kind = "Reboot: power cycle";
                break;
            case "2":
                kind = "Reboot: graceful";
                break;
            case "3":
                kind = "Reboot: graceful with forced shutdown";
                break;
            default:
                return output(resourceUri, method, new String[] {"2", "Invalid RebootJobType: " + type, "JOB103"});
        }
        Map<String, Object> job = newJob(kind, "New", "Reboot job created.", "JOB004");
        return output(resourceUri, method, new String[] {"4096", "Job created.", "JOB007"},
                "  <n1:RebootJobID>" + job.get("InstanceID") + "</n1:RebootJobID>\n");
    }

    private String[] setupJobQueue(List<String> jobIDs, String startTime) {
        if (jobIDs.isEmpty()) {
            return new String[] {"2", "No JobArray given.", "JOB105"};
        }
        if (!"TIME_NOW".equals(startTime)) {
            return new String[] {"2", "Only StartTimeInterval TIME_NOW is supported, not " + startTime, "JOB106"};
        }
        List<Map<String, Object>> queued = new ArrayList<>();
        Map<String, Object> reboot = null;
        for (String id : jobIDs) {
            Map<String, Object> job = job(id);
            if (job == null) {
                return new String[] {"2", "Invalid JobID: " + id, "JOB104"};
            }
            boolean isReboot = ((String) job.get("Name")).startsWith("Reboot");
            if (isReboot ? !"New".equals(job.get("JobStatus")) : !"Downloaded".equals(job.get("JobStatus"))) {
                return new String[] {"2", "Job " + id + " cannot be scheduled: it is " + job.get("JobStatus"), "JOB107"};
            }
            if (isReboot) {
                reboot = job;
            } else {
                queued.add(job);
            }
        }
        for (String id : jobIDs) {
            setJob(job(id), "Scheduled", "Task successfully scheduled.", "JOB006");
        }
        if (reboot != null) {
            Map<String, Object> rebootJob = reboot;
            runningQueues++;
            timer.schedule(() -> {
                synchronized (WsmanStandIn.this) {
                    runningQueues--;
                    if (powerState == POWER_ON) {
                        powerChanges++;
                        lastPowerRequest = "reboot job " + rebootJob.get("InstanceID");
                    }
                    powerState = POWER_ON;
                    setJob(rebootJob, "Reboot Completed", "Reboot completed.", "JOB005");
                    for (Map<String, Object> job : queued) {
                        if ("Scheduled".equals(job.get("JobStatus"))) {
                            setJob(job, "Completed", "Job completed successfully.", "JOB001");
                        }
                    }
                }
            }, jobDelayMillis, TimeUnit.MILLISECONDS);
        }
        return new String[] {"0", "Successfully scheduled the jobs.", "JOB008"};
    }

    private String[] deleteJobQueue(String jobID) {
        List<Map<String, Object>> jobs = add("DCIM_LifecycleJob", null);
        if ("JID_CLEARALL".equals(jobID)) {
            jobs.clear();
            return new String[] {"0", "The specified job was deleted.", "JOB009"};
        }
        Map<String, Object> job = job(jobID);
        if (job == null) {
            return new String[] {"2", "Invalid JobID: " + jobID, "JOB104"};
        }
        jobs.remove(job);
        return new String[] {"0", "The specified job was deleted.", "JOB009"};
    }

    private Map<String, Object> newJob(String name, String status, String message, String messageId) {
        Map<String, Object> job = obj("InstanceID", "JID_" + nextJobNumber++, "Name", name, "JobStatus", status,
                "Message", message, "MessageID", messageId, "JobStartTime", "TIME_NA", "JobUntilTime", "TIME_NA",
                "PercentComplete", 0);
        add("DCIM_LifecycleJob", job);
        return job;
    }

    private Map<String, Object> job(String jobID) {
        for (Map<String, Object> job : add("DCIM_LifecycleJob", null)) {
            if (job.get("InstanceID").equals(jobID)) {
                return job;
            }
        }
        return null;
    }

    private static void setJob(Map<String, Object> job, String status, String message, String messageId) {
        job.put("JobStatus", status);
        job.put("Message", message);
        job.put("MessageID", messageId);
        job.put("PercentComplete", status.startsWith("Completed") || status.equals("Reboot Completed") ? 100 : 0);
    }

    private static String output(String resourceUri, String method, String[] result) {
        return output(resourceUri, method, result, "");
    }

    /** The method's output element; extra holds further output properties as XML. */
    private static String output(String resourceUri, String method, String[] result, String extra) {
        StringBuilder sb = new StringBuilder();
        sb.append("<n1:").append(method).append("_OUTPUT xmlns:n1=\"").append(esc(resourceUri)).append("\">\n");
        sb.append("  <n1:ReturnValue>").append(result[0]).append("</n1:ReturnValue>\n");
        sb.append("  <n1:Message>").append(esc(result[1])).append("</n1:Message>\n");
        sb.append("  <n1:MessageID>").append(esc(result[2])).append("</n1:MessageID>\n");
        sb.append(extra);
        sb.append("</n1:").append(method).append("_OUTPUT>\n");
        return sb.toString();
    }

    private static String render(String className, String resourceUri, Map<String, Object> instance) {
        StringBuilder sb = new StringBuilder();
        sb.append("<n1:").append(className).append(" xmlns:n1=\"").append(esc(resourceUri))
                .append("\" xmlns:xsi=\"").append(XSI).append("\">\n");
        for (Map.Entry<String, Object> p : instance.entrySet()) {
            List<?> values = p.getValue() instanceof List ? (List<?>) p.getValue() : Arrays.asList(p.getValue());
            for (Object v : values) {
                if (v == null) {
                    sb.append("  <n1:").append(p.getKey()).append(" xsi:nil=\"true\"/>\n");
                } else {
                    sb.append("  <n1:").append(p.getKey()).append('>').append(esc(v.toString()))
                            .append("</n1:").append(p.getKey()).append(">\n");
                }
            }
        }
        return sb.append("</n1:").append(className).append(">\n").toString();
    }

    private List<Map<String, Object>> instances(String className) throws Fault {
        if ("DCIM_SystemView".equals(className)) {
            return List.of(systemView());
        }
        List<Map<String, Object>> list = classes.get(className);
        if (list == null) {
            throw new Fault(true, "wsa:DestinationUnreachable", "No class " + className + " on this server");
        }
        return new ArrayList<>(list);
    }

    private synchronized String stateJson() {
        StringBuilder sb = new StringBuilder("{\n");
        sb.append("  \"serviceTag\": \"").append(SERVICE_TAG).append("\",\n");
        sb.append("  \"powerState\": ").append(powerState).append(",\n");
        sb.append("  \"power\": \"").append(powerState == POWER_ON ? "On" : "Off").append("\",\n");
        sb.append("  \"powerChanges\": ").append(powerChanges).append(",\n");
        sb.append("  \"lastPowerRequest\": \"").append(json(lastPowerRequest)).append("\",\n");
        sb.append("  \"leds\": {");
        String sep = "\n";
        for (Map.Entry<String, String> e : leds.entrySet()) {
            sb.append(sep).append("    \"").append(json(e.getKey())).append("\": \"").append(e.getValue()).append('"');
            sep = ",\n";
        }
        sb.append("\n  },\n");
        sb.append("  \"jobs\": {");
        sep = "\n";
        for (Map<String, Object> job : classes.getOrDefault("DCIM_LifecycleJob", List.of())) {
            sb.append(sep).append("    \"").append(json((String) job.get("InstanceID"))).append("\": \"")
                    .append(json(job.get("Name") + ": " + job.get("JobStatus"))).append('"');
            sep = ",\n";
        }
        sb.append("\n  },\n");
        sb.append("  \"openEnumerations\": ").append(contexts.size()).append(",\n");
        sb.append("  \"requests\": ").append(requests).append(",\n");
        sb.append("  \"faults\": ").append(faults).append("\n}\n");
        return sb.toString();
    }

    // ------------------------------------------------------------------ XML helpers

    private static boolean is(Element e, String ns, String localName) {
        return e != null && ns.equals(e.getNamespaceURI()) && localName.equals(e.getLocalName());
    }

    private static Element child(Element parent, String ns, String localName) {
        if (parent == null) {
            return null;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && is((Element) n, ns, localName)) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent().trim();
    }

    private static Map<String, String> selectors(Element selectorSet) {
        Map<String, String> ret = new LinkedHashMap<>();
        if (selectorSet != null) {
            for (Node n = selectorSet.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && is((Element) n, WSMAN, "Selector")) {
                    ret.put(((Element) n).getAttribute("Name"), text((Element) n));
                }
            }
        }
        return ret;
    }

    private static int intOf(String s, int defaultValue) {
        try {
            return s == null ? defaultValue : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static String esc(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private static String json(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String cimDate(ZonedDateTime t) {
        return t.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + ".000000+000";
    }

    // ------------------------------------------------------------------ the server model

    /** An instance from name/value pairs; a value is a String, a List of Strings, or null (nil). */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            m.put((String) kv[i], v instanceof Number ? v.toString() : v);
        }
        return m;
    }

    private List<Map<String, Object>> add(String className, Map<String, Object> instance) {
        List<Map<String, Object>> list = classes.computeIfAbsent(className, k -> new ArrayList<>());
        if (instance != null) {
            list.add(instance);
        }
        return list;
    }

    private synchronized Map<String, Object> systemView() {
        return obj("InstanceID", "System.Embedded.1", "FQDD", "System.Embedded.1",
                "AssetTag", "LAB-0042", "ServiceTag", SERVICE_TAG, "ChassisServiceTag", SERVICE_TAG,
                "ChassisName", "Main System Chassis", "Manufacturer", "Example Systems", "Model", "RS-2200 Rack Server",
                "SystemID", 2201, "SystemRevision", 0, "BIOSVersionString", "2.12.2", "BIOSReleaseDate", "07/09/2023",
                "LifecycleControllerVersion", "5.10.50.00", "CPLDVersion", "1.0.6", "HostName", "node01.lab.example",
                "PowerState", powerState, "PrimaryStatus", 1, "RollupStatus", 1, "CPURollupStatus", 1,
                "FanRollupStatus", 1, "PSRollupStatus", 1, "TempRollupStatus", 1, "VoltRollupStatus", 1,
                "StorageRollupStatus", 1, "BatteryRollupStatus", 1, "LicensingRollupStatus", 1,
                "SysMemTotalSize", 65536, "SysMemMaxCapacitySize", 1572864, "SysMemPrimaryStatus", 1,
                "MaxCPUSockets", 2, "PopulatedCPUSockets", 2, "MaxDIMMSlots", 24, "PopulatedDIMMSlots", 4,
                "MaxPCIeSlots", 3, "PopulatedPCIeSlots", 1, "ChassisSystemHeight", 2, "BladeGeometry", 255,
                "PowerCap", 750, "PowerCapEnabledState", 3, "UUID", "4c4c4544-0042-3210-8054-b7c04f4b3932",
                "SMBIOSGUID", "44454c4c-4200-1032-8054-b7c04f4b3932", "CMCIP", null,
                "LastSystemInventoryTime", started, "LastUpdateTime", started);
    }

    private void buildModel() {
        // management card and host strings
        String card = "iDRAC.Embedded.1";
        String[][] cardStrings = {
            {"NIC.1", "MACAddress", String.format("d0:94:66:2a:10:%02x", Integer.parseInt(ADDRESS.substring(ADDRESS.lastIndexOf('.') + 1)))},
            {"NIC.1", "DNSRacName", "mgmt-" + SERVICE_TAG.toLowerCase()},
            {"NIC.1", "DNSDomainName", "lab.example"},
            {"CurrentIPv4.1", "Address", ADDRESS},
            {"CurrentIPv4.1", "Netmask", "255.0.0.0"},
            {"CurrentIPv4.1", "Gateway", "127.0.0.254"},
            {"IPv4.1", "Address", ADDRESS},
            {"IPv4.1", "Netmask", "255.0.0.0"},
            {"Info.1", "Version", "5.10.50.00"},
        };
        for (String[] s : cardStrings) {
            add("DCIM_iDRACCardString", attribute(card, s[0], s[1], s[2]));
        }
        add("DCIM_SystemString", attribute("System.Embedded.1", "ServerOS.1", "OSName", "Linux 6.1 (x86_64)"));
        add("DCIM_SystemString", attribute("System.Embedded.1", "ServerOS.1", "HostName", "node01"));
        add("DCIM_SystemString", attribute("System.Embedded.1", "ServerOS.1", "OSVersion", "6.1.0-13-amd64"));

        // BIOS enumerations
        String bios = "BIOS.Setup.1-1";
        String[][] biosEnums = {
            {"InternalSdCard", "Integrated Devices", "On", "On,Off"},
            {"IntegratedRaid", "Integrated Devices", "Enabled", "Enabled,Disabled"},
            {"EmbSata", "SATA Settings", "AhciMode", "Off,AhciMode,RaidMode"},
            {"Slot1", "Slot Disablement", "Enabled", "Enabled,Disabled,BootDriverDisabled"},
            {"Slot2", "Slot Disablement", "Enabled", "Enabled,Disabled,BootDriverDisabled"},
            {"Slot3", "Slot Disablement", "Disabled", "Enabled,Disabled,BootDriverDisabled"},
            {"BootMode", "Boot Settings", "Bios", "Bios,Uefi"},
            {"ProcVirtualization", "Processor Settings", "Enabled", "Enabled,Disabled"},
            {"LogicalProc", "Processor Settings", "Enabled", "Enabled,Disabled"},
            {"ProcTurboMode", "Processor Settings", "Enabled", "Enabled,Disabled"},
            {"SysProfile", "System Profile Settings", "PerfOptimized", "PerfPerWattOptimizedDapc,PerfOptimized,Custom"},
            {"MemOpMode", "Memory Settings", "OptimizerMode", "OptimizerMode,MirrorMode"},
            {"NodeInterleave", "Memory Settings", "Disabled", "Enabled,Disabled"},
            {"SriovGlobalEnable", "Integrated Devices", "Disabled", "Enabled,Disabled"},
            {"UsbPorts", "Integrated Devices", "AllOn", "AllOn,OnlyBackPortsOn,AllOff"},
            {"PxeDev1EnDis", "Network Settings", "Enabled", "Enabled,Disabled"},
        };
        int order = 0;
        for (String[] b : biosEnums) {
            add("DCIM_BIOSEnumeration", obj("AttributeDisplayName", b[0], "AttributeName", b[0],
                    "Caption", null, "CurrentValue", b[2], "DefaultValue", null, "Dependency", null,
                    "Description", null, "DisplayOrder", ++order, "ElementName", null, "FQDD", bios,
                    "GroupDisplayName", b[1], "GroupID", b[1].replace(" ", ""), "InstanceID", bios + ":" + b[0],
                    "IsReadOnly", "false", "PendingValue", null, "PossibleValues", List.of(b[3].split(","))));
        }

        // processors
        for (int s = 1; s <= 2; s++) {
            add("DCIM_CPUView", obj("InstanceID", "CPU.Socket." + s, "FQDD", "CPU.Socket." + s,
                    "DeviceDescription", "CPU " + s, "Manufacturer", "Example Semiconductor",
                    "Model", "x86-64 16-core processor @ 2.40GHz", "NumberOfProcessorCores", 16,
                    "NumberOfEnabledCores", 16, "NumberOfEnabledThreads", 32, "CurrentClockSpeed", 2400,
                    "MaxClockSpeed", 4000, "ExternalBusClockSpeed", 10400, "Voltage", "1.8", "PrimaryStatus", 1,
                    "HyperThreadingEnabled", 1, "VirtualizationTechnologyEnabled", 1, "CPUStatus", 1));
        }

        // memory
        String[] dimms = {"A1", "A2", "B1", "B2"};
        for (int i = 0; i < dimms.length; i++) {
            String fqdd = "DIMM.Socket." + dimms[i];
            add("DCIM_MemoryView", obj("InstanceID", fqdd, "FQDD", fqdd, "BankLabel", dimms[i].substring(0, 1),
                    "DeviceDescription", "DIMM " + dimms[i], "Size", 16384, "Speed", 2933, "CurrentOperatingSpeed", 2666,
                    "MemoryType", 26, "MemoryTechnology", "DRAM", "Manufacturer", "Example Memory",
                    "Model", "DDR4 DIMM", "PartNumber", "EM16G2R2933", "SerialNumber", "3A9F0" + (10 + i),
                    "Rank", 2, "PrimaryStatus", 1, "RemainingRatedWriteEndurance", null,
                    "ManufactureDate", "Mon Jun 18 12:00:00 2018 UTC",
                    "LastSystemInventoryTime", started, "LastUpdateTime", started));
        }

        // network ports and their attributes
        String[][] ports = {{NIC1, "d0:94:66:2a:20:01", "PXE"}, {NIC2, "d0:94:66:2a:20:02", "NONE"}};
        for (String[] p : ports) {
            add("DCIM_NICView", obj("InstanceID", p[0], "FQDD", p[0], "ProductName",
                    "Example 10GbE 2P Network Adapter - " + p[1].toUpperCase(), "VendorName", "Intel Corp",
                    "PCIVendorID", "1a2b", "PCIDeviceID", "37d2", "PCISubVendorID", "1a2b", "PCISubDeviceID", "0a01",
                    "CurrentMACAddress", p[1].toUpperCase(), "PermanentMACAddress", p[1].toUpperCase(),
                    "LinkSpeed", 5, "LinkDuplex", 1, "AutoNegotiation", 2, "MediaType", "SFF_CAGE",
                    "NicMode", 2, "iScsiOffloadMode", 3, "FCoEOffloadMode", 3, "MinBandwidth", 0, "MaxBandwidth", 100,
                    "FamilyVersion", "20.5.13", "ControllerBIOSVersion", "1.0", "EFIVersion", "4.4.3",
                    "LastSystemInventoryTime", started, "LastUpdateTime", started));
            String[][] strings = {
                {"MacAddr", p[1].toUpperCase()}, {"VirtMacAddr", p[1].toUpperCase()},
                {"IscsiMacAddr", ""}, {"VirtIscsiMacAddr", ""}, {"FIPMacAddr", ""}, {"VirtFIPMacAddr", ""},
                {"WWN", ""}, {"VirtWWN", ""}, {"WWPN", ""}, {"VirtWWPN", ""},
                {"IscsiInitiatorIpAddr", "0.0.0.0"}, {"IscsiInitiatorName", "iqn.2001-05.example:node01-" + p[0].toLowerCase()},
                {"FirstTgtIpAddress", "0.0.0.0"}, {"FirstTgtIscsiName", ""}, {"FirstFCoEWWPNTarget", ""},
            };
            for (String[] s : strings) {
                add("DCIM_NICString", obj("AttributeDisplayName", s[0], "AttributeName", s[0], "CurrentValue", s[1],
                        "DefaultValue", null, "FQDD", p[0], "GroupDisplayName", "NIC Configuration", "GroupID", "NICConfig",
                        "InstanceID", p[0] + ":" + s[0], "IsReadOnly", "true", "MaxLength", 64, "MinLength", 0,
                        "PendingValue", null));
            }
            add("DCIM_NICEnumeration", obj("AttributeDisplayName", "Legacy Boot Protocol", "AttributeName", "LegacyBootProto",
                    "CurrentValue", p[2], "FQDD", p[0], "GroupID", "NICConfig", "InstanceID", p[0] + ":LegacyBootProto",
                    "IsReadOnly", "false", "PossibleValues", List.of("PXE", "iSCSI", "FCoE", "NONE")));
            add("DCIM_NICEnumeration", obj("AttributeDisplayName", "Wake On LAN", "AttributeName", "WakeOnLan",
                    "CurrentValue", "Enabled", "FQDD", p[0], "GroupID", "NICConfig", "InstanceID", p[0] + ":WakeOnLan",
                    "IsReadOnly", "false", "PossibleValues", List.of("Enabled", "Disabled")));
            add("DCIM_NICInteger", obj("AttributeDisplayName", "Boot LUN", "AttributeName", "FirstTgtBootLun",
                    "CurrentValue", 0, "FQDD", p[0], "GroupID", "IscsiFirstTgtParams", "InstanceID", p[0] + ":FirstTgtBootLun",
                    "IsReadOnly", "false", "LowerBound", 0, "UpperBound", 255));
            add("DCIM_NICInteger", obj("AttributeDisplayName", "Boot Target LUN", "AttributeName", "FirstFCoEBootTargetLUN",
                    "CurrentValue", 0, "FQDD", p[0], "GroupID", "FcoeConfiguration", "InstanceID", p[0] + ":FirstFCoEBootTargetLUN",
                    "IsReadOnly", "false", "LowerBound", 0, "UpperBound", 255));
        }
        add("DCIM_FCView", null);
        add("DCIM_FCString", null);
        add("DCIM_FCInteger", null);
        add("DCIM_FCEnumeration", null);

        // sensors
        String[][] sensors = {
            {"SystemBoardInletTemp", "System Board Inlet Temp", "2", "Normal", "230", "Degrees C"},
            {"SystemBoardExhaustTemp", "System Board Exhaust Temp", "2", "Normal", "365", "Degrees C"},
            {"CPU1Temp", "CPU1 Temp", "2", "Normal", "510", "Degrees C"},
            {"CPU2Temp", "CPU2 Temp", "2", "Normal", "495", "Degrees C"},
            {"Fan1A", "System Board Fan1A", "5", "Normal", "6480", "RPM"},
            {"Fan2A", "System Board Fan2A", "5", "Normal", "6600", "RPM"},
            {"PS1Voltage1", "PS1 Voltage 1", "3", "Normal", "230", "Volts"},
            {"PS2Voltage2", "PS2 Voltage 2", "3", "Normal", "228", "Volts"},
            {"SystemBoardPwrConsumption", "System Board Pwr Consumption", "1", "Normal", "182", "Watts"},
            {"SystemBoardIntrusion", "System Board Intrusion", "1", "Chassis is closed", null, null},
            {"SystemBoardDIMMPLimit", "System Board DIMM PLimit", "1", "Good", null, null},
        };
        for (String[] s : sensors) {
            add("DCIM_Sensor", obj("CreationClassName", "DCIM_Sensor", "DeviceID", card + "#" + s[0],
                    "ElementName", s[1], "SensorType", s[2], "OtherSensorTypeDescription", "1".equals(s[2]) ? s[1] : null,
                    "CurrentState", s[3], "PossibleStates", List.of("Unknown", "Fatal", "Normal", "Upper Fatal",
                            "Upper Critical", "Upper Non-Critical", "Lower Non-Critical", "Lower Critical"),
                    "EnabledState", 2, "RequestedState", 12, "HealthState", 5, "OperationalStatus", 2, "PrimaryStatus", 1,
                    "SystemCreationClassName", "DCIM_ComputerSystem", "SystemName", "srv:system",
                    "CurrentReading", s[4], "BaseUnits", s[5]));
        }

        // firmware inventory
        Object[][] firmware = {
            {"BIOS.Setup.1-1", "BIOS", "2.12.2", "159", "BIOS", null, null, null, null},
            {card, "Integrated Management Controller", "5.10.50.00", "25227", "FRMW", null, null, null, null},
            {CONTROLLER, "Integrated RAID Controller 1", "25.5.9.0001", "20052", "FRMW", "005d", "1f49", "1000", "1028"},
            {NIC1, "Example 10GbE 2P Network Adapter", "20.5.13", null, "FRMW", "37d2", "0a01", "1a2b", "1a2b"},
            {NIC2, "Example 10GbE 2P Network Adapter", "20.5.13", null, "FRMW", "37d2", "0a01", "1a2b", "1a2b"},
            {"Disk.Bay.0:" + ENCLOSURE, "Disk 0 in Backplane 1 of Integrated RAID Controller 1", "ST31", "104290", "FRMW", null, null, null, null},
            {"Disk.Bay.1:" + ENCLOSURE, "Disk 1 in Backplane 1 of Integrated RAID Controller 1", "ST31", "104290", "FRMW", null, null, null, null},
            {"PSU.Slot.1", "Power Supply.Slot.1", "00.1D.7D", "27763", "FRMW", null, null, null, null},
        };
        for (Object[] f : firmware) {
            String fqdd = (String) f[0];
            add("DCIM_SoftwareIdentity", obj("InstanceID", "DCIM:INSTALLED#" + f[4] + "__" + fqdd, "FQDD", fqdd,
                    "ElementName", f[1], "VersionString", f[2], "Status", "Installed", "ComponentID", f[3],
                    "ComponentType", f[4], "DeviceID", f[5], "SubDeviceID", f[6], "VendorID", f[7], "SubVendorID", f[8],
                    "Updateable", "true", "IsEntity", "true", "InstallationDate", "2023-09-14T08:21:05Z",
                    "IdentityInfoType", "OrgID:ComponentType:ComponentID", "IdentityInfoValue", "DCIM:firmware:" + f[3]));
        }
        add("DCIM_SoftwareIdentity", obj("InstanceID", "DCIM:AVAILABLE#FRMW__" + card, "FQDD", card,
                "ElementName", "Integrated Management Controller", "VersionString", "5.10.30.00", "Status", "Available",
                "ComponentID", "25227", "ComponentType", "FRMW", "Updateable", "true", "IsEntity", "true"));

        // boot sources
        Object[][] boot = {
            {"IPL", "BootSeq", "HardDisk.List.1-1", "Hard drive C: BootSeq", 0, 1},
            {"IPL", "BootSeq", "NIC.Integrated.1-1-1", "Embedded NIC 1 Port 1 Partition 1", 1, 1},
            {"IPL", "BootSeq", "Optical.SATAEmbedded.J-1", "Embedded SATA Port Optical Drive J", 2, 0},
            {"BCV", "HddSeq", "RAID.Integrated.1-1", "Integrated RAID Controller 1: VD0", 0, 1},
            {"BCV", "HddSeq", "Disk.SDInternal.1-1", "Internal SD Card", 1, 1},
            {"UEFI", "UefiBootSeq", "NIC.PxeDevice.1-1", "PXE Device 1: Embedded NIC 1 Port 1 Partition 1", 0, 1},
        };
        for (Object[] b : boot) {
            String id = b[0] + ":BIOS.Setup.1-1#" + b[1] + "#" + b[2] + "#" + Integer.toHexString(b[3].hashCode());
            add("DCIM_BootSourceSetting", obj("InstanceID", id, "ElementName", b[3], "BIOSBootString", b[3],
                    "BootString", b[3], "BootSourceType", b[0], "CurrentAssignedSequence", b[4],
                    "PendingAssignedSequence", b[4], "CurrentEnabledStatus", b[5], "PendingEnabledStatus", b[5],
                    "FailThroughSupported", 1));
        }

        // storage: one controller, one backplane, four drives, one RAID-1 virtual disk
        add("DCIM_ControllerView", obj("InstanceID", CONTROLLER, "FQDD", CONTROLLER,
                "ProductName", "Integrated RAID Controller", "DeviceDescription", "Integrated RAID Controller 1",
                "ControllerFirmwareVersion", "25.5.9.0001", "DriverVersion", "07.725.01.00", "CacheSizeInMB", 2048,
                "PCISlot", null, "PCIVendorID", "1000", "PCIDeviceID", "005D", "PCISubVendorID", "1028",
                "PCISubDeviceID", "1F49", "Bus", "24", "Device", "0", "Function", "0", "SASAddress", "54CD98F0A3B2C100",
                "PrimaryStatus", 1, "RollupStatus", 1, "SecurityStatus", 1, "EncryptionMode", 0, "EncryptionCapability", 1,
                "SlicedVDCapability", 1, "CachecadeCapability", 1, "PatrolReadState", 1,
                "LastSystemInventoryTime", started, "LastUpdateTime", started));
        add("DCIM_EnclosureView", obj("InstanceID", ENCLOSURE, "FQDD", ENCLOSURE, "ProductName", "Backplane 8-bay 2.5in",
                "SlotCount", 8, "PrimaryStatus", 1, "Version", "4.35", "DeviceDescription", "Backplane 1 on Connector 0"));
        List<String> diskIds = new ArrayList<>();
        for (int d = 0; d < 4; d++) {
            String fqdd = "Disk.Bay." + d + ":" + ENCLOSURE;
            boolean ssd = d >= 2;
            diskIds.add(fqdd);
            add("DCIM_PhysicalDiskView", obj("InstanceID", fqdd, "FQDD", fqdd, "DeviceDescription",
                    "Disk " + d + " in Backplane 1 of Integrated RAID Controller 1", "Slot", d,
                    "MediaType", ssd ? 1 : 0, "BusProtocol", 6, "Connector", 0, "DriveFormFactor", 2,
                    "SizeInBytes", ssd ? "479559942144" : "1199638052864", "FreeSizeInBytes", d < 2 ? "0" : (ssd ? "479559942144" : "1199638052864"),
                    "UsedSizeInBytes", d < 2 ? "1199638052864" : "0",
                    "Manufacturer", ssd ? "EXAMPLE-SSD" : "EXAMPLE-HDD", "Model", ssd ? "XS480ME70004" : "ST1200MM0099",
                    "SerialNumber", "WFK0" + (4710 + d), "Revision", ssd ? "2C08" : "ST31",
                    "RaidStatus", d < 2 ? 2 : 1, "HotSpareStatus", 0, "SecurityState", 0, "PredictiveFailureState", 0,
                    "PrimaryStatus", 1, "RollupStatus", 1, "RemainingRatedWriteEndurance", ssd ? "100" : null,
                    "SupportedEncryptionTypes", List.of("None"), "MaxCapableSpeed", 3,
                    "LastSystemInventoryTime", started, "LastUpdateTime", started));
            leds.put(fqdd, "off");
        }
        leds.put(ENCLOSURE, "off");
        leds.put(CONTROLLER, "off");
        add("DCIM_VirtualDiskView", obj("InstanceID", "Disk.Virtual.0:" + CONTROLLER, "FQDD", "Disk.Virtual.0:" + CONTROLLER,
                "Name", "VD0", "DeviceDescription", "Virtual Disk 0 on Integrated RAID Controller 1",
                "SizeInBytes", "1199638052864", "MediaType", 0, "RAIDTypes", 4, "RAIDStatus", 2, "ReadCachePolicy", 16,
                "WriteCachePolicy", 2, "PrimaryStatus", 1, "RollupStatus", 1, "StripeSize", 128,
                "PhysicalDiskIDs", List.of(diskIds.get(0), diskIds.get(1))));
        add("DCIM_PCIeSSDExtenderView", null);
        add("DCIM_PCIeSSDBackPlaneView", null);
        add("DCIM_PCIeSSDView", null);

        // instances the methods act on, readable with Get
        add("DCIM_ComputerSystem", obj("CreationClassName", "DCIM_ComputerSystem", "Name", "srv:system",
                "ElementName", "Computer System", "EnabledState", 2, "HealthState", 5));
        add("DCIM_CSPowerManagementService", obj("CreationClassName", "DCIM_CSPowerManagementService",
                "Name", "pwrmgtsvc:1", "SystemCreationClassName", "DCIM_SPComputerSystem", "SystemName", "systemmc"));
        add("DCIM_RAIDService", obj("CreationClassName", "DCIM_RAIDService", "Name", "DCIM:RAIDService",
                "SystemCreationClassName", "DCIM_ComputerSystem", "SystemName", "DCIM:ComputerSystem"));
        add("DCIM_LCService", obj("CreationClassName", "DCIM_LCService", "Name", "DCIM:LCService",
                "SystemCreationClassName", "DCIM_ComputerSystem", "SystemName", "DCIM:ComputerSystem"));
        add("DCIM_JobService", obj("CreationClassName", "DCIM_JobService", "Name", "DCIM:JobService",
                "SystemCreationClassName", "DCIM_ComputerSystem", "SystemName", "DCIM:ComputerSystem"));
        add("DCIM_SoftwareInstallationService", obj("CreationClassName", "DCIM_SoftwareInstallationService",
                "Name", "DCIM:SoftwareInstallationService", "SystemCreationClassName", "DCIM_ComputerSystem",
                "SystemName", "DCIM:ComputerSystem"));

        // jobs: a stale update job, scheduled by an earlier run that never queued a reboot
        Map<String, Object> stale = newJob("Firmware Update: BIOS", "Scheduled", "Task successfully scheduled.", "JOB006");
        stale.put("Target", "DCIM:INSTALLED#BIOS__BIOS.Setup.1-1");
    }

    /** One string attribute of the card or the host: InstanceID is FQDD#Group#Name. */
    private static Map<String, Object> attribute(String fqdd, String group, String name, String value) {
        return obj("AttributeDisplayName", name, "AttributeName", name, "CurrentValue", value,
                "DefaultValue", null, "FQDD", fqdd, "GroupDisplayName", group, "GroupID", group,
                "InstanceID", fqdd + "#" + group + "#" + name, "IsReadOnly", "false", "MaxLength", 254, "MinLength", 0,
                "PendingValue", null);
    }
}
