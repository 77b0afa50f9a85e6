/*
 * Drives the discovery endpoints with MockMvc against the full application. The group test posts
 * JSON built by ref and group, then reads, updates, searches and deletes one group, ending with
 * 404 from both read and delete. Each discovery test first registers an in-memory resource adapter
 * whose provider answers one device for each request. It then starts a job, polls the job history
 * until a terminal status, and reads the devices recorded for that job. Unknown job names are
 * refused.
 */
package com.selnenia.pg.jraf.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.api.ref.IDeviceRef;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;
import com.selnenia.pg.jraf.api.spi.IDiscoveryProvider;
import com.selnenia.pg.jraf.api.spi.IResourceAdapter;
import com.selnenia.pg.jraf.registry.Registry;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The discovery manager's endpoints: request groups kept in the discovery database, and
 * discoveries run as jobs of the job manager that reach the provider registered for each type.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class JrafDiscoveryManagerControllerTest {

    /**
     * A random suffix keeps these types apart from anything else in the shared registry.
     * UNKNOWN_TYPE is never given an adapter here.
     */
    private static final String FOUND_TYPE = "testType-" + UUID.randomUUID();
    private static final String UNKNOWN_TYPE = "noProviderType-" + UUID.randomUUID();

    @Autowired
    private MockMvc mockMvc;

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContext(@Autowired ApplicationContext context) {
        new ApplicationContextHolder().setApplicationContext(context);
    }

    @Autowired
    private JobManager jobManager;

    @Autowired
    private Registry registry;

    @Test
    void requestGroupIsCreatedFoundUpdatedAndDeleted() throws Exception {
        String name = "group-" + UUID.randomUUID();
        String refId = "ref-" + UUID.randomUUID();

        // Creating the group answers 200 with the stored name.
        mockMvc.perform(post("/discovery/requestGroup").contentType(MediaType.APPLICATION_JSON)
                        .content(group(name, "First", ref(refId, FOUND_TYPE))))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.name").value(name));
        mockMvc.perform(get("/discovery/" + name))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.displayName").value("First"))
                .andExpect(jsonPath("$.discoveryRequestRefs[0].refId").value(refId));

        // Posting to the group's own path with a new display name updates it, which findAll by
        // name must then show as "Second".
        mockMvc.perform(post("/discovery/" + name).contentType(MediaType.APPLICATION_JSON)
                        .content(group(name, "Second", ref(refId, FOUND_TYPE))))
                .andExpect(status().isOk());
        mockMvc.perform(get("/discovery/findAll").param("groupName", name))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.discoveryRequestGroups[0].displayName").value("Second"));
        // POST findAll takes a single request ref and returns the groups that hold it. The check
        // only requires this group to be among them.
        mockMvc.perform(post("/discovery/findAll").contentType(MediaType.APPLICATION_JSON)
                        .content(ref(refId, FOUND_TYPE)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.discoveryRequestGroups[*].name", hasItem(name)));

        mockMvc.perform(delete("/discovery/" + name)).andExpect(status().isNoContent());
        // errorStatus reads the status of the error answer. After deletion, both a read and a
        // second delete report 404.
        assertEquals(404, errorStatus(mockMvc, get("/discovery/" + name)));
        assertEquals(404, errorStatus(mockMvc, delete("/discovery/" + name)));
    }

    @Test
    void discoveryOfARequestReachesTheProviderOfItsType() throws Exception {
        // Each discovery test registers its adapter itself before starting a job, so it does not
        // depend on test order.
        registerProvider();
        String refId = "ref-" + UUID.randomUUID();

        // Returns the job name from the response. The job runs in the background, so its outcome
        // is read only after polling below.
        String jobName = startDiscovery("/discovery", ref(refId, FOUND_TYPE));

        // On timeout awaitTerminalStatus gives null, which fails this equality and shows the
        // mismatch.
        assertEquals(JobStatus.SUCCESSFUL.name(), awaitTerminalStatus(jobName));
        // The key "device-" plus the ref id is built by the provider, so finding it proves the
        // provider received this exact request.
        mockMvc.perform(get("/discovery/" + jobName + "/devices"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.deviceRefMap['device-" + refId + "'].refId").value("device-" + refId));
    }

    @Test
    void discoveryOfAGroupReportsARequestWithoutProvider() throws Exception {
        registerProvider();
        String found = "ref-" + UUID.randomUUID();
        String unknown = "ref-" + UUID.randomUUID();

        // The group holds two refs, joined by a comma inside its array: one with a registered type
        // and one without.
        String jobName = startDiscovery("/discovery/byRequestGroup",
                group("group-" + UUID.randomUUID(), "Both", ref(found, FOUND_TYPE) + "," + ref(unknown, UNKNOWN_TYPE)));

        // The job still ends SUCCESSFUL. The ref without a provider is reported in
        // exceptionMessageMap under its ref id, next to the device found for the other ref.
        assertEquals(JobStatus.SUCCESSFUL.name(), awaitTerminalStatus(jobName));
        mockMvc.perform(get("/discovery/" + jobName + "/devices"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.deviceRefMap['device-" + found + "'].refId").value("device-" + found))
                .andExpect(jsonPath("$.exceptionMessageMap['" + unknown + "']")
                        .value("No resource adapter is registered for the device type " + UNKNOWN_TYPE + "."));
    }

    @Test
    void devicesOfAJobThatDidNotSucceedAreRefused() throws Exception {
        // A random job name has no successful run, and the devices endpoint answers it with 400.
        assertEquals(400, errorStatus(mockMvc, get("/discovery/Job-" + UUID.randomUUID() + "/devices")));
    }

    private void registerProvider() {
        IDiscoveryProvider provider = new IDiscoveryProvider() {
            @Override
            public String getDeviceType() {
                return FOUND_TYPE;
            }

            @Override
            public DiscoveryResult discover(IDiscoveryRequestRef reqRef) {
                DiscoveryResult result = new DiscoveryResult();
                // The device key depends only on the request's ref id, so a test predicts it as
                // "device-" + refId.
                String key = "device-" + reqRef.getRefId();
                result.addDeviceRef(key, new IDeviceRef() {
                    @Override
                    public String getRefId() {
                        return key;
                    }

                    @Override
                    public String getRefType() {
                        return FOUND_TYPE;
                    }
                });
                return result;
            }
        };
        // The metadata's deviceType and the provider's getDeviceType both name FOUND_TYPE, tying
        // this adapter to that one type.
        registry.register(new IResourceAdapter() {
            @Override
            public IDiscoveryProvider getDiscoveryProvider() {
                return provider;
            }

            @Override
            public Map<String, String> getMetadata() {
                return Collections.singletonMap("deviceType", FOUND_TYPE);
            }
        });
    }

    private String startDiscovery(String path, String body) throws Exception {
        // Requires 200 before parsing. If the body had no jobName field, get would return null and
        // the following asText call would throw.
        String response = mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
        return new ObjectMapper().readTree(response).get("jobName").asText();
    }

    private String awaitTerminalStatus(String jobName) throws Exception {
        // Polls up to 300 times, 100 ms apart, for about 30 seconds. A null status means no
        // history entry yet, so waiting continues.
        for (int i = 0; i < 300; i++) {
            String status = jobManager.getJobHistoryManager().getExecHistoryStatus(jobName);
            if (status != null && JobStatus.isTerminal(status)) {
                return status;
            }
            Thread.sleep(100);
        }
        // Reached only after every poll finds no terminal status.
        return null;
    }

    private static String ref(String refId, String refType) {
        // Builds JSON by plain concatenation without escaping, so ids and types must hold no
        // quotes or backslashes. The UUID-based values used here meet that.
        return "{\"refId\":\"" + refId + "\",\"refType\":\"" + refType + "\",\"displayName\":\"" + refId + "\"}";
    }

    private static String group(String name, String displayName, String refs) {
        // refs is already-joined JSON objects placed between the brackets, and an empty string
        // gives an empty array.
        return "{\"name\":\"" + name + "\",\"displayName\":\"" + displayName + "\",\"discoveryRequestRefs\":[" + refs + "]}";
    }
}
