package com.selnenia.pg.jraf.app.discoverymgr.job;

import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.discovery.api.IDiscoveryManager;
import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.app.discoverymgr.JrafDiscoveryManagerService;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestGroup;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestRef;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Quartz job that JrafDiscoveryManagerService schedules to run one discovery. Its job data holds
 * either a marshalled discovery request ref or a marshalled discovery request group; the job runs
 * it through the "discoveryManager" bean and keeps the DiscoveryResult there under the job's name
 * (job data JMJobHistoryJobName), where GET discovery/{jobName}/devices finds it. The execution's
 * status goes to IN_PROGRESS, then to SUCCESSFUL once the result is kept, or to FAILED when the
 * discovery cannot run.
 */
public class DiscoveryJob implements Job {
    private static final Logger _logger = Logger.getLogger(DiscoveryJob.class);

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        JobDataMap jobData = context.getJobDetail().getJobDataMap();
        String jobName = jobData.getString(IJobManager.JM_JOB_HISTORY_JOBNAME);
        // Put in the execution context, not the job data, by the job manager's listener
        Long execHistoryId = (Long) context.get(IJobManager.JM_EXEC_HISTORY_ID);
        IJobHistoryManager jobHistoryManager = getJobHistoryManager();

        setStatus(jobHistoryManager, execHistoryId, JobStatus.IN_PROGRESS);
        try {
            if (jobName == null) {
                throw new IllegalStateException("The job has no " + IJobManager.JM_JOB_HISTORY_JOBNAME);
            }
            IDiscoveryManager discoveryManager = (IDiscoveryManager) getContextBean("discoveryManager");

            DiscoveryResult result;
            String reqRefXml = jobData.getString(JrafDiscoveryManagerService.DM_SERVICE_KEY_REQ_REF);
            String reqGroupXml = jobData.getString(JrafDiscoveryManagerService.DM_SERVICE_KEY_REQ_GROUP);
            if (reqRefXml != null) {
                JrafDiscoveryRequestRef reqRef = MarshalUtil.unmarshal(JrafDiscoveryRequestRef.class, reqRefXml);
                _logger.info("Discovery job " + jobName + " discovers " + reqRef);
                result = discoveryManager.discoverDevicesByRequestRef(reqRef);
            } else if (reqGroupXml != null) {
                JrafDiscoveryRequestGroup reqGroup = MarshalUtil.unmarshal(JrafDiscoveryRequestGroup.class, reqGroupXml);
                _logger.info("Discovery job " + jobName + " discovers " + reqGroup);
                result = discoveryManager.discoverDevicesByRequestGroup(reqGroup);
            } else {
                throw new IllegalStateException("The job data holds neither "
                        + JrafDiscoveryManagerService.DM_SERVICE_KEY_REQ_REF + " nor "
                        + JrafDiscoveryManagerService.DM_SERVICE_KEY_REQ_GROUP);
            }

            // Kept before the status turns SUCCESSFUL, so that a caller seeing that status finds it
            discoveryManager.setProperty(jobName, result);
            _logger.info("Discovery job " + jobName + " ended: " + result);
        } catch (Exception e) {
            _logger.error("Discovery job " + jobName + " failed", e);
            setStatus(jobHistoryManager, execHistoryId, JobStatus.FAILED);
            throw new JobExecutionException("Discovery job " + jobName + " failed", e);
        }
        setStatus(jobHistoryManager, execHistoryId, JobStatus.SUCCESSFUL);
    }

    /**
     * @return the job manager's history, or null when job history is off
     */
    private IJobHistoryManager getJobHistoryManager() throws JobExecutionException {
        IJobManager jobManager = (IJobManager) getContextBean("jobManager");
        return jobManager.getJobHistoryManager();
    }

    private Object getContextBean(String beanName) throws JobExecutionException {
        if (ApplicationContextHolder.getContext() == null) {
            throw new JobExecutionException("No Spring context to access " + beanName);
        }
        return ApplicationContextHolder.getContext().getBean(beanName);
    }

    /**
     * Records the execution's status; without history or execution id there is nothing to record.
     * A failure to record it is only logged.
     */
    private void setStatus(IJobHistoryManager jobHistoryManager, Long execHistoryId, JobStatus status) {
        if (jobHistoryManager == null || execHistoryId == null) {
            _logger.warn("No job history to set status " + status + " in (execution history id " + execHistoryId + ")");
            return;
        }
        try {
            jobHistoryManager.setExecHistoryStatus(execHistoryId, status);
        } catch (JobManagerException e) {
            _logger.error("Unable to set status " + status + " of execution history id " + execHistoryId, e);
        }
    }
}
