/*
 * Serves the job manager REST operations by delegating to JrafJobManagerServiceImpl and to the
 * Quartz Scheduler from IJobManager, then stamping results with a relative URL for the operation
 * that produced them. Every failure is logged and rethrown as a LocalizedWebApplicationException
 * with status 500. An AsmException keeps its own message, while any other exception gets a message
 * code resolved from the JRAF bundle through buildLocalizedWebApplicationException.
 * getScheduledJobInfo parses raw filter strings into JrafGroupFilter objects, queries the impl
 * once per filter, merges the results and then slices the merged list by offset and limit.
 */
package com.selnenia.pg.jraf.app.jobmgr;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.jraf.client.jobmgr.IJrafJobManagerService;
import com.selnenia.pg.jraf.client.jobmgr.JrafGroupFilter;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionContextList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobGroupNames;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobInfo;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobInfoList;
import com.selnenia.pg.orion.jobmgr.IJobManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.util.DefaultUriBuilderFactory;
import org.springframework.web.util.UriBuilder;

/**
 * JRAF Job Manager implementation of the IJrafJobManagerService interface.
 */
@Service
public class JrafJobManagerService implements IJrafJobManagerService
{
    /**
     * Bundle passed to ResourceBundleLocalizableMessage, so every message code thrown from this
     * class must be defined in it.
     */
    private static final String MESSAGE_BUNDLE_NAME = "JRAF";
    /**
     * Reported as the agent of every EEMI message built here.
     */
    private static final String AGENT_ID = "Job Manager";
    private static final Logger LOGGER = Logger.getLogger(JrafJobManagerService.class);

    @Autowired
    JrafJobManagerServiceImpl jrafJobManagerServiceImpl;
    /**
     * Value the second comma-separated token of a filter string must have for
     * prepareJrafGroupFilter to read it as a group filter.
     */
    public static final String GROUP = "group";

    @Autowired
    IJobManager jobManager;

    @Override
    public JrafJobExecutionContextList getCurrentlyExecutingJobs() throws WebApplicationException
    {
        JrafJobExecutionContextList resp = null;

        try
        {
            resp = jrafJobManagerServiceImpl.getCurrentlyExecutingJobs();
            // The URL is set only on a non-null list, since the helper returns early on null.
            buildGetCurrentlyExecutingJobsURL(resp);

            return resp;
        }
        catch (Exception e)
        {
            LOGGER.error("Error calling Job Manager.", e);

            // A Quartz SchedulerException from the impl is not an AsmException, so it takes the
            // bundle-code path below.
            if (e instanceof AsmException)
            {
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            else
            {
                throw buildLocalizedWebApplicationException(
                        Response.Status.INTERNAL_SERVER_ERROR,
                        "JOB_MGR_GET_CURRENTLY_EXECUTING_JOBS_ERROR",
                        EEMILocalizableMessage.EEMISeverity.CRITICAL);
            }
        }
    }

    @Override
    public List<JrafJobInfo> getScheduledJobInfo(String sort, List<String> filters, Integer limit, Integer offset) throws WebApplicationException
    {
        List<JrafJobInfo> respList = new ArrayList<JrafJobInfo>();
        String groupType = null;
        // Filters are parsed before the try, so an exception thrown while parsing is not mapped by
        // the catch below.
        List<JrafGroupFilter> JrafGroupFilters = this.prepareJrafGroupFilter(filters);

        try
        {
            // When no filter string yields a group, one filter is built per existing job group
            // name so that every group is queried.
            if (JrafGroupFilters.isEmpty())
            {
                Scheduler scheduler = jobManager.getScheduler();
                // if no filters are passed , get jobs of all group
                for (String groupName : scheduler.getJobGroupNames())
                {
                    JrafGroupFilters.add(new JrafGroupFilter(groupName));
                }
            }
            for (JrafGroupFilter jobFilter : JrafGroupFilters)
            {
                JrafJobInfoList resp = jrafJobManagerServiceImpl.getScheduledJobInfo(jobFilter);
                // Empty per-filter results add nothing and get no URL.
                if (resp.getJobExecutionContexts() != null && resp.getJobExecutionContexts().size() > 0)
                {
                    buildGetScheduledJobInfoURL(resp, jobFilter.getGroup(), jobFilter.getGroupFilter().name());
                    respList.addAll(resp.getJobExecutionContexts());
                }
            }
            // Paging runs on the merged list after all filters, and limit and offset are unboxed
            // here, so both must be non-null. Example: with 25 items, offset 0 and limit 10 return
            // items 0 to 9, while offset 20 and limit 10 fail the first test and the last branch
            // returns items 20 to 24.
            if (offset + limit < respList.size())
            {
                // subList returns a view backed by the merged list, not a copy.
                respList = respList.subList(offset, offset + limit);
            }
            else if (offset == 0 && respList.size() <= limit)
            {
                // do nothing, return the full list
            }
            else
            {
                respList = respList.subList(Math.min(offset, respList.size()), respList.size());
            }

            return respList;
        }
        catch (Exception e)
        {
            LOGGER.error("Error calling Job Manager.", e);

            if (e instanceof AsmException)
            {
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            else
            {
                throw buildLocalizedWebApplicationException(
                        Response.Status.INTERNAL_SERVER_ERROR,
                        "JOB_MGR_GET_SCHEDULED_JOB_INFO_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL,
                        groupType);
            }
        }
    }

    /**
     * Turns a string such as "x,group,Backup,Restore" into one JrafGroupFilter per token from
     * index 2 on, here Backup and Restore; the first token is ignored, and strings with fewer than
     * three tokens or a different second token are skipped. Only the second token is trimmed, so
     * later tokens keep any surrounding spaces. Null or empty input gives an empty mutable list,
     * which the caller then fills itself.
     */
    private List<JrafGroupFilter> prepareJrafGroupFilter(List<String> filters)
    {
        List<JrafGroupFilter> jrafGroupFilters = new ArrayList<JrafGroupFilter>();
        if (!(filters == null || filters.isEmpty()))
        {
            for (String filter : filters)
            {
                String[] arr = filter.split(",");
                if (arr.length >= 3 && arr[1].trim().equals(JrafJobManagerService.GROUP))
                {
                    for (int i = 2; i < arr.length; i++)
                    {
                        jrafGroupFilters.add(new JrafGroupFilter(arr[i]));
                    }
                }
            }
        }
        return jrafGroupFilters;
    }

    /**
     * Builds the list straight from the scheduler rather than through the impl: a job's group is
     * added once for each SimpleTrigger of that job, so a group appears as often as it has simple
     * triggers, and groups whose jobs have only other trigger kinds are left out.
     */
    @Override
    public JrafJobGroupNames getScheduledJobGroupNames() throws WebApplicationException
    {
        JrafJobGroupNames resp = null;
        try
        {
            List<String> list = new ArrayList<String>();
            Scheduler scheduler = jobManager.getScheduler();
            for (String groupName : scheduler.getJobGroupNames())
            {
                for (JobKey jobKey : scheduler.getJobKeys(GroupMatcher.jobGroupEquals(groupName)))
                {

                    // The cast is needed because getTriggersOfJob returns a list of a wildcard
                    // trigger type.
                    List<Trigger> triggers = (List<Trigger>) scheduler.getTriggersOfJob(jobKey);
                    String jobName = jobKey.getName();
                    String jobGroup = jobKey.getGroup();
                    for (int i = 0; i < triggers.size(); i++)
                    {
                        if (triggers.get(i) instanceof SimpleTrigger)
                        {
                            LOGGER.info("simple trigger Job - adding to list:" + jobGroup + jobName);
                            list.add(jobGroup);
                        }
                    }
                }
            }
            resp = new JrafJobGroupNames(list);
            buildGetScheduledJobGroupNamesURL(resp);

            return resp;
        }
        catch (Exception e)
        {
            LOGGER.error("Error calling Job Manager.", e);
            if (e instanceof AsmException)
            {
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            else
            {
                throw buildLocalizedWebApplicationException(
                        Response.Status.INTERNAL_SERVER_ERROR,
                        "JOB_MGR_GET_SCHEDULED_JOB_GROUP_NAMES_ERROR",
                        EEMILocalizableMessage.EEMISeverity.CRITICAL);
            }
        }
    }

    /**
     * Deletes the first job, scanning groups and keys in scheduler order, whose name equals id;
     * the group is not compared. If no job matches, the method returns without error. Only
     * SchedulerException is mapped to a 500 with id as the message parameter; runtime exceptions
     * propagate unchanged.
     */
    @Override
    public void deleteScheduledJob(String id)
    {
        try
        {
            Scheduler scheduler = jobManager.getScheduler();

            scheduler.getJobDetail(new JobKey(id));
            for (String groupName : scheduler.getJobGroupNames())
            {
                Set<JobKey> jobSet = scheduler.getJobKeys(GroupMatcher.jobGroupEquals(groupName));
                for (Iterator<?> iterator = jobSet.iterator(); iterator.hasNext(); )
                {
                    JobKey job = (JobKey) iterator.next();
                    if (id.equals(job.getName()))
                    {
                        // only the first job with a matching name is deleted
                        scheduler.deleteJob(job);
                        return;
                    }
                }
            }

        }
        catch (SchedulerException e)
        {
            throw buildLocalizedWebApplicationException(
                    Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_DELETE_SCHEDULED_JOB_GROUP_NAMES_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, id);
        }
    }

    /**
     * Wraps a bundle message code and its parameters into a user-facing EEMI message with the
     * given severity and the fixed agent id. The exception is returned rather than thrown, so
     * callers must throw it themselves.
     */
    private LocalizedWebApplicationException buildLocalizedWebApplicationException(final Response.Status status,
            final String msgCode,
            final EEMILocalizableMessage.EEMISeverity severity,
            Object... params)
    {
        return new LocalizedWebApplicationException(status,
                new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode, params),
                        severity,
                        EEMILocalizableMessage.EEMICategory.USER_FACING,
                        AGENT_ID));
    }

    private void buildGetCurrentlyExecutingJobsURL(JrafJobExecutionContextList cxtList)
    {
        if (cxtList == null)
        {
            return;
        }
        // No base URI is configured, so the result is the relative path getCurrentlyExecutingJobs.
        DefaultUriBuilderFactory factory = new DefaultUriBuilderFactory();
        cxtList.setUrl(factory.builder().path("getCurrentlyExecutingJobs").build());
    }

    private void buildGetScheduledJobGroupNamesURL(JrafJobGroupNames groupNames)
    {
        if (groupNames == null)
        {
            return;
        }
        DefaultUriBuilderFactory factory = new DefaultUriBuilderFactory();
        groupNames.setUrl(factory.builder().path("getScheduledJobGroupNames").build());
    }

    private void buildGetScheduledJobInfoURL(JrafJobInfoList infoList, String group, String groupType)
    {
        if (infoList == null)
        {
            return;
        }
        DefaultUriBuilderFactory factory = new DefaultUriBuilderFactory();
        // Produces a relative URI such as getScheduledJobInfo?group=Backup&groupType=EQUALS, where
        // groupType is the name of the filter's enum constant.
        UriBuilder uriBuilder = factory.builder().path("getScheduledJobInfo")
                .queryParam("group", group).queryParam("groupType", groupType);
        infoList.setUrl(uriBuilder.build());
    }

}
