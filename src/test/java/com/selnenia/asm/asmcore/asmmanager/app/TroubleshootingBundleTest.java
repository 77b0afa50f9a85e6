/*
 * Drives the troubleshooting-bundle REST endpoints through MockMvc inside the full application
 * context, with a JUnit temporary directory as the share. Requests are built by bundle as JSON
 * bodies. Export runs as an asynchronous job, so its result is read from the job manager's history
 * status and from its Quartz scheduler. Each export test first calls awaitNoExport so that a job
 * left by another test is not taken for its own; awaitTerminalStatus then polls until the history
 * shows a terminal status and the scheduler holds no export job. The single-run test swaps the
 * export command setting in the shared environment and restores it in a finally block.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.rest.VxfmTroubleshootingBundleMgr;
import com.selnenia.asm.asmcore.asmmanager.tasks.GenerateTroubleshootingBundleJob;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The troubleshooting bundle endpoints (troubleshootingbundle/...) from the program's start, with
 * the export command stand-in (stubs/troubleshootingbundle, named by the setting
 * asm.troubleshooting.bundle.command), which writes to shares of this machine only: the share
 * test, and the export job with its rules.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class TroubleshootingBundleTest {

    /**
     * Every export is looked up in the history by this one job name, so a status read here may
     * belong to an earlier run; the waits below therefore also check the scheduler.
     */
    private static final String JOB_NAME = GenerateTroubleshootingBundleJob.DEFAULT_GENERATE_TROUBLESHOOTING_BUNDLE_JOB_NAME;

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JobManager jobManager;

    @Autowired
    private ConfigurableEnvironment environment;

    /**
     * JUnit gives each test a new, empty directory, so counting its files reflects only that
     * test's writes.
     */
    @TempDir
    Path share;

    private final ObjectMapper mapper = new ObjectMapper();

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContext(@Autowired ApplicationContext context) {
        // Without this, a job started here could resolve beans from a context built for another
        // test class.
        new ApplicationContextHolder().setApplicationContext(context);
    }

    @Test
    void theShareIsTested() throws Exception {
        // A plain local path, and a //localhost path with a username and password, both pass with
        // 204 No Content.
        mockMvc.perform(bundle("test", Map.of("sharePath", share.toString()))).andExpect(status().isNoContent());
        mockMvc.perform(bundle("test", Map.of("sharePath", "//localhost" + share, "shareUsername", "support",
                "sharePassword", "secret"))).andExpect(status().isNoContent());

        // Refusals come back as 500: no share path at all (an empty JSON object), a share on
        // another host, the //localhost path without credentials, and a directory that does not
        // exist.
        assertEquals(500, errorStatus(mockMvc, bundle("test", Map.of())));
        assertEquals(500, errorStatus(mockMvc, bundle("test", Map.of("sharePath", "10.255.255.1:/bundles"))));
        assertEquals(500, errorStatus(mockMvc, bundle("test", Map.of("sharePath", "//localhost" + share))));
        assertEquals(500, errorStatus(mockMvc, bundle("test", Map.of("sharePath", share.resolve("missing").toString()))));
        // Files.list opens a directory stream, which try-with-resources closes; an empty directory
        // after the two passing checks shows the test action writes nothing.
        try (Stream<Path> files = Files.list(share)) {
            assertEquals(0, files.count(), "a test writes no bundle");
        }
    }

    @Test
    void theExportJobWritesTheBundleToTheShare() throws Exception {
        // Waits out exports started by other tests, so the status read next belongs to this
        // request.
        awaitNoExport();
        mockMvc.perform(bundle("export", Map.of("sharePath", "localhost:" + share))).andExpect(status().isNoContent());
        assertEquals(JobStatus.SUCCESSFUL.name(), awaitTerminalStatus());
        // Only files named like a bundle count, so the check is for exactly one bundle archive
        // that is not empty.
        File[] bundles = share.toFile().listFiles((dir, name) -> name.startsWith("troubleshooting_bundle_")
                && name.endsWith(".tar.gz"));
        assertEquals(1, bundles.length);
        assertTrue(bundles[0].length() > 0);

        // A share on another host is still accepted at request time with 204; the failure shows
        // only as the job's FAILED status.
        mockMvc.perform(bundle("export", Map.of("sharePath", "10.255.255.1:/bundles"))).andExpect(status().isNoContent());
        assertEquals(JobStatus.FAILED.name(), awaitTerminalStatus());
    }

    @Test
    void onlyOneExportRunsAtATime(@TempDir Path bin) throws Exception {
        // An export command that takes its time before it does the stand-in's work.
        Path slow = bin.resolve("slow-export.sh");
        // The setting is made absolute before being embedded in the script, because the script may
        // run from a different working directory.
        String standIn = new File(environment.getProperty(VxfmTroubleshootingBundleMgr.EXPORT_COMMAND_SETTING))
                .getAbsolutePath();
        // The script sleeps 3 seconds, then exec replaces the shell with the configured command
        // and passes every argument through "$@", so the job stays IN_PROGRESS long enough for the
        // second request.
        Files.writeString(slow, "#!/bin/sh\nsleep 3\nexec '" + standIn + "' \"$@\"\n");
        // Owner-only rwx makes the script executable; without the execute bit the job could not
        // start it.
        Files.setPosixFilePermissions(slow, PosixFilePermissions.fromString("rwx------"));
        MapPropertySource slowCommand = new MapPropertySource("slowExportCommand",
                Map.of(VxfmTroubleshootingBundleMgr.EXPORT_COMMAND_SETTING, slow.toString()));
        // Waits before the swap so that an earlier export cannot pick up the slow command.
        awaitNoExport();
        // addFirst gives this source precedence over every other property source, so lookups of
        // the command setting now return the slow script.
        environment.getPropertySources().addFirst(slowCommand);
        try {
            mockMvc.perform(bundle("export", Map.of("sharePath", share.toString()))).andExpect(status().isNoContent());
            // Waits up to 100 × 50 ms = 5 s for IN_PROGRESS; the 3 s sleep keeps the job in that
            // state while the next request is made.
            awaitStatus(JobStatus.IN_PROGRESS.name());
            // A second export while one is in progress is refused with 403, and the first one
            // still ends SUCCESSFUL.
            assertEquals(403, errorStatus(mockMvc, bundle("export", Map.of("sharePath", share.toString()))));
            assertEquals(JobStatus.SUCCESSFUL.name(), awaitTerminalStatus());
        } finally {
            // Removing the source by name in finally restores the original command even when an
            // assertion fails, so later tests do not run the slow script.
            environment.getPropertySources().remove(slowCommand.getName());
        }
    }

    /**
     * The map is written as the JSON request body, so Map.of() becomes an empty object.
     */
    private RequestBuilder bundle(String action, Map<String, String> params) throws Exception {
        return post("/troubleshootingbundle/" + action).contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(params));
    }

    /** Waits until an export that another test started has ended and left the scheduler. */
    private void awaitNoExport() throws Exception {
        // 600 tries × 100 ms gives up to about 60 s before failing.
        for (int i = 0; i < 600; i++) {
            String status = jobManager.getJobHistoryManager().getExecHistoryStatus(JOB_NAME);
            // A null status means the history has no run of this job yet; besides a null or
            // terminal status, the scheduler must also hold no export job, so an export still
            // scheduled or running does not count as ended.
            if ((status == null || JobStatus.isTerminal(status)) && noExportJob()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("an earlier export does not end");
    }

    /** Waits until the export job has ended and left the scheduler; returns its status. */
    private String awaitTerminalStatus() throws Exception {
        for (int i = 0; i < 600; i++) {
            String status = jobManager.getJobHistoryManager().getExecHistoryStatus(JOB_NAME);
            // Unlike awaitNoExport, a null status does not count here, because the export this
            // test requested must have recorded one.
            if (status != null && JobStatus.isTerminal(status) && noExportJob()) {
                return status;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the export job does not end");
    }

    private boolean noExportJob() throws Exception {
        // Export jobs are grouped under the job class's simple name; an empty key set for that
        // group means none is scheduled.
        return jobManager.getScheduler().getJobKeys(GroupMatcher.jobGroupEquals(
                GenerateTroubleshootingBundleJob.class.getSimpleName())).isEmpty();
    }

    private void awaitStatus(String expected) throws Exception {
        // Only 100 × 50 ms, about 5 s, since IN_PROGRESS is expected soon after the request
        // returns.
        for (int i = 0; i < 100; i++) {
            if (expected.equals(jobManager.getJobHistoryManager().getExecHistoryStatus(JOB_NAME))) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the export job is not " + expected);
    }
}
