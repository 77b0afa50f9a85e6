/*
 * Starts a troubleshooting bundle export as a background Quartz job, and runs the test call
 * directly through a shared manager. An export first looks for jobs in the group named after
 * GenerateTroubleshootingBundleJob. If there are none, it creates, fills and schedules a new named
 * job. If a job exists and its last run ended or was never recorded, it stores new parameters in
 * that job, replaces it and reschedules it; a run still in progress is refused with 403. The
 * parameters reach the job as JSON under the GenerateTroubleshootingBundleData data map key.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.troubleshootingbundle.IVxfmTroubleshootingBundleService;
import com.selnenia.asm.asmcore.asmmanager.client.troubleshootingbundle.TroubleshootingBundleParams;
import com.selnenia.asm.asmcore.asmmanager.tasks.GenerateTroubleshootingBundleJob;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Set;

import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Implementation for IVxfmTroubleshootingBundleService interface.
 **/

@Service
@Lazy
@Scope(value = "prototype")
public class VxfmTroubleshootingBundleService implements IVxfmTroubleshootingBundleService {

    /**
     * Filled on first use by getVxfmTroubleshootingBundleMgr; with prototype scope each service
     * instance keeps its own reference.
     */
    private VxfmTroubleshootingBundleMgr vxfmTroubleshootingBundleMgr;

    @Autowired
    private IJobManager jobManager;
    /**
     * Run history per job name, read to decide if an export may start and cleared before a new job
     * is made.
     */
    @Autowired
    private IJobHistoryManager historyManager;

    private static final Logger logger = Logger.getLogger(VxfmTroubleshootingBundleService.class);

    @Override
    public void exportTroubleshootingBundle(TroubleshootingBundleParams troubleshootingBundleParams) {
        logger.debug("Entering method exportTroubleshootingBundle in PFxMTroubleshootingBundleService");
        SimpleScheduleBuilder schedBuilder = SimpleScheduleBuilder.simpleSchedule();
        try {
            Set<JobKey> jobKeySet = getJobKeySet();
            JobDetail jobDetail = null;
            if (jobKeySet == null || jobKeySet.isEmpty()) {
                logger.info("Generate Troubleshooting Bundle Job is not present.");
                String jobName = "PFXM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB";
                // Drops history under this name before the job is created again, so later status
                // checks see only runs of the new job.
                getHistoryManager().delJobHistory(jobName);
                jobDetail = getJobManager()
                        .createNamedJob(GenerateTroubleshootingBundleJob.class,
                                "PFXM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB",
                                null,
                                "Generate Troubleshooting Bundle");


                Trigger trigger = getJobManager().createNamedTrigger(schedBuilder, jobDetail, true);
                String jsonData = toJSON(troubleshootingBundleParams);
                jobDetail.getJobDataMap().put("GenerateTroubleshootingBundleData", jsonData);

                getJobManager().scheduleJob(jobDetail, trigger);
            } else {
                logger.info("Generate Troubleshooting Bundle Job is already present.");
                String jobStatus = getHistoryManager().getExecHistoryStatus("PFXM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB");
                // A null status means no recorded run and a terminal one means the last run
                // finished; either lets the export go ahead, and any other status gets a 403.
                if (jobStatus == null || JobStatus.isTerminal(jobStatus)) {
                    // When several keys match, the detail of the last one iterated is kept; the
                    // set's iteration order decides which.
                    for (JobKey jobKey : jobKeySet) {
                        logger.info("Found Job Key " + jobKey.getName());
                        jobDetail = getJobManager().getJobDetail(jobKey);
                    }
                    Trigger trigger = getJobManager().createNamedTrigger(schedBuilder, jobDetail, true);
                    String jsonData = toJSON(troubleshootingBundleParams);
                    jobDetail.getJobDataMap().put("GenerateTroubleshootingBundleData", jsonData);
                    // The data map is filled before this call so the replacing stored job carries
                    // the new JSON; the third flag lets a non-durable job be stored while it waits
                    // for its trigger.
                    getJobManager().getScheduler().addJob(jobDetail, true, true);
                    getJobManager().rescheduleJob("PFXM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB", trigger);
                } else {
                    throw new LocalizedWebApplicationException(Response.Status.FORBIDDEN, AsmManagerMessages.alreadyRunningVxfmGenerateTroubleshootingBundleJob());
                }
            }
        } catch (SchedulerException | JobManagerException e) {
            // Quartz and job manager failures from either branch end here and become a 500
            // carrying the job name and localized error text.
            String msg = "Failed to Generate Troubleshooting Bundle job: " + e.getMessage();
            logger.error(msg, e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, AsmManagerMessages.errorVxfmGenerateTroubleshootingBundleJob("PFXM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB", e.getLocalizedMessage()));
        }
    }

    @Override
    public void testTroubleshootingBundle(TroubleshootingBundleParams troubleshootingBundleParams) {
        logger.debug("Entering method testTroubleshootingBundle in PFxMTroubleshootingBundleService");
        try {
            // An AsmRuntimeException from the manager is rethrown as a 500 using its own
            // localizable message.
            getVxfmTroubleshootingBundleMgr().testTroubleshootingBundle(troubleshootingBundleParams);
        } catch (AsmRuntimeException ex) {
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ex.getEEMILocalizableMessage());
        }
    }

    /**
     * Uses a new Jackson mapper each call; if writing fails, the empty string set beforehand is
     * returned and stored as the job data.
     */
    private String toJSON(Object o) {
        ObjectMapper mapper = new ObjectMapper();
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(o);
        } catch (JsonProcessingException e) {
            return jsonString;
        }
        return jsonString;
    }

    private IJobManager getJobManager() {
        return this.jobManager;
    }

    private IJobHistoryManager getHistoryManager() {
        return this.historyManager;
    }

    private VxfmTroubleshootingBundleMgr getVxfmTroubleshootingBundleMgr() {
        if (vxfmTroubleshootingBundleMgr == null) {
            vxfmTroubleshootingBundleMgr = VxfmTroubleshootingBundleMgr.getInstance();
        }
        return vxfmTroubleshootingBundleMgr;
    }

    /**
     * Matches Quartz jobs by group equal to GenerateTroubleshootingBundleJob's simple class name;
     * the export treats null or empty as no job.
     */
    public Set<JobKey> getJobKeySet() throws SchedulerException {
        Set<JobKey> jobKeySet = null;
        jobKeySet = getJobManager().getScheduler().getJobKeys(GroupMatcher
                .jobGroupEquals(GenerateTroubleshootingBundleJob.class.getSimpleName()));
        return jobKeySet;
    }


}
