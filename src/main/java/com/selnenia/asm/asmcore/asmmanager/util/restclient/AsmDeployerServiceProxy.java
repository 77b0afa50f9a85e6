/*
 * Spring service that reaches the deployer (the configuration management server) over REST, with
 * every URL built under the base URL of the setting asm.deployer.url. The deployment calls decode
 * the deployer's JSON answer; the device calls hand the caller the deployer's HTTP status, headers
 * and body as a JAX-RS Response whose entity can be read as any type, so that callers can act on
 * 404 and 409 answers themselves.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.AsmDeployerLogEntry;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.PuppetLogEntry;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDevice;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.pfxm.springboot.helpers.util.RestUtil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.EntityTag;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Link;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.NewCookie;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * This is where the manager makes its REST calls to the deployer: deployments and their status,
 * and the inventory of devices.
 */
@Service
public class AsmDeployerServiceProxy implements IAsmDeployerService {

    private static final Logger LOG = Logger.getLogger(AsmDeployerServiceProxy.class);

    /**
     * Built once, when the class loads, from AsmManagerApp.deployerUrl; a later change to that
     * value is not seen here or in the URLs derived below.
     */
    private static final String DEPLOYER_URL = AsmManagerApp.deployerUrl;

    /**
     * Each deployment URI starts here: getDeploymentStatus adds the id and "status", and the log
     * and node calls add the id, then "nodes" and the cert name as needed.
     */
    private static final String DEPLOYMENT_URL = DEPLOYER_URL + "/deployment";
    private static final String DEVICE_URL = DEPLOYER_URL + "/device";
    /**
     * Used by the batch calls, createDevices and getDevices; the single-device calls use
     * DEVICE_URL, with the cert name as the next path segment where one is needed.
     */
    private static final String DEVICES_URL = DEPLOYER_URL + "/devices";

    /** Reads the bodies of device answers the way the program's other REST clients read JSON. */
    private static final ObjectMapper MAPPER = createMapper();

    /**
     * The RestTemplate bean named pfxmRestTemplateSecured, shared by every call in this class.
     */
    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    /**
     * Called once, from the initializer of MAPPER, so every DeployerResponse and the error path of
     * exchange share one configured mapper.
     */
    private static ObjectMapper createMapper() {
        ObjectMapper mapper = new ObjectMapper();
        RestUtil.configureObjectMapperForLegacyData(mapper);
        return mapper;
    }

    @Override
    public AsmDeployerDeploymentStatus createDeployment(Deployment deployment) {
        // No status is caught here, so an error answer or an unreachable deployer reaches the
        // caller as whatever exception the template raises, unlike the device calls, which turn
        // every answer into a Response.
        HttpEntity<Deployment> entity = new HttpEntity<>(deployment, jsonHeaders());
        ResponseEntity<AsmDeployerDeploymentStatus> response = restTemplate.exchange(DEPLOYMENT_URL, HttpMethod.POST,
                entity, AsmDeployerDeploymentStatus.class);
        return response.getBody();
    }

    @Override
    public AsmDeployerDeploymentStatus getDeploymentStatus(String deploymentId) {
        // The id becomes one encoded path segment, so an id such as "a b" gives the URI
        // deployment/a%20b/status under the base URL.
        URI uri = UriComponentsBuilder.fromHttpUrl(DEPLOYMENT_URL).pathSegment(deploymentId, "status")
                .encode().build().toUri();
        try {
            ResponseEntity<AsmDeployerDeploymentStatus> response = restTemplate.exchange(uri, HttpMethod.GET,
                    new HttpEntity<Void>(jsonHeaders()), AsmDeployerDeploymentStatus.class);
            return response.getBody();
        } catch (HttpStatusCodeException | WebApplicationException e) {
            // Only 404 becomes null, so a caller must read null as a deployment the deployer does
            // not know; any other error status, such as 500, is rethrown unchanged.
            if (errorStatus(e) == Response.Status.NOT_FOUND.getStatusCode()) {
                LOG.info("The deployer does not know the deployment " + deploymentId);
                return null;
            }
            throw e;
        }
    }

    @Override
    public List<AsmDeployerLogEntry> getDeploymentLogs(String deploymentId) {
        AsmDeployerLogEntry[] entries = readLog(UriComponentsBuilder.fromHttpUrl(DEPLOYMENT_URL)
                .pathSegment(deploymentId, "logs").encode().build().toUri(), AsmDeployerLogEntry[].class);
        // Arrays.asList gives a fixed-size list backed by the array: callers can replace elements
        // but not add or remove them. Null means the deployer answered 404 in readLog.
        return entries == null ? null : Arrays.asList(entries);
    }

    @Override
    public List<PuppetLogEntry> getPuppetLogs(String deploymentId, String certName) {
        // The resulting path is deployment/<id>/nodes/<certName>/logs, each part encoded as its
        // own segment.
        PuppetLogEntry[] entries = readLog(UriComponentsBuilder.fromHttpUrl(DEPLOYMENT_URL)
                .pathSegment(deploymentId, "nodes", certName, "logs").encode().build().toUri(), PuppetLogEntry[].class);
        return entries == null ? null : Arrays.asList(entries);
    }

    /** @return the log at the URI, or null when the deployer answers 404 */
    private <T> T readLog(URI uri, Class<T> type) {
        try {
            // T is an array class, so the template's converters decode the JSON list straight into
            // an array of entries.
            return restTemplate.exchange(uri, HttpMethod.GET, new HttpEntity<Void>(jsonHeaders()), type).getBody();
        } catch (HttpStatusCodeException | WebApplicationException e) {
            if (errorStatus(e) == Response.Status.NOT_FOUND.getStatusCode()) {
                LOG.info("The deployer has no log at " + uri);
                return null;
            }
            throw e;
        }
    }

    @Override
    public void removeNodeCleanup(String deploymentId, String certName) {
        URI uri = UriComponentsBuilder.fromHttpUrl(DEPLOYMENT_URL).pathSegment(deploymentId, "nodes", certName)
                .encode().build().toUri();
        // The body is read as text and dropped; any error status, 404 included, reaches the
        // caller, unlike deleteDevice.
        restTemplate.exchange(uri, HttpMethod.DELETE, new HttpEntity<Void>(jsonHeaders()), String.class);
    }

    @Override
    public Response createDevice(AsmDeployerDevice device) {
        URI uri = UriComponentsBuilder.fromHttpUrl(DEVICE_URL).encode().build().toUri();
        return exchange(uri, HttpMethod.POST, device);
    }

    @Override
    public Response createDevices(Collection<AsmDeployerDevice> devices) {
        URI uri = UriComponentsBuilder.fromHttpUrl(DEVICES_URL).encode().build().toUri();
        // The collection is copied into an ArrayList, so the body sent is a list whatever
        // Collection the caller passes; a null collection fails here with a NullPointerException
        // before any call is made.
        return exchange(uri, HttpMethod.POST, new ArrayList<>(devices));
    }

    @Override
    public Response updateDevice(String certName, AsmDeployerDevice device) {
        URI uri = UriComponentsBuilder.fromHttpUrl(DEVICE_URL).pathSegment(certName).encode().build().toUri();
        return exchange(uri, HttpMethod.PUT, device);
    }

    @Override
    public Response getDevice(String certName) {
        return getDevice(certName, false);
    }

    @Override
    public Response getDevice(String certName, boolean statusOnly) {
        // statusOnly is written as "true" or "false", e.g. device/abc?statusOnly=false for
        // getDevice("abc").
        URI uri = UriComponentsBuilder.fromHttpUrl(DEVICE_URL).pathSegment(certName)
                .queryParam("statusOnly", statusOnly).encode().build().toUri();
        // A GET carries no body. A 404 for an unknown cert name comes back as a Response with that
        // status, not as an exception.
        return exchange(uri, HttpMethod.GET, null);
    }

    @Override
    public Response getDevices(Collection<String> certNames, boolean statusOnly) {
        // Each cert name becomes its own certName parameter, e.g. the names a and b with
        // statusOnly false give devices?certName=a&certName=b&statusOnly=false.
        URI uri = UriComponentsBuilder.fromHttpUrl(DEVICES_URL)
                .queryParam("certName", new ArrayList<Object>(certNames).toArray())
                .queryParam("statusOnly", statusOnly).encode().build().toUri();
        return exchange(uri, HttpMethod.GET, null);
    }

    @Override
    public void deleteDevice(String certName) {
        URI uri = UriComponentsBuilder.fromHttpUrl(DEVICE_URL).pathSegment(certName).encode().build().toUri();
        try {
            restTemplate.exchange(uri, HttpMethod.DELETE, new HttpEntity<Void>(jsonHeaders()), String.class);
        } catch (HttpStatusCodeException | WebApplicationException e) {
            // Only 404 is swallowed, so deleting the same device twice succeeds; every other error
            // status reaches the caller.
            if (errorStatus(e) != Response.Status.NOT_FOUND.getStatusCode()) {
                throw e;
            }
            // a device the deployer does not know has nothing left to delete
            LOG.debug("The deployer does not know the device " + certName + "; nothing to delete");
        }
    }

    /**
     * A new HttpHeaders for each call, so a change to one request's headers cannot reach another
     * request.
     */
    private static HttpHeaders jsonHeaders() {
        HttpHeaders headers = new HttpHeaders();
        // The Spring MediaType is written out in full because the JAX-RS MediaType is the one
        // imported for DeployerResponse.
        headers.setAccept(Collections.singletonList(org.springframework.http.MediaType.APPLICATION_JSON));
        headers.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
        return headers;
    }

    /**
     * Makes one call and answers with the deployer's status, headers and body, whatever the status.
     * A deployer that cannot be reached gives a ProcessingException whose cause is the I/O error,
     * as a JAX-RS client would.
     */
    private Response exchange(URI uri, HttpMethod method, Object body) {
        // For the GET calls the body is null, so the entity carries only the JSON headers.
        HttpEntity<Object> entity = new HttpEntity<>(body, jsonHeaders());
        try {
            // The body is kept as text so that DeployerResponse can decode it later into whatever
            // type the caller asks for.
            ResponseEntity<String> response = restTemplate.exchange(uri, method, entity, String.class);
            return new DeployerResponse(response.getStatusCodeValue(), response.getHeaders(), response.getBody());
        } catch (HttpStatusCodeException e) {
            // An error status reported this way still becomes a Response, e.g. a 409 with its JSON
            // body, which the caller can inspect just like a 2xx answer.
            return new DeployerResponse(e.getRawStatusCode(), e.getResponseHeaders(), e.getResponseBodyAsString());
        } catch (WebApplicationException e) {
            // the program's error handler turns an error body into this exception; keep its messages
            Response error = e.getResponse();
            String text = null;
            if (error.getEntity() != null) {
                try {
                    // The entity is written back to JSON so that readEntity can parse it again;
                    // the deployer's headers are lost on this path and the response gets an empty
                    // set.
                    text = MAPPER.writeValueAsString(error.getEntity());
                } catch (JsonProcessingException jpe) {
                    // Falls back to the entity's toString text, which may not be JSON, in which
                    // case a later readEntity for any type but String throws a
                    // ProcessingException.
                    text = String.valueOf(error.getEntity());
                }
            }
            return new DeployerResponse(error.getStatus(), null, text);
        } catch (ResourceAccessException e) {
            LOG.warn("Could not reach the deployer at " + uri + ": " + e.getMessage());
            // The I/O error is unwrapped when present; without a cause, the
            // ResourceAccessException itself becomes the cause.
            throw new ProcessingException(e.getMessage(), e.getCause() != null ? e.getCause() : e);
        }
    }

    /**
     * Gives -1 when neither exception carries a status; -1 never matches 404, so the callers
     * rethrow in that case.
     */
    private static int errorStatus(RuntimeException e) {
        if (e instanceof HttpStatusCodeException) {
            return ((HttpStatusCodeException) e).getRawStatusCode();
        }
        if (e instanceof WebApplicationException && ((WebApplicationException) e).getResponse() != null) {
            return ((WebApplicationException) e).getResponse().getStatus();
        }
        return -1;
    }

    /**
     * An answer of the deployer, read in full: its status, headers and body text. The body can be
     * read as any type, any number of times, until the response is closed.
     */
    private static final class DeployerResponse extends Response {
        private final int status;
        private final HttpHeaders headers;
        private final String body;
        /**
         * Only ever set from false to true by close.
         */
        private boolean closed;

        DeployerResponse(int status, HttpHeaders headers, String body) {
            this.status = status;
            // A missing header set is replaced by an empty one, so the header getters below need
            // no null checks.
            this.headers = headers != null ? headers : new HttpHeaders();
            this.body = body;
        }

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public StatusType getStatusInfo() {
            // fromStatusCode gives null for a code the Status enum lacks, e.g. 299, which then
            // gets the family SUCCESSFUL from familyOf and the reason phrase "HTTP 299".
            Status known = Status.fromStatusCode(status);
            if (known != null) {
                return known;
            }
            return new StatusType() {
                @Override
                public int getStatusCode() {
                    return status;
                }

                @Override
                public Status.Family getFamily() {
                    return Status.Family.familyOf(status);
                }

                @Override
                public String getReasonPhrase() {
                    return "HTTP " + status;
                }
            };
        }

        @Override
        public Object getEntity() {
            // Gives the raw body text, not a decoded object; use readEntity to decode it.
            checkOpen();
            return body;
        }

        @Override
        public <T> T readEntity(Class<T> entityType) {
            return read(MAPPER.getTypeFactory().constructType(entityType));
        }

        @Override
        public <T> T readEntity(GenericType<T> entityType) {
            return read(MAPPER.getTypeFactory().constructType(entityType.getType()));
        }

        @Override
        public <T> T readEntity(Class<T> entityType, Annotation[] annotations) {
            // The annotations play no part in decoding; both overloads that take them delegate
            // without them.
            return readEntity(entityType);
        }

        @Override
        public <T> T readEntity(GenericType<T> entityType, Annotation[] annotations) {
            return readEntity(entityType);
        }

        @SuppressWarnings("unchecked")
        private <T> T read(JavaType type) {
            checkOpen();
            // A null or all-whitespace body reads as null for every type, String included.
            if (!hasEntity()) {
                return null;
            }
            // A String is handed back as the raw text, not parsed as a JSON string, so a body such
            // as abc without quotes still reads.
            if (type.getRawClass() == String.class) {
                return (T) body;
            }
            try {
                // The text is parsed afresh on each call, giving a new object each time; the body
                // is never consumed, so repeated reads work. A JsonMappingException is also a
                // JsonProcessingException, so type mismatches land here too.
                return MAPPER.readValue(body, type);
            } catch (JsonProcessingException e) {
                throw new ProcessingException("The deployer's answer is not a " + type + ": " + e.getMessage(), e);
            }
        }

        @Override
        public boolean hasEntity() {
            checkOpen();
            return body != null && !body.trim().isEmpty();
        }

        @Override
        public boolean bufferEntity() {
            checkOpen();
            // The body is already held in full as text, so buffering always succeeds while the
            // response is open.
            return true;
        }

        @Override
        public void close() {
            // Calling close more than once is harmless. After it, getEntity, readEntity, hasEntity
            // and bufferEntity throw IllegalStateException, while the status and header getters
            // keep working.
            closed = true;
        }

        private void checkOpen() {
            if (closed) {
                throw new IllegalStateException("The response is closed");
            }
        }

        @Override
        public MediaType getMediaType() {
            String type = headers.getFirst(HttpHeaders.CONTENT_TYPE);
            return type == null ? null : MediaType.valueOf(type);
        }

        @Override
        public Locale getLanguage() {
            return headers.getContentLanguage();
        }

        @Override
        public int getLength() {
            long length = headers.getContentLength();
            // getContentLength is -1 when the header is absent; a length beyond the int range,
            // e.g. 3000000000, is also reported as -1.
            return length < 0 || length > Integer.MAX_VALUE ? -1 : (int) length;
        }

        @Override
        public Set<String> getAllowedMethods() {
            Set<String> methods = new HashSet<>();
            // An answer without an Allow header gives an empty set.
            for (HttpMethod method : headers.getAllow()) {
                methods.add(method.name());
            }
            return methods;
        }

        @Override
        public Map<String, NewCookie> getCookies() {
            Map<String, NewCookie> cookies = new LinkedHashMap<>();
            List<String> values = headers.get(HttpHeaders.SET_COOKIE);
            if (values != null) {
                for (String value : values) {
                    NewCookie cookie = NewCookie.valueOf(value);
                    // Cookies are keyed by name, so a later Set-Cookie with the same name replaces
                    // an earlier one.
                    cookies.put(cookie.getName(), cookie);
                }
            }
            return cookies;
        }

        @Override
        public EntityTag getEntityTag() {
            String tag = headers.getETag();
            return tag == null ? null : EntityTag.valueOf(tag);
        }

        @Override
        public Date getDate() {
            // Spring gives -1 when the Date header is absent, which becomes null here.
            long date = headers.getDate();
            return date < 0 ? null : new Date(date);
        }

        @Override
        public Date getLastModified() {
            long date = headers.getLastModified();
            return date < 0 ? null : new Date(date);
        }

        @Override
        public URI getLocation() {
            return headers.getLocation();
        }

        @Override
        public Set<Link> getLinks() {
            Set<Link> links = new LinkedHashSet<>();
            List<String> values = headers.get(HttpHeaders.LINK);
            if (values != null) {
                for (String value : values) {
                    // Each header value is parsed as a single link; the LinkedHashSet keeps the
                    // header order that getLink relies on.
                    links.add(Link.valueOf(value));
                }
            }
            return links;
        }

        @Override
        public boolean hasLink(String relation) {
            return getLink(relation) != null;
        }

        @Override
        public Link getLink(String relation) {
            // Gives the first link, in header order, whose rels include the relation, or null when
            // none does.
            for (Link link : getLinks()) {
                if (link.getRels().contains(relation)) {
                    return link;
                }
            }
            return null;
        }

        @Override
        public Link.Builder getLinkBuilder(String relation) {
            Link link = getLink(relation);
            return link == null ? null : Link.fromLink(link);
        }

        @Override
        public MultivaluedMap<String, Object> getMetadata() {
            MultivaluedMap<String, Object> metadata = new MultivaluedHashMap<>();
            // Each value list is copied, so a change to the returned map does not alter the
            // response's headers.
            headers.forEach((name, values) -> metadata.put(name, new ArrayList<Object>(values)));
            return metadata;
        }

        @Override
        public MultivaluedMap<String, String> getStringHeaders() {
            MultivaluedMap<String, String> stringHeaders = new MultivaluedHashMap<>();
            headers.forEach((name, values) -> stringHeaders.put(name, new ArrayList<>(values)));
            return stringHeaders;
        }

        @Override
        public String getHeaderString(String name) {
            List<String> values = headers.get(name);
            // Several values are joined with commas, e.g. the values a and b give "a,b"; an absent
            // header gives null.
            return values == null ? null : String.join(",", values);
        }

        @Override
        public String toString() {
            return "DeployerResponse{status=" + status + ", body=" + body + "}";
        }
    }
}
