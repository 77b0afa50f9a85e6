/*
 * Schedules jobs through the JobManager bean and checks what the job endpoints report about them.
 * HeldJob shares two static latches with the test, so the test knows when the job is running and
 * decides when it may end. That keeps it listed as executing long enough to be seen. Scheduled
 * jobs start an hour ahead so they stay listed without firing. Job histories are polled until they
 * reach a terminal status.
 */
package com.selnenia.pg.jraf.app;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.pfxm.springboot.helpers.authentication.AuthenticateResponse;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.web.servlet.MockMvc;

/** The job manager's endpoints over the program's own job manager and the local job database. */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class JrafJobManagerControllerTest {

    /** A job that runs until the test lets it end. */
    public static class HeldJob implements Job {
        /**
         * The latches are static and one-shot: once counted down they stay at zero, so they serve
         * a single held run within a JVM.
         */
        static final CountDownLatch STARTED = new CountDownLatch(1);
        static final CountDownLatch RELEASE = new CountDownLatch(1);

        @Override
        public void execute(JobExecutionContext context) {
            STARTED.countDown();
            try {
                // Waits at most 30 seconds, so a test that never releases the job cannot hold the
                // scheduler thread indefinitely. The await result is ignored.
                RELEASE.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A job that does nothing. */
    public static class IdleJob implements Job {
        @Override
        public void execute(JobExecutionContext context) {
        }
    }

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JobManager jobManager;

    @Test
    void scheduledJobIsListedWithItsGroupAndDeleted() throws Exception {
        // The job is created while a principal named "planner" is in the context, and the listing
        // later expects createdBy "planner". So the creator is recorded at creation time, and the
        // context is cleared right after.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(
                new PFXMUserDetails("planner", "", Collections.emptyList(), new AuthenticateResponse()), null));
        JobDetail job = jobManager.createNamedJob(IdleJob.class);
        SecurityContextHolder.clearContext();
        // A start one hour ahead (3,600,000 ms) keeps the trigger pending for the whole test.
        Trigger trigger = jobManager.createNamedTrigger(SimpleScheduleBuilder.simpleSchedule(), job, false)
                .getTriggerBuilder().startAt(new Date(System.currentTimeMillis() + 3_600_000L)).build();
        jobManager.scheduleJob(job, trigger);
        String jobName = job.getKey().getName();
        String group = job.getKey().getGroup();

        mockMvc.perform(get("/job"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[*].jobKey.name", hasItem(jobName)))
                .andExpect(jsonPath("$[?(@.jobKey.name == '" + jobName + "')].createdBy", hasItem("planner")));
        // Filters take the form "eq,group,<value>". A group name that matches nothing must leave
        // this job out.
        mockMvc.perform(get("/job").param("filter", "eq,group," + group))
                .andExpect(jsonPath("$[*].jobKey.name", hasItem(jobName)));
        mockMvc.perform(get("/job").param("filter", "eq,group,NoSuchGroup"))
                .andExpect(jsonPath("$[*].jobKey.name", not(hasItem(jobName))));
        mockMvc.perform(get("/job/group"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.groupNames", hasItem(group)));

        // The job is deleted by its job name under /job/group, which answers 204 with no content.
        mockMvc.perform(delete("/job/group/" + jobName)).andExpect(status().isNoContent());

        mockMvc.perform(get("/job")).andExpect(jsonPath("$[*].jobKey.name", not(hasItem(jobName))));
    }

    @Test
    void pagesOfScheduledJobsHoldOnlyTheirJobs() throws Exception {
        JobDetail job = jobManager.createNamedJob(IdleJob.class);
        jobManager.scheduleJob(job, jobManager.createNamedTrigger(SimpleScheduleBuilder.simpleSchedule(), job, false)
                .getTriggerBuilder().startAt(new Date(System.currentTimeMillis() + 3_600_000L)).build());
        // Counts every listed job with a large limit, so the next request can ask for the page
        // that starts at the last one.
        int jobs = JsonPath.read(mockMvc.perform(get("/job").param("limit", "100000")).andReturn().getResponse().getContentAsString(), "$.length()");

        // With offset jobs - 1, exactly one job remains; for example, with 7 jobs, offset 6 gives
        // a list of 1. This assumes no job is added or removed between the two calls.
        mockMvc.perform(get("/job").param("offset", String.valueOf(jobs - 1))).andExpect(jsonPath("$.length()").value(1));
        // An offset past the end answers 200 with an empty list, not an error.
        mockMvc.perform(get("/job").param("offset", String.valueOf(jobs + 10))).andExpect(status().isOk()).andExpect(jsonPath("$.length()").value(0));
        // This test removes its job through the scheduler directly instead of through the
        // endpoint.
        jobManager.getScheduler().deleteJob(job.getKey());
    }

    @Test
    void runningJobIsListedAsExecutingAndItsHistoryEnds() throws Exception {
        JobDetail job = jobManager.createNamedJob(HeldJob.class);
        // History is kept under the name stored in the job data, not the job key's name. So the
        // executing list is checked by key and the history by this value.
        String jobName = job.getJobDataMap().getString("JMJobHistoryJobName");
        jobManager.createAndStartTrigger(job);
        // Waiting for STARTED guarantees execute is running, so the executing list below must
        // contain the job.
        assertTrue(HeldJob.STARTED.await(30, TimeUnit.SECONDS));

        mockMvc.perform(get("/job/executing"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.jobExecutionContexts[*].jobKey.name", hasItem(job.getKey().getName())));
        String running = jobManager.getJobHistoryManager().getExecHistoryStatus(jobName);
        // Both STARTING and IN_PROGRESS are accepted because the history may not yet have moved
        // past starting. The actual value is the failure message.
        assertTrue(JobStatus.STARTING.name().equals(running) || JobStatus.IN_PROGRESS.name().equals(running), running);

        // Lets execute return, after which the history is polled until it reaches a terminal
        // status.
        HeldJob.RELEASE.countDown();
        assertEquals(JobStatus.ABNORMAL_TERMINATION.name(), awaitTerminalStatus(jobName));
    }

    private String awaitTerminalStatus(String jobName) throws Exception {
        // Polls up to 300 times, 100 ms apart, and returns null if no terminal status appears
        // within about 30 seconds.
        for (int i = 0; i < 300; i++) {
            String status = jobManager.getJobHistoryManager().getExecHistoryStatus(jobName);
            if (status != null && JobStatus.isTerminal(status)) {
                return status;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
