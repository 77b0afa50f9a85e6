/*
 * Registers with the Quartz scheduler as job, trigger and scheduler listener to keep the job
 * manager's execution history in step with Quartz. Before a job runs, it looks up the job's
 * history id and inserts a STARTING execution record. It stores the record's id in the execution
 * context under "JMExecHistoryId", sets up the thread's service context and records the parent
 * link and the starting user. After the job runs, it reads that id back and has the history
 * manager close the record. jobAdded removes from Quartz any job that has no history; the
 * remaining callbacks only log.
 */
package com.selnenia.pg.orion.jobmgr.impl;

import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMServiceContext;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistory;
import com.selnenia.pg.orion.jobmgr.entity.JobHistory;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.JobListener;
import org.quartz.SchedulerException;
import org.quartz.SchedulerListener;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.quartz.TriggerListener;
import org.springframework.beans.BeansException;

public class QuartzListener implements JobListener, TriggerListener, SchedulerListener {
    
    /**
     * The unique name of the listener used by Quartz to identify the listener.
     */
    public static final String  LISTENER_NAME = "JMDefaultQuartzListener";
    
    private static Logger       _logger       = Logger.getLogger(QuartzListener.class);
    /**
     * Used by the start, end and jobAdded callbacks; the parent link in manageThreadLocal goes
     * through the job manager bean's history manager instead of this field.
     */
    private JobHistoryManager   _jobHistoryManager;

    public QuartzListener(JobHistoryManager jobHistoryManager) {
      _jobHistoryManager = jobHistoryManager;
    }
    
    /* (non-Javadoc)
     * @see org.quartz.JobListener#getName()
     */
    @Override
    public String getName() {
        // One name serves all three listener roles, since this single object implements the job,
        // trigger and scheduler listener interfaces.
        return LISTENER_NAME;
    }

    /* (non-Javadoc)
     * @see org.quartz.JobListener#jobToBeExecuted(org.quartz.JobExecutionContext)
     * 
     * Create a new execution history record for the executing job.
     */
    @Override
    public void jobToBeExecuted(JobExecutionContext context) {
        
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobToBeExecuted() listener: " + context.getJobDetail().getKey());
        }
        
        // Create an execution history record for the job
        JobKey jobKey = context.getJobDetail().getKey();
        Long jobId;
        try {
            // A lookup failure aborts before any record exists, so jobWasExecuted later finds no
            // "JMExecHistoryId" and only logs.
            jobId = _jobHistoryManager.getJobHistoryId(jobKey);
        }
        catch (Exception e) {
            String msg = "CRITICAL: Unable to retrieve Job History for job: " + jobKey + ".\n" +
                         "  Aborting insertion of Job Execution History record.";
            _logger.error(msg, e);
            return;
        }
        // A negative id signals that the job has no history; as with a lookup failure, nothing is
        // inserted and the job runs without an execution record.
        if (jobId < 0L) {
            String msg = "CRITICAL: No Job History found for job: " + jobKey + ".\n" +
                         "  Aborting insertion of Job Execution History record.";
            _logger.error(msg);
            return;            
        }
        JobExecutionHistory jobExecHistory = new JobExecutionHistory();
        jobExecHistory.setJobId(jobId);
        // The Quartz fire instance id ties this record to the single firing that produced it.
        jobExecHistory.setQrtzFireInstanceId(context.getFireInstanceId());
        jobExecHistory.setStatus(JobStatus.STARTING.name());
        jobExecHistory.setStartTime(new Date());
        try {
            // The execution history id read from jobExecHistory after this call is the value that
            // jobWasExecuted and manageThreadLocal depend on; a failed insert returns before it is
            // published.
            _jobHistoryManager.addExecHistory(jobExecHistory);
        }
        catch (Exception e) {
            String msg = "CRITICAL: Unable to add Job Execution History for job: " + jobKey + ".\n" +
                         "  Aborting insertion of Job Execution History record.";
            _logger.error(msg, e);
            return;
        }        
        // Must be stored before manageThreadLocal runs, because that method reads it back from the
        // context. jobWasExecuted reads the same key to close the record, so the key string has to
        // match in all three places.
        context.put("JMExecHistoryId", jobExecHistory.getJobExecutionHistoryId());
        
        // Set common service thread-local variables for job
        manageThreadLocal(context);
        
        // Save the startedBy value
        String startedBy = PFXMUserDetails.fromContext().getUsername();
        // Runs after manageThreadLocal, so the user name comes from the thread's context as set up
        // there. A failure to save it is only logged, and the execution record stays in place.
        if (startedBy != null) {
            try {
                _jobHistoryManager.setExecHistoryStartedBy(jobExecHistory.getJobExecutionHistoryId(), startedBy);
            }
            catch (JobManagerException jme) {
                final String msg = "Unable to save startedBy user name \"" +
                        startedBy + "\" for execution history id " +
                        jobExecHistory.getJobExecutionHistoryId() + ".";
                _logger.error(msg, jme);
            }
        }
    }

    /* (non-Javadoc)
     * @see org.quartz.JobListener#jobExecutionVetoed(org.quartz.JobExecutionContext)
     */
    @Override
    public void jobExecutionVetoed(JobExecutionContext context) {
        // No action
    }

    /* (non-Javadoc)
     * @see org.quartz.JobListener#jobWasExecuted(org.quartz.JobExecutionContext, org.quartz.JobExecutionException)
     * 
     * Update the job execution history record at job termination time
     */
    @Override
    public void jobWasExecuted(JobExecutionContext context, JobExecutionException jobException) {
        
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobWasExecuted() listener: " + context.getJobDetail().getKey());
        }
        
        // Present only if jobToBeExecuted got as far as inserting the record; it is null when that
        // method aborted early for a missing history or a failed insert.
        Long execId = (Long)context.get("JMExecHistoryId");
        // The job's own exception is only logged here; the record is still closed below as for any
        // finished run.
        if (jobException != null) {
            final String msg = "A JobExecutionException occurred for job " +
                    context.getJobDetail().getKey() + " with execution history id " + execId + '.';
            _logger.error(msg, jobException);
        }
        if (execId == null) {
            final String msg = "Null JobManager.JM_EXEC_HISTORY_ID"
                            + " value in job execution context prevents job termination processing for "
                            + context.getJobDetail().getKey() + '.';
            _logger.error(msg);
            return;
        }
        try {
            // Passes the current time as the end time; any failure is logged and not rethrown, so
            // Quartz's completion handling goes on.
            _jobHistoryManager.processJobEnded(execId, new Date());
        }
        catch (Exception e) {
            String msg = "Unable to set end time for Job with JobExecutionHistoryId: " + execId;
            _logger.error(msg, e);
        }
    }

    /* (non-Javadoc)
     * @see org.quartz.TriggerListener#triggerFired(org.quartz.Trigger, org.quartz.JobExecutionContext)
     */
    @Override
    public void triggerFired(Trigger trigger, JobExecutionContext context) {
        if (_logger.isDebugEnabled()) {
            // The multi-line context dump is built only when debug logging is on.
            _logger.debug("--> Entering triggerFired() listener: " + getJobExecutionContextString(context));
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.TriggerListener#vetoJobExecution(org.quartz.Trigger, org.quartz.JobExecutionContext)
     */
    @Override
    public boolean vetoJobExecution(Trigger trigger, JobExecutionContext context) {
        // Always false, so this listener never stops a fired trigger's job from running.
        return false;
    }

    /* (non-Javadoc)
     * @see org.quartz.TriggerListener#triggerMisfired(org.quartz.Trigger)
     */
    @Override
    public void triggerMisfired(Trigger trigger) {
        // Misfires are logged at warn level, unlike the debug-only tracing in the other callbacks,
        // so they appear in normal logs.
        String msg = "Trigger " + trigger.getKey() + " misfired on Job " + trigger.getJobKey();
        _logger.warn("--> Entering triggerMisfired() listener: " + msg);        
    }

    /* (non-Javadoc)
     * @see org.quartz.TriggerListener#triggerComplete(org.quartz.Trigger, org.quartz.JobExecutionContext, org.quartz.Trigger.CompletedExecutionInstruction)
     */
    @Override
    public void triggerComplete(Trigger trigger,
                                JobExecutionContext context,
                                Trigger.CompletedExecutionInstruction triggerInstructionCode) {
        
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering triggerComplete() listener: " + getTriggerString(trigger));
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#jobScheduled(org.quartz.Trigger)
     */
    @Override
    public void jobScheduled(Trigger trigger) {
        
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobScheduled() listener: " + getTriggerString(trigger));
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#jobAdded(org.quartz.JobDetail)
     * 
     * Deletes the job from Quartz if it has no job history.
     */
    @Override
    public void jobAdded(JobDetail jobDetail) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobAdded() listener: " + jobDetail.getKey());
        }        
        JobHistory jobHistory = null;
        try {
            // A lookup failure leaves jobHistory null, so the job is handled the same as one with
            // no history and is deleted.
            jobHistory = _jobHistoryManager.getJobHistory(jobDetail.getKey());
        }
        catch (JobManagerException jme) {
            String msg = "Unable to access job history for: " + jobDetail.getKey() + ".";
            _logger.error(msg, jme);
            // Fall through/proceed to job removal
        }
        if (jobHistory == null) {
            String msg = "No job history for: " + jobDetail.getKey() + ". DELETING JOB FROM QUARTZ.";
            _logger.error(msg);
            try {
                // Without an application context no deletion is attempted.
                if (ApplicationContextHolder.getContext() != null) {
                    // The job manager is looked up by bean name on each call rather than cached.
                    IJobManager jobMgr = (IJobManager)ApplicationContextHolder.getContext().getBean("jobManager");
                    jobMgr.deleteJob(jobDetail.getKey());
                }
            }
            catch (SchedulerException | BeansException se) {
                msg = "Unable to delete Job from Quartz: " + jobDetail.getKey() + ".";
                _logger.error(msg, se);
                // Returning here skips the "Job deleted" warning, which is otherwise logged after
                // the delete block.
                return;
            }
            msg = "Job deleted from Quartz: " + jobDetail.getKey() + ".";
            _logger.warn(msg);
        }
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#jobDeleted(org.quartz.JobKey)
     */
    @Override
    public void jobDeleted(JobKey jobKey) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobDeleted() listener: " + jobKey);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#jobPaused(org.quartz.JobKey)
     */
    @Override
    public void jobPaused(JobKey jobKey) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobPaused() listener: " + jobKey);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#jobsPaused(java.lang.String)
     */
    @Override
    public void jobsPaused(String jobGroup) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobScheduled() listener: group = " + jobGroup);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#jobResumed(org.quartz.JobKey)
     */
    @Override
    public void jobResumed(JobKey jobKey) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobResumed() listener: " + jobKey);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#jobsResumed(java.lang.String)
     */
    @Override
    public void jobsResumed(String jobGroup) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobsResumed() listener: group = " + jobGroup);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#schedulerError(java.lang.String, org.quartz.SchedulerException)
     */
    @Override
    public void schedulerError(String msg, SchedulerException cause) {
        // Logged at error level with the cause, regardless of the debug setting.
        _logger.error("--> Entering schedulerError() listener: " + msg, cause);
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#schedulerInStandbyMode()
     */
    @Override
    public void schedulerInStandbyMode() {
        _logger.debug("--> Entering schedulerInStandbyMode() listener");
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#schedulerStarted()
     */
    @Override
    public void schedulerStarted() {
        _logger.debug("--> Entering schedulerStarted() listener");
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#schedulerStarting()
     */
    @Override
    public void schedulerStarting() {
        // No listener action
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#schedulerShutdown()
     */
    @Override
    public void schedulerShutdown() {
        _logger.debug("--> Entering schedulerShutdown() listener");
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#schedulerShuttingdown()
     */
    @Override
    public void schedulerShuttingdown() {
        _logger.debug("--> Entering schedulerShuttingdown() listener");
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#triggerFinalized(org.quartz.Trigger)
     */
    @Override
    public void triggerFinalized(Trigger trigger) {
        _logger.debug("--> Entering triggerFinalized() listener: " + trigger.getKey());        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#triggerPaused(org.quartz.TriggerKey)
     */
    @Override
    public void triggerPaused(TriggerKey triggerKey) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering triggerPaused() listener: " + triggerKey);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#triggersPaused(java.lang.String)
     */
    @Override
    public void triggersPaused(String triggerGroup) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering triggersPaused() listener: group = " + triggerGroup);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#triggerResumed(org.quartz.TriggerKey)
     */
    @Override
    public void triggerResumed(TriggerKey triggerKey) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering triggerResumed() listener: " + triggerKey);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#triggersResumed(java.lang.String)
     */
    @Override
    public void triggersResumed(String triggerGroup) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering triggersResumed() listener: group = " + triggerGroup);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#jobUnscheduled(org.quartz.TriggerKey)
     */
    @Override
    public void jobUnscheduled(TriggerKey triggerKey) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobUnscheduled() listener: " + triggerKey);
        }        
    }

    /* (non-Javadoc)
     * @see org.quartz.SchedulerListener#schedulingDataCleared()
     */
    @Override
    public void schedulingDataCleared() {
        _logger.debug("--> Entering schedulingDataCleared() listener");        
    }
    
    // Initializes thread-scoped ServiceContext field values for use
    // in job-related processing:
    //    jobExecutionId: The job execution history identifier of job record being run
    //    jobStep: Reset for the new job execution
    // and records the parent execution id and step in the job execution context.
    private void manageThreadLocal(JobExecutionContext context) {
        
        try {
            // Reads the id that jobToBeExecuted stored just before calling this method.
            Long jobExecId = (Long)context.get("JMExecHistoryId");
            
            // Create service context from encoded string, if present
            String encodedContext = context.getMergedJobDataMap().getString("JMJobServiceContext");
            PFXMServiceContext serviceContext = null;
            if (encodedContext != null && !encodedContext.isEmpty()) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    serviceContext = objectMapper.readValue(encodedContext, PFXMServiceContext.class);
                }
                catch (Exception e) {
                    String msg = "Unable to create PFXMServiceContext from encoded string for job with execution history id: " + jobExecId;
                    _logger.error(msg, e);
                }
            }
            
            // If no service context from encoded string, create a new one: the worker thread's own
            // context still holds the ids of the last job that ran on it
            if (serviceContext==null) {
                if (_logger.isDebugEnabled()) {
                    String msg = "No thread-local context retrieved, creating new ServiceContext for job with execution history id: " + jobExecId;
                    _logger.debug(msg);
                }
                // Used when the data map has no encoded context or parsing failed.
                serviceContext = new PFXMServiceContext();
            }
            
            // Manage parent & job ids
            Long parentJobExecId = serviceContext.getJobExecutionId();
            context.put("JMParentExecHistoryId", parentJobExecId);
            context.put("JMParentExecHistoryStep", serviceContext.getJobStep());
            // Without an application context the tree link is skipped, but the thread context is
            // still updated below.
            if (ApplicationContextHolder.getContext() != null) {
                IJobManager jobMgr = (IJobManager)ApplicationContextHolder.getContext().getBean("jobManager");
                JobHistoryManager jhm = (JobHistoryManager)jobMgr.getJobHistoryManager();
                jhm.addExecTreeElement(parentJobExecId, jobExecId);
            }
            // These setters act on the thread's own context from PFXMUserDetails, even when
            // serviceContext was deserialized from the data map. Later code on this job thread
            // sees this run's id as its execution id, with the step reset to -1.
            PFXMUserDetails.fromContext().getContext().setJobExecutionId(jobExecId);
            PFXMUserDetails.fromContext().getContext().setJobStep(-1);        
        }
        catch (Exception e) {
            JobKey jobKey = context.getJobDetail().getKey();
            String msg = "Unable to set ServiceContext for job: " + jobKey + ".\n" +
                         "  Job will run without ServiceContext.";
            _logger.error(msg, e);
        }
    }

    /**
     * Used only for the debug trace in triggerFired.
     */
    private String getJobExecutionContextString(JobExecutionContext ctx) {
        StringBuilder buf = new StringBuilder();
        
        buf.append("\n      JobExecutionContext:");
        buf.append("\n        fireId: " + ctx.getFireInstanceId());
        buf.append("\n        trigger: " + ctx.getTrigger().getKey());
        buf.append("\n        job: " + ctx.getJobDetail().getKey());
        buf.append("\n        scheduledFireTime: " + ctx.getScheduledFireTime());
        buf.append("\n        previousFireTime: " + ctx.getPreviousFireTime());
        buf.append("\n        nextFireTime: " + ctx.getNextFireTime());
        buf.append("\n        isRecovering: " + ctx.isRecovering());
        buf.append("\n        refireCount: " + ctx.getRefireCount());
        
        return buf.toString();
    }

    /**
     * Used only for the debug traces in triggerComplete and jobScheduled.
     */
    private String getTriggerString(Trigger tgr) {
        StringBuilder buf = new StringBuilder();
        
        buf.append("trigger: " + tgr.getKey());
        buf.append(", nextFireTime: " + tgr.getNextFireTime());
        
        return buf.toString();
    }
}
