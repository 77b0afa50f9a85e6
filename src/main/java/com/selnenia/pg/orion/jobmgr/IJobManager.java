package com.selnenia.pg.orion.jobmgr;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.ScheduleBuilder;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.quartz.impl.matchers.GroupMatcher;

public interface IJobManager extends ITimedExecution
{
	// ======== known QRTZ PROPS ======== //
	static final String PROP_DFT_POSTGRES_USER = "com.selnenia.pg.default.dataSource.DS.user";
	static final String PROP_DFT_POSTGRES_PW = "com.selnenia.pg.default.dataSource.DS.password";
	static final String PROP_HISTORY_ENABLED = "com.selnenia.pg.jobmgr.history.enabled";
	static final String PROP_QMUTILS_BROKER_NAME = "qmutils.broker.name";

	// ======== known JobDataMap ATTRS ======== //
	public static final String JM_EXEC_HISTORY_ID = "JMExecHistoryId";
	public static final String JM_EXEC_PARENT_EXEC_HISTORY_ID = "JMParentExecHistoryId";
	public static final String JM_EXEC_PARENT_EXEC_HISTORY_STEP = "JMParentExecHistoryStep";
	public static final String JM_JOB_HISTORY_JOBNAME = "JMJobHistoryJobName";
	public static final String JM_JOB_HISTORY_JOBDESC = "JMJobHistoryJobDesc";
	public static final String JM_JOB_HISTORY_JOBSELECTOR = "JMJobHistoryJobSelector";
	public static final String JM_JOB_HISTORY_CREATED_BY = "JMJobHistoryCreatedBy";
	public static final String JM_JOB_SERVICE_CONTEXT = "JMJobServiceContext";

	public static final int JOB_HISTORY_DESCRIPTION_MAX_LEN = 2048;
	public static final String JOB_HISTORY_SELECTOR_DEFAULT = "?";

	public static final String JOB_MANAGER_TOPIC_NAME = "jobmgr.topic";

	// ======== QRTZ ENHANCEMENTS ======== //
	/**
	 * Returns a populated JobDetail instance for the supplied job class, using defaults.
	 * 
	 * @param jobClazz The class that extends Job. Must not be null.
	 * @return JobDetail A <code>JobDetail</code> generated with defaults
	 */
	public JobDetail createNamedJob(Class<? extends Job> jobClazz);

	/**
	 * Returns a populated JobDetail instance for the supplied job and group names, and description.
	 * 
	 * @param jobClazz The class that extends Job. Must not be null.
	 * @param name The name for the job, or null to have one generated.
	 * @param group The group for the job, or null to use default group.
	 * @param description The job description, or null for none.
	 * @return JobDetail A <code>JobDetail</code> generated.
	 */
	public JobDetail createNamedJob(Class<? extends Job> jobClazz, String name, String group, String description);

	/**
	 * Returns a populated JobDetail instance built from the supplied JobCreateSpec.
	 * 
	 * @param jobCreateSpec An instance of JobCreateSpec populated with a number of fields that provide values for the creation of the JobDetail
	 * @return JobDetail A <code>JobDetail</code> generated from the supplied JobCreateSpec.
	 */
	public JobDetail createNamedJob(JobCreateSpec jobCreateSpec);

	/**
	 * Returns a populated JobDetail instance built from the supplied JobCreateSpec.
	 * 
	 * @param jobCreateSpec An instance of JobCreateSpec populated with a number of fields that provide values for the creation of the JobDetail
	 * @param jobHistEnabled Flag that indicates whether job history is enabled for the created job.
	 * @return JobDetail A <code>JobDetail</code> generated from the supplied JobCreateSpec.
	 */
	public JobDetail createNamedJob(JobCreateSpec jobCreateSpec, boolean jobHistEnabled);

	/**
	 * Returns an instance of a Trigger for the provided JobDetail, using the specifications provided by the ScheduleBuilder.
	 * 
	 * @param scheduleBuilder the <code>ScheduleBuilder</code> that defines the Trigger schedule
	 * @param jobDetail the <code>JobDetail</code> that is being triggered
	 * @param startNow whether or not the trigger should be started now
	 * @return Trigger a <code>Trigger</code> generated using the provided JobDetail and using the parameters provided.
	 */
	public Trigger createNamedTrigger(ScheduleBuilder<? extends Trigger> scheduleBuilder, JobDetail jobDetail, boolean startNow);

	/**
	 * Creates and starts a Trigger for the provided JobDetail.
	 * 
	 * @param jobDetail the <code>JobDetail</code> that is being triggered
	 * @throws SchedulerException thrown if there is an error creating/starting the trigger
	 */
	public void createAndStartTrigger(JobDetail jobDetail) throws SchedulerException;

	/**
	 * Schedules the provided JobDetail with the provided Trigger.
	 * 
	 * @param jobDetail the <code>JobDetail</code> that is being scheduled
	 * @param trigger the <code>Trigger</code> to schedule the job with
	 * @return the first fire time of the trigger
	 * @throws SchedulerException thrown if there is an error scheduling the job
	 */
	public Date scheduleJob(JobDetail jobDetail, Trigger trigger) throws SchedulerException;

	/**
	 * Reschedule the job with the given name using the given trigger
	 */
	public Date rescheduleJob(String jobName, Trigger trigger) throws JobManagerException;

	// ======== ADVANCED FUNCTIONS ======== //
	public IJobHistoryManager getJobHistoryManager();

	// ======== QRTZ FUNCTION ENHANCEMENTS ======== //
	public boolean deleteJob(JobKey jobKey) throws SchedulerException;

	public boolean deleteJobs(List<JobKey> jobKeys) throws SchedulerException;

	public boolean deleteTrigger(TriggerKey triggerKey) throws SchedulerException;

	public boolean deleteTriggers(List<TriggerKey> triggerKeys) throws SchedulerException;

	public List<JobExecutionContext> getCurrentlyExecutingJobs() throws SchedulerException;

	public JobDetail getJobDetail(JobKey jobKey) throws SchedulerException;

	public JobDetail getJobDetail(String jobName) throws JobManagerException;

	public List<String> getJobGroupNames() throws SchedulerException;

	public Set<JobKey> getJobKeys(GroupMatcher<JobKey> groupMatcher) throws SchedulerException;

	public Trigger getTrigger(TriggerKey triggerKey) throws SchedulerException;

	public List<String> getTriggerGroupNames() throws SchedulerException;

	public Set<TriggerKey> getTriggerKeys(GroupMatcher<TriggerKey> groupMatcher) throws SchedulerException;

	public List<? extends Trigger> getTriggersOfJob(JobKey jobKey) throws SchedulerException;

	/**
	 * JobManager Helper Methods
	 */
	public Scheduler getScheduler();

	// ======== MESSAGING ======== //
	public void registerClass(Class<?> clazz);

	public Class<?> getRegisteredClass(String className);

	public enum MsgDestinationType
	{
		QUEUE,
		TOPIC
	};

	public void registerForMsgs(String msgDestName, MsgDestinationType msgDestType, JobDetail jobDetail)
			throws JobManagerException;

	public void registerForMsgs(String msgDestName, MsgDestinationType msgDestType, String jobName)
			throws JobManagerException;

	public void registerForMsgs(String msgDestName, MsgDestinationType msgDestType, Long jobExecHistoryId)
			throws JobManagerException;

	public void unregisterForMsgs(String msgDestName) throws JobManagerException;

	public void unregisterForMsgsForExecId(Long jobExecId);

	public void rescheduleAllJobs();

	public void deleteObsoleteJobs();

}
