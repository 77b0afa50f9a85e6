package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.localizablelogger.ILocalizableMessageService;
import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;

/**
 * Base of the manager's Quartz jobs, which run through the job manager. A job calls
 * {@link #initializeFromJobContext(JobExecutionContext)} first; it then records its status and
 * details in the job history of its execution (the execution id the job manager puts in the
 * context) and writes user log messages through {@link #getLogService()}. What a job throws is
 * logged and ends the execution FAILED; it does not reach the scheduler. An execution that returns
 * without a final status ends SUCCESSFUL.
 */
public abstract class AsmDefaultJob implements Job {

    private String jobName;

    private Long execHistoryId;

    private IJobHistoryManager jobHistoryManager;

    private ILocalizableMessageService logService;

    /**
     * Does the work of the job.
     *
     * @param context the context of this execution
     */
    protected abstract void executeSafely(JobExecutionContext context);

    /** @return the logger of the job class */
    public abstract Logger getLogger();

    @Override
    public void execute(JobExecutionContext context) {
        try {
            executeSafely(context);
            endNormally(context);
        } catch (Throwable t) {
            getLogger().error("Job " + context.getJobDetail().getKey() + " failed", t);
            if (execHistoryId == null) {
                initializeFromJobContext(context);
            }
            setJobStatus(JobStatus.FAILED);
        }
    }

    /**
     * Records an execution that returned without a final status SUCCESSFUL.
     */
    private void endNormally(JobExecutionContext context) throws JobManagerException {
        if (execHistoryId == null) {
            initializeFromJobContext(context);
        }
        String status = getJobHistoryManager() == null || execHistoryId == null ? null
                : getJobHistoryManager().getExecHistoryStatus(execHistoryId);
        if (status != null && !JobStatus.isTerminal(status)) {
            setJobStatus(JobStatus.SUCCESSFUL);
        }
    }

    /**
     * Takes the job name (unless one is set already) and the execution history id from the context.
     *
     * @param jobExecutionContext the context of this execution
     */
    public void initializeFromJobContext(JobExecutionContext jobExecutionContext) {
        if (jobName == null) {
            jobName = jobExecutionContext.getJobDetail().getKey().getName();
        }
        Object execId = jobExecutionContext.get(IJobManager.JM_EXEC_HISTORY_ID);
        if (execId instanceof Long) {
            execHistoryId = (Long) execId;
        } else {
            getLogger().warn("No job execution history id in the context of job " + jobName);
        }
    }

    /**
     * Records a detail of this execution in the job history.
     *
     * @param key the detail key
     * @param value the detail value
     */
    public void addJobDetail(String key, String value) {
        IJobHistoryManager historyManager = getJobHistoryManager();
        if (historyManager == null || execHistoryId == null) {
            getLogger().warn("Job " + jobName + ": no job history to record detail " + key);
            return;
        }
        try {
            historyManager.setExecDetail(execHistoryId, key, value);
        } catch (JobManagerException e) {
            getLogger().warn("Job " + jobName + ": unable to record detail " + key, e);
        }
    }

    /**
     * Records the status of this execution in the job history.
     *
     * @param status the new status
     */
    public void setJobStatus(JobStatus status) {
        IJobHistoryManager historyManager = getJobHistoryManager();
        if (historyManager == null || execHistoryId == null) {
            getLogger().warn("Job " + jobName + ": no job history to record status " + status);
            return;
        }
        try {
            historyManager.setExecHistoryStatus(execHistoryId, status);
        } catch (JobManagerException e) {
            getLogger().warn("Job " + jobName + ": unable to record status " + status, e);
        }
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /** @return the job history id of this execution, or null before initializeFromJobContext */
    public Long getExecHistoryId() {
        return execHistoryId;
    }

    /** @return the job history manager of the job manager bean, or null without a Spring context */
    public IJobHistoryManager getJobHistoryManager() {
        if (jobHistoryManager == null && ApplicationContextHolder.getContext() != null) {
            IJobManager jobManager = (IJobManager) ApplicationContextHolder.getContext().getBean("jobManager");
            jobHistoryManager = jobManager.getJobHistoryManager();
        }
        return jobHistoryManager;
    }

    /** @return the service that writes the user log */
    public ILocalizableMessageService getLogService() {
        if (logService == null) {
            logService = LocalizableMessageService.getInstance();
        }
        return logService;
    }

    /**
     * Logs a step of a deployment's run in this job's log, naming the deployment when there is one.
     */
    public void addDeploymentLogMessage(String deploymentId, String message) {
        getLogger().info(deploymentId == null ? message : "Deployment " + deploymentId + ": " + message);
    }
}
