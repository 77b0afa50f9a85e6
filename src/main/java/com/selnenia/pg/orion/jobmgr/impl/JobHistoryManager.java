/*
 * Stores and queries the job manager's history through Hibernate: job histories, their executions,
 * key/value details per execution, and parent/child links between executions. Most public methods
 * check or trim their input, then pass an HQL string and a parameter map to the private list,
 * unique or update helpers, all of which run through inSession. inSession opens a new session from
 * OrionDBAccess for each call, wraps writes in a transaction, closes the session in every case,
 * and turns any failure into a JobManagerException. Calls share no state beyond the lazily created
 * singleton, so callers chain them by ids: add an execution, link it with addExecTreeElement,
 * later close it with processJobEnded.
 */
package com.selnenia.pg.orion.jobmgr.impl;

import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobManagerJobExecHistoryFilter;
import com.selnenia.pg.orion.jobmgr.JobManagerJobHistoryFilter;
import com.selnenia.pg.orion.jobmgr.JobManagerTreeNode;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistory;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistoryDetail;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionTreeElement;
import com.selnenia.pg.orion.jobmgr.entity.JobHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.query.Query;
import org.quartz.JobKey;

/**
 * Keeps the job manager's history in the job manager database: one job_history row per named job,
 * one job_execution_history row per run with its status, key/value details per run, and the
 * parent/child links between runs (job_execution_tree). Every call works in a Hibernate session of
 * its own from OrionDBAccess; statuses are stored as JobStatus names.
 */
public final class JobHistoryManager implements IJobHistoryManager {

    private static final Logger _logger = Logger.getLogger(JobHistoryManager.class);

    /**
     * Longest startedBy value kept; setExecHistoryStartedBy cuts longer names, so a 200-character
     * name is stored as its first 127 characters.
     */
    private static final int STARTED_BY_MAX_LEN = 127;

    /**
     * Statuses that mean an execution has not reported an outcome; processJobEnded only overwrites
     * a status found in this list, which is bound as an IN parameter list.
     */
    private static final List<String> RUNNING_STATUSES = Arrays.asList(JobStatus.STARTING.name(),
            JobStatus.IN_PROGRESS.name());

    /**
     * Created on the first call of getInstance, which is synchronized so concurrent first calls
     * still get a single instance.
     */
    private static JobHistoryManager _instance = null;

    /**
     * Private constructor for singleton design pattern.
     */
    private JobHistoryManager() {
    }

    /**
     * Returns the singleton instance of JobHistoryManager.
     */
    public static synchronized JobHistoryManager getInstance() {
        if (_instance == null) {
            _instance = new JobHistoryManager();
        }
        return _instance;
    }

    // ======== JOBHISTORY METHODS ======== //

    /**
     * Stores a new job history; its generated id is set on the given object.
     */
    public void addJobHistory(final JobHistory jobHistory) throws JobManagerException {
        // A null history is rejected before any session is opened, rather than reaching
        // session.save.
        if (jobHistory == null) {
            throw new JobManagerException("Cannot add a null job history.");
        }
        String desc = jobHistory.getDescription();
        // The description is cut in place on the caller's object before saving, so the stored row
        // and the object agree; a description one character over the limit loses its last
        // character.
        if (desc != null && desc.length() > IJobManager.JOB_HISTORY_DESCRIPTION_MAX_LEN) {
            jobHistory.setDescription(desc.substring(0, IJobManager.JOB_HISTORY_DESCRIPTION_MAX_LEN));
        }
        // Saved in a write transaction; session.save assigns the generated id to jobHistory, which
        // the caller can read once this returns.
        inSession("Unable to add job history " + jobHistory.getJobName(), true, session -> session.save(jobHistory));
    }

    @Override
    public JobHistory getJobHistory(final Long jobHistoryId) throws JobManagerException {
        // A null id returns null without opening a session; an unknown id also gives null, because
        // session.get finds no row.
        if (jobHistoryId == null) {
            return null;
        }
        return inSession("Unable to get job history " + jobHistoryId, false,
                session -> session.get(JobHistory.class, jobHistoryId));
    }

    @Override
    public JobHistory getJobHistory(String jobName) throws JobManagerException {
        if (jobName == null) {
            return null;
        }
        // unique expects at most one row per job name; if two histories share the name,
        // Hibernate's non-unique result error surfaces as a JobManagerException.
        return unique("Unable to get job history for job " + jobName, JobHistory.class,
                "FROM JobHistory jh WHERE jh.jobName = :jobName", params("jobName", jobName));
    }

    @Override
    public JobHistory getJobHistory(JobKey jobKey) throws JobManagerException {
        if (jobKey == null) {
            return null;
        }
        // A Quartz job key matches only when both the stored name and the stored group equal the
        // key's.
        return unique("Unable to get job history for job key " + jobKey, JobHistory.class,
                "FROM JobHistory jh WHERE jh.qrtzName = :qrtzName AND jh.qrtzGroup = :qrtzGroup",
                params("qrtzName", jobKey.getName(), "qrtzGroup", jobKey.getGroup()));
    }

    /**
     * Returns the job history id of the Quartz job, or -1 when the job has no history.
     */
    @Override
    public Long getJobHistoryId(JobKey jobKey) throws JobManagerException {
        JobHistory jobHistory = getJobHistory(jobKey);
        // Callers see -1 instead of null when no history matches; otherwise they get the stored
        // job id, for example 7 for job history 7.
        return jobHistory == null ? Long.valueOf(-1L) : Long.valueOf(jobHistory.getJobId());
    }

    @Override
    public List<JobHistory> getJobHistories(JobManagerJobHistoryFilter filter) throws JobManagerException {
        // A null filter is replaced by a default one so createHQLWhereClause and the getters can
        // still be called.
        if (filter == null) {
            filter = new JobManagerJobHistoryFilter();
        }
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        // Only criteria the filter sets become parameters; the keys must match the named
        // parameters that createHQLWhereClause writes, because bind sets every map entry on the
        // query.
        putIfSet(params, "jobName", filter.getJobName());
        putIfSet(params, "jobSelector", filter.getJobSelector());
        putIfSet(params, "qrtzGroup", filter.getQrtzGroup());
        putIfSet(params, "createdBy", filter.getCreatedBy());
        // Ordered by jobId so repeated calls return the histories in the same order.
        return list("Unable to get job histories for filter " + filter, JobHistory.class,
                "SELECT jh FROM JobHistory jh" + filter.createHQLWhereClause() + " ORDER BY jh.jobId", params, null);
    }

    /**
     * Returns the job histories created after the one with the given id (all when null), oldest first.
     */
    @Override
    public List<JobHistory> getJobHistoriesSince(Long jobHistorySequence) throws JobManagerException {
        // A null sequence becomes -1 so the strict greater-than test matches every non-negative
        // id; with 5, only ids 6 and up are returned.
        long since = jobHistorySequence == null ? -1L : jobHistorySequence.longValue();
        return list("Unable to get job histories since " + jobHistorySequence, JobHistory.class,
                "FROM JobHistory jh WHERE jh.jobId > :jobId ORDER BY jh.jobId", params("jobId", since), null);
    }

    @Override
    public List<JobHistory> getJobHistoriesForGroup(String qrtzGroupName) throws JobManagerException {
        return list("Unable to get job histories of group " + qrtzGroupName, JobHistory.class,
                "FROM JobHistory jh WHERE jh.qrtzGroup = :qrtzGroup ORDER BY jh.jobId",
                params("qrtzGroup", qrtzGroupName), null);
    }

    @Override
    public List<JobHistory> getJobHistoriesForSelector(String selectorName) throws JobManagerException {
        return list("Unable to get job histories of selector " + selectorName, JobHistory.class,
                "FROM JobHistory jh WHERE jh.jobSelector = :jobSelector ORDER BY jh.jobId",
                params("jobSelector", selectorName), null);
    }

    /**
     * Deletes the job's history; its executions, details and tree links go with it.
     */
    @Override
    public int delJobHistory(String jobName) throws JobManagerException {
        // Bulk HQL delete run in a write transaction; the result is the number of JobHistory rows
        // removed, 0 when no job has that name.
        return update("Unable to delete job history of job " + jobName,
                "DELETE FROM JobHistory jh WHERE jh.jobName = :jobName", params("jobName", jobName));
    }

    @Override
    public int delJobHistoryByQrtzGroup(String qrtzGroupName) throws JobManagerException {
        return update("Unable to delete job histories of group " + qrtzGroupName,
                "DELETE FROM JobHistory jh WHERE jh.qrtzGroup = :qrtzGroup", params("qrtzGroup", qrtzGroupName));
    }

    @Override
    public int delJobHistories(List<String> jobNameList) throws JobManagerException {
        // An empty list returns 0 without touching the database, which also keeps an empty IN list
        // out of the HQL.
        if (jobNameList == null || jobNameList.isEmpty()) {
            return 0;
        }
        // The name list is bound through bind as a parameter list, so it expands into the IN
        // clause.
        return update("Unable to delete job histories of jobs " + jobNameList,
                "DELETE FROM JobHistory jh WHERE jh.jobName IN (:jobNames)", params("jobNames", jobNameList));
    }

    // ======== JOBEXECHISTORY METHODS ======== //

    /**
     * Stores a new execution history; its generated id is set on the given object.
     */
    public void addExecHistory(final JobExecutionHistory jobExecHistory) throws JobManagerException {
        if (jobExecHistory == null) {
            throw new JobManagerException("Cannot add a null job execution history.");
        }
        // session.save sets the generated execution id on jobExecHistory; callers use that id for
        // details, tree links and processJobEnded.
        inSession("Unable to add execution history for job id " + jobExecHistory.getJobId(), true,
                session -> session.save(jobExecHistory));
    }

    /**
     * Records the user that started the execution.
     */
    public void setExecHistoryStartedBy(Long jobExecId, String startedBy) throws JobManagerException {
        if (startedBy != null && startedBy.length() > STARTED_BY_MAX_LEN) {
            startedBy = startedBy.substring(0, STARTED_BY_MAX_LEN);
        }
        // The updated row count is not returned; an unknown id simply updates nothing.
        update("Unable to set startedBy of execution " + jobExecId,
                "UPDATE JobExecutionHistory jeh SET jeh.startedBy = :startedBy WHERE jeh.jobExecutionHistoryId = :id",
                params("startedBy", startedBy, "id", jobExecId));
    }

    /**
     * Closes an execution: sets its end time and, when the job left it starting or in progress
     * without reporting an outcome, the status ABNORMAL_TERMINATION.
     */
    public void processJobEnded(final Long jobExecId, final Date endTime) throws JobManagerException {
        if (jobExecId == null) {
            throw new JobManagerException("Cannot end a job execution without id.");
        }
        // Both updates run in one transaction, so the end time and the status change commit or
        // roll back together.
        int ended = inSession("Unable to end execution " + jobExecId, true, session -> {
            // A null endTime is replaced by the current time; this first update sets the end time
            // whatever the status is.
            session.createQuery("UPDATE JobExecutionHistory jeh SET jeh.endTime = :endTime"
                    + " WHERE jeh.jobExecutionHistoryId = :id")
                    .setParameter("endTime", endTime == null ? new Date() : endTime)
                    .setParameter("id", jobExecId)
                    .executeUpdate();
            // The status changes only while it is still STARTING or IN_PROGRESS; a run that
            // already reported an outcome keeps it, and the count returned into ended is then 0.
            return session.createQuery("UPDATE JobExecutionHistory jeh SET jeh.status = :status"
                    + " WHERE jeh.jobExecutionHistoryId = :id AND jeh.status IN (:running)")
                    .setParameter("status", JobStatus.ABNORMAL_TERMINATION.name())
                    .setParameter("id", jobExecId)
                    .setParameterList("running", RUNNING_STATUSES)
                    .executeUpdate();
        });
        // ended above zero means the execution was still marked as running when it ended.
        if (ended > 0) {
            _logger.warn("Job execution " + jobExecId + " ended without a final status; set to "
                    + JobStatus.ABNORMAL_TERMINATION.name() + ".");
        }
    }

    @Override
    public JobExecutionHistory getExecHistory(final Long jobExecId) throws JobManagerException {
        // Null returns null without a session; an unknown id gives null from session.get.
        if (jobExecId == null) {
            return null;
        }
        return inSession("Unable to get execution history " + jobExecId, false,
                session -> session.get(JobExecutionHistory.class, jobExecId));
    }

    /**
     * Returns the executions that pass the filter, oldest first; with a tail count only that many
     * of the latest ones.
     */
    @Override
    public List<JobExecutionHistory> getExecHistories(JobManagerJobExecHistoryFilter filter) throws JobManagerException {
        if (filter == null) {
            filter = new JobManagerJobExecHistoryFilter();
        }
        // As in getJobHistories, each key becomes a named parameter and must appear in the
        // filter's where clause.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        putIfSet(params, "jobId", filter.getJobId());
        // The status criterion arrives as one comma-separated string; it is split and trimmed into
        // a list so bind sets it as a parameter list, e.g. "A, B" becomes [A, B].
        String statusInContent = filter.generateStatusInContent();
        if (statusInContent != null) {
            List<String> statuses = new ArrayList<String>();
            for (String status : statusInContent.split(",")) {
                statuses.add(status.trim());
            }
            params.put("statusInContent", statuses);
        }
        putIfSet(params, "startedBy", filter.getStartedBy());
        // A negative since time is treated as unset; 0 is still bound, as a Date at the epoch.
        if (filter.getSinceEpochTime() != null && filter.getSinceEpochTime() >= 0L) {
            params.put("startTime", new Date(filter.getSinceEpochTime()));
        }
        Integer tail = filter.getTail();
        // No tail, or a tail of zero or less, means no row limit.
        boolean tailed = tail != null && tail.intValue() > 0;
        // With a tail, the newest rows come first so setMaxResults keeps the latest ones; ties in
        // startTime are broken by id so the cut is stable.
        String hql = "SELECT jeh FROM JobExecutionHistory jeh" + filter.createHQLWhereClause()
                + (tailed ? " ORDER BY jeh.startTime DESC, jeh.jobExecutionHistoryId DESC"
                          : " ORDER BY jeh.startTime, jeh.jobExecutionHistoryId");
        List<JobExecutionHistory> result = list("Unable to get execution histories for filter " + filter,
                JobExecutionHistory.class, hql, params, tailed ? tail : null);
        // Reversing restores oldest-first order: with ten runs and tail 3, the query returns runs
        // 10, 9, 8 and the caller gets 8, 9, 10.
        if (tailed) {
            Collections.reverse(result);
        }
        return result;
    }

    @Override
    public List<JobExecutionHistory> getExecHistoriesForJobName(String jobName) throws JobManagerException {
        // Joins executions to job histories on jobId to filter by job name, ordered like
        // getExecHistories without a tail.
        return list("Unable to get execution histories of job " + jobName, JobExecutionHistory.class,
                "SELECT jeh FROM JobExecutionHistory jeh, JobHistory jh WHERE jeh.jobId = jh.jobId"
                        + " AND jh.jobName = :jobName ORDER BY jeh.startTime, jeh.jobExecutionHistoryId",
                params("jobName", jobName), null);
    }

    @Override
    public List<JobExecutionHistory> getExecHistoriesForJob(Long jobHistoryId) throws JobManagerException {
        return list("Unable to get execution histories of job id " + jobHistoryId, JobExecutionHistory.class,
                "FROM JobExecutionHistory jeh WHERE jeh.jobId = :jobId ORDER BY jeh.startTime, jeh.jobExecutionHistoryId",
                params("jobId", jobHistoryId), null);
    }

    /**
     * Returns the status (a JobStatus name) of the job's latest execution, or null when the job
     * has not run.
     */
    @Override
    public String getExecHistoryStatus(String jobName) throws JobManagerException {
        // Newest first with at most one row, so only the latest run's status is read; ties on
        // startTime go to the higher id.
        List<String> statuses = list("Unable to get execution status of job " + jobName, String.class,
                "SELECT jeh.status FROM JobExecutionHistory jeh, JobHistory jh WHERE jeh.jobId = jh.jobId"
                        + " AND jh.jobName = :jobName ORDER BY jeh.startTime DESC, jeh.jobExecutionHistoryId DESC",
                params("jobName", jobName), 1);
        // An empty list means the job has no executions, or there is no history by that name.
        return statuses.isEmpty() ? null : statuses.get(0);
    }

    /**
     * Returns the status (a JobStatus name) of the execution, or null when it does not exist.
     */
    @Override
    public String getExecHistoryStatus(Long jobExecId) throws JobManagerException {
        // unique gives null when no execution has this id.
        return unique("Unable to get status of execution " + jobExecId, String.class,
                "SELECT jeh.status FROM JobExecutionHistory jeh WHERE jeh.jobExecutionHistoryId = :id",
                params("id", jobExecId));
    }

    @Override
    public int setExecHistoryStatus(Long jobExecId, JobStatus status) throws JobManagerException {
        // Null is rejected because status.name() is the value that gets stored.
        if (status == null) {
            throw new JobManagerException("Cannot set a null status on execution " + jobExecId + ".");
        }
        // Returns the number of rows changed: 1 for an existing execution, 0 for an unknown id,
        // since the id is the one session.get looks up by.
        return update("Unable to set status " + status.name() + " on execution " + jobExecId,
                "UPDATE JobExecutionHistory jeh SET jeh.status = :status WHERE jeh.jobExecutionHistoryId = :id",
                params("status", status.name(), "id", jobExecId));
    }

    // ======== JOBEXECHISTORYDETAIL METHODS ======== //

    /**
     * Creates or replaces the value of the execution's detail key; a value longer than the
     * column is cut. Returns false, storing nothing, when the key is empty or too long.
     */
    @Override
    public boolean setExecDetail(final Long jobExecId, final String key, String value) throws JobManagerException {
        // Invalid input is logged and answered with false rather than an exception; a null
        // execution id is handled the same way.
        if (jobExecId == null || key == null || key.isEmpty() || key.length() > JOB_EXEC_HISTORY_DETAIL_KEY_MAX_LEN) {
            _logger.warn("Invalid execution detail key \"" + key + "\" for execution " + jobExecId + "; not stored.");
            return false;
        }
        // Only the value is cut, never the key; a null value is stored as null.
        final String storedValue = (value != null && value.length() > JOB_EXEC_HISTORY_DETAIL_VALUE_MAX_LEN)
                ? value.substring(0, JOB_EXEC_HISTORY_DETAIL_VALUE_MAX_LEN) : value;
        return inSession("Unable to set detail " + key + " of execution " + jobExecId, true, session -> {
            Date now = new Date();
            // Looks up the existing row for this execution and key inside the write transaction,
            // so the lookup and the save or change commit together.
            JobExecutionHistoryDetail detail = session.createQuery("FROM JobExecutionHistoryDetail jehd"
                    + " WHERE jehd.jobExecutionHistoryId = :id AND jehd.key = :key", JobExecutionHistoryDetail.class)
                    .setParameter("id", jobExecId)
                    .setParameter("key", key)
                    .uniqueResult();
            // A new key gets the same time as both its create time and its last update time.
            if (detail == null) {
                detail = new JobExecutionHistoryDetail();
                detail.setJobExecutionHistoryId(jobExecId);
                detail.setKey(key);
                detail.setCreateTime(now);
                detail.setValue(storedValue);
                detail.setLastUpdateTime(now);
                session.save(detail);
            } else {
                // The loaded detail is managed by the session, so the new value and time are
                // written when the transaction commits, without a save call.
                detail.setValue(storedValue);
                detail.setLastUpdateTime(now);
            }
            // Boolean.TRUE is unboxed to the method's true only after the commit succeeded; any
            // failure becomes a JobManagerException instead.
            return Boolean.TRUE;
        });
    }

    @Override
    public String getExecDetailValue(Long jobExecId, String key) throws JobManagerException {
        JobExecutionHistoryDetail detail = getExecDetail(jobExecId, key);
        // null covers both a missing detail and a detail stored with a null value.
        return detail == null ? null : detail.getValue();
    }

    @Override
    public Map<String, String> getExecDetailValues(Long jobExecId) throws JobManagerException {
        // Insertion order is kept, so the map follows getExecDetails' ordering by key.
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (JobExecutionHistoryDetail detail : getExecDetails(jobExecId)) {
            values.put(detail.getKey(), detail.getValue());
        }
        return values;
    }

    @Override
    public JobExecutionHistoryDetail getExecDetail(Long jobExecId, String key) throws JobManagerException {
        // At most one row per execution and key is expected; setExecDetail changes an existing row
        // instead of adding a second.
        return unique("Unable to get detail " + key + " of execution " + jobExecId, JobExecutionHistoryDetail.class,
                "FROM JobExecutionHistoryDetail jehd WHERE jehd.jobExecutionHistoryId = :id AND jehd.key = :key",
                params("id", jobExecId, "key", key));
    }

    @Override
    public List<JobExecutionHistoryDetail> getExecDetails(Long jobExecId) throws JobManagerException {
        return list("Unable to get details of execution " + jobExecId, JobExecutionHistoryDetail.class,
                "FROM JobExecutionHistoryDetail jehd WHERE jehd.jobExecutionHistoryId = :id"
                        + " ORDER BY jehd.key",
                params("id", jobExecId), null);
    }

    @Override
    public int delExecDetail(Long jobExecId, String key) throws JobManagerException {
        // Returns the number of detail rows removed for that key, 0 when none existed.
        return update("Unable to delete detail " + key + " of execution " + jobExecId,
                "DELETE FROM JobExecutionHistoryDetail jehd WHERE jehd.jobExecutionHistoryId = :id AND jehd.key = :key",
                params("id", jobExecId, "key", key));
    }

    @Override
    public int delExecDetails(Long jobExecId) throws JobManagerException {
        // Removes every detail of the execution and returns how many were deleted.
        return update("Unable to delete details of execution " + jobExecId,
                "DELETE FROM JobExecutionHistoryDetail jehd WHERE jehd.jobExecutionHistoryId = :id",
                params("id", jobExecId));
    }

    // ======== JOBEXECUTIONTREE METHODS ======== //

    /**
     * Links an execution to the execution that started it; a null parent marks a top level execution.
     */
    public void addExecTreeElement(Long parentJobExecId, Long childJobExecId) throws JobManagerException {
        // Only the child is required; the parent may be null.
        if (childJobExecId == null) {
            throw new JobManagerException("Cannot add an execution tree element without child execution id.");
        }
        final JobExecutionTreeElement element = new JobExecutionTreeElement();
        // A null parent is stored as it is; getAncestors stops its walk at such a row.
        element.setParentJobExecutionHistoryId(parentJobExecId);
        element.setChildJobExecutionHistoryId(childJobExecId);
        // The creation time is taken here, not passed in by the caller.
        element.setCreateTime(new Date());
        inSession("Unable to link execution " + childJobExecId + " to parent " + parentJobExecId, true,
                session -> session.save(element));
    }

    /**
     * Returns the tree element that links the execution to its parent, or null.
     */
    @Override
    public JobExecutionTreeElement getExecTreeParent(Long jobExecId) throws JobManagerException {
        // Expects one link per child; a child linked to two parents makes uniqueResult fail,
        // reported as a JobManagerException.
        return unique("Unable to get tree parent of execution " + jobExecId, JobExecutionTreeElement.class,
                "FROM JobExecutionTreeElement jet WHERE jet.childJobExecutionHistoryId = :id",
                params("id", jobExecId));
    }

    @Override
    public List<JobExecutionTreeElement> getExecTreeChildren(Long jobExecId) throws JobManagerException {
        return list("Unable to get tree children of execution " + jobExecId, JobExecutionTreeElement.class,
                "FROM JobExecutionTreeElement jet WHERE jet.parentJobExecutionHistoryId = :id"
                        + " ORDER BY jet.childJobExecutionHistoryId",
                params("id", jobExecId), null);
    }

    @Override
    public JobExecutionHistory getExecTreeParentHistory(Long jobExecId) throws JobManagerException {
        // A top level execution's link has a null parent, which matches no execution row, so the
        // result is null just as for an unlinked execution.
        return unique("Unable to get parent execution of execution " + jobExecId, JobExecutionHistory.class,
                "SELECT jeh FROM JobExecutionHistory jeh, JobExecutionTreeElement jet"
                        + " WHERE jet.childJobExecutionHistoryId = :id"
                        + " AND jeh.jobExecutionHistoryId = jet.parentJobExecutionHistoryId",
                params("id", jobExecId));
    }

    @Override
    public List<JobExecutionHistory> getExecTreeChildHistories(Long jobExecId) throws JobManagerException {
        // Children come ordered by start time and id, unlike getExecTreeChildren, which orders the
        // links by child id.
        return list("Unable to get child executions of execution " + jobExecId, JobExecutionHistory.class,
                "SELECT jeh FROM JobExecutionHistory jeh, JobExecutionTreeElement jet"
                        + " WHERE jet.parentJobExecutionHistoryId = :id"
                        + " AND jeh.jobExecutionHistoryId = jet.childJobExecutionHistoryId"
                        + " ORDER BY jeh.startTime, jeh.jobExecutionHistoryId",
                params("id", jobExecId), null);
    }

    @Override
    public int delExecTreeByParent(Long parentId) throws JobManagerException {
        // Removes only the links, not the executions themselves; returns the number of links
        // deleted.
        return update("Unable to delete tree elements of parent " + parentId,
                "DELETE FROM JobExecutionTreeElement jet WHERE jet.parentJobExecutionHistoryId = :id",
                params("id", parentId));
    }

    @Override
    public int delExecTreeByChild(Long childId) throws JobManagerException {
        // Removes the links that name this execution as child, returning their count; the
        // execution rows stay.
        return update("Unable to delete tree elements of child " + childId,
                "DELETE FROM JobExecutionTreeElement jet WHERE jet.childJobExecutionHistoryId = :id",
                params("id", childId));
    }

    // ======== ADV METHODS ======== //

    /**
     * Returns the execution's node with all the executions it started below it, or null when it
     * started none.
     */
    @Override
    public JobManagerTreeNode getDescendants(final long jobExecId) throws JobManagerException {
        return inSession("Unable to get descendants of execution " + jobExecId, false, session -> {
            // Builds the tree breadth first: each pass loads, in one query, the links of every
            // node found in the previous pass.
            JobManagerTreeNode root = new JobManagerTreeNode(jobExecId);
            Set<Long> seen = new HashSet<Long>();
            // The start id counts as seen, so a link back to it is never added below it.
            seen.add(jobExecId);
            Map<Long, JobManagerTreeNode> level = new LinkedHashMap<Long, JobManagerTreeNode>();
            level.put(jobExecId, root);
            while (!level.isEmpty()) {
                // level's keys are all the ids at the current depth, bound as one IN list; the
                // children come ordered by id.
                List<JobExecutionTreeElement> elements = session.createQuery("FROM JobExecutionTreeElement jet"
                        + " WHERE jet.parentJobExecutionHistoryId IN (:ids) ORDER BY jet.childJobExecutionHistoryId",
                        JobExecutionTreeElement.class)
                        .setParameterList("ids", level.keySet())
                        .list();
                Map<Long, JobManagerTreeNode> next = new LinkedHashMap<Long, JobManagerTreeNode>();
                for (JobExecutionTreeElement element : elements) {
                    Long childId = element.getChildJobExecutionHistoryId();
                    // seen.add returns false for an id already placed, so a child linked from two
                    // nodes is attached only under the first link returned.
                    if (!seen.add(childId)) {
                        continue; // a loop in the links; each execution shows once
                    }
                    // The parent is always found in level, because the query only returned links
                    // whose parent id is one of its keys.
                    JobManagerTreeNode parent = level.get(element.getParentJobExecutionHistoryId());
                    JobManagerTreeNode child = new JobManagerTreeNode(childId);
                    child.setParentNode(parent);
                    parent.addChild(child);
                    next.put(childId, child);
                }
                // The loop ends when a pass finds no new children. Example: links 1→2, 1→3 and 2→4
                // give the levels {1}, {2,3}, {4}, then an empty level.
                level = next;
            }
            // A start with no children gives null rather than a lone root node.
            return root.getChildNodes().isEmpty() ? null : root;
        });
    }

    /**
     * Returns the root of the chain of executions that led to this one (each node holding the
     * next as its only child, down to this execution), or null when the execution has no parent.
     */
    @Override
    public JobManagerTreeNode getAncestors(final long jobExecId) throws JobManagerException {
        return inSession("Unable to get ancestors of execution " + jobExecId, false, session -> {
            // Walks upward one query per step, putting each new parent node above the current top.
            JobManagerTreeNode top = new JobManagerTreeNode(jobExecId);
            Set<Long> seen = new HashSet<Long>();
            seen.add(jobExecId);
            while (true) {
                List<Long> parents = session.createQuery("SELECT jet.parentJobExecutionHistoryId"
                        + " FROM JobExecutionTreeElement jet WHERE jet.childJobExecutionHistoryId = :id", Long.class)
                        .setParameter("id", top.getExecId())
                        .list();
                // Only the first parent link returned is followed; a top level link returns a null
                // parent and so ends the walk like a missing link.
                Long parentId = parents.isEmpty() ? null : parents.get(0);
                // A parent already seen means the links loop; the walk stops before adding it
                // again.
                if (parentId == null || !seen.add(parentId)) {
                    break;
                }
                JobManagerTreeNode parent = new JobManagerTreeNode(parentId);
                parent.addChild(top);
                top.setParentNode(parent);
                top = parent;
            }
            // If no step was taken, top is still the start node, so null is returned. Example:
            // links 1→2 and 2→3 with start 3 yield node 1, holding 2, holding 3.
            return top.getExecId().longValue() == jobExecId ? null : top;
        });
    }

    // ======== SESSION HELPERS ======== //

    /**
     * Work done in one session.
     */
    private interface SessionWork<T> {
        /**
         * Receives the open session; whatever it returns is passed back by inSession after any
         * commit.
         */
        T run(Session session);
    }

    /**
     * Runs the work in a new session, inside a transaction when it writes, and turns any failure
     * into a JobManagerException starting with the given text.
     */
    private <T> T inSession(String failureMsg, boolean write, SessionWork<T> work) throws JobManagerException {
        // Each call opens its own session, so no entity is shared between calls and each result is
        // detached once the session closes.
        Session session = openSession();
        Transaction tx = null;
        try {
            // Reads run without an explicit transaction; writes get one so they are committed or
            // rolled back as a whole.
            if (write) {
                tx = session.beginTransaction();
            }
            T result = work.run(session);
            if (tx != null) {
                // The commit happens before the result is returned, so a failed commit is reported
                // as a failure too.
                tx.commit();
            }
            return result;
        } catch (Exception e) {
            // Rollback is tried only on a still active transaction; a rollback error is logged and
            // the original failure is the one thrown.
            if (tx != null && tx.isActive()) {
                try {
                    tx.rollback();
                } catch (Exception re) {
                    _logger.warn("Rollback failed after: " + failureMsg, re);
                }
            }
            _logger.error(failureMsg, e);
            // The JobManagerException carries only the message text; the full stack trace goes to
            // the error log on the line before.
            throw new JobManagerException(failureMsg + ": " + e.getMessage());
        } finally {
            // The session is closed on success and on failure alike.
            session.close();
        }
    }

    private Session openSession() throws JobManagerException {
        Session session;
        try {
            // Any failure to get a session, checked or unchecked, is turned into a
            // JobManagerException.
            session = OrionDBAccess.getInstance().openSession();
        } catch (Exception e) {
            String msg = "Unable to reach the job manager database";
            _logger.error(msg, e);
            throw new JobManagerException(msg + ": " + e.getMessage());
        }
        // A null session is reported as its own error rather than failing later inside the work.
        if (session == null) {
            throw new JobManagerException("No session available to the job manager database.");
        }
        return session;
    }

    private <T> List<T> list(String failureMsg, final Class<T> clazz, final String hql,
            final Map<String, Object> params, final Integer maxResults) throws JobManagerException {
        return inSession(failureMsg, false, session -> {
            Query<T> query = bind(session.createQuery(hql, clazz), params);
            // maxResults limits the rows in the query itself; null means no limit.
            if (maxResults != null) {
                query.setMaxResults(maxResults.intValue());
            }
            return query.list();
        });
    }

    private <T> T unique(String failureMsg, final Class<T> clazz, final String hql,
            final Map<String, Object> params) throws JobManagerException {
        // uniqueResult returns null when no row matches and fails when more than one does.
        return inSession(failureMsg, false, session -> bind(session.createQuery(hql, clazz), params).uniqueResult());
    }

    private int update(String failureMsg, final String hql, final Map<String, Object> params)
            throws JobManagerException {
        // Bulk HQL updates and deletes run with write set to true, so inside a transaction; the
        // count of affected rows is returned.
        return inSession(failureMsg, true, session -> bind(session.createQuery(hql), params).executeUpdate());
    }

    /**
     * Binds the named parameters; collections are bound as lists.
     */
    private static <Q extends Query<?>> Q bind(Q query, Map<String, Object> params) {
        // Each map entry becomes a named parameter; Collection values use setParameterList so they
        // expand into an IN clause.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() instanceof Collection) {
                query.setParameterList(param.getKey(), (Collection<?>) param.getValue());
            } else {
                query.setParameter(param.getKey(), param.getValue());
            }
        }
        return query;
    }

    private static Map<String, Object> params(Object... nameValues) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        // Reads name/value pairs: params("id", 5, "key", "x") gives {id=5, key=x} in that order; a
        // trailing name with no value is dropped.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            params.put((String) nameValues[i], nameValues[i + 1]);
        }
        return params;
    }

    private static void putIfSet(Map<String, Object> params, String name, Object value) {
        // Null values are left out, so unset filter criteria bind no parameter.
        if (value != null) {
            params.put(name, value);
        }
    }
}
