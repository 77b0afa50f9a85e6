/*
 * Boots the whole manager application with security off and checks its base services through real
 * beans and MockMvc. One test compares Hibernate's entity metamodel with the tables the database
 * reports; another creates a storage gateway device whose JSON facts hold volumes, builds the
 * volumes inventory from it under 200 concurrent updates, then removes both. Others call the
 * appliance lifecycle clients and read the remote service's state endpoint to see how they signed,
 * capture what the request logger writes for one request, and run a probe job to its end through
 * the job manager. Every test removes or restores in a finally block what it creates or changes.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.alcm.client.model.Appliance;
import com.selnenia.asm.alcm.client.model.WizardStatus;
import com.selnenia.asm.alcm.client.util.ApplianceUtil;
import com.selnenia.asm.asmcore.asmmanager.app.rest.RequestLoggingService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.tasks.AsmDefaultJob;
import com.selnenia.asm.asmcore.asmmanager.util.VolumesUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmApplianceService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmProxyService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmWizardStatusService;
import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.persistence.Table;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.hibernate.Session;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * The manager's foundation from the program's start: the asm_manager database with the tables of
 * the manager's entities, the device inventory feeding the volumes inventory, the appliance
 * lifecycle proxies against their stand-in (stubs/alcm, 127.0.0.1:8091, started by
 * stubs/start.sh), the response logging of the controller advice and the job base class.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class ManagerFoundationTest {

    /**
     * Endpoint whose JSON reports, under "lastSignedRequest", the path and API key of the last
     * signed call the service received; read with an unsigned template.
     */
    private static final String ALCM_STATE = "http://127.0.0.1:8091/state";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private IDeviceInventoryService deviceInventoryService;

    @Autowired
    private IVolumesService volumesService;

    @Autowired
    private IAlcmApplianceService applianceService;

    @Autowired
    private IAlcmProxyService proxyService;

    @Autowired
    private IAlcmWizardStatusService wizardStatusService;

    @Autowired
    private LocalUserManager localUserManager;

    @Autowired
    private JobManager jobManager;

    /**
     * Used only to parse the state endpoint's JSON.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContext(@Autowired ApplicationContext context) {
        // Done before each test rather than once, so the holder points at this class's context
        // even if another test class built a different one in between.
        new ApplicationContextHolder().setApplicationContext(context);
    }

    @Test
    void theManagerDatabaseHoldsATableForEachEntity() {
        // A session of its own, closed in finally so the connection is released even when an
        // assertion fails.
        Session session = GenericDAO.getInstance().getNewSession();
        try {
            @SuppressWarnings("unchecked")
            Set<String> tables = new HashSet<>(session.createNativeQuery(
                    "SELECT table_name FROM information_schema.tables WHERE table_schema = 'public'").list());
            // The four tables the volumes test below depends on are checked first; the supplier
            // prints the whole table set only when the check fails.
            assertTrue(tables.containsAll(Arrays.asList("device_inventory", "volume", "datastore", "sdcs")), tables::toString);

            List<String> missing = new ArrayList<>();
            // The expected name is the @Table name when the entity has one, else the entity name,
            // compared in lower case so a mixed-case name such as Device_Inventory matches a
            // device_inventory row.
            session.getSessionFactory().getMetamodel().getEntities().forEach(entity -> {
                Table table = entity.getJavaType().getAnnotation(Table.class);
                String name = table != null ? table.name() : entity.getName();
                if (!tables.contains(name.toLowerCase())) {
                    // Misses are collected rather than asserted one at a time, so one run lists
                    // every unmapped entity as "Entity -> table".
                    missing.add(entity.getName() + " -> " + name);
                }
            });
            assertTrue(missing.isEmpty(), "entities without a table: " + missing);
        } finally {
            session.close();
        }
    }

    @Test
    void theDeviceInventoryFeedsTheVolumesInventory() throws Exception {
        // A random id keeps repeated runs from meeting leftover rows; the service tag takes the
        // seven characters after "gw-", so "gw-1b4e28ba-..." gives "ST1B4E28B".
        String gatewayId = "gw-" + UUID.randomUUID();
        String serviceTag = "ST" + gatewayId.substring(3, 10).toUpperCase();
        DeviceInventoryEntity gateway = new DeviceInventoryEntity();
        gateway.setRefId(gatewayId);
        gateway.setDeviceType(DeviceType.scaleio);
        gateway.setServiceTag(serviceTag);
        gateway.setIpAddress("127.0.0.1");
        gateway.setPuppetCertName("scaleio-" + gatewayId);
        // The facts carry the protection domain, pool and volumes that the volumes inventory is
        // built from.
        gateway.setFacts(gatewayFacts(gatewayId));
        deviceInventoryDAO.createDeviceInventory(gateway);
        try {
            assertEquals(gatewayId, deviceInventoryDAO.getDeviceInventoryByServiceTag(serviceTag).getRefId());
            // An unknown id yields null, not an exception.
            assertNull(deviceInventoryService.getDeviceInventory("no-such-device"));
            ManagedDevice[] gateways = deviceInventoryService.getAllDeviceInventory("-puppetCertName",
                    Collections.singletonList("eq,deviceType,scaleio"), 0, 5000);
            // The two checks together show the new gateway is listed and that the filter keeps
            // scaleio devices only.
            assertTrue(Arrays.stream(gateways).anyMatch(d -> gatewayId.equals(d.getRefId())));
            assertTrue(Arrays.stream(gateways).allMatch(d -> d.getDeviceType() == DeviceType.scaleio));

            // A first, single update builds the inventory before the concurrent ones start.
            volumesService.updateInventory(gatewayId);
            // updates at the same time each start from the one before, committed
            ExecutorService pool = Executors.newFixedThreadPool(4);
            List<Future<?>> updates = new ArrayList<>();
            // 200 updates on four threads; get rethrows any update's failure as an
            // ExecutionException, which fails the test, and the volume list read afterwards still
            // holding just vol1 and vol4 shows the updates neither duplicated nor dropped rows.
            for (int i = 0; i < 200; i++) {
                updates.add(pool.submit(() -> volumesService.updateInventory(gatewayId)));
            }
            for (Future<?> update : updates) {
                update.get();
            }
            pool.shutdown();
            // Filter on this gateway, sorted by name, first ten rows.
            VolumeList volumes = volumesService.getVolumes("(gatewayId eq " + gatewayId + ")", "name", 0, 10);
            // the snapshot of the facts is left out
            assertEquals(Arrays.asList("vol1", "vol4"),
                    volumes.getVolumes().stream().map(Volume::getName).collect(Collectors.toList()));
            // Reloaded by id to check the pool and protection domain names and the client address
            // taken from mappedSdcInfo.
            Volume vol1 = volumesService.getVolumeById(volumes.getVolumes().get(0).getId());
            assertEquals("pool-a", vol1.getStoragePoolName());
            assertEquals("pd-1", vol1.getProtectionDomainName());
            assertEquals("10.0.0.5", vol1.getSdcs().get(0).getIpAddress());
            // vol1 and vol4 are taken, so asking for two free numbers under vol[0-9]+ gives the
            // lowest unused ones: 2 and 3.
            assertEquals(Arrays.asList(2, 3), volumesService.findAvailableVolumeNameSequences(gatewayId, "vol[0-9]+", 2).getNumbers());
            assertEquals(Arrays.asList("vol1", "vol4"), VolumesUtil.getVolumeByDeviceId(gatewayId, DeviceType.scaleio, volumesService)
                    .stream().map(Volume::getName).collect(Collectors.toList()));

            // Removes the gateway's volumes only; the device row stays until the finally block.
            volumesService.deleteInventory(gatewayId);
            assertTrue(volumesService.getVolumes("(gatewayId eq " + gatewayId + ")", "name", 0, 10).getVolumes().isEmpty());
        } finally {
            // Runs even after a failed assertion so no gateway row outlives the test; the null
            // check after it confirms the delete.
            deviceInventoryDAO.deleteDeviceInventory(gatewayId);
        }
        assertNull(deviceInventoryDAO.getDeviceInventory(gatewayId));
    }

    @Test
    void theApplianceProxiesReachTheStandInSigned() throws Exception {
        RestTemplate plain = new RestTemplate();
        // A template without signing is refused with 401, so the successful calls through the
        // client beans below show they sign their requests.
        HttpClientErrorException unsigned = assertThrows(HttpClientErrorException.class,
                () -> plain.getForObject("http://127.0.0.1:8091/alcm/appliance", String.class));
        assertEquals(401, unsigned.getRawStatusCode());

        Appliance appliance = applianceService.getAppliance();
        assertNotNull(appliance.getAsmVersion().getVersion());
        assertNotNull(ApplianceUtil.findApplianceSettingByName(appliance.getApplianceSettings(), "repositoryChoice"));
        assertNotNull(proxyService.getProxySettings());
        // The key the clients are expected to sign with is the system user's API key.
        String systemKey = localUserManager.getKeyPairByUserId(LocalUserManager.SYSTEM_USER_ID).getApiKey();
        JsonNode lastRequest = mapper.readTree(plain.getForObject(ALCM_STATE, String.class)).get("lastSignedRequest");
        // getProxySettings was the last signed call, so the recorded path is the proxy's.
        assertEquals("/alcm/proxy", lastRequest.get("path").asText());
        assertEquals(systemKey, lastRequest.get("apiKey").asText());

        WizardStatus status = wizardStatusService.getWizardStatus();
        Boolean configured = status.getSRSConfigured();
        // Flips the flag: null or false becomes true, true becomes false.
        status.setSRSConfigured(!Boolean.TRUE.equals(configured));
        try {
            // The new value is checked in the update's response and again in a fresh read.
            assertEquals(!Boolean.TRUE.equals(configured), wizardStatusService.updateWizardStatus(status).getSRSConfigured());
            assertEquals(!Boolean.TRUE.equals(configured), wizardStatusService.getWizardStatus().getSRSConfigured());
        } finally {
            // Restores the value read first, which may be null, even when a check fails.
            status.setSRSConfigured(configured);
            wizardStatusService.updateWizardStatus(status);
        }
    }

    @Test
    void theControllerAdviceLogsEachResponse() throws Exception {
        Logger logger = Logger.getLogger(RequestLoggingService.class);
        // Saved so the logger's configured level can be put back afterwards.
        Level level = logger.getLevel();
        // Synchronized because log4j may call the appender from the thread that serves the
        // request.
        List<String> lines = Collections.synchronizedList(new ArrayList<>());
        // Collects rendered messages in memory; it needs no layout, and close has nothing to
        // release.
        AppenderSkeleton appender = new AppenderSkeleton() {
            @Override
            protected void append(LoggingEvent event) {
                lines.add(event.getRenderedMessage());
            }

            @Override
            public void close() {
            }

            @Override
            public boolean requiresLayout() {
                return false;
            }
        };
        logger.addAppender(appender);
        // DEBUG lets messages of that level and above reach the appender whatever level is
        // configured.
        logger.setLevel(Level.DEBUG);
        try {
            mockMvc.perform(get("/Server")).andExpect(status().isOk());
        } finally {
            // Detaching the appender and restoring the level in finally keeps other tests' logging
            // unchanged.
            logger.removeAppender(appender);
            logger.setLevel(level);
        }
        // A response line starts with method, path, an arrow and the status; the captured lines
        // are printed only on failure.
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("GET /Server -> 200")), lines::toString);
    }

    @Test
    void aJobRecordsItsStatusAndDetailsAndFailsOnAnException() throws Exception {
        assertEquals(JobStatus.SUCCESSFUL.name(), runProbeJob(false));
        // The second run throws inside executeSafely, and the test expects the base class to
        // record FAILED for it.
        assertEquals(JobStatus.FAILED.name(), runProbeJob(true));
    }

    /** Runs ProbeJob and returns its final status, after checking the detail it recorded. */
    private String runProbeJob(boolean fail) throws Exception {
        JobDetail job = jobManager.createNamedJob(ProbeJob.class);
        // Put into the job data before the trigger starts the job, so the job sees it in its
        // merged map.
        job.getJobDataMap().put(ProbeJob.FAIL, fail);
        jobManager.createAndStartTrigger(job);
        // The job's history name, read from the job data map after createNamedJob and the trigger
        // have run.
        String jobName = job.getJobDataMap().getString("JMJobHistoryJobName");
        String status = null;
        // Polls every 100 ms, at most 300 times or about 30 seconds, until the status is terminal;
        // on timeout the last status, possibly null, is returned and the caller's assertion fails.
        for (int i = 0; i < 300 && (status == null || !JobStatus.isTerminal(status)); i++) {
            Thread.sleep(100);
            status = jobManager.getJobHistoryManager().getExecHistoryStatus(jobName);
        }
        // The first execution's details must hold the name the probe job recorded, whether it
        // succeeded or failed.
        List<JobExecutionHistory> executions = jobManager.getJobHistoryManager().getExecHistoriesForJobName(jobName);
        Map<String, String> details = jobManager.getJobHistoryManager()
                .getExecDetailValues(executions.get(0).getJobExecutionHistoryId());
        assertEquals(jobName, details.get(ProbeJob.NAME_DETAIL));
        return status;
    }

    /** A job that records its name as a detail, then succeeds or throws as its job data says. */
    public static class ProbeJob extends AsmDefaultJob {
        /**
         * Job data key of the flag that makes the job throw.
         */
        static final String FAIL = "fail";
        static final String NAME_DETAIL = "ProbeJob.name";
        private static final Logger LOGGER = Logger.getLogger(ProbeJob.class);

        @Override
        protected void executeSafely(JobExecutionContext context) {
            // Initialized from the context before any detail or status is written.
            initializeFromJobContext(context);
            addJobDetail(NAME_DETAIL, getJobName());
            setJobStatus(JobStatus.IN_PROGRESS);
            // The merged map includes the job detail's data, where runProbeJob put the flag.
            if (context.getMergedJobDataMap().getBoolean(FAIL)) {
                // Thrown after the detail is recorded, so the failed run still has a detail to
                // check.
                throw new IllegalStateException("the probe job fails as asked");
            }
            setJobStatus(JobStatus.SUCCESSFUL);
        }

        @Override
        public Logger getLogger() {
            return LOGGER;
        }
    }

    /**
     * Facts of a storage gateway: one protection domain with one storage pool holding two volumes
     * and a snapshot; vol1 is mapped to one client. Ids start with the gateway's id.
     */
    private static String gatewayFacts(String id) {
        // Volume ids are the gateway id plus -v1, -v4 or -s1, so the volumes of runs with
        // different gateways never share ids.
        return "{\"certname\":\"gw\",\"protection_domain_list\":[{\"general\":{\"id\":\"pd1\",\"name\":\"pd-1\"},"
                + "\"storage_pool_list\":[{\"id\":\"sp1\",\"name\":\"pool-a\",\"volume_list\":["
                + "{\"id\":\"" + id + "-v1\",\"name\":\"vol1\",\"sizeInKb\":8388608,\"volumeType\":\"ThinProvisioned\","
                + "\"storagePoolId\":\"sp1\",\"mappedSdcInfo\":[{\"sdcId\":\"sdc1\",\"sdcIp\":\"10.0.0.5\"}]},"
                + "{\"id\":\"" + id + "-v4\",\"name\":\"vol4\",\"sizeInKb\":8388608,\"volumeType\":\"ThickProvisioned\","
                + "\"storagePoolId\":\"sp1\"},"
                + "{\"id\":\"" + id + "-s1\",\"name\":\"vol1-snap\",\"sizeInKb\":8388608,\"volumeType\":\"Snapshot\","
                + "\"storagePoolId\":\"sp1\"}]}]}]}";
    }
}
