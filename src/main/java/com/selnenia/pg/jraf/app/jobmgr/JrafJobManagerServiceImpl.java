/*
 * Reads job data from the Quartz scheduler held by IJobManager and copies it into JRAF client
 * DTOs. getCurrentlyExecutingJobs maps each running execution context field by field.
 * getScheduledJobInfo selects jobs by one group filter, keeps those whose first trigger is a
 * SimpleTrigger, and derives a name, deployment data, dates, a creator and a status for each.
 * getScheduledJobGroupNames passes the manager's group names through. SchedulerExceptions are
 * logged and rethrown, so the calling service can turn them into HTTP errors.
 */
package com.selnenia.pg.jraf.app.jobmgr;

import com.selnenia.pg.jraf.client.jobmgr.JrafGroupFilter;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionContext;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionContextList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobInfo;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobInfoList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobKey;
import com.selnenia.pg.orion.jobmgr.IJobManager;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JrafJobManagerServiceImpl
{
    private static final Logger LOGGER = Logger.getLogger(JrafJobManagerServiceImpl.class);

    private static JrafJobManagerServiceImpl INSTANCE;

    @Autowired
    IJobManager jobManager;

    /**
     * Get all currently executing jobs from the running instance of
     * the Job Manager module.
     *
     * @throws SchedulerException if the scheduler cannot be queried.
     */
    public JrafJobExecutionContextList getCurrentlyExecutingJobs() throws SchedulerException
    {
        // The result starts empty and is returned as is when nothing is running.
        JrafJobExecutionContextList result = new JrafJobExecutionContextList();
        JrafJobExecutionContext ctx;
        JrafJobKey jobKey;

        try
        {
            List<JobExecutionContext> jmList = jobManager.getCurrentlyExecutingJobs();

            for (JobExecutionContext jmCtx : jmList)
            {
                ctx = new JrafJobExecutionContext();
                ctx.setDescription(jmCtx.getJobDetail().getDescription());
                ctx.setFireTime(jmCtx.getFireTime());
                ctx.setNextFireTime(jmCtx.getNextFireTime());
                ctx.setPreviousFireTime(jmCtx.getPreviousFireTime());
                ctx.setRecovering(jmCtx.isRecovering());
                ctx.setRefireCount(jmCtx.getRefireCount());
                ctx.setScheduledFireTime(jmCtx.getScheduledFireTime());

                // Job name and group are copied into a JrafJobKey, so the DTO carries no Quartz
                // types.
                JobKey jmJobKey = jmCtx.getJobDetail().getKey();
                jobKey = new JrafJobKey(jmJobKey.getName(), jmJobKey.getGroup());
                ctx.setJobKey(jobKey);

                result.add(ctx);
            }

            return result;
        }
        catch (SchedulerException e)
        {
            final String msg = "Unable to retrieve the group names of scheduled jobs.";

            LOGGER.error(msg, e);

            throw e;
        }
    }

    /**
     * Each job in the matching groups yields at most one JrafJobInfo, and only SchedulerException
     * is logged here before rethrowing.
     */
    public JrafJobInfoList getScheduledJobInfo(JrafGroupFilter groupFilter) throws SchedulerException, JSONException
    {
        JrafJobInfoList result = new JrafJobInfoList();
        JrafJobInfo info;

        try
        {
            GroupMatcher<JobKey> matcher = null;
            JobKey jmKey;
            // A filter type other than the four handled below raises IllegalArgumentException,
            // which lies outside the SchedulerException catch and propagates as is after its own
            // log line.
            JrafGroupFilter.FilterType type = groupFilter.getGroupFilter();
            if (type == JrafGroupFilter.FilterType.EQUALS)
            {
                matcher = GroupMatcher.jobGroupEquals(groupFilter.getGroup());
            }
            else if (type == JrafGroupFilter.FilterType.STARTS_WITH)
            {
                matcher = GroupMatcher.jobGroupStartsWith(groupFilter.getGroup());
            }
            else if (type == JrafGroupFilter.FilterType.ENDS_WITH)
            {
                matcher = GroupMatcher.jobGroupEndsWith(groupFilter.getGroup());
            }
            else if (type == JrafGroupFilter.FilterType.CONTAINS)
            {
                matcher = GroupMatcher.jobGroupContains(groupFilter.getGroup());
            }
            else
            {
                final String msg = "Invalid group filter option specified: " + groupFilter.getGroup();
                LOGGER.error(msg);
                throw new IllegalArgumentException(msg);
            }

            Scheduler scheduler = jobManager.getScheduler();
            // Keys come from the job manager, while triggers, details and running jobs come from
            // the scheduler object.
            Set<JobKey> jmSet = jobManager.getJobKeys(matcher);
            for (Iterator<JobKey> it = jmSet.iterator(); it.hasNext(); )
            {
                jmKey = it.next();
                List<? extends Trigger> triggerList = scheduler.getTriggersOfJob(jmKey);
                // Jobs without triggers are skipped, and only the first trigger decides: a job
                // whose first trigger is not a SimpleTrigger is left out even if a later trigger
                // is simple.
                if (CollectionUtils.isNotEmpty(triggerList))
                {
                    Trigger trigger = triggerList.get(0);
                    if (trigger instanceof SimpleTrigger)
                    {
                        JobDetail job = null;
                        try
                        {
                            // A failure loading the detail is only logged. job stays null, and the
                            // entry is still built and named from its group.
                            job = scheduler.getJobDetail(jmKey);
                        }
                        catch (Exception e)
                        {
                            LOGGER.warn("Job class not found", e);
                        }

                        info = new JrafJobInfo();
                        JrafJobKey key = new JrafJobKey(jmKey.getName(), jmKey.getGroup());
                        String jobGroup = jmKey.getGroup();
                        LOGGER.info("simple trigger Job - adding to list:" + jmKey.getName() + jmKey.getGroup());
                        info.setJobKey(key);
                        String deploymentData = null;
                        if (job != null && job.getJobDataMap() != null)
                        {
                            // ServiceDeployment must hold a JSON string with deploymentName and
                            // id. A missing key makes JSONObject.get throw JSONException, which
                            // escapes this method.
                            deploymentData = (String) job.getJobDataMap().get("ServiceDeployment");
                            // Device id and type are read only for jobs in the
                            // FirmwareUpdateDeviceJob group.
                            if ("FirmwareUpdateDeviceJob".equals(jobGroup)) {
                            		info.setDeviceId((String)job.getJobDataMap().get("refId"));
                            		info.setDeviceType((String)job.getJobDataMap().get("device_type"));
                            }
                        }
                        // Without deployment data the name comes from the group: a space goes
                        // between each lowercase letter and the uppercase letter after it, so
                        // FirmwareUpdateDeviceJob becomes Firmware Update Device Job.
                        if (deploymentData == null)
                        {
                            // split camel case group names into words
                            info.setName(jobGroup.replaceAll("(\\p{Ll})(\\p{Lu})", "$1 $2"));
                        }
                        else
                        {
                            JSONObject deploymentJson = new JSONObject(deploymentData);
                            info.setName((String) deploymentJson.get("deploymentName"));
                            info.setDeploymentId((String) deploymentJson.get("id"));
                        }
                        Date startDate = trigger.getStartTime();
                        Date endDate = trigger.getEndTime();
                        info.setStartDate(startDate);
                        info.setEndDate(endDate);
                        // The creator is the user who scheduled the job, as the job manager
                        // stored it in the job data, and a null username becomes an empty
                        // string.
                        String createdBy = job == null ? null : job.getJobDataMap().getString(IJobManager.JM_JOB_HISTORY_CREATED_BY);
                        if (createdBy != null)
                        {
                            info.setCreatedBy(createdBy);
                        }
                        else
                        {
                            info.setCreatedBy("");
                        }
                        Date dateNow = new Date();
                        // The status defaults to scheduled and becomes running when any executing
                        // job has this job's name and group. It becomes completed
                        // when the trigger end date is before now, which overrides running: a job
                        // whose end date was yesterday shows completed even while executing.
                        String jobStatus = "scheduled";
                        List<JobExecutionContext> currentJobs = scheduler.getCurrentlyExecutingJobs();
                        if (currentJobs != null && currentJobs.size() > 0)
                        {
                            for (int i = 0; i < currentJobs.size(); i++)
                            {
                                if (currentJobs.get(i).getJobDetail().getKey().equals(jmKey))
                                {
                                    jobStatus = "running";
                                    break;
                                }
                            }
                        }
                        if (endDate != null && endDate.before(dateNow))
                        {
                            jobStatus = "completed";
                        }
                        info.setStatus(jobStatus);
                        result.add(info);
                    }
                }
            }
            return result;
        }
        catch (SchedulerException e)
        {
            final String msg = "Unable to retrieve the group names of scheduled jobs.";

            LOGGER.error(msg, e);

            throw e;
        }

    }

    /**
     * Returns the job manager's group names unchanged, with no trigger-type filtering, unlike the
     * service's own group-name method.
     */
    public List<String> getScheduledJobGroupNames() throws SchedulerException
    {
        List<String> list = null;

        try
        {
            list = jobManager.getJobGroupNames();
            return list;
        }
        catch (SchedulerException e)
        {
            final String msg = "Unable to retrieve the group names of scheduled jobs.";

            LOGGER.error(msg, e);

            throw e;
        }
    }
}
